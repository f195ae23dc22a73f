-- Schema of <home>/data/tbjcg180.db (exam reference data, shipped without codes). Dates yyyyMMdd.
CREATE TABLE TBJCG180 (
    YKIHO           TEXT NOT NULL,      -- veterans' hospital
    ADPT_FR_DD      TEXT NOT NULL,
    ADPT_TO_DD      TEXT NOT NULL DEFAULT '99991231'
);
