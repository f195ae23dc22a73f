-- Schema of <home>/data/tbjda030.db (exam reference data, shipped without codes).
CREATE TABLE TBJDA030 (
    SUPP_ADM_SYM    TEXT PRIMARY KEY,   -- medical aid institution code
    PLC_TY_CD       TEXT,               -- '01', '02': province level
    ASG_CLS_TP_CD   TEXT                -- '9': code from before the merger
);
