/*
 * Holds fixed problem messages for the claim-check screens, one string constant per failure case:
 * missing directory, unset SAM version, missing or faulty SAM file, and missing or faulty claim
 * information.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

/**
 * Each message except DMD_SW_CALL is three numbered steps joined with "\n", so it prints one step
 * per line. A caller picks the constant that matches the failure it found; the class holds no
 * state and has no methods.
 */
public class CExamMeasItmList {
    // ---------- 문제점 메시지 --------------------------------------------- //
    // DMDSW 호출
    public static final String DMD_SW_CALL =
            "청구소프트웨어 업체에 문의하세요.";

    // 청구소프트웨어 디렉토리 불일치 오류
    public static final String DIR_NOT_FOUND =
            "① 청구 SAM파일 경로가 존재하지 않습니다.\n" +
                    "② 환경설정에서 경로 설정 변경 후 점검작업을 수행하세요.\n" +
                    "③ 지속적인 오류 발생 시 심사평가원으로 문의하세요.";

    // 청구서 SAM버전 미설정 오류
    public static final String DMD_SAM_FILE_VERSION_NOT_FOUND =
            "① 청구서 SAM파일 버전을 확인하세요.\n" +
                    "② 청구프로그램에서 올바른 SAM파일 버전 생성(자료집계)후 점검작업을 수행하세요.\n" +
                    "③ 지속적인 오류 발생시 협력업체(청구프로그램업체)로 문의하세요.";

    // SAM파일 미생성 점검 오류
    public static final String SAM_FILE_NOT_FOUND =
            "① 점검에 필요한 SAM파일이 존재하지 않습니다.\n" +
                    "② 청구프로그램에서 SAM파일 생성(자료집계)후 점검작업을 수행하세요.\n" +
                    "③ 지속적인 오류 발생시 협력업체(청구프로그램업체)로 문의하세요.";

    // SAM파일 잘못 생성  점검 오류
    public static final String SAM_FILE_ERR =
            "① 청구 SAM파일에 오류가 존재합니다.\n" +
                    "② 청구프로그램에서 SAM파일 생성(자료집계)후 점검작업을 수행하세요.\n" +
                    "③ 지속적인 오류 발생시 협력업체(청구프로그램업체)로 문의하세요.";

    // 청구정보 미생성 점검 오류
    public static final String EXIST_FILE_NOT_FOUND =
            "① 청구정보이 존재하지 않습니다.\n" +
                    "② 청구프로그램에서 청구정보 생성 후 점검작업을 수행하세요.\n" +
                    "③ 지속적인 오류 발생시 협력업체(청구프로그램업체)로 문의하세요.";

    // 청구정보 잘못 생성 점검 오류
    public static final String EXIST_FILE_ERR =
            "① 청구프로그램에서 생성한 청구정보에 오류가 존재합니다.\n" +
                    "② 청구프로그램에서 청구정보 생성 후 점검작업을 수행하세요.\n" +
                    "③ 지속적인 오류 발생시협력업체(청구프로그램업체)로 문의하세요.";

}
