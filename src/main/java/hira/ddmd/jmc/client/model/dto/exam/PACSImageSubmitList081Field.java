package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 081번 서식버전 PACS등 영상자료 제출내역서 항목 Field
 * </pre>
 */
public class PACSImageSubmitList081Field {

	// 1. 헤더
	public String FOM_VER1;				// 서식버전
	public String SMIT_NO1;				// 제출번호
	public String FOM_NO1;				// 서식번호
	public String DATA_TP1;				// 자료구분
	public String YOYANG_KIHO1;			// 요양기관기호
	public String CHRG_PAT_NM1;			// 담당자성명
	public String TCNT1;				// 총건수

	// 2. 제출
	public String SMIT_NO2;				// 제출번호
	public String SMIT_SEQ_NO2;			// 제출일련번호
	public String RCV_NO2;				// 접수번호
	public String DMD_NO2;				// 청구번호
	public String SPEC_NO2;				// 명세서일련번호
	public String PAT_NM2;				// 수진자성명
	public String PAT_JNO2;				// 수진자주민등록번호
	public String THIS_MM_RECU_FR_DT2;	// 당월요양개시일
	public String INSR_CL_TP2;			// 보험자종별구분
	public String DIAG_FLD_TP2;			// 진료분야구분
	public String FST_RV_TP2;			// 1차 심사구분
	public String REF_COL2;				// 참조란

	// 3. 영상파일
	public String SMIT_NO3;				// 제출번호
	public String SMIT_SEQ_NO3;			// 제출일련번호
	public String FILE_NM3;				// 파일명

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] minSize = new int[] {53, 83, 16};
	public int[] maxSize = new int[] {53, 1833, 716};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {0, 83, 16};
}
