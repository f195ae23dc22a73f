-- Schema of <home>/data/tbjcc010.db (exam reference data, shipped without codes).
CREATE TABLE TBJCC010 (
    YKIHO           TEXT PRIMARY KEY,   -- institution code
    CLSFC_CD        TEXT,               -- class code
    ORG_TP_CD       TEXT,               -- institution type code
    LTC_HOSP_YN     TEXT DEFAULT 'N'    -- long-term care hospital
);
CREATE TABLE TBJCC010_CMM_CD (
    CMM_CD          TEXT PRIMARY KEY,   -- common (reason) code
    CMM_NM          TEXT
);
