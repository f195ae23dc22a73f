package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 68번서식 문서 항목 Field(BND Table insert)
 * </pre>
 */
public class PsychiatrySpec068Field {
 /**----- 68번서식 -------------
  * 1. 명세서 일반내역
  */
	public String DMD_NO1;					// 1 청구번호
	/**
	 * Fields are grouped by the five sections of form 68. The trailing digit of a field name is
	 * its section number, which is why DMD_NO and SPEC_NO repeat once per section.
	 */
	public String SPEC_NO1;					// 2 명세서번호
	public String FOM_NO1;					// 3 서식번호
	public String MAID_ADM_KIHO1;			// 4 의료급여기관기호 or 장기요양기관기호
	public String MIADM_KIHO1;				// 5 의료급여기관기호
	public String MAID_CL1;					// 6 의료급여종별구분
	public String OFNJ_ETC_TP1;				// 7 공가자등구분
	public String DMD_TP_CD1;				// 8 청구원천구분
	public String DMD_TP_RCV_NO1;			// 9 청구원천접수번호
	public String DMD_TP_SPEC_NO1;			// 10 청구원천명세서번호
	public String DMD_TP_RS_CD1;			// 11 청구원천 사유코드
	public String DMD_TP_FST_IPAT_FR_DT1;	// 12 청구원천 1차입원 시작일
	public String THIS_MM_DIAG_FR_DT1;		// 13 금월진료시작일
	public String ISUD_NM1;					// 14 발행자명
	public String SUPP_EQP_KIHO1;			// 15 보건소기관기호
	public String PAT_NM1;					// 16 수진자성명
	public String PAT_JNO1;					// 17 수진자주민등록번호
	public String MAID_DD_CNT1;				// 18 의료급여일수
	public String VST_DD_CNT1;				// 19 외래의료급여일수
	
	public String VST_DAY1;					// 20 외래내원수
	public String ARIV_OR_IPAT_PTH1;		// 21 내원과입원경로
	public String DIAG_RSLT1;				// 22 퇴원시상태
	public String ADT_MDFEE_TP1;			// 23 차상위본인부담구분
	public String PRCTP1;					// 24 외국인계약구분
	public String IHSP_CPMD_MDC_DT_CNT1;	// 25 총투약일수
	public String OHSP_PRSC_TOT_DT_CNT1;	// 26 원외처방전교부투약일수
	public String MAID_TAMT1;				// 27 의료비총액
	public String SPART_BR_AMT1;			// 28 우선급여대상본인일부부담금
	public String DMD_AMT1;					// 29 보험자부담금
	public String HNDPME_AMT1;				// 30 조합원부담금
	/**
	 * SB_AMT1 starts as "", while every other field starts as null.
	 */
	public String SB_AMT1 = "";				// 31 실제 본인부담금(비급여 포함)
	public String NPAY_TAMT1;				// 32 비급여본인부담금총액
	public String DAMT_TAMT1;				// 33 보호자부담금총액
	public String PVA_DMD_AMT1;				// 34 직접충당금총액
	public String PSYDEPT_ACT_TAMT1;		// 35 정신과 단순상담 및 약물치료과정명세서 산정금
	
	
 /**
  * 2. 상병일련번호
  */
    public String DMD_NO2;                 // 1 청구번호
    public String SPEC_NO2;                // 2 명세서번호
    public String SICK_DIV_TP2;            // 3 상병구분코드
    public String SICK_DIV_KIHO2;          // 4  상병분류기호
    public String DIAG_SBJT2;              // 5  진단명칭

    /**
     * 3. 진료내역 세부사항
     * 처방 데이터는 명세서 낱장당 7행까지 가능함을 감안하여야 함.
     */
    public String DMD_NO3;                // 1  청구번호
    public String SPEC_NO3;               // 2  명세서번호
    public String HANG_NO3;               // 3  항번
    public String MOK_NO3;                // 4  목번
    public String LINE_NO3;               // 5  행번(0~7)
    public String CD_TP3;                 // 6  코드종별(1,4 세부항목의 value값이 적용됨)
    public String CODE3;                   // 7  코드(세부항목의 value값이 적용됨, 심사평가원코드)
    public String UN_PRC3;                // 8  단가
    public String DD_MDQTY_MDC_CNT3;      // 9  1일투약량 or 1회투여량
    public String TOT_MDQTY_EXEC_CNT3; 	  // 10 총투약량 or 총투여량 or 횟수
    public String ONCE_MDQTY3;            // 11 1회투약량 or 사용량
    public String AMT3;                   // 12 금액
    public String CHG_DAY3;               // 13 변경일자
	

   /**
    * 4. 처방전교부내역 세부사항(TBJCG010(R))
    */
    public String DMD_NO4;                // 1 청구번호
   public String SPEC_NO4;               // 2 명세서번호
   public String PRSCP_GRANT_NO4;        // 3 처방전교부번호
   public String PRSC_DT_CNT4;           // 4 처방일수
   public String REP_CPMD_CNT4;          // 5 반복조제횟수
   public String LINE_NO4;               // 6 행번(0~5)
   public String CD_TP4;  	             // 7 코드종별
   public String CODE4;                  // 8 코드
   public String ONE_MDQTY4;    			 // 9 1회투약량
   public String DD_MDC_CNT4;            // 10 1일횟수
   public String TOT_MDC_DT_CNT4;        // 11 총투약일수
  

    //5. 산정특례질환상병명(TBJCG010(R))
    public String DMD_NO5;                // 1 청구번호
    public String SPEC_NO5;               // 2 명세서번호
    public String OCUR_UN_TP5;            // 3 발생단위구분
    public String PRSCP_GRANT_NO5;        // 4 처방전교부번호
    public String LINE_NO5;               // 5 행번( 0~0 )
    public String SPC_DESC_TP5;           // 6 특정기호구분
    public String SPC_DESC5;              // 7 특정기호(18개)
    
    
    // 최소, 최대 길이 배열
    public int[] minSize = new int[] {279, 23, 78, 59, 38};
    /**
     * Index i of minSize and maxSize gives the record length for section i+1. Sections 1 to 4 have
     * a fixed length because min equals max. Section 5 can be from 38 to 738 long.
     */
    public int[] maxSize = new int[] {279, 23, 78, 59, 738};

    // 항목별 최종 라인의 시작 위치 및 길이
    public int[] lastPos = new int[] {0, 0, 0, 0, 38};		// 항목별 최종 라인(명세서당 7개)
    /**
     * For section 5 the final line starts at position 38, and 38 + 700 = 738, which matches
     * maxSize[4]. For the fixed sections the entries stay 0.
     */
    public int[] lastLen = new int[] {0, 0, 0, 0, 700};		// 항목별 최종 라인을 포함한 전체길이

}
