package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 030번 서식버전 치료재료 및 약제구입내역 통보서 항목 Field
 * </pre>
 */
public class TreatmentDrugBuyNotice030Field {

	// 1. 헤더
	public String APL_NO1;				// 신청번호
	public String FOM_NO1;				// 서식번호
	public String YOYANG_KIHO1;			// 요양기관기호
	public String CHRG_PAT_NM1;			// 담당자성명
	public String BUY_RPT_TCNT1;		// 구입신고총건수
	public String REF_COL1;				// 참조란

	// 2. 구입품목
	public String APL_NO2;				// 신청번호
	public String RPT_FILE_TP2;			// 신고서구분
	public String LINE_NO2;				// 줄번호
	public String PRT_ITM_CD2;			// 신고품목코드
	public String ITM_NM2;				// 품명
	public String NORM2;				// 규격
	public String UNIT2;				// 단위
	public String BUY_ADM_FIRM_REG_NO2;	// 구입기관 사업장 등록번호
	public String BUY_ADM_TR_NM2;		// 구입기관 상호
	public String PER_DELV_TP2;			// 선납품구분
	public String BUY_DATE2;			// 구입일자
	public String BUY_QTY2;				// 구입량
	public String BUY_PRC2;				// 구입가
	public String ONCE_UN_PRC2;			// 개당단가

	// 3. 사용내역
	public String APL_NO3;				// 신청번호
	public String RPT_FILE_TP3;			// 신고서구분
	public String LINE_NO3;				// 줄번호
	public String PAT_JNO3;				// 수진자주민등록번호
	public String PAT_NM3;				// 수진자성명
	public String USE_DATE3;			// 사용일자

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] MINSIZE = new int[] {48, 462, 57};
	public int[] MAXSIZE = new int[] {1798, 462, 57};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {48, 0, 0};
}
