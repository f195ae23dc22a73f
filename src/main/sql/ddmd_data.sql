-- Schema of <home>/data/ddmd_data.db3 (shipped as hira/ddmd/jmc/client/resources/def/ddmd_data.db3).
-- Dates are text 'yyyy-MM-dd HH:mm:ss' unless noted; DIAG_*_DD are yyyyMMdd.

-- request documents, one per exam run (CExamController) and sent from the send screens
CREATE TABLE DMD (
    DMD_DOC_ID      TEXT PRIMARY KEY,
    SW_HBR_CD       TEXT,
    DMD_TP_CD       TEXT,
    DMD_TTL         TEXT,
    EXM_DT          TEXT,
    REG_DT          TEXT,
    EXM_STAT_CD     INTEGER,            -- 1 errors found, 2 clean
    SND_YN          TEXT,               -- 'Y' sendable, 'N' blocked by exam errors
    DIAG_FR_DD      TEXT,
    DIAG_END_DD     TEXT,
    TOT_FILE_SZ     INTEGER DEFAULT 0,
    DMD_DOC_CNT     INTEGER DEFAULT 0,
    APND_FILE_CNT   INTEGER DEFAULT 0,
    DMD_NOS         TEXT                -- claim numbers, sorted, comma separated
);

-- documents (DMD_DOC_TP 0: name and count) and attachments (1: name and size) of a request document
CREATE TABLE DMD_INF (
    REF_DMD_DOC_ID  TEXT NOT NULL,
    DMD_DOC_TP      INTEGER NOT NULL,
    DOC_NM          TEXT,
    DOC_CNT         INTEGER,
    FILE_SZ         INTEGER DEFAULT 0
);
CREATE INDEX DMD_INF_IX1 ON DMD_INF (REF_DMD_DOC_ID);

-- send history of a request document; the current row has LAST_YN 'Y'
CREATE TABLE DMD_SND_INFO (
    DMD_DOC_ID      TEXT NOT NULL,
    DMD_TP_CD       TEXT,
    DMD_HBR_CD      TEXT,
    YKIHO           TEXT,
    DMD_STAT_CD     INTEGER NOT NULL,   -- 1 sent, 2 failed, 3 accepted by the center
    SND_STA_DT      TEXT,
    SND_END_DT      TEXT,
    LAST_YN         TEXT NOT NULL DEFAULT 'Y'
);
CREATE INDEX DMD_SND_INFO_IX1 ON DMD_SND_INFO (DMD_DOC_ID, LAST_YN);

-- received notices
CREATE TABLE NTC (
    NTC_DOC_ID      TEXT NOT NULL,
    DMD_TP_CD       TEXT NOT NULL,
    YKIHO           TEXT NOT NULL,
    HBR_CD          TEXT,
    NTC_TTL         TEXT,
    NTC_DOC_CNT     INTEGER DEFAULT 0,
    NTC_FILE_LEN    INTEGER DEFAULT 0,
    ARIV_DT         TEXT,
    NTC_STAT_CD     TEXT,               -- '0' received, '1' generated, '2' generation failed
    RECP_STA_DT     TEXT,
    RECP_END_DT     TEXT,
    TRF_DT          TEXT,
    PRIMARY KEY (NTC_DOC_ID, DMD_TP_CD, YKIHO)
);

-- message history, purged after three months (Launcher)
CREATE TABLE TRNS_MESSAGE (
    MSG_ID          TEXT PRIMARY KEY,
    REF_ID          TEXT,
    ACTION          TEXT,
    STA_DT          TEXT,
    END_DT          TEXT,
    RES_MSG_ID      TEXT,
    TRNS_STAT_CD    INTEGER DEFAULT 0
);
CREATE INDEX TRNS_MESSAGE_IX1 ON TRNS_MESSAGE (REF_ID);

-- send/receive errors by document or message id (ERR_TP_CD 1 request, 2 notice, 3 message)
CREATE TABLE ERROR_INFO (
    ERR_SEQ         INTEGER PRIMARY KEY AUTOINCREMENT,
    REF_ID          TEXT,
    ERR_TP_CD       INTEGER,
    ERR_CD          TEXT,
    ERR_RS          TEXT,
    REG_DT          TEXT
);
CREATE INDEX ERROR_INFO_IX1 ON ERROR_INFO (REF_ID);

-- exam errors of an exam run (PAT_JNO encrypted by StringCipherUtils)
CREATE TABLE DOC_ERR (
    DMD_DOC_ID      TEXT NOT NULL,
    ERR_SEQ         INTEGER NOT NULL,
    DMD_NO          TEXT,
    NM_SNO          TEXT,
    SAM_FILE_NM     TEXT,
    REC_LN_NO       TEXT,
    PAT_NM          TEXT,
    PAT_JNO         TEXT,
    ERR_CMMT        TEXT,
    ERR_TXT         TEXT,
    MEAS_ITM        TEXT,
    PRIMARY KEY (DMD_DOC_ID, ERR_SEQ)
);

-- attachment parts of the message engine (MxsPartInfoUtils repoints PART_FILE_PATH)
CREATE TABLE BF_MXS_PART_INFO (
    PART_ID         TEXT PRIMARY KEY,
    MESSAGE_ID      TEXT,
    PART_FILE_PATH  TEXT
);
