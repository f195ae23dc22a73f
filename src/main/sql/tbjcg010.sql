-- Schema of <home>/data/tbjcg010.db (exam reference data, shipped without codes). Dates yyyyMMdd.
CREATE TABLE TBJCG010 (
    YKIHO           TEXT NOT NULL,
    DSG_TP_CD       TEXT NOT NULL,      -- '1' veterans' commission, '2' national free care
    ADPT_FR_DD      TEXT NOT NULL,
    ADPT_TO_DD      TEXT NOT NULL DEFAULT '99991231'
);
CREATE TABLE TBJCG010_MPRSC (
    MPRSC_ISSUE_ADMIN TEXT NOT NULL,    -- prescription issuing institution
    MPRSC_GRANT_NO  TEXT NOT NULL       -- prescription grant number
);
