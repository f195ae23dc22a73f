package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 030번 서식버전 의약품 구입내역 목록표 항목 Field
 * </pre>
 */
public class MedicalBuyList030Field {

	// 1. 목록표1(신청
	public String APL_NO1;				// 신청번호
	public String FOM_NO1;				// 서식번호
	public String YOYANG_KIHO1;			// 요양기관기호
	public String WRT_PRSN1;			// 작성자성명
	public String CFR_PS_NM1;			// 확인자성명
	public String APL_YYMM1;			// 신청년월(분기)
	public String BUY_RPT_TCNT1;		// 구입신고총건수
	public String REF_COL1;				// 참조란

	// 2. 목록표2(품목)
	public String APL_NO2;				// 신청번호
	public String ITM_TP_NO2;			// 품목구분번호
	public String PHCO_NM2;				// 제약(수입업소)회사명
	public String PRT_ITM_CD2;			// 신고품목코드
	public String ITM_NM2;				// 품명
	public String NORM2;				// 규격
	public String UNIT2;				// 단위
	public String LINE_NO_PER_REMARK2;	// 줄번호별 비고사항
	public String WGT_AV_PRC2;			// 가중평균가
	public String FST_BUY_TP2;			// 최초구입구분

	// 3. 목록표3(구입내역)
	public String APL_NO3;				// 신청번호
	public String LINE_NO3;				// 줄번호
	public String BUY_ADM_FIRM_REG_NO3;	// 구입기관 사업장 등록번호
	public String BUY_ADM_TR_NM3;		// 구입기관 상호
	public String BUY_DATE3;			// 구입일자
	public String BUY_QTY3;				// 구입량
	public String BUY_UN_PRC3;			// 구입단가
	public String BUY_TAMT3;			// 구입총액
	public String BUY_ADM_PR_RMK3;		// 구입기관별 비고사항
	public String ITM_TP_LNK_NO3;		// 품목구분연계번호

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] minSize = new int[] {75, 632, 252};
	public int[] maxSize = new int[] {1825, 632, 252};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {75, 0, 0};
}
