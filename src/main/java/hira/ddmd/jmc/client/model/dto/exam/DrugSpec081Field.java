package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 081번 서식버전 약국 요양급여비용 명세서 항목 Field
 * </pre>
 */
public class DrugSpec081Field {

	// 1. 일반내역
	public String DMD_NO1;				// 청구번호
	public String SPEC_NO1;				// 명세서일련번호
	public String FOM_NO1;				// 서식번호
	public String YOYANG_KIHO1;			// 요양기관기호
	public String OFC_KIHO1;			// 사업장기호
	public String MAID_CL1;				// 의료급여종별구분
	public String OFNJ_ETC_TP1;			// 공상등구분
	public String DMD_TP_CD1;			// 청구구분
	public String DMD_TP_RCV_NO1;		// 청구구분 접수번호
	public String DMD_TP_SPEC_NO1;		// 청구구분 명세서일련번호
	public String DMD_TP_RS_CD1;		// 청구구분 사유코드
	public String ISUD_NM1;				// 가입자성명
	public String DC_NO1;				// 증번호
	public String PAT_NM1;				// 수진자성명
	public String PAT_JNO1;				// 수진자주민등록번호
	public String PRSCP_GADM_KIHO1;		// 처방전교부기관기호
	public String CPMD_MDC_DT1;			// 조제투약일자
	public String YPAY_DD_CNT1;			// 요양급여일수(투약일수)
	public String RPE_TAMT1;			// 요양급여비용총액
	public String SPART_BR_AMT1;		// 본인부담금
	public String DMD_AMT1;				// 청구액
	public String SPT_AMT1;				// 지원금
	public String DAMT_TAMT1;			// 진료비총액
	public String PVA_DMD_AMT1;			// 보훈청구액
	public String DGM_MX_DF_AMT_TAMT1;	// 약제상한차액총액
	public String PAT_YPAY_TAMT;		// 환자부담총액

	// 2. 상병내역
	public String DMD_NO2;				// 청구번호
	public String SPEC_NO2;				// 명세서일련번호
	public String SICK_DIV_KIHO2;		// 상병분류기호

	// 3. 의약품(조제)내역
	public String DMD_NO3;				// 청구번호
	public String SPEC_NO3;				// 명세서일련번호
	public String HANG_NO3;				// 항번호
	public String MOK_NO3;				// 목번호
	public String LINE_NO3;				// 줄번호
	public String CD_TP3;				// 코드구분
	public String CODE3;				// 코드
	public String UN_PRC3;				// 단가
	public String DD_MDQTY_MDC_CNT3;	// 1일 투약량, 투약(실시)횟수
	public String TOT_MDC_DT_CNT3;		// 총투약일수(실시횟수)
	public String ONCE_MDQTY3;			// 1회 투약량
	public String AMT3;					// 금액
	public String HL_PRC3;				// 상한가
	public String DGM_MX_DF_AMT3;		// 약제상한차액
	public String CPMD_TP3;				// 조제구분

	// 4. 처방전교부내역
	public String DMD_NO4;				// 청구번호
	public String SPEC_NO4;				// 명세서일련번호
	public String PRSCP_GRANT_NO4;		// 처방전교부번호
	public String USE_DT_CNT4;			// 투약일수
	public String REP_CPMD_CNT4;		// 반복조제횟수
	public String LINE_NO4;				// 줄번호
	public String CD_TP4;				// 코드구분
	public String CODE4;				// 코드
	public String ONE_MDQTY4;			// 1회 투약량
	public String DD_MDC_CNT4;			// 1일 투여횟수
	public String TOT_MDC_DT_CNT4;		// 총투약일수

	// 5. 특정내역
	public String DMD_NO5;				// 청구번호
	public String SPEC_NO5;				// 명세서일련번호
	public String OCUR_UN_TP5;			// 발생단위구분
	public String PRSCP_GRANT_NO5;		// 처방전교부번호
	public String LINE_NO5;				// 줄번호
	public String SPC_DESC_TP5;			// 특정내역구분
	public String SPC_DESC5;			// 특정내역

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] minSize = new int[] {227, 21, 91, 61, 38};
	public int[] maxSize = new int[] {227, 21, 91, 61, 738};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {0, 0, 0, 0, 38};
}
