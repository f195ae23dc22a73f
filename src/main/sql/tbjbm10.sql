-- Schema of <home>/data/tbjbm10.db (exam reference data, shipped without codes). Dates yyyyMMdd.
CREATE TABLE TBJBM10 (
    SICK_SYM        TEXT NOT NULL,      -- disease code
    ADPT_FR_DD      TEXT NOT NULL,
    ADPT_TO_DD      TEXT NOT NULL DEFAULT '99991231',
    SEX_TYPE        TEXT,               -- '1' male only, '2' female only
    MIN_AGE         INTEGER DEFAULT 0,
    MAX_AGE         INTEGER DEFAULT 0,
    LINFC_SICK_TYPE TEXT                -- 'X' psychiatric
);
CREATE TABLE TBJBM20 (
    SICK_SYM        TEXT NOT NULL,
    ADPT_FR_DD      TEXT NOT NULL,
    ADPT_TO_DD      TEXT NOT NULL DEFAULT '99991231',
    SEX_TYPE        TEXT,
    MIN_AGE         INTEGER DEFAULT 0,
    MAX_AGE         INTEGER DEFAULT 0,
    LINFC_SICK_TYPE TEXT
);
CREATE TABLE TBJBM10_SPC_SYM (
    SPC_SYM         TEXT NOT NULL,      -- special code
    ADPT_FR_DD      TEXT NOT NULL,
    ADPT_TO_DD      TEXT NOT NULL DEFAULT '99991231'
);
