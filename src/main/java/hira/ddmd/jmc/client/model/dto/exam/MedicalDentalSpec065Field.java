package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 065번 서식버전 의과.치과 요양급여비용 명세서 항목 Field
 * </pre>
 */
public class MedicalDentalSpec065Field {

	// 1. 일반내역(A)
	public String DMD_NO1;				// 청구번호
	public String SPEC_NO1;				// 명세서일련번호
	public String DESC_TP1;				// 내역구분
	public String FOM_NO1;				// 서식번호
	public String YOYANG_KIHO1;			// 요양기관기호
	public String OFC_KIHO1;			// 사업장기호
	public String MAID_CL1;				// 의료급여종별구분
	public String OFNJ_ETC_TP1;			// 공상등구분
	public String FXRT_TP1;				// 정액,정율구분
	public String DMD_TP_CD1;			// 청구구분 코드
	public String DMD_TP_RCV_NO1;		// 청구구분 접수번호
	public String DMD_TP_SPEC_NO1;		// 청구구분 명세서일련번호
	public String DMD_TP_RS_CD1;		// 청구구분 사유코드
	public String DMD_TP_FST_IPAT_FR_DT1;	// 청구구분 최초입원개시일
	public String ISUD_NM1;				// 가입자성명
	public String DC_NO1;				// 증번호
	public String PAT_NM1;				// 수진자성명
	public String PAT_JNO1;				// 수진자주민등록번호
	public String YPAY_DD_CNT1;			// 요양급여일수
	public String IPAT_DD_CNT1;			// 입원(총내원)일수
	public String VST_DT1;				// 내원일자
	public String ARIV_OR_IPAT_PTH1;	// 내원과입원경로
	public String DIAG_RSLT1;			// 진료결과
	public String RPE_TAMT1;			// 요양급여비용총액
	public String SPART_BR_AMT1;		// 본인일부부담금
	public String SBRDN_MX_AMT_EC_AMT1;	// 본인부담상한액초과금
	public String DMD_AMT1;				// 청구액
	public String HNDPME_AMT1;			// 장애인의료비
	public String SB_AMT1;				// 대불금
	public String DAMT_TAMT1;			// 진료비총액
	public String PVA_DMD_AMT1;			// 보훈청구액

	// 2. 상병내역(B)
	public String DMD_NO2;				// 청구번호
	public String SPEC_NO2;				// 명세서일련번호
	public String DESC_TP2;				// 내역구분
	public String SICK_DIV_TP2;			// 상병분류구분
	public String SICK_DIV_KIHO2;		// 상병분류기호
	public String DIAG_SBJT2;			// 진료과목
	public String IFLD_DTL_SBJT2;		// 내과세부전문과목
	public String THIS_MM_RECU_FR_DT2;	// 당월요양개시일(내원일자)
	public String DT_FOR_TP_RUP2;		// 치식구분 우상
	public String DT_FOR_TP_LUP2;		// 치식구분 좌상
	public String DT_FOR_TP_RLW2;		// 치식구분 우하
	public String DT_FOR_TP_LLW2;		// 치식구분 좌하

	// 3. 진료내역(C)
	public String DMD_NO3;				// 청구번호
	public String SPEC_NO3;				// 명세서일련번호
	public String DESC_TP3;				// 내역구분
	public String HANG_NO3;				// 항번호
	public String MOK_NO3;				// 목번호
	public String LINE_NO3;				// 줄번호
	public String CD_TP3;				// 코드구분
	public String CODE3;				// 코드
	public String UN_PRC3;				// 단가
	public String DD_MDQTY_MDC_CNT3;	// 1일 투약량, 투약(실시)횟수
	public String TOT_MDC_DT_CNT3;		// 총투여일수,실시횟수
	public String ONCE_MDQTY3;			// 1회 투약량
	public String AMT3;					// 금액
	public String CHG_DAY3;				// 변경일
	public String DT_FOR_TP_RUP3;		// 치식구분 우상
	public String DT_FOR_TP_LUP3;		// 치식구분 좌상
	public String DT_FOR_TP_RLW3;		// 치식구분 우하
	public String DT_FOR_TP_LLW3;		// 치식구분 좌하

	// 4. 처방전교부내역(D)
	public String DMD_NO4;				// 청구번호
	public String SPEC_NO4;				// 명세서일련번호
	public String DESC_TP4;				// 내역구분
	public String PRSCP_GRANT_NO4;		// 처방전교부번호
	public String PRSC_DT_CNT4;			// 처방일수
	public String REP_CPMD_CNT4;		// 반복조제횟수
	public String LINE_NO4;				// 줄번호
	public String CD_TP4;				// 코드구분
	public String CODE4;				// 코드
	public String ONE_MDQTY4;			// 1회 투약량
	public String DD_MDC_CNT4;			// 1일 투여횟수
	public String TOT_MDC_DT_CNT4;		// 총투약일수

	// 5. 특정내역(E)
	public String DMD_NO5;				// 청구번호
	public String SPEC_NO5;				// 명세서일련번호
	public String DESC_TP5;				// 내역구분
	public String OCUR_UN_TP5;			// 발생단위구분
	public String PRSCP_GRANT_NO5;		// 처방전교부번호
	public String LINE_NO5;				// 줄번호
	public String SPC_DESC_TP5;			// 특정내역구분
	public String SPC_DESC5;			// 특정내역

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] minSize = new int[] {258, 66, 111, 60, 39};
	public int[] maxSize = new int[] {258, 66, 111, 60, 739};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {0, 0, 0, 0, 39};
}
