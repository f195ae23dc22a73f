package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 065번 서식버전 의료급여 정신과 정액 명세서 항목 Field
 * </pre>
 */
public class PsychiatrySpec065Field {

	// 1. 일반내역
	public String DMD_NO1;				// 청구번호
	public String SPEC_NO1;				// 명세서일련번호
	public String FOM_NO1;				// 서식번호
	public String MAID_ADM_KIHO1;		// 의료급여기관기호
	public String MIADM_KIHO1;			// 보장기관기호
	public String MAID_CL1;				// 의료급여종별구분
	public String OFNJ_ETC_TP1;			// 공상등구분
	public String DMD_TP_CD1;			// 청구구분 코드
	public String DMD_TP_RCV_NO1;		// 청구구분 접수번호
	public String DMD_TP_SPEC_NO1;		// 청구구분 명세서일련번호
	public String DMD_TP_RS_CD1;		// 청구구분 사유코드
	public String DMD_TP_FST_IPAT_FR_DT1;	// 청구구분 최초입원개시일
	public String THIS_MM_DIAG_FR_DT1;	// 당월진료개시일
	public String ISUD_NM1;				// 가입자성명
	public String SUPP_EQP_KIHO1;		// 보장시설기호
	public String PAT_NM1;				// 수진자성명
	public String PAT_JNO1;				// 수진자주민등록번호
	public String MAID_DD_CNT1;			// 당월의료급여일수(투약일수포함)
	public String VST_DD_CNT1;			// 내원(입원/낮병동)일수
	public String ADT_MDFEE_TP1;		// 적용수가구분
	public String PRCTP1;				// 보호자
	public String IHSP_CPMD_MDC_DT_CNT1;	// 총투약일수
	public String OHSP_PRSC_TOT_DT_CNT1;	// 원외처방총처방일수
	public String MAID_TAMT1;			// 의료급여비용총액
	public String SPART_BR_AMT1;		// 본인일부부담금
	public String DMD_AMT1;				// 청구액
	public String HNDPME_AMT1;			// 장애인의료비
	public String SB_AMT1;				// 대불금
	public String NPAY_TAMT1;			// 비급여총액
	public String DAMT_TAMT1;			// 진료비총액
	public String PVA_DMD_AMT1;			// 보훈청구액

	// 2. 상병내역
	public String DMD_NO2;				// 청구번호
	public String SPEC_NO2;				// 명세서일련번호
	public String SICK_DIV_TP2;			// 상병분류구분
	public String SICK_DIV_KIHO2;		// 상병분류기호

	// 3. 진료(처방)내역
	public String DMD_NO3;				// 청구번호
	public String SPEC_NO3;				// 명세서일련번호
	public String PRSCP_GRANT_NO3;		// 처방전교부번호

	// 4. 처방전교부(투약)내역
	public String DMD_NO4;				// 청구번호
	public String SPEC_NO4;				// 명세서일련번호
	public String OCUR_UN_TP4;			// 발생단위구분
	public String SPC_DESC_TP4;			// 특정내역구분
	public String SPC_DESC4;			// 특정내역

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] minSize = new int[] {235, 21, 28, 21};
	public int[] maxSize = new int[] {235, 21, 28, 721};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {0, 0, 0, 21};
}
