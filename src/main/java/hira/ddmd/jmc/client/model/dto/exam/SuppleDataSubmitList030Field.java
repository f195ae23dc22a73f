package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 030번 서식버전 보완자료 제출내역서 항목 Field
 * </pre>
 */
public class SuppleDataSubmitList030Field {

	// 1. 헤더
	public String APL_NO1;				// 신청번호
	public String FOM_NO1;				// 서식번호
	public String YOYANG_NO1;			// 요양기관지정번호
	public String CHRG_PAT_NM1;			// 담당자성명
	public String BUY_RPT_TCNT1;		// 구입신고총건수
	public String BRN_DATA_TCNT1;		// 화상자료총매수
	public String REF_COL1;				// 참조란

	// 2. 보완자료
	public String APL_NO2;				// 신청번호
	public String NTC_NO2;				// 통보번호
	public String NTC_DOC_TP2;			// 통보서구분
	public String RPT_FILE_APL_NO2;		// 신고서신청번호
	public String LINE_NO2;				// 줄번호
	public String RPT_ITM_CD2;			// 신고품목코드
	public String ITM_NM2;				// 품명/제조회사명/수입업소명
	public String BRN_DATA_CNT2;		// 화상자료매수
	public String SUPL_DATA_DESC2;		// 보완자료내역

	// 3. 보완자료
	public String APL_NO3;				// 신청번호
	public String NTC_NO3;				// 통보번호
	public String NTC_DOC_TP3;			// 통보서구분
	public String RPT_FILE_APL_NO3;		// 신고서신청번호
	public String LINE_NO3;				// 줄번호
	public String SUPL_DATA_TP3;		// 보완자료구분
	public String SUPL_DATA_FILE_NM3;	// 보완자료화일명

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] MINSIZE = new int[] {52, 227, 113};
	public int[] MAXSIZE = new int[] {1802, 227, 113};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {52, 0, 0};
}
