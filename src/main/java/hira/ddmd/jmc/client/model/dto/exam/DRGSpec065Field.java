package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 065번 서식버전 질병군 요양급여비용 명세서 항목 Field
 * </pre>
 */
public class DRGSpec065Field {

	// 1. 일반내역
	public String DMD_NO1;				// 청구번호
	public String SPEC_NO1;				// 명세서일련번호
	public String FOM_NO1;				// 서식번호
	public String YOYANG_KIHO1;			// 요양기관기호
	public String OFC_KIHO1;			// 사업장기호
	public String MAID_CL1;				// 의료급여종별구분
	public String OFNJ_ETC_TP1;			// 공상등구분
	public String DMD_TP_CD1;			// 청구구분 코드
	public String DMD_TP_RCV_NO1;		// 청구구분 접수번호
	public String DMD_TP_SPEC_NO1;		// 청구구분 명세서일련번호
	public String DMD_TP_RS_CD1;		// 청구구분 사유코드
	public String ISUD_NM1;				// 가입자성명
	public String DC_NO1;				// 증번호
	public String PAT_NM1;				// 수진자성명
	public String PAT_JNO1;				// 수진자주민등록번호
	public String DIAG_RSLT1;			// 진료결과
	public String YO_DT_CNT1;			// 요양급여일수
	public String IPAT_DD_CNT1;			// 입(내)원일수
	public String ARIV_PTH1;			// 도착경로
	public String IPAT_PTH1;			// 입원경로
	public String DRG_NO1;				// 질병군번호
	public String DRG_DTL_DIV_CD1;		// 질병군 세부분류 코드
	public String RPE_TAMT1;			// 요양급여비용총액
	public String SPART_BR_AMT1;		// 본인일부부담금
	public String SBRDN_MX_AMT_EC_AMT1;	// 본인부담상한액초과금
	public String DMD_AMT1;				// 청구액
	public String ACT_TAMT1;			// 행위별총진료비
	public String HNDPME_AMT1;			// 장애인의료비
	public String SB_AMT1;				// 대불금
	public String HNDRD_HNDRD_SPART_TAMT1;	// 100/100 본인부담총액
	public String NPAY_TAMT;			// 비급여총액
	public String DAMT_TAMT1;			// 진료비총액
	public String PVA_DMD_AMT1;			// 보훈청구액

	// 2. 상병(진단)내역
	public String DMD_NO2;				// 청구번호
	public String SPEC_NO2;				// 명세서일련번호
	public String IMPT_DIAG_DIV_KIHO2;	// 주진단분류기호
	public String RECU_FR_DT2;			// 요양개시일
	public String DIAG_SBJT2;			// 진료과목
	public String ETC_DIAG_DIV_KIHO2;	// 기타진단분류기호

	// 3. 진료내역
	public String DMD_NO3;				// 청구번호
	public String SPEC_NO3;				// 명세서일련번호
	public String HANG_NO3;				// 항번호
	public String LINE_NO3;				// 줄번호
	public String CODE3;				// 코드

	// 4. 특정내역
	public String DMD_NO4;				// 청구번호
	public String SPEC_NO4;				// 명세서일련번호
	public String OCUR_UNIT_TP4;		// 발생단위구분
	public String LINE_NO4;				// 줄번호
	public String SPEC_DESC_TP4;		// 특정내역구분
	public String SPC_DESC4;			// 특정내역

	// 최소, 최대 길이 배열 (가변 항목은 lastPos부터 행 끝까지)
	public int[] minSize = new int[] {258, 30, 30, 25};
	public int[] maxSize = new int[] {258, 730, 30, 725};

	// 항목별 가변 항목의 시작 위치
	public int[] lastPos = new int[] {0, 30, 0, 25};
}
