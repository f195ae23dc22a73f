package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명 : hira.ddmd.jmc.client.model.dto.exam
 * 2. 설명 : 80번서식 - 정신과단순상담및약물치료과정명세서 문서 항목 Field(BNT Table insert)
 * </pre>
 */
public class PsychiatrySpec080Field {
	
	 /**----- 80번서식 -------------
	  * 1. 명세서 일반내역
	  */
	public String DMD_NO1;					// 1 청구번호
	/**
	 * Fields follow the five sections of form 80. As in form 68, the trailing digit of a field
	 * name is its section number.
	 */
	public String SPEC_NO1;					// 2 명세서번호
	public String FOM_NO1;					// 3 서식번호
	public String MAID_ADM_KIHO1;			// 4 의료급여기관기호 or 장기요양기관기호
	public String MIADM_KIHO1;				// 5 의료급여기관기호
	public String MAID_CL1;					// 6 의료급여종별구분
	public String OFNJ_ETC_TP1;				// 7 공가자등구분
	public String DMD_TP_CD1;				// 8 청구원천구분
	public String DMD_TP_RCV_NO1;			// 9 청구원천접수번호
	public String DMD_TP_SPEC_NO1;			// 10 청구원천 명세서 번호
	public String DMD_TP_RS_CD1;			// 11 청구원천 사유
	
	public String DMD_TP_FST_IPAT_FR_DT1;	// 12 청구원천 1차입원 시작일
	public String THIS_MM_DIAG_FR_DT1;		// 13 금월진료시작일
	public String ISUD_NM1;					// 14 발행자명
	public String SUPP_EQP_KIHO1;			// 15 보건소기관기호
	public String PAT_NM1;					// 16 수진자 성명
	public String PAT_JNO1;					// 17 수진자 주민등록번호
	public String MAID_DD_CNT1;				// 18 의료급여일수
	public String VST_DD_CNT1;				// 19 외래의료급여일수
	public String VST_DAY1;					// 20 진료외래내원수
	public String ARIV_OR_IPAT_PTH1;		// 21 내원과 입원경로
	
	public String DIAG_RSLT1;				// 22 퇴원시 상태
	public String ADT_MDFEE_TP1;			// 23 차상위 본인부담구분
	public String PRCTP1;					// 24 외국인 계약구분
	public String IHSP_CPMD_MDC_DT_CNT1;	// 25 내복약 투약일수 합
	public String OHSP_PRSC_TOT_DT_CNT1;	// 26 외용처방전 발행 총 투약일수 합
	public String MAID_TAMT1;				// 27 의료비총액
	public String SPART_BR_AMT1;			// 28 우선급여대상 본일부금
	public String DMD_AMT1;					// 29 보험자부담금
	public String HNDPME_AMT1;				// 30 조합원부담금
	/**
	 * SB_AMT1 starts as "", while every other field starts as null.
	 */
	public String SB_AMT1 = "";				// 31 본부담금(실제, 비급여 포함)
	
	public String NPAY_TAMT1;				// 32 비급여 본부담금총액
	public String DAMT_TAMT1;				// 33 대상비급여 보호자 부담금
	public String PVA_DMD_AMT1;				// 34 직접충당금 총액
	public String PSYDEPT_ACT_TAMT1;		// 35 정신과 단순상담 및 약물치료과정명세서 산정금
	
	/**
	 * Item 36 is the one general item that form 80 adds over form 68's 35.
	 */
	public String DGM_MX_DF_AMT_TAMT1;		// 36 총상한차액
	
	
	//2. 상병일련번호
    public String DMD_NO2;                 	// 1 청구번호
    public String SPEC_NO2;                	// 2 명세서번호
    public String SICK_DIV_TP2;				// 3 상병구분코드
    public String SICK_DIV_KIHO2;			// 4  상병분류기호
    public String DIAG_SBJT2;              	// 5  진단명칭
    
  // 3. 진료항목세부사항
    public String DMD_NO3;                // 1  청구번호
    public String SPEC_NO3;               // 2  명세서번호
    public String HANG_NO3;               // 3  항번
    public String MOK_NO3;                // 4  목번
    public String LINE_NO3;               // 5  행번(0~49)
    
    public String CD_TP3;                 // 6  코드종별(1,4 세부항목의 value값이 적용됨)
    public String CODE3;                   // 7  코드(세부항목의 value값이 적용됨, 심사평가원코드) n9
    public String UN_PRC3;                // 8  단가
    public String DD_MDQTY_MDC_CNT3;      // 9  1일투약량 or 1회투여량
    public String TOT_MDQTY_EXEC_CNT3; 	  // 10 총투약량 or 총투여량 or 횟수
    
    public String ONCE_MDQTY3;            // 11 1회투약량 or 사용량
    public String AMT3;                   // 12 금액
    /**
     * HL_PRC3 and DGM_MX_DF_AMT3 are the two detail items that this form has in addition to form
     * 68's section 3.
     */
    public String HL_PRC3;                // 13 상한금액
    public String DGM_MX_DF_AMT3;         // 14 총상차액 (PD) - 안 쓰임
    public String CHG_DAY3;               // 15 변경일자
	

   // 4. 처방전교부내역 세부사항
    public String DMD_NO4;                // 1 청구번호
    public String SPEC_NO4;               // 2 명세서번호
    public String PRSCP_GRANT_NO4;        // 3 처방전교부번호
    public String PRSC_DT_CNT4;           // 4 처방일수
    public String REP_CPMD_CNT4;          // 5 반복조제횟수
    public String LINE_NO4;               // 6 행번(0~5)
    public String CD_TP4;  	             // 7 코드종별
    public String CODE4;                  // 8 코드
    public String ONE_MDQTY4;    		 // 9 1회투약량
    public String DD_MDC_CNT4;            // 10 1일횟수
    public String TOT_MDC_DT_CNT4;        // 11 총투약일수
    
    // 5. 산정특례질환상병명
    public String DMD_NO5;                // 1 청구번호
    public String SPEC_NO5;               // 2 명세서번호
    public String OCUR_UN_TP5;            // 3 발생단위구분
    public String PRSCP_GRANT_NO5;        // 4 처방전교부번호
    public String LINE_NO5;               // 5 행번( 0~0 )
    
    public String SPC_DESC_TP5;           // 6 특정기호구분
    public String SPC_DESC5;              // 7 특정기호(18개)
    
    
   // 최소, 최대 길이 배열
   public int[] minSize = new int[] {289, 23, 98, 59, 38};
   /**
    * Here the fixed lengths of sections 1 and 3 are 289 and 98, against 279 and 78 in form 68.
    * Section 5 still ranges from 38 to 738.
    */
   public int[] maxSize = new int[] {289, 23, 98, 59, 738};

   // 항목별 최종 라인의 시작 위치 및 길이
   public int[] lastPos = new int[] {0, 0, 0, 0, 38};		// 항목별 최종 라인(명세서당 7개)
   /**
    * As in form 68, 38 + 700 = 738, which equals maxSize[4].
    */
   public int[] lastLen = new int[] {0, 0, 0, 0, 700};		// 항목별 최종 라인을 포함한 전체길이
    
}
