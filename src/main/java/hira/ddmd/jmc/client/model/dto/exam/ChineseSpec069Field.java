package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 069번 서식버전 한방 요양급여비용 명세서 항목 Field
 * </pre>
 */
public class ChineseSpec069Field {

	// 1. 일반내역
	public String DMD_NO1;				// 청구번호
	public String SPEC_NO1;				// 명세서일련번호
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
	public String IPAT_DD_CNT1;			// 입(내)원일수
	public String VST_DT1;				// 내원일자
	public String DIAG_RSLT1;			// 진료결과
	public String RPE_TAMT1;			// 요양급여비용총액
	public String SPART_BR_AMT1;		// 본인일부부담금
	public String SBRDN_MX_AMT_EC_AMT1;	// 본인부담상한액초과금
	public String DMD_AMT1;				// 청구액
	public String HNDPME_AMT1;			// 장애인의료비
	public String SB_AMT1;				// 대불금
	public String DAMT_TAMT1;			// 진료비총액
	public String PVA_DMD_AMT1;			// 보훈청구액

	// 2. 상병내역
	public String DMD_NO2;				// 청구번호
	public String SPEC_NO2;				// 명세서일련번호
	public String SICK_DIV_KIHO2;		// 상병분류기호
	public String DIAG_SBJT2;			// 진료과목
	public String THIS_MM_RECU_FR_DT2;	// 당월요양개시일(내원일자)

	// 3. 진료내역
	public String DMD_NO3;				// 청구번호
	public String SPEC_NO3;				// 명세서일련번호
	public String HANG_NO3;				// 항번호
	public String MOK_NO3;				// 목번호
	public String LINE_NO3;				// 줄번호
	public String CD_TP3;				// 코드구분
	public String CODE3;				// 코드
	public String UNIT_PRC3;			// 단가
	public String DD_MDQTY_OR_EXEC_FQ3;	// 1일 투여량 또는 실시횟수
	public String TOT_MDQTY_OR_EXEC_FQ3;	// 총투여량또는실시횟수
	public String AMT3;					// 금액
	public String ADSB_ETC_TP3;			// 가감등 구분
	public String CHG_DT3;				// 변경일자

	// 4. 특정내역
	public String DMD_NO4;				// 청구번호
	public String SPEC_NO4;				// 명세서일련번호
	public String OCUR_UNIT_TP4;		// 발생단위구분
	public String LINE_NO4;				// 줄번호
	public String SPEC_DESC_TP4;		// 특정내역구분
	public String SPC_DESC4;			// 특정내역

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] minSize = new int[] {255, 30, 81, 25};
	public int[] maxSize = new int[] {255, 30, 81, 725};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {0, 0, 0, 25};
}
