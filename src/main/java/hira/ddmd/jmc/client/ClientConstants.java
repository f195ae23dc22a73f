/*
 * Holds the client's shared constants as static final fields: key strings, file names, action and
 * logger names, integer and string status and type codes, UI colors and attachment file suffixes.
 * Several code groups come as named constants plus an int array listing their values, so callers
 * can iterate over the choices. For example, DMD_TP_CD_STATUS holds -1 through 3, matching TOTAL,
 * REAL, PRE, SWL and DEVL. The class holds no state and cannot be instantiated.
 */
package hira.ddmd.jmc.client;

import java.awt.Color;

/**
 * DDMD Client 내부에서 참조되는 상수를 정의하는 클래스.
 */
public final class ClientConstants {
    public static final String PRODUCT_NAME = "DDMD Client";

    public static final String PROPERTIES_NAME = "ddmd.properties";
    public static final String EBMS_ENDPOINT_PROPERTY_KEY = "ebms.endpoint";
    public static final String DMD_SW_INFO_NAME = "DMD_SW_INFO.xml";
    public static final String USER_ID_PROPERTY_KEY = "ykiho";

    public static final String DMD_COMPATIBILITY_DIRECTORY_PROPERTY_KEY = "compatibility.dmd.dir";
    public static final String NTC_COMPATIBILITY_DIRECTORY_PROPERTY_KEY = "compatibility.ntc.dir";

    public static final String BACKUP_MONTH_PROPERTY_KEY = "backup.month";
    public static final String DDMD_PC_SECURITY_ENABLE = "security.enable";
    public static final String COMPRESS_UNACCEPTABLE_EXTENSIONS_PROPERTY_KEY = "compress.unacceptable.extensions";
    public static final String CLIENT_EXIT_WITHOUT_PROMPT_PROPERTY_KEY = "client.exit.without.prompt";
    public static final String DMD_DEV_ENABLE_PROPERTY_KEY = "client.dmd.dev.enable";

    public static final String NTC_AUTOTRANS_PROPERTY_KEY     = "client.ntc.autotrans";
    public static final String NTC_GEN_BY_DOC_KEY             = "client.ntc.gen.bydoc";

    public static final String CENTER_KEY_ENCIPHERMENT_CERTIFICATE_KEY = "CenterKeyEnciphermentCertificate";

    /**
     * Each action string is its constant's name without the _ACTION suffix, so CLT_DMD_REQ_ACTION
     * is "CLT_DMD_REQ". CLT_MOD_UPT, CLT_MOD_UPT_REQ and CLT_MOD_UPT_RES are three distinct
     * strings that must match exactly.
     */
    public static final String CLT_DMD_REQ_ACTION = "CLT_DMD_REQ";
    public static final String CLT_NTC_REQ_ACTION = "CLT_NTC_REQ";
    public static final String CLT_CERT_REQ_ACTION = "CLT_CERT_REQ";
    public static final String CLT_NTC_LIST_REQ_ACTION = "CLT_NTC_LIST_REQ";
    public static final String CLT_NTC_UPT_REQ_ACTION = "CLT_NTC_UPT_REQ";
    public static final String CLT_RECP_PRSNT_REQ_ACTION = "CLT_RECP_PRSNT_REQ";
    public static final String CLT_CNT_CERT_REQ_ACTION = "CLT_CNT_CERT_REQ";
    public static final String CLT_AUTH_REQ_ACTION = "CLT_AUTH_REQ";
    public static final String CLT_MOD_UPT_REQ_ACTION = "CLT_MOD_UPT_REQ";
    public static final String CLT_MOD_UPT_ACTION = "CLT_MOD_UPT";
    public static final String CLT_MOD_UPT_RES_ACTION = "CLT_MOD_UPT_RES";

    public static final String DMD_LOGGER_NAME = "DMD";
    public static final String NTC_LOGGER_NAME = "NTC";

    /**
     * EXM_STATUS uses 1 for fail and 2 for success, while SUCCESS and FAIL further down use 0 and
     * 1. A value must be compared with constants from its own group.
     */
    public static final int EXM_STATUS_FAIL = 0x00000001;
    public static final int EXM_STATUS_SUCCESS = 0x00000002;
    public static final int[] DMD_STATUS = {-1, 0, 1, 2};
    public static final int DMD_STATUS_SEND_SUCCESS = 0x00000001;
    public static final int DMD_STATUS_SEND_FAIL = 0x00000002;
    public static final int DMD_STATUS_SEND_TRANSOK = 0x00000003;

    /**
     * The string codes "0" to "3" carry the same digits as the int statuses REAL to DEVL. So
     * String.valueOf on a status from 0 to 3 gives the matching code, and TOTAL (-1) has no string
     * code.
     */
    public static final String DMD_TP_CD_REAL = "0";
    public static final String DMD_TP_CD_PRE = "1";
    public static final String DMD_TP_CD_SW = "2";
    public static final String DMD_TP_CD_DEV = "3";


    /**
     * The array starts with TOTAL and then lists REAL, PRE, SWL and DEVL, the same values as the
     * five constants below.
     */
    public static final int[] DMD_TP_CD_STATUS = {-1, 0, 1, 2, 3};
    public static final int DMD_TP_CD_STATUS_TOTAL = -1;
    public static final int DMD_TP_CD_STATUS_REAL = 0;
    public static final int DMD_TP_CD_STATUS_PRE = 1;
    public static final int DMD_TP_CD_STATUS_SWL = 2;
    public static final int DMD_TP_CD_STATUS_DEVL = 3;

    public static final String STR_YN_Y = "Y";
    public static final String STR_YN_N = "N";

    /**
     * Same pattern: -1 for the total, then received 0, generated 1 and generation failed 2.
     */
    public static final int[] NTC_DOC_STATUS = {-1, 0, 1, 2};
    public static final int NTC_DOC_STATUS_TOTAL = -1;
    public static final int NTC_DOC_STATUS_RECEIVED = 0;
    public static final int NTC_DOC_STATUS_GEN_SUCCESS = 1;
    public static final int NTC_DOC_STATUS_GEN_FAILED = 2;

    public static final int SUCCESS = 0x00000000;
    public static final int FAIL = 0x00000001;

    // 작업구분
    public static final int OPER_TP_DMD_SEND = 0x00000001;
    public static final int OPER_TP_NTC_RCV = 0x00000002;
    public static final int OPER_TP_NTCLIST_REQ = 0x00000003;
    public static final int OPER_TP_MOD_UPT = 0x00000004;
    public static final int OPER_TP_MOD_UPT_RST_SEND = 0x00000005;
    public static final int OPER_TP_RECPPRSNT_REQ = 0x00000006;
    public static final int OPER_TP_MOD_UPT_REQ_SEND = 0x00000007;
    public static final int OPER_TP_CNT_CERT_REQ = 0x00000008;
    public static final int OPER_TP_CERT_REQ = 0x00000009;
    public static final int OPER_TP_NTC_DEL_REQ = 0x0000000A;
    public static final int OPER_TP_AUTH_REQ = 0x0000000B;
    /**
     * Codes 0xC to 0xF split DMD sending by the same REAL, PRE, SW and DEV kinds as the DMD_TP_CD
     * strings. They continue the sequence from 1 to 0xB above without reusing a value.
     */
    public static final int OPER_TP_DMD_SEND_REAL = 0x0000000C;
    public static final int OPER_TP_DMD_SEND_PRE = 0x0000000D;
    public static final int OPER_TP_DMD_SEND_SW = 0x0000000E;
    public static final int OPER_TP_DMD_SEND_DEV = 0x0000000F;

    // 송수신상태
    public static final int SEND_STATUS_WAIT = 0x00000000;
    /**
     * Send states run from WAIT 0 through ING 1 and SUCCESS 2 to FAIL 3.
     */
    public static final int SEND_STATUS_ING = 0x00000001;
    public static final int SEND_STATUS_SUCCESS = 0x00000002;
    public static final int SEND_STATUS_FAIL = 0x00000003;

    // 에러서류 종류
    public static final int ERR_TP_DMD_RCV = 0x00000001;
    public static final int ERR_TP_NTC_RCV = 0x00000002;
    public static final int ERR_TP_SNC_RCV_MSG = 0x00000003;

    // DMD_INF테이블 접두부 구분
    public static final int DMD_INFO_TP_DOC = 0x00000000;
    public static final int DMD_INFO_TP_ATTACH = 0x00000001;

    /**
     * In this group the total is 0, not -1, so NTC_DT_TOTAL equals the array's first entry.
     */
    public static final int[] NTC_DTS = {0, 1, 2, 3};
    public static final int NTC_DT_TOTAL = 0x00000000;
    public static final int NTC_DT_HBR_SND = 0x00000001;
    public static final int NTC_DT_RECP = 0x00000002;
    public static final int NTC_DT_TRF = 0x00000003;

    public static final int DOC_TYPE_DMD = 0x00000000;
    public static final int DOC_TYPE_NTC = 0x00000001;

    /**
     * The BRK_DMD statuses run 0 to 4, with no total entry and no array.
     */
    public static final int BRK_DMD_STATUS_WAIT      = 0x00000000;
    public static final int BRK_DMD_STATUS_NEW       = 0x00000001;
    public static final int BRK_DMD_STATUS_VIEW      = 0x00000002;
    public static final int BRK_DMD_STATUS_FORWARD   = 0x00000003;
    public static final int BRK_DMD_STATUS_DELETE    = 0x00000004;

    /**
     * The array lists TOTAL, NEW, CHECKED and RECEIVED; CNT_NTC_RCV_FAIL (4) is defined below but
     * is not in it.
     */
    public static final int []CNT_NTC_DOC_STATUS              = {-1, 1, 2, 3};
    public static final int   CNT_NTC_STATUS_TOTAL            = -1;
    public static final int   CNT_NTC_STATUS_NEW              = 1;
    public static final int   CNT_NTC_STATUS_CHECKED          = 2;
    public static final int   CNT_NTC_STATUS_RECEIVED         = 3;
    public static final int   CNT_NTC_RCV_FAIL                = 4;

    /**
     * Menu codes are strings, not ints, so they must be compared with equals.
     */
    public static final String MENU_CHECK                     = "1";
    public static final String MENU_CHECK_SEND                = "2";

    /**
     * The Y and N send flags are ints 1 and 2, and 0 matches neither.
     */
    public static final int SND_STATUS_Y = 1;
    public static final int SND_STATUS_N = 2;

    public static final String DMD_SW_UGRP_CODE = "UGRP000004";

    public static final String NONE_YKIHO = "";

    public static final Color MAIN_BACKGROUND_COLOR = Color.WHITE;

    /**
     * The MDI background is light gray (241, 241, 241), unlike the white main background; the
     * default font is dark gray (67, 67, 67).
     */
    public final static Color MDI_MAIN_BACKGROUND_COLOR = new Color(241, 241, 241);

    public final static Color DEFAULT_FONT_COLOR = new Color(67, 67, 67);

    /**
     * The uncompressed and compressed suffixes are the text of Boolean.toString for false and true
     * after a dot.
     */
    public static final String NOT_COMPRESSED_ATTACH_FILE_SURFIX = ".false";

    public static final String COMPRESSED_ATTACH_FILE_SURFIX = ".true";

    public static final String ENCRYPTED_ATTACH_FILE_SURFIX = ".enc";

    /**
     * A private constructor blocks instantiation; the class only serves its static fields.
     */
    private ClientConstants() {
    }
}
