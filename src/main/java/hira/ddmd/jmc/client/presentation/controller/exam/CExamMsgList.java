/*
 * Turns numeric check codes into Korean error messages for a claim-file examination, and holds the
 * fixed Korean field labels and ready-made error sentences those checks report. Seven getErrText
 * overloads each switch on the check code and pick a template; Java picks the overload at compile
 * time from the extra arguments passed, from none up to four strings, some with an integer form
 * code before them. Amount values go through getDataFormat and date values through getDateFormat,
 * and every call shares the three formatter objects kept in static fields. A code an overload does
 * not list yields an empty string, not an exception.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * Has only static members and no instance state, so callers reach everything through the class
 * name; the only setup is creating the static logger and formatter fields when the class loads.
 */
public class CExamMsgList {

    /**
     * Used only by getDataFormat, which logs the number-parse failure here before returning its
     * fallback text.
     */
    private static final Logger LOGGER = Logger.getLogger(CExamMsgList.class);

    /*----------------------------------------------
     * 명세서 오류 메세지
    ---------------------------------------------- */
    public static final String HNDRD_HNDRD_SPART_AMT = "100/100 본인부담총액";
    /**
     * From here down to the first full error sentence, each constant is a bare Korean field name
     * from claim forms and statements: counts such as daily doses, visit days and benefit days,
     * money amounts, codes, dates, serial numbers and person or institution names. None of these
     * carries error wording of its own. The short suffix constants further down can be appended to
     * supply it.
     */
    public static final String ONE_DAY_EXEC_CNT = "1일 실시횟수";
    public static final String ONE_DAY_MDQTY_OR_MDC$EXEC$_CNT = "1일 투약량, 투약(실시)횟수";
    public static final String ONE_DAY_MDQTY_OR_MDC_CNT = "1일 투여량, 투여횟수";
    public static final String ONE_DAY_MDQTY_OR_EXEC_CNT = "1일 투여량 또는 실시횟수";
    public static final String FST_RV_TP = "1차 심사구분";
    public static final String ONE_DAY_MDC_CNT = "1일 투여횟수";
    public static final String ONCE_MDQTY = "1회 투약량";
    public static final String ADSB_ETC_TP = "가감등 구분";
    public static final String PAY_ADOP_DT = "가격적용일";
    public static final String ISUD_NM = "가입자성명";
    public static final String WGT_AV_PRC = "가중평균가";
    public static final String ONCE_UN_PRC = "개당단가";
    public static final String CNT = "건수";
    public static final String EXM_ADMT_NO = "검사승인번호";
    public static final String EXM_EXEC_DT = "검사실시일";
    public static final String EXM_REQ_DT = "검사의뢰일";
    public static final String SPECIMEN = "검체";
    public static final String RSLT_NTC_DT = "결과통보일";
    public static final String CRRT_DT = "계약일자";
    public static final String OFNJ_ETC_TP = "공상등구분";
    public static final String BUY_PRC = "구입가";
    public static final String BUY_ADM_PR_RMK = "구입기관별 비고사항";
    /**
     * Several near-identical labels for the purchasing institution's registration number and trade
     * name follow. Each differs only in a parenthesized qualifier or a trailing word, so the exact
     * Korean text depends on which constant a caller picks.
     */
    public static final String BUY_ADM_FIRM_REG_NO$TAX_NO$ = "구입기관 사업자 등록번호(납세번호)";
    public static final String BUY_ADM_FIRM_REG_NO = "구입기관 사업장 등록번호";
    public static final String BUY_ADM_TR_NM = "구입기관 상호";
    public static final String BUY_ADM_TR_NM$NAME$ = "구입기관 상호(명칭)";
    public static final String BUY_ADM_TR_NAME = "구입기관 상호 명";
    public static final String BUY_UN_PRC = "구입단가";
    public static final String BUY_QTY = "구입량";
    public static final String BUY_RPT_SUPL_DATA_TCNT = "구입신고보완자료총건수";
    public static final String BUY_RPT_TCNT = "구입신고총건수";
    public static final String BUY_DATE = "구입일자";
    public static final String BUY_TAMT = "구입총액";
    public static final String NORM = "규격";
    public static final String AMT = "금액";
    public static final String PAY_TP = "급여구분";
    public static final String ETC_DIAG_DIV_KIHO = "기타진단분류기호";
    public static final String DAY_WDDT_CNT = "낮병동일수";
    public static final String IFLD_DTL_SPC_SBJT = "내과세부전문과목";
    public static final String DESC_TP = "내역구분";
    /**
     * A run of visit-related labels: visit (home-visit) count, visit (inpatient or day-ward) days,
     * visit day, visit day count, visit date and visit count. Their wording differs only slightly,
     * so check the value rather than the name before reusing one.
     */
    public static final String VST$VISIT$_CNT = "내원(방문)횟수";
    public static final String VST$IPAT_DAY_WDDT$_DT_CNT = "내원(입원/낮병동)일수";
    public static final String VISIT_DAY = "내원일";
    public static final String VISIT_DAY_CNT = "내원일수";
    public static final String VISIT_DATE = "내원일자";
    public static final String VISIT_CNT = "내원횟수";
    public static final String MN_EMB_TP = "다태아구분";
    public static final String UN_PRC = "단가";
    public static final String UNIT = "단위";
    public static final String UN_PR_RPC = "단위당가격";
    public static final String CHRG_PAT_NM = "담당자성명";
    public static final String MM_RECU_FR_DT = "당월요양개시일";
    public static final String MM_RECUFR_DT$VST_DT$ = "당월요양개시일(내원일자)";
    public static final String MM_YPAY_DT_CNT = "당월요양급여일수";
    public static final String MM_YPAY_DT_CNT$MDC_DT_CNT$ = "당월요양급여일수(투약일수포함)";
    public static final String MM_MAID_DT_CNT = "당월의료급여일수";
    public static final String MM_MAID_DT_CNT$MDC_DT_CNT = "당월의료급여일수(투약일수포함)";
    public static final String MM_DAIG_DT_CNT = "당월진료개시일";
    public static final String SB_AMT = "대불금";
    public static final String SUB_DMD_GRP = "대행청구단체";
    public static final String ARIV_IPAT_PTH = "도착,입원경로";
    public static final String ARIV_PTH = "도착경로";
    public static final String RECODE = "레코드";
    public static final String SPEC_FOM_VER = "명세서 서식버전";
    public static final String SPEC_NO = "명세서일련번호";
    public static final String MOK_NO = "목번호";
    public static final String PHYS_TRET_DT_CNT = "물리치료일수";
    public static final String REP_CPMD_CNT = "반복조제횟수";
    public static final String OCUR_UN_TP = "발생단위구분";
    public static final String VIST_CNT = "방문횟수";
    public static final String CHG_DAY = "변경일";
    public static final String CHG_DATE = "변경일자";
    public static final String CHR_NO = "병록번호";
    public static final String INDEM = "보상률";
    public static final String SUPL_DATA_TP = "보완자료구분";
    public static final String SUPL_DATA_DESC = "보완자료내역";
    public static final String SUPL_DATA_FILE_NM = "보완자료화일명";
    public static final String MIADM_KIHO = "보장기관기호";
    public static final String SUPP_EQP_KIHO = "보장시설기호";
    public static final String INSUP_CL_TL = "보험자종별구분";
    public static final String INSUP_CL_TP$MAID_DIAG_TP$ = "보험자종별구분(의료급여진료구분)";
    public static final String PRCTP = "보호자";
    public static final String PVA_DMD_AMT = "보훈청구액";
    public static final String SBRDN_MX_AMT_ETC_AMT = "본인부담상한액초과금";
    public static final String SPART_BR_AMT = "본인일부부담금";
    public static final String QTY_PER_PRC = "분량당가격";
    public static final String REMARK = "비고";
    public static final String NPAY_TAMT = "비급여총액";
    public static final String OFC$MAID$_KIHO = "사업장(보장기관)기호";
    public static final String OFC_KIHO = "사업장기호";
    public static final String OFC_KIHO$MAID_KIHO$ = "사업장기호(보장기관기호)";
    public static final String USE_TRM = "사용기간";
    public static final String USE_MDS_NOM = "사용약품규격";
    public static final String USE_MDS_UN = "사용약품단위";
    public static final String USE_MDS_NM = "사용약품명";
    public static final String USE_MDS_QTY = "사용약품분량";
    public static final String USE_MDS_QTY_PER_UN = "사용약품분량당단위";
    public static final String USE_MDS_CD = "사용약품코드";
    public static final String USE_DATE = "사용일자";
    public static final String RS_CD = "사유코드";
    public static final String SICK_DIV_TP = "상병분류구분";
    public static final String SICK_DIV_KIHO = "상병분류기호";
    public static final String SICK_DIV_KIHO$SYM_DIV_KIHO$ = "상병분류기호(증상분류기호)";
    public static final String HL_PRC = "상한가";
    public static final String FOM_VER = "서식버전";
    public static final String FOM_NO = "서식번호";
    public static final String PER_DELV_TP = "선납품구분";
    public static final String HHLR_NM = "세대주성명";
    public static final String MD_FEE_CD = "수가코드";
    public static final String RECP_ADM = "수신기관";
    public static final String PAT_NM = "수진자성명";
    public static final String PAT_YPAY_TAMT = "수진자요양급여비용총액";
    public static final String PAT_JUMIN_REG_NO = "수진자주민등록번호";
    public static final String PAT_JUMIN_NO = "수진자주민번호";
    public static final String TRT_ADM_KIHO = "수탁기관기호";
    public static final String SDGG_OFC_RPT_MNT_DT = "시.도.군.구청신고증상의기재일";
    public static final String RPT_FILE_TP = "신고서구분";
    public static final String RPT_FILE_APL_NO = "신고서신청번호";
    public static final String RPT_ITM_CD = "신고품목코드";
    public static final String APL_YYMM$QT$ = "신청년월(분기)";
    public static final String APL_NO = "신청번호";
    public static final String DRG_MDFEE = "신포괄수가";
    public static final String NDRG_YPAY_TAMT = "신포괄요양급여비용총액";
    public static final String EUEC_CNT = "실시횟수";
    public static final String NGT_HOL_TP = "야간,공휴구분";
    public static final String PHMC_CNT = "약사수";
    public static final String DGM_MXF_AMT = "약제상한차액";
    public static final String DGM_MX_DF_AMT_TAMT = "약제상한차액총액";
    public static final String YO$MAID$_ADM_KIHO = "요양(의료급여)기관기호";
    public static final String YO_FR_DATE = "요양개시일";
    public static final String YPAY_TAMT = "요양급여비용총액";
    public static final String YPAY_DT_CNT = "요양급여일수";
    public static final String YPAY_DT_CNT$MDC_DT_CNT$ = "요양급여일수(투약일수)";
    public static final String YO_ADM = "요양기관";
    public static final String YO_ADM$MAID_ADM$ = "요양기관(의료급여기관)";
    public static final String YO_ADM$MAID_AMD$_KIHO = "요양기관(의료급여기관)기호";
    public static final String YO_ADM_KIHO = "요양기관기호";
    public static final String YO_ADM_KIHO$MAID_ADM_KIHO$ = "요양기관기호(의료급여기관기호)";
    public static final String YO_ADM_KIHO$MPRCT_DAIG_ADM_KIHO$ = "요양기관기호(의료보호진료기관기호)";
    public static final String YO_ADM_ASG_NO = "요양기관지정번호";
    public static final String YO_DT_CNT = "요양일수";
    public static final String USG_AND_DSG = "용법및용량";
    /**
     * Tooth-chart position labels for upper right and lower right. The matching upper-left and
     * lower-left labels are DT_FOR_TP_LUP and DT_FOR_TP_LLW further down.
     */
    public static final String DT_FOR_TP_RUP = "치식구분 우상";
    public static final String DT_FOR_TP_RLW = "치식구분 우하";
    public static final String IHSPC_CPMD_MDC_DT_CNT = "원내조제투약일수";
    public static final String OHSP_PRSC_TOT_DT_CNT = "원외처방총처방일수";
    public static final String RADM_KIHO = "위탁기관기호";
    public static final String DR$PHMC$_CNT = "의(약)사수";
    public static final String MAID_ADM = "의료급여기관";
    public static final String MAID_ADM_KIHO = "의료급여기관기호";
    public static final String MAID_TAMT = "의료급여비용총액";
    public static final String MAID_CL_TP = "의료급여종별구분";
    public static final String MAID_DIAG_TP = "의료급여진료구분";
    public static final String MED_PRCT_DIAG_ADM_KIHO = "의료보호진료기관기호";
    public static final String DR_CNT = "의사수";
    public static final String SEQ_NO = "일련번호";
    public static final String DAY_TO$DAY_MDQTY_MDC_CNT$_APV_CNT = "일투(1일투여량,투여횟수), 인정횟수";
    public static final String IPAT$VST$_DT_CNT = "입(내)원일수";
    public static final String IPAT$TOT_VST$_DT_CNT = "입원(총내원)일수";
    public static final String IPAT_PTH = "입원경로";
    public static final String IPAT_DT_CNT = "입원일수";
    public static final String IPAT_DT_CNT_OR_VST_CNT = "입원일수/내원(방문)횟수";
    public static final String BID_BUY_TP = "입찰구입구분";
    public static final String DATA_TP = "자료구분";
    public static final String WRT_PS_YYMMDD = "작성자생년월일";
    public static final String WRT_PS_NM = "작성자성명";
    public static final String WRT_PS_JUMIN_REG_NO = "작성자주민등록번호";
    public static final String HNDPME_AMT = "장애인의료비";
    public static final String MAT_AND_DGM$ACT_BUY_PRC$ = "재료및약제(실구입가)";
    public static final String MAT_AND_DGM$ITM_TP$ = "재료및약제(품목구분)";
    public static final String ADT_MD_FEE_TP = "적용수가구분";
    public static final String RCV_NO = "접수번호";
    public static final String PSY_ACT_TAMT = "정신과행위별총액";
    public static final String FX_RT_TP = "정액,정율구분";
    public static final String PHCO_NM = "제약(수입업소)회사명";
    public static final String SMIT_NO = "제출번호";
    public static final String SMIT_SEQ_NO = "제출일련번호";
    public static final String SMIT_TOT_CNT = "제출총건수";
    public static final String CP_MF_TP = "조제.제제구분";
    public static final String CP_MF_MD_RPT_TOT_CNT = "조제.제제약신고총건수";
    public static final String CPMD_TP = "조제구분";
    public static final String CPMD_DT_CNT = "조제일수";
    public static final String CPMD_MDC_DT = "조제투약일자";
    public static final String DT_FOR_TP_LUP = "치식구분 좌상";
    public static final String DT_FOR_TP_LLW = "치식구분 좌하";
    public static final String IMPT_EFT = "주요효능군";
    public static final String IMPT_DIAG_DIV_KIHO = "주진단분류기호";
    public static final String APLD_NM = "준용명";
    /**
     * Line-number labels: a bare one, then one for each detail section (treatment, dispensing,
     * prescription and specific details). A label for per-line-number remarks follows.
     */
    public static final String LINE_NO = "줄번호";
    public static final String DIAG_DESC_LINE_NO = "진료내역 줄번호";
    public static final String CPMD_MDC_DESC_LINE_NO = "조제투약내역 줄번호";
    public static final String PRSC_DESC_LINE_NO = "처방내역 줄번호";
    public static final String SPC_DESC_LINE_NO = "특정내역 줄번호";
    public static final String LINE_NO_PER_REMARK = "줄번호별 비고사항";
    public static final String DC_NO = "증번호";
    public static final String DC_NO$SUPP_EQP_KIHO$ = "증번호(보장시설기호)";
    public static final String SYMT_DIV_KIHO = "증상분류기호";
    public static final String SPT_AMT = "지원금";
    public static final String SPT_CD = "지원코드";
    public static final String DIAG$CPMD$_DT_CNT = "진료(조제)일수";
    public static final String DIAG_RSLT = "진료결과";
    public static final String DIAG_SBJT = "진료과목";
    public static final String DIAG_TP = "진료구분";
    public static final String DIAG_YYMM = "진료년월";
    public static final String DIAG_FLD_TP = "진료분야구분";
    public static final String DIAG_TAMT = "진료비총액";
    public static final String DIAG_DT_CNT = "진료일수";
    public static final String DIAG_FOM = "진료형태";
    public static final String DIAG_CNT = "진찰횟수";
    public static final String DRG_NO = "질병군번호";
    public static final String DRG_ADD_CD = "질병군 부가코드";
    public static final String DRG_DT_DIV_CD = "질병군 세부분류 코드";
    /**
     * Labels for the differential-fee section. All share one Korean prefix and then name the
     * counted quantity: pharmacists, doctors or pharmacists, doctors, dispensing days, treatment
     * or dispensing days, treatment days, the differential index, and the differential claim
     * amount.
     */
    public static final String DF_GRD_PHMC_CNT = "차등수가 적용구분 약사수";
    public static final String DF_GRD_DR$PHMC$_CNT = "차등수가 적용구분 의(약)사수";
    public static final String DF_GRD_DR_CNT = "차등수가 적용구분 의사수";
    public static final String DF_GRD_CPMD_DT_CNT = "차등수가 적용구분 조제일수";
    public static final String DF_GRD_DIAG$CPMD$_DT_CNT = "차등수가 적용구분 진료(조제)일수";
    public static final String DF_GRD_DIAG_DT_CNT = "차등수가 적용구분 진료일수";
    public static final String DF_GRD_IDX = "차등수가 적용구분 차등지수";
    public static final String DF_GRD_IDX_DMD_AMT = "차등수가 적용구분 차등수가청구액";
    public static final String REF_COL = "참조란";
    public static final String PRSC_DT_CNT = "처방일수";
    public static final String PRSCP_GRANT_ADM_KIHO = "처방전교부기관기호";
    public static final String PRSCP_GRANT_NO = "처방전교부번호";
    public static final String DMD_PRC = "청구가";
    public static final String DMD_TP = "청구구분";
    /**
     * Claim-type labels. Each is the claim-type prefix plus a sub-item: statement serial number,
     * reason code, receipt number, first admission start date and code.
     */
    public static final String DMD_TP_SPEC_NO = "청구구분 명세서일련번호";
    public static final String DMD_TP_RS_CD = "청구구분 사유코드";
    public static final String DMD_TP_RECV_NO = "청구구분 접수번호";
    public static final String DMD_TP_FST_IPAT_FR_DT = "청구구분 최초입원개시일";
    public static final String DMD_TP_CD = "청구구분 코드";
    public static final String DMD_UN_TP = "청구단위구분";
    public static final String DMD_NO = "청구번호";
    public static final String DMD_FOM_VER = "청구서서식버전";
    public static final String DMD_AMT = "청구액";
    public static final String DMD_PS_NM = "청구인성명";
    public static final String DMD_DT = "청구일자";
    public static final String TOT_VST_DT_CNT = "총내원일수";
    public static final String TOT_EXEC_DT_CNT = "총실시횟수";
    public static final String TCNT = "총건수";
    public static final String TOT_NTC_CNT = "총통보건수";
    public static final String TOT_TO$TOT_MDQTY_MDC_CNT$_APV_CNT = "총투(총투여량,투여횟수),인정횟수";
    public static final String TOT_MDQTY_DT_CNT = "총투약일수";
    public static final String TOT_MDQTY_DTCNT$EXEC_CNT$ = "총투약일수(실시횟수)";
    public static final String TOT_MDQTY_OR_EXEC_CNT = "총투여량또는실시횟수";
    public static final String TOT_MDC_DT_CNT_EXEC_CNT = "총투여일수,실시횟수";
    public static final String FST_BUY_TP = "최초구입구분";
    public static final String FST_IPAT_FR_DT = "최초입원개시일";
    public static final String CODE = "코드";
    public static final String CODE_TP = "코드구분";
    public static final String NTC_NO = "통보번호";
    public static final String NTC_DOC_TP = "통보서구분";
    public static final String NTC_PS_NM = "통보인성명";
    public static final String MDC_DT_CNT = "투약일수";
    public static final String MDC_FOM = "투여형태";
    public static final String SPC_DESC = "특정내역";
    public static final String SPC_DESC_TP = "특정내역구분";
    public static final String FILE_NAME = "파일명";
    public static final String JUDG_RSLT = "판독결과";
    public static final String ITM_NM = "품명";
    public static final String ITM_NM_MNF_CO_NM_IMP_OFC_NM = "품명/제조회사명/수입업소명";
    public static final String ITM_TP_NO = "품목구분번호";
    public static final String ITM_TP_LNK_NO = "품목구분연계번호";
    public static final String HANG_NO = "항번호";
    public static final String ACT_PER_TOT_DIAG_AMT = "행위별총진료비";
    public static final String BRN_DATA_SHFT_CNT = "화상자료매수";
    public static final String BRN_DATA_TOT_SHFT_CNT = "화상자료총매수";
    public static final String CFR_PS_NM = "확인자성명";
    public static final String PAT_DIV_CD = "환자분류코드";
    public static final String EFT_AND_EFC = "효능 및 효과";
    /**
     * The constants from here on are complete error sentences rather than field labels. This first
     * group covers out-of-order serial and line numbers, a treatment month later than today or
     * than the claim date, and a co-payment or claim amount larger than the benefit cost total.
     */
    public static final String SPEC_NO_SEQ_ERR = "명세서일련번호 순서 오류";
    public static final String LINE_NO_SEQ_ERR = "줄번호 순서 오류";
    public static final String DIAG_YYMM_GREATER_THEN_TODAY = "진료년월이 현재일 이후 년월";
    public static final String DIAG_DT_GREATER_THEN_DMD_DT = "진료년월이 청구일자 이후 년월";
    public static final String DMD_YPAY_TAMT_LESS_THEN_SPART_BRAMT = "본인일부부담금이 요양급여비용총액 초과 오류";
    public static final String DMD_YPAY_TAMT_LESS_THEN_DMD_AMT = "청구액이 요양급여비용총액 초과 오류";
    /**
     * Errors for claims that should have been split but were not: inpatient and outpatient care in
     * one claim, and direct versus dispensed drug costs in one claim.
     */
    public static final String IPAT_OR_OPAT_NON_DIV_DMD = "입원, 외래 진료분 미분리 청구";
    public static final String PRSC_OR_DIR_NON_DIV_DMD = "약제비(직접,조제) 미분리 청구";
    /**
     * Day-count comparisons in which a visit or inpatient day count exceeds the benefit,
     * medical-aid or care day count. The last of them compares a prescription issue date against
     * the dispensing date.
     */
    public static final String VST$IPAT$_DT_CNT_GREATER_THEN_YPAY_DT_CNT = "내원(입원)일수가 요양급여일수 초과";
    public static final String IPAT$TVIS$_DT_CNT_GREATER_THEN_YPAY_DT_CNT = "입원(총내원)일수가 요양급여일수 초과";
    public static final String VST$IPAT$_DT_CNT_GREATER_THEN_MAID_DT_CNT = "내원(입원/낮병동)일수가 당월의료급여일수 초과";
    public static final String DRUG_PCPMD_GRANT_DT_GREATER_THEN_CPMD_MDC_DT = "약국 처방조제분의 처방전 교부일자가 조제투약일자 초과";
    public static final String IPAT_DT_CNT_GREATER_THEN_YO_DT_CNT = "입원일수가 요양일수 초과";
    public static final String VST_DT_AND_VST_DT_CNT = "내원일'란에 표기된 내원일자의 합과 내원일수  불일치";
    /**
     * One message per kind of total that is claimed below ten won: benefit cost total, medical aid
     * cost total and treatment cost total.
     */
    public static final String YPAY_TAMT_10WON = "요양급여비용총액 10원 미만 청구 오류";
    public static final String MAID_TAMT_10WON = "의료급여비용총액 10원 미만 청구 오류";
    public static final String DIAG_TAMT_10WON = "진료비총액 10원 미만 청구 오류";
    /**
     * Rules tying payment items to the insured category, such as advance payment and disability
     * medical fund claimed together, or disability medical costs or advance payments claimed for a
     * patient outside the category the text names. The category letters and digits quoted inside
     * these strings are part of the message text.
     */
    public static final String SBAMT_AND_HNDPME_AMT_SIMULTANEOUS = "대불금, 장애인기금 동시청구(의료급여 2종,의료급여 2종장애인 2차진료분)";
    public static final String YPAY_TAMT_LEES_THEN_SBRD_MXEC_AMT = "본인부담상한액초과금이 요양급여비용총액 초과";
    public static final String RARE_ICRB_DS_SPT_AMT = "희귀,난치성질환(공상등구분'H') 지원금 누락 또는 기재착오";
    public static final String EMGY_WLFR_SPT_AMT = "긴급복지 의료비지원(공상등구분 'G') 관련 지원금 기재착오";
    public static final String CL_TP_EIGHT_AND_IPAT_DIAG = "의료급여 2종 장애인 1차진료(의료급여 종별구분'8')건의 입원진료분 청구";
    public static final String CL_TP_EIGHT_AND_OPAT_YOYANG_DIAG = "의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구";
    public static final String CL_TP_EIGHT_AND_SEC_DIAG = "의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구";
    public static final String NOT_MAID_SEC_HNDPME_AMT = "의료급여 2종 장애인(의료급여 종별구분 '6' 또는 '8')이 아니면서 장애인 의료비 청구";
    public static final String HLS_MADID_CL_SPART_BR_AMT = "행려환자, 성병무료진료 대상자 진료분 본인일부부담금 청구 오류";
    public static final String PVA_PAT_DIAG_DGM_MX_DF_AMT_TAMT = "보훈국비환자 진료분에 약제상한차액 청구";
    public static final String MAID_CL_TP_SEC_CL_AND_SB_AMT = "의료급여 2종 외래 진료분 대불금 청구 오류";
    public static final String NOT_MAID_CL_TP_SB_AMT = "의료급여 2종 수급권자가 아니면서 대불금 청구 오류";
    /**
     * Main-diagnosis checks: no main diagnosis at all, or two or more entries marked as main.
     */
    public static final String SICK_DIV_TP_NOT_MSICK_ONE = "상병내역(주상병) 부재오류";
    public static final String SICK_DIV_TP_NOT_MSICK_DUPLICATE = "상병내역(주상병) 2건 이상 발생";
    /**
     * Link errors between records. They cover a bad mok number, and claim number, application
     * number, item number, line number or report-type values that do not connect to the matching
     * record.
     */
    public static final String MOK_NO_ERR = "목번호 오류";
    public static final String DMD_NO_LNK_ERR = "청구번호 연결오류";
    public static final String APL_NO_LNK_ERR = "신청번호 연결오류";
    public static final String ITM_TP_NO_LNK_ERR = "품목구분번호 연결오류";
    public static final String LINE_NO_LNK_ERR = "줄번호 연결오류";
    public static final String RPT_FILE_TP_LNK_ERR = "신고서구분 연결오류";
    /**
     * Mismatches between the claim form and its statements. The group starts with benefit-type and
     * form-type agreement, then care-start and treatment-start months.
     */
    public static final String NOT_EQUAL_DMD_FOM_NO_AND_SEPC_FOM_NO = "청구서,명세서 요양급여, 의료급여 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_YPAY = "청구서,명세서 요양급여 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_MAID = "청구서,명세서 의료급여 불일치";
    public static final String NOT_EQUAL_DMD_DIAG_TP_SPEC_FOM = "청구서 진료구분 명세서 서식불일치";
    public static final String NOT_EQUAL_DMD_DIAG_FOM_AND_SPEC_FOM_NO = "청구서 진료형태, 명세서 서식번호 불일치";
    public static final String NOT_EQUAL_DMD_TP = "청구구분 불일치";
    public static final String NOT_EQUAL_DMD_DIAG_YYMM_AND_SPEC_YO_FR_YYMM = "청구서 진료년월과 명세서 요양개시년월 불일치";
    public static final String NOT_EQUAL_DMD_DIAG_YYMM_AND_SPEC_DIAG_FR_YYMM = "청구서 진료년월과 명세서 진료개시년월 불일치";
    /**
     * Two wordings for leftover unprocessed data: a short one that names the SAM file and a full
     * sentence without it.
     */
    public static final String REST_DATA = "SAM파일 미처리 데이터 존재";
    public static final String REST_DATA_EXST = "미처리 데이터가 존재합니다.";
    /**
     * Total-by-total mismatches between claim form and statements. They cover support money,
     * benefit cost, medical aid cost, co-payment, ceiling excess, claim amount, disability medical
     * cost, treatment cost and veterans' claim amount.
     */
    public static final String NOT_EQUAL_DMD_AND_SPEC_SPT_AMT = "청구서,명세서 지원금 총액 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_YPAY_TAMT = "청구서,명세서 요양급여비용 총액 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_MAID_TAMT = "청구서,명세서 의료급여비용 총액 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_SPART_BR_TAMT = "청구서,명세서 본인일부부담금총액 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_SBRD_MX_AMT_EC_AMT = "청구서,명세서 본인부담상한액 초과금 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_DMD_AMT_TAMT = "청구서,명세서 청구액 총액 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_HNDP_ME_AMT = "청구서,명세서 장애인의료비 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_DAIG_TAMT = "청구서,명세서 진료비 총액 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_PVA_DMD_AMT = "청구서,명세서 보훈청구액 불일치";
    /**
     * Missing-file messages. The accompanying documents come in numbered variants 1 to 3, or 1 and
     * 2 for the treatment-material list, so each numbered part of a document has its own text.
     */
    public static final String DMD_DOC_FILE_BUJAE_ERR = "청구서파일 부재오류";
    public static final String MSUP_BUY_LIST_FILE_BUJAE_ERR1 = "의약품 구입내역 목록표1 부재오류";
    public static final String MSUP_BUY_LIST_FILE_BUJAE_ERR2 = "의약품 구입내역 목록표2 부재오류";
    public static final String MSUP_BUY_LIST_FILE_BUJAE_ERR3 = "의약품 구입내역 목록표3 부재오류";
    public static final String TRMAT_DRGU_BUY_LIST_FILE_BUJAE_ERR1 = "치료재료 및 약제구입내역통보서1 부재오류";
    public static final String TRMAT_DRGU_BUY_LIST_FILE_BUJAE_ERR2 = "치료재료 및 약제구입내역통보서2 부재오류";
    public static final String YADM_CPMF_NOTICE_FILE_BUJAE_ERR1 = "요양기관자체조제.제제약 내역통보서1 부재오류";
    public static final String YADM_CPMF_NOTICE_FILE_BUJAE_ERR2 = "요양기관자체조제.제제약 내역통보서2 부재오류";
    public static final String YADM_CPMF_NOTICE_FILE_BUJAE_ERR3 = "요양기관자체조제.제제약 내역통보서3 부재오류";
    public static final String SUPL_DATA_SMIT_DOC_FILE_BUJAE_ERR1 = "보완자료 제출내역서1 부재오류";
    public static final String SUPL_DATA_SMIT_DOC_FILE_BUJAE_ERR2 = "보완자료 제출내역서2 부재오류";
    public static final String SUPL_DATA_SMIT_DOC_FILE_BUJAE_ERR3 = "보완자료 제출내역서3 부재오류";
    public static final String PACS_IMAGE_SMIT_DOC_FILE_BUJAE_ERR1 = "PACS등 영상자료제출내역서1 부재오류";
    public static final String PACS_IMAGE_SMIT_DOC_FILE_BUJAE_ERR2 = "PACS등 영상자료제출내역서2 부재오류";
    public static final String PACS_IMAGE_SMIT_DOC_FILE_BUJAE_ERR3 = "PACS등 영상자료제출내역서3 부재오류";
    public static final String SPC_EXM_SMIT_NOTICE_FILE_BUJAE_ERR1 = "검체검사 공급내역 통보서1 부재오류";
    public static final String SPC_EXM_SMIT_NOTICE_FILE_BUJAE_ERR2 = "검체검사 공급내역 통보서2  부재오류";
    public static final String SPC_EXM_SMIT_NOTICE_FILE_BUJAE_ERR3 = "검체검사 공급내역 통보서3 부재오류";
    /**
     * Missing statement parts (general details, diagnosis details) and a broken statement-serial
     * link. Then come count mismatches between the claim form's case count and the statements, or
     * the last statement serial.
     */
    public static final String SPEC_GNL_DESC_BUJAE_ERR = "명세서(일반내역) 부재오류";
    public static final String SPEC_SICK_DESC_BUJAE_ERR = "명세서(상병내역) 부재오류";
    public static final String SPEC_NO_SEQ_LNK_ERR = "명세서일련번호 연결오류";
    public static final String NOT_EQUAL_DMD_AND_SPEC_CNT = "청구서,명세서 건수 불일치";
    public static final String NOT_EQUAL_DMD_AND_SPEC_LAST_NO = "청구건수, 명세서 마지막 일련번호 불일치";
    /**
     * Duplicate-value errors for claim, application, submission and notice numbers and for
     * attachment file names.
     */
    public static final String DMD_NO_DUPPLICATE_ERR = "청구번호 중복오류";
    public static final String APL_NO_DUPPLICATE_ERR = "신청번호 중복오류";
    public static final String SMIT_NO_DUPPLICATE_ERR = "제출번호 중복오류";
    public static final String NTC_NO_DUPPLICATE_ERR = "통보번호 중복오류";
    public static final String ADD_FILE_NAME_DUPPLICATE_ERR = "첨부파일명 중복오류";
    /**
     * Form-number consistency checks against insurer type and medical-aid treatment type. They
     * also cover visit-versus-therapy and day-count agreement, special-equipment totals above the
     * cost total, and prescription issue month checks.
     */
    public static final String NOT_EQUAL_FOM_NO_AND_INSR_CL_TP = "서식번호와 보험자종별구분 불일치";
    public static final String NOT_EQUAL_FOM_NO_MAID_DIAG_TP = "서식번호와 의료급여 진료구분 불일치";
    public static final String NOT_EQUAL_VIST_AND_PTRET_CNT = "방문횟수와 물리치료일수 불일치";
    public static final String NOT_EQUAL_VST_DT_CNT_AND_YPAY_DT_CNT = "내원일수와 요양급여일수 불일치";
    public static final String NOT_EQUAL_MDC_DT_CNT_AND_YPAY_DT_CNT = "투약일수와 요양급여일수 불일치";
    public static final String HCENT_MAID_OPAT_DIAG_SPART_BR_AMT = "보건기관 의료급여 외래 진료분 본인일부 부담금 청구";
    public static final String YPAY_TAMT_LESS_THEN_SPEC_TAMT = "특수장비총액(CT,MRI,PET)이 요양급여비용총액 초과";
    public static final String MAID_TAMT_LESS_THEN_SPEC_TAMT = "특수장비총액(CT,MRI,PET)이 의료급여비용총액 초과";
    public static final String NOT_EQUAL_DMD_DIAG_YYMM_AND_SPEC_PRSCP_GRANT_YYMM = "청구서 진료년월과 명세서조제투약년월 불일치";
    public static final String NOT_EQUAL_PRSCP_GRNT_YYMM_AND_DIAG_FR_YYMM = "처방전 교부년월과 진료개시년월 불일치";
    public static final String NOT_EQUAL_PRSCP_GRNT_YYMM_AND_YOYANG_FR_YYMM = "처방전 교부년월과 요양개시년월 불일치";
    public static final String PRSCP_GRNT_NO_DUPLICATE = "처방전교부번호 2건 이상 발생";
    /**
     * Reports a record-length error raised while the claim file was being created.
     */
    public static final String LENGTH_ERR = "청구파일 생성 오류(레코드 길이오류)";
    /**
     * Suffix fragments, each starting with a space so it can follow a field label directly. For
     * example, SPEC_NO plus LNK_ERR gives the same text as SPEC_NO_SEQ_LNK_ERR, and VISIT_DAY plus
     * NOT_MNT gives the visit-day label followed by the not-entered wording.
     */
    public static final String ERR = " 오류";
    public static final String WRITE_ERR = " 기재오류";
    public static final String NOT_MNT = " 기재누락";
    public static final String BUJAE_ERR = " 부재오류";
    public static final String NOT_EQUAL = " 불일치";
    public static final String SEQ_ERR = " 순서오류";
    public static final String LNK_ERR = " 연결오류";
    /**
     * Environment and input-file messages: directory not found, SAM file not found or unreadable,
     * and problems with the claim-information file and the client ID and document title stored in
     * it. SAM_FILE_NOT_FOUND is the only one that ends with a newline.
     */
    public static final String DIRECTORY_NOT_FOUND = "디렉토리를 찾을 수 없습니다.";
    public static final String SAM_FILE_NOT_FOUND = "점검을 위한 SAM파일을 찾을 수 없습니다.\n";
    public static final String SAM_FILE_READ_ERR = "SAM파일 읽기 오류.";
    public static final String EXIST_FILE_BUJAE_ERR = "청구정보(MEDLOG.ENC) 부재오류";
    public static final String EXIST_FILE_ERR = "청구정보(MEDLOG.ENC) 오류";
    public static final String CLIENT_ID_INPUT_ERR = "거래처ID 입력오류(MEDLOG.ENC)";
    public static final String CLIENT_ID_BUJAE_ERR = "거래처ID 부재오류(MEDLOG.ENC)";
    public static final String DOC_TITLE_INPUT_ERR = "문서제목 입력오류(MEDLOG.ENC)";
    /**
     * Format limits: special characters, a disease-group statement with more than 30 inpatient
     * days, more than 30 diagnosis entries, and a SAM file name longer than 30 bytes.
     */
    public static final String SPECIAL_CHARTER_ERR = "특수문자 오류";
    public static final String DRG_IPAT_CNT_OVER_ERR = "질병군 진료명세서의 입원일수 30일 초과";
    public static final String SICK_TP_CNT_OVER_ERR = "상병내역 30개 초과";
    public static final String FILE_NAME_LENGTH_OVER_ERR = "청구 SAM파일명 길이오류(최대30Byte)";
    /**
     * Content rules for pharmacy and treatment statements: missing prescription details, care
     * before the birth date, and codes E, F, C, H and G of the injury-category field used on the
     * wrong statement type or before a date cutoff.
     */
    public static final String DRUG_PCPMD_PRSC_DESC_NOT_MNT_ERR = "약국 처방조제분 처방내역 미기재";
    public static final String DRUG_CPMD_PRSC_DESC_MISS_ERR = "약국 수정, 대체, 변경, 성분처방, 저가대체 등 조제분의 처방내역 누락";
    public static final String BIRTHDAY_BEFORE_DIAG_DMD_ERR = "출생일 이전 진료분 청구(요양개시일, 내원일자가 출생일보다 빠른 경우)";
    public static final String OFNJ_ETC_E_F_MNT_ERR = "차상위본인부담경감대상자의 공상등 구분 'E' 또는 'F'가 보훈명세서 또는 의료급여명세서에 기재";
    public static final String BEFORE_20090401_OFNJ_ETC_E_F_MNT_ERR = "2009년 4월 1일전 진료분에 공상등구분 'E'  또는 ’F' 기재";
    public static final String OFNJ_ETC_E_F_PSYDS_IPAT_DESC_ERR = "차상위본인부담경감대상자 정신질환 이외의 상병으로 입원진료시 특정기호 (F007)기재";
    public static final String NOT_OFNJ_ETC_E_F_PSYDS_INJ_EXA_CD_MNT_ERR = "차상위본인부담경감대상자가 아니면서 상해외인코드‘H' 기재";
    public static final String HINSU_EXCP_OFNJ_ETC_C_H_MNT_ERR = "건강보험 이외 명세서에 공상등구분 기재 오류";
    public static final String BEFORE_20080401_OFNJ_ETC_C_MNT_ERR = "2008.04.01 이전 진료분에 공상구분 C 기재";
    public static final String BEFORE_20080401_OFNJ_ETC_H_MNT_ERR = "2008.04.01 이전 진료분에 공상구분 H 기재";
    public static final String BEFORE_20110101_OFNJ_ETC_G_MNT_ERR = "2011.01.01 이전 진료분에 공상구분 G 기재";
    public static final String BEFORE_20100101_CMDC_OFNJ_ETC_H_MNT_ERR = "한방명세서의 공상 등 구분란에 'H' 기재(2010.1.1 이전 진료분)";
    /**
     * Rules on visit dates, prescription day totals, use of an outdated form, and patients of the
     * veterans' hospital or elsewhere whose injury-category code or care period does not fit what
     * the text states.
     */
    public static final String VST_DT_MNT_ERR_VIST_DATE_VIT = "내원일자 기재착오, 방문일자(처방전)별 작성기관의 작성방법 (일자별 작성) 위반";
    public static final String NOT_EQUAL_SPEC_FRVST_DT_RECU_FR_DT = "최초 내원일자와 요양개시일자 불일치";
    public static final String PRSCP_TOT_PRSC_DD_CNT_NOT_MNT = "처방전 총 처방일수 기재누락";
    public static final String USE_REVISE_FORM = "명세서 작성시 개정전 서식 사용";
    public static final String DRUG_PCPMD_MAID_PVA_RDXN_PAT_TGT_DMD = "약국 처방조제분 중 의료급여, 보훈 감면환자 대상건 청구한 경우";
    public static final String PVA_HOSP_EXCP_YADM_PVA_PAT_DIAG_DMD = "보훈병원이외의 요양기관에서 보훈국비환자 진료분(공상등구분 B ,D 기재대상자) 청구";
    public static final String BEFORE_200712_PVA_HOSP_PVA_PAT_DIAG_DMD = "보훈병원 보훈국비환자 2007년 12월 이전 진료분 청구";
    public static final String PVA_HOSP_PVA_PAT_OFNJ_ETC_TP_MNT_ERR = "보훈병원 보훈국비환자 ‘공상등구분’ 기재착오 또는 기재누락";
    public static final String PVA_HOSP_SEC_SPEC_FR_SPEC_RCV_NOT_MNT_ERR = "보훈병원 국비보험(급여) 2차 명세서분의 1차명세서 접수번호 기재누락";
    public static final String PVA_HOSP_SEC_SPEC_FR_SPEC_SEQ_NO_NOT_MNT_ERR = "보훈병원 국비보험(급여) 2차 명세서분의 1차명세서 명일련번호 기재누락";
    public static final String PVA_PAT_DIAG_DIAG_TAMT_RECV_TAMT_OVER_ERR = "보훈국비환자 요양급여비용총액이 진료분 진료비총액  초과";
    /**
     * Special-calculation patients (cancer, burns, rare and intractable diseases) whose statements
     * were not split around a rate change, or whose special code is wrong. Korean-medicine special
     * codes and co-payment type codes follow.
     */
    public static final String CALC_ECP_TGTP_SBRDN_CHG_BEFOR_AFTER_DIAG_SPEC_NOT_DIV = "산정특례대상자(암,화상환자,희귀난치질환자)의 본인부담률 변경 전.후 진료비명세서 미분리";
    public static final String CALC_ECP_TGTP_20090701_NOT_DIV = "산정특례대상 2009.07.01 전.후 미분리";
    public static final String CALC_ECP_TGTP_SPC_KIHO_ERR = "산정특례대상자 특정기호 착오";
    public static final String CMDC_SPC_KIHO_WRITE_ERR = "한방 특정기호 기재착오";
    public static final String SBRDN_TYPE_CODE_WRITE_ERR = "본인부담구분코드 기재 오류";
    public static final String DRUG_PCPMD_PRSCP_GRANT_ADM_KIHO_MNT_ERR = "약국 처방조제분 '처방전 발행기관기호' 기재착오";
    public static final String PRSCP_GRANT_ADM_KIHO_MTRN_DIAG_ADM_CMDC_DRUG = "처방전 발행기관이 조산원, 보건진료소, 한방(의원), 약국인 경우";
    public static final String PVA_PAT_ALIENATION_SPART_BR_AMT_DMD_ERR = "보훈국비환자,소외계층무료진료 본인일부부담금 청구 오류";
    public static final String DRUG_PCPMD_USE_DT_MNT_ERR = "약국 처방조제분 '처방전 사용기간' 기재착오";
    public static final String PVA_PAT_30DC_20020727_BEFOR_DMD = "보훈 감면환자(30%) 2002.7.27일 이전 조제분 청구";
    /**
     * The parentheses around the literal do not change the value; it is still one compile-time
     * constant string like the others.
     */
    public static final String CNR_BRN_RARE_INTRT_DISE_MT014_NOT_MET_OR_MET_ERR =("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
    public static final String IPAT_ADT_CHG_BEFOR_AFTER_NOT_DIV_DMD_ERR = "입원 적용수가 변경 전ㆍ후 미분리 청구 오류(2008.10.1일 전·후)";
    public static final String DMD_AMT_AND_SPART_BR_AMT_ZERO_MNT_ERR = "청구액 및 본인일부부담금 '0' 기재 오류";
    /**
     * Guarantee-institution code errors: miswritten or missing, a ministry or city-hall code used
     * instead, or a code from before administrative districts were merged.
     */
    public static final String SUPP_ADM_KIHO_MNT_ERR_OR_NOT_MNT = "보장기관기호 기재착오 또는 기재누락";
    public static final String SUPP_ADM_KIHO_MNT_ERR_HOWH_CITY_HALL = "보장기관기호 기재착오(보건복지부, 특별시청, 광역시청, 도청의 보장기관기호 기재)";
    public static final String SUPP_ADM_KIHO_MNT_ERR_GV_AREA = "보장기관기호 기재착오(행정구역 통ㆍ폐합 이전 보장기관기호 기재)";
    /**
     * Amount ordering checks: veterans' claim amount, or a veterans' statement's benefit total,
     * larger than the claim amount.
     */
    public static final String PAV_DMD_AMT_GREATER_THEN_DMD_AMT = "보훈청구액이 청구액 초과 오류";
    public static final String PVA_SPEC_DMD_AMT_GREATER_THEN_DMD_AMT = "보훈명세서 요양급여비용총액이 청구액 초과 오류";
    public static final String SICK_DIV_KIHO_MNT_ERR = "상병분류기호 기재착오";
    public static final String SICK_DIV_KIHO_NOT_MNT = "상병분류기호 기재누락";
    /**
     * Zero-value checks on the claim form: claim count or benefit total of zero, a zero claim
     * amount, and a zero case count.
     */
    public static final String DMD_CNT_RPE_TAMT_ZERO_ERR = "청구건수,요양급여비용총액중에서 0 발생";
    public static final String DMD_AMT_ZERO_ERR = "청구금액에서 0 발생";
    public static final String DMD_CNT_ZERO_ERR = "청구서건수가 0 발생";
    /**
     * Psychiatry fixed-fee rules that differ between the X item and the item-by-item section
     * (items 1 to S). Each text names which fee kind is missing or misplaced.
     */
    public static final String INJ_OUT_PRY_FACTOR_J_MNT_TG_EXCP_DIAG = "상해외인 코드 'J'(사회복지시설의 촉탁의 등 진료) 기재 대상 이외의 진료분 청구";
    public static final String MAID_PYSDEPT_FAMT_X_CLAUSE_ERR = "의료급여 정신과정액 X항의 정액수가 누락";
    public static final String MAID_PYSDEPT_FAMT_MDFEE_NOT_MNT_MNT_ERR = "의료급여 정신과정액  X항에 행위별수가 기재";
    public static final String PYSDEPT_DIAG_SPEC_ACTPR_DMD_DESC_ACTPR_TAMT_NOT_ERR = "행위별청구내역(1항~S항) 정신과행위별총액 누락";
    public static final String PYSDEPT_DIAG_SPEC_ACTPR_DMD_DESC_ACTPR_MNT_ERR = "행위별청구내역(1항~S항) 정신과정액수가 기재";
    public static final String PYSDEPT_DIAG_SPEC_ACTPR_DMD_DESC_ACTPR2_MNT_ERR = "행위별청구내역(1항~S항) 건강보험식대 기재";
    /**
     * Treatment-content rules: duplicate line numbers under one prescription number,
     * external-cause codes V, W, X or Y used as the main diagnosis, and psychiatric fixed fees
     * claimed for non-psychiatric conditions.
     */
    public static final String EQUAL_PRSCP_GRANT_NO_PRSC_DESC_LINE_NO_MNT_ERR = "동일 처방전교부번호내 처방내역 줄번호 기재착오";
    public static final String V_W_X_Y_SICK_TYPE_MAIN_SICK_DMD = "질병이환 및 사망의 외인('V','W','X','Y')에 해당되는 상병을 주상병으로 청구";
    public static final String PSYCHI_DS_EXCP_SICK_DIAG_MAID_PSYDEPT_FAMT_DAMT_DMD = "정신질환 이외 상병 진료 후 의료급여 정신과정액 진료비 청구";
    /**
     * Differential-fee checks: claim amount zero or below, claim amount above the total claim, and
     * a differential index of zero.
     */
    public static final String DF_GRD_IDX_DMD_AMT_LESS_ZERO = "차등수가 청구액이 '0' 이하인 경우";
    public static final String DF_GRD_IDX_DMD_AMT_GREATER_THEN_DMD_AMT = "차등수가청구액이 청구액 초과";
    public static final String DF_GRD_IDX_ZERO = "청구차등지수가'0'인 경우";
    public static final String CMDC_DD_MQTY_FREQ_OVER_DMD_ERR = "한방 1회투약량 기재 오류";
    /**
     * Sex-mismatch checks: a condition that occurs only in the other sex is recorded for the
     * patient.
     */
    public static final String SEX_TYPE_DFF_DIAG_ONLY_MAN_OCUR = "성별과 다른 진료(남자에게만 발생하는 상병 기재)";
    public static final String SEX_TYPE_DFF_DIAG_ONLY_WOMAN_OCUR = "성별과 다른 진료(여자에게만 발생하는 상병 기재)";
    public static final String INJ_OOT_PRY_FACTOR_D_MNT_ERR = "상해외인코드 'D' 착오 기재";
    public static final String HCENT_MAID_PSY_DIAG_DMD = "보건기관에서 의료급여 정신과정액 진료분 청구";
    public static final String LONG_TIME_YOYANG_INSUP_TYPE_MNT_ERR = "장기요양병상수가 보험자종별(4) 기재착오";
    public static final String OFNJ_ETC_E_F_IPAT_SPEC_20090401_NOT_DIV_DMD = "차상위본인부담경감대상자의  입원명세서 2009.4.1일 전ㆍ후 진료 미분리 청구";
    public static final String SPEC_RECU_DT_AFTER_DIAG_DMD = "명세서 접수일 이후의 진료분 청구(접수일자가 요양개시일(내원일자)보다 빠른 경우)";
    public static final String MAID_DIAG_CFR_NO_NOT_MNT = "의료급여 진료확인번호 기재누락";
    public static final String MAID_DIAG_CFR_NO_MNT_ERR = "의료급여 진료확인번호 기재착오";
    /**
     * Short forms of the missing-detail errors. getErrText codes 554, 555, 557 and 558 give longer
     * full-sentence versions of the same four conditions.
     */
    public static final String SICK_DESC_BUJAE_ERR = "상병내역 부재오류";
    public static final String DIAG_DESC_BUJAE_ERR = "진료내역 부재오류";
    public static final String PRSCP_GRNT_DESC_BUJAE_ERR = "처방전교부내역 부재오류";
    public static final String SPC_DESC_BUJAE_ERR = "특정내역 부재오류";
    /**
     * Drug price-ceiling difference checks: total above the patient's benefit total, miswritten
     * total, total that fails recalculation, and miswritten per-item difference.
     */
    public static final String DMD_DGM_MX_DF_TAMT_GREATER_THEN_DMD_PAT_TRAMT = "약제상한차액총액이 수진자요양급여비용총액 초과";
    public static final String DGM_MX_DF_TAMT_ERR = "약제상한차액총액 기재오류";
    public static final String DGM_MX_DF_TAMT_COMP_ERR = "약제상한차액총액 계산 오류";
    public static final String YPAY_TAMT_COMP_ERR = "요양급여비용총액 계산 오류";
    public static final String DGM_MX_DF_AMT_ERR = "약제상한차액 기재오류";
    public static final String HNDPME_AMT_DMD_ERR = "장애인 의료비 청구 오류";

    /**
     * Returns a fixed message for checks that report no data value, chosen by check code. Codes
     * not listed return an empty string, including codes that only the overloads taking values
     * handle. The same number can mean different things in different overloads: code 25 here asks
     * for the unreviewable code on a supplementary claim, while the one-string overload's code 25
     * reports that reason code as miswritten.
     */
    public static String getErrText(int examIndex ) {
        String errText = "";
        switch (examIndex) {
            case 25://25 보완청구시 기청구 명세서의 심사불능코드 기재
                errText = "보완청구시 기청구 명세서의 심사불능코드를 기재하여야 합니다.";
                break;
            case 554://554 상병내역 부재 오류
                errText = "명세서의 상병내역이 존재하지 않습니다.";
                break;
            case 555://555 진료내역 부재 오류
                errText = "명세서의 진료내역이 존재하지 않습니다.";
                break;
            case 556://556 진단내역 부재 오류
                errText = "명세서의 진단내역이 존재하지 않습니다.";
                break;
            case 557://557 처방전교부내역 부재 오류
                errText = "명세서의 처방전교부내역이 존재하지 않습니다.";
                break;
            case 558://558 특정내역 부재 오류
                errText = "명세서의 특정내역이 존재하지 않습니다.";
                break;
            case 567://567 약제상한차액총액과 요양급여비용 총액 상이
                errText = "약제상한차액총액과 요양급여비용 총액 상이(약제상한추가청구건 )";
                break;
            case 568://568 약제상한차액과 요양급여비용 총액 동일
                errText = "약제상한차액과 요양급여비용 총액 동일(약제상한추가청구건이 아닌경우)";
                break;
            case 569://569 보훈, 무료진료에서 약제상한차액총액 청구
                errText = "보훈, 무료진료에서 약제상한차액총액 청구";
                break;
            case 570://570 보훈, 무료진료에서 약제상한차액 청구
                errText = "보훈, 무료진료에서 약제상한차액 청구";
                break;
            case 571://571 보훈에서 V, W항에 약제상한차액 청구
                errText = "보훈에서 V, W항에 약제상한차액 청구";
                break;


            // Code 597 here reports the registration number as missing. In the one-string overload
            // the same code reports it as miswritten and shows the value.
            case 597:
                errText = "암, 화상 및 희귀난치성질환 산정특례대상자(MT014) 등록번호 누락";
                break;
            default:
                break;
        }
        return errText;
    }

    /**
     * Builds a message around one reported value, usually placed in parentheses after a Korean
     * label. Amount codes 514, 515, 519, 520, 521, 522, 565 and 595 pass the value through
     * getDataFormat, so "  1500000" shows as 1,500,000 and non-numeric text shows as -1. Code 627
     * passes it through getDateFormat. All other codes insert it as given, and a null value prints
     * as the text null, except in codes that call a method on it (trim, substring, equals), which
     * throw instead.
     */
    public static String getErrText(int examIndex, String itemStr ) {
        String errText = "";
        switch (examIndex) {
            case 14://14 차등수가 청구액()
                errText = "차등수가 청구액("+itemStr+")";
                break;
            case 25://25 보완청구건의 심사불능 사유코드() 기재착오
                errText = "보완청구건의 심사불능 사유코드("+itemStr+") 기재착오";
                break;
            case 26://26 최초입원개시일()
                errText = "최초입원개시일("+itemStr+")";
                break;
            case 501://501 진료년월
                errText = "진료년월("+itemStr+")";
                break;
            case 507://507 청구서의 청구번호()가 명세서에 존재하지 않습니다.
                errText = "청구서의 청구번호("+itemStr+")가 명세서에 존재하지 않습니다.";
                break;
            case 514://514 요양급여비용총액 ()
                errText = "요양급여비용총액("+getDataFormat(itemStr)+")";
                break;
            case 515://515 진료비 총액 ()
                errText = "진료비총액("+getDataFormat(itemStr)+")";
                break;
            case 519://519 의료급여종별구분(), 장애인의료비(),의료급여2종장애인(의료급여종별구분 '6' 또는 '8')인 경우 청구 가능
                // The amount goes into the second pair of parentheses; the first pair, after the
                // medical-aid type label, stays empty in this template.
                errText = "의료급여종별구분(), 장애인의료비("+getDataFormat(itemStr)+"), 의료급여2종장애인(의료급여종별구분 '6' 또는 '8')인 경우 청구 가능";
                break;
            case 520://520 본인일부부담금 ()
                errText = "본인일부부담금 ("+getDataFormat(itemStr)+")";
                break;
            case 521://521 대불금 ()
                errText = "대불금 ("+getDataFormat(itemStr)+")";
                break;
            // Codes 521 and 522 produce identical text, so the message alone does not tell a
            // reader which check fired.
            case 522://522 대불금 ()
                errText = "대불금 ("+getDataFormat(itemStr)+")";
                break;
            case 551://551 특정내역에 기재된 처방전교부번호()가 처방내역에 존재하지 않습니다.
                errText = "특정내역에 기재된 처방전교부번호("+itemStr+")가 처방내역에 존재하지 않습니다.";
                break;
            case 553://553 발생단위구분이 명세서, 처방내역 단위인 경우 줄번호는 공란처리하여야 합니다. 발생 줄번호()
                // The value is trimmed so a padded line number like "  7" prints as 7. The
                // three-argument overload has its own code 553 whose wording depends on the form
                // code; this one always names both the statement and prescription units.
                errText = "발생단위구분이 명세서, 처방내역 단위인 경우 줄번호는 공란처리하여야 합니다. 발생 줄번호("+itemStr.trim()+")";
                break;
            case 565://565 약제상한차액 총액() 발생 불가 진료분에 기재
                errText = "약제상한차액 총액("+getDataFormat(itemStr)+") 발생 불가 진료분에 기재";
                break;
            case 573://573 수진자 주민등록번호(******) 기재착오(보험)
                // Only the first six characters of the number are shown, and everything after them
                // is dropped from the message. A value shorter than six characters throws
                // StringIndexOutOfBoundsException, which is not caught here. Code 574 below does
                // the same for the medical-aid variant.
                errText = "수진자 주민등록번호("+itemStr.substring(0, 6)+") 기재착오(보험)";
                break;
            case 574://574 수급권자 주민등록번호(******) 기재착오(의료급여)
                errText = "수급권자 주민등록번호("+itemStr.substring(0, 6)+") 기재착오(의료급여)";
                break;
            case 575://575 보훈명세서 또는 의료급여명세서에 공상등 구분() 기재착오
                errText = "보훈명세서 또는 의료급여명세서에 공상등 구분("+itemStr+") 기재착오";
                break;

            case 578://578 공상등구분()이면서 상해외인코드'H' 기재
                errText = "공상등구분("+itemStr+")이면서 상해외인코드'H' 기재";
                break;
            case 579://579 공상등구분 '' 기재
                // The code letter picks an explanatory suffix: C, H and G each have one, and any
                // other letter gets none. The suffix sits inside the quotes right after the
                // letter, so "G" yields G followed by its parenthesized explanation, all within
                // one pair of single quotes. The comparison is exact and case-sensitive, so "g" or
                // "G " takes the no-suffix path.
                String szMsgTemp = "";
                if(itemStr.equals("C")) {
                    szMsgTemp = "(차상위, 희귀난치성 질환자 진료분)";
                }else if(itemStr.equals("H")) {
                    szMsgTemp = "(희귀난치성질환 지원대상자)";
                }else if(itemStr.equals("G")) {
                    szMsgTemp = "(긴급복지 의료지원대상자)";
                }

                errText = "공상등구분 '"+itemStr+szMsgTemp+"' 기재";
                break;
            // Code 580 here wraps the value as a care period. The two-string overload's code 580
            // instead pairs a treatment end date with an injury-category code.
            case 580://580 () 진료분에 공상등 구분 'G' 기재
                errText = "("+itemStr+") 진료분에 공상등 구분 'G' 기재";
                break;
            case 583://583 2009년 2월 이후 진료년월(), Version.065 사용
                errText = "2009년 2월 이후 진료년월("+itemStr+"), Version.065 사용";
                break;
            case 585://585 보훈병원이외의 요양기관에서 공상등 구분()
                errText = "보훈병원이외의 요양기관에서 공상등 구분("+itemStr+") ";
                break;
            case 587://587 보훈병원 보훈국비환자 공상등구분()
                errText = "보훈병원 보훈국비환자 공상등구분("+itemStr+")";
                break;
            case 590://590 산정특례대상자 특정기호( )
                errText = "산정특례대상자 특정기호("+itemStr+")";
                break;
            case 591://591 한방 특정기호 ( )
                errText = "한방 특정기호 ("+itemStr+")";
                break;
            case 592://592 상병분류구분란의 구분코드 () 기재착오
                errText = "상병분류구분란의 구분코드 ("+itemStr+") 기재착오";
                break;
            case 593://593 본인부담구분코드 ( )
                errText = "본인부담구분코드 ("+itemStr+")";
                break;
            case 594://594 처방전 발행기관 기호 ( ) 기재 착오
                errText = "처방전 발행기관 기호 ("+itemStr+") 기재 착오";
                break;
            case 595://595 본인일부부담금 ()
                errText = "본인일부부담금 ("+getDataFormat(itemStr)+")";
                break;
            case 596://596 처방전 사용기간 ( )
                errText = "처방전 사용기간 ("+itemStr+")";
                break;
            case 597://597 암, 화상 및 희귀난치성질환 산정특례대상자 등록번호 ( ) 기재착오
                errText = "암, 화상 및 희귀난치성질환 산정특례대상자 등록번호 ("+itemStr+") 기재착오";
                break;
            // Codes 599, 600 and 601 all produce the same guarantee-institution text around the
            // value. Only 602 below trims its value.
            case 599://599 보장기관기호 ( )
                errText = "보장기관기호("+itemStr+")";
                break;
            case 600://600 보장기관기호 ( )
                errText = "보장기관기호("+itemStr+")";
                break;
            case 601://601 보장기관기호( )
                errText = "보장기관기호("+itemStr+")";
                break;
            case 602://602 증상분류기호 ( )
                errText = "증상분류기호("+itemStr.trim()+")";
                break;
            case 605://605 상병분류기호 ( )
                errText = "상병분류기호("+itemStr+")";
                break;
            case 611://611 주상병에 기재한 상병분류기호 ()
                errText = "주상병에 기재한 상병분류기호("+itemStr+")";
                break;
            case 613://613 상병분류기호 ()
                errText = "상병분류기호("+itemStr+")";
                break;
            case 615://615 기재한 상병분로기호 ()
                errText = "기재한 상병분로기호("+itemStr+")";
                break;
            case 616://616 상해외인코드'D' 기재건 수진자 나이()
                errText = "상해외인코드'D' 기재건 수진자 나이("+itemStr+")";
                break;
            case 617://617 요양기관기호()
                errText = "요양기관기호("+itemStr+")";
                break;
            case 618://618 X항의 정액수가 기재건수()
                errText = "X항의 정액수가 기재건수("+itemStr+")";
                break;
            case 619://619 X항 행위별수가 기재 건수()
                errText = "X항 행위별수가 기재 건수("+itemStr+")";
                break;
            case 620://620 행위별수가 기재건수()
                errText = "행위별수가 기재건수("+itemStr+")";
                break;
            case 621://621 정신과 정액수가 기재 건수()
                errText = "정신과 정액수가 기재 건수("+itemStr+")";
                break;
            case 622://622 건강보험식대 기재 건수()
                errText = "건강보험식대 기재 건수("+itemStr+")";
                break;
            case 623://623 접수번호()
                errText = "접수번호("+itemStr+")";
                break;
            case 624://624 명세서일련번호()
                errText = "명세서일련번호("+itemStr+")";
                break;
            case 625://625 보험자구분()
                errText = "보험자구분("+itemStr+")";
                break;
            case 627://627 요양개시일 ( )
                // getDateFormat turns an eight-digit year-month-day value into Korean year, month
                // and day wording. Input it cannot parse comes back unchanged inside the
                // parentheses.
                errText = "요양개시일 ("+getDateFormat(itemStr)+")";
                break;
            case 628://628 의료급여 진료확인번호 ()
                errText = "의료급여 진료확인번호 ("+itemStr+")";
                break;
            default:
                break;
        }
        return errText;
    }

    /**
     * Messages whose wording depends on the statement form code as well as the reported value.
     * Form codes 20 and 21 switch codes 549 and 553 to pharmacy-dispensing wording. Code 607
     * labels the care setting for form codes 2, 4, 7, 9, 10, 12 and 20, and leaves the text empty
     * for any other form code even though the case matched.
     */
    public static String getErrText(int examIndex,int nFormCd,  String itemStr ) {
        String errText = "";
        switch (examIndex) {
            case 549:
                // For form codes 20 and 21 the line number is reported as absent from the
                // dispensing details; for every other form code, as absent from the treatment
                // details. The value is trimmed in both branches.
                if (nFormCd == 20 || nFormCd == 21) {//약국 처방조제분 처방줄번호
                    errText = "특정내역에 기재된 줄번호(" + itemStr.trim() + ")가 조제투약내역에 존재하지 않습니다.";
                } else {
                    errText = "특정내역에 기재된  줄번호(" + itemStr.trim() + ")가 진료내역에 존재하지 않습니다.";
                }
                break;
            case 553://553 발생단위구분에 따른 줄번호 공란처리 오류
                // The pharmacy branch allows only the statement unit before requiring a blank line
                // number. Other forms name both the statement and prescription-detail units.
                if (nFormCd == 20 || nFormCd == 21) {//약국 처방조제분 처방줄번호
                    errText = "발생단위구분이 명세서인 경우 줄번호는 공란처리하여야 합니다. 발생 줄번호(" + itemStr.trim() + ")";
                } else {
                    errText = "발생단위구분이 명세서, 처방내역인 경우 줄번호는 공란처리하여야 합니다. 발생 줄번호(" + itemStr.trim() + ")";
                }
                break;
            case 607://607 서식별 요양개시일 진료분
                if(nFormCd==2) {//의과 입원
                    errText = "요양개시일("+itemStr+")(의과입원) 진료분";
                } else if(nFormCd==4) {//치과 입원
                    errText = "요양개시일("+itemStr+")(치과입원) 진료분";
                } else if(nFormCd==7) {//보건기관
                    errText = "요양개시일("+itemStr+")(보건기관입원) 진료분";
                }else if(nFormCd==9) {//정신과 낮병동
                    errText = "요양개시일("+itemStr+")(정신과낮병동) 진료분";
                }else if(nFormCd==10) {//정신과 입원
                    errText = "요양개시일("+itemStr+")(정신과입원) 진료분";
                }else if(nFormCd==12) {//한방 입원
                    errText = "요양개시일("+itemStr+")(한방입원) 진료분";
                }else if(nFormCd==20) {//약국 처방조제
                    errText = "요양개시일("+itemStr+")(직접조제) 진료분";
                }

                break;
            default:
                break;
        }
        return errText;
    }

    /**
     * Messages that compare two reported values, usually as label(first), label(second). Money
     * pairs go through getDataFormat and code 598's dates through getDateFormat. Codes 504 and 577
     * cut a value to a fixed-length prefix with substring, which needs the value to be at least
     * that long.
     */
    public static String getErrText(int examIndex, String itemStr, String itemStr2 ) {
        String errText = "";
        switch (examIndex) {
            case 504://504 진료년월, 청구일자(년월)
                // Only the claim date's first six characters appear, under the year-month label,
                // so an eight-character date shows without its day. A value shorter than six
                // characters throws StringIndexOutOfBoundsException.
                errText = "진료년월("+itemStr+"), 청구일자(년월)("+itemStr2.substring(0, 6)+")";
                break;
            case 505://505 본인일부부담금(), 요양급여비용총액()
                errText = "본인일부부담금("+getDataFormat(itemStr)+"), 요양급여비용총액("+getDataFormat(itemStr2)+")";
                break;
            case 506://506 청구액 ()
                errText = "청구액("+getDataFormat(itemStr)+"), 요양급여비용총액("+getDataFormat(itemStr2)+")";
                break;
            case 510:
                // Only the second value is trimmed. The visit-day sum is shown exactly as the
                // caller built it.
                errText = "내원일 합("+itemStr+"), 내원일수("+itemStr2.trim()+")";
                break;
            case 511://511 청구서 건수, 명세서 건수
                // Both counts get thousands grouping, for example "1200" and "1199" read as 1,200
                // and 1,199. A count that is not a plain integer appears as -1.
                errText = "청구서 "+getDataFormat(itemStr)+"건, 명세서 "+getDataFormat(itemStr2)+"건";
                break;
            case 512://512 청구건수(), 명세서 마지막일련번호()
                errText = "청구건수("+itemStr+"), 명세서 마지막일련번호("+itemStr2+")";
                break;
            case 516://516 대불금(), 장애인의료비()
                errText = "대불금("+getDataFormat(itemStr)+"), 장애인의료비("+getDataFormat(itemStr2)+")";
                break;
            case 517://517 요양급여비용총액(), 본인부담상한액초과금()
                errText = "요양급여비용총액("+getDataFormat(itemStr)+"), 본인부담상한액초과금("+getDataFormat(itemStr2)+")";
                break;
            case 528://528 항번호()에 존재하지 않은 목번호()입니다.
                errText = "항번호("+itemStr+")에 존재하지 않은 목번호("+itemStr2+")입니다.";
                break;
            case 530://530 내원일수(), 요양급여일수()
                errText = "내원일수("+itemStr+"), 요양급여일수("+itemStr2+")";
                break;
            case 532://532 투약일수(), 요양급여일수()
                errText = "투약일수("+itemStr+"), 요양급여일수("+itemStr2+")";
                break;
            case 533://533 진료년월(), 조제투약년월()
                errText = "진료년월("+itemStr+"), 조제투약년월("+itemStr2+")";
                break;
            case 548://548 청구액 ()
                // Same comparison as code 511 but for money, with the won unit after each
                // formatted amount.
                errText = "청구서 "+getDataFormat(itemStr)+"원, 명세서 "+getDataFormat(itemStr2)+"원";
                break;
            case 552://552 특정내역에 기재된 처방전교부번호() 줄번호()가 처방내역에 존재하지 않습니다.
                errText = "특정내역에 기재된 처방전교부번호("+itemStr+") 줄번호("+itemStr2.trim()+")가 처방내역에 존재하지 않습니다.";
                break;
            case 559:
                // Codes 559, 560 and 561 share one template and differ only in the equipment
                // named: CT, MRI or PET.
                errText = "요양급여비용 총액("+getDataFormat(itemStr)+"), 특수장비 총액(CT)("+getDataFormat(itemStr2)+")";
                break;
            case 560:
                errText = "요양급여비용 총액("+getDataFormat(itemStr)+"), 특수장비 총액(MRI)("+getDataFormat(itemStr2)+")";
                break;
            case 561:
                errText = "요양급여비용 총액("+getDataFormat(itemStr)+"), 특수장비 총액(PET)("+getDataFormat(itemStr2)+")";
                break;
            case 562://562 청구서 진료형태(), 명세서 서식번호()
                errText = "청구서 진료형태("+itemStr+"), 명세서 서식번호("+itemStr2+")";
                break;
            case 563://563 청구서 청구구분(), 명세서 청구구분()
                errText = "청구서 청구구분("+itemStr+"), 명세서  청구구분("+itemStr2+")";
                break;
            case 564://564 약제상한차액 총액(), 수진자요양급여비용 총액()
                errText = "약제상한차액 총액("+getDataFormat(itemStr)+"), 수진자요양급여비용 총액("+getDataFormat(itemStr2)+")";
                break;
            case 566://566 요양급여비용 총액(), 계산값()
                errText = "요양급여비용 총액("+getDataFormat(itemStr)+"), 계산값("+getDataFormat(itemStr2)+")";
                break;
            case 572://572 수진자 생년월일(), 요양개시일()
                errText = "수진자 생년월일("+itemStr+"), 요양개시일("+itemStr2+")";
                break;
            case 576://576 ( )진료분에 공상등구분() 기재
                errText = "("+itemStr+") 진료분에 공상등구분("+itemStr2+") 기재";
                break;
            case 577://577 처방전교부일자(),조제투약일자()
                // The issue date is cut to its first eight characters, while the dispensing date
                // is inserted as given. An issue value shorter than eight characters throws
                // StringIndexOutOfBoundsException.
                errText = "처방전교부일자("+itemStr.substring(0, 8)+"), 조제투약일자("+itemStr2+")";
                break;
            case 580://580 진료종료일(), 공상등구분()
                // This overload's code 580 shows a treatment end date and an injury-category code.
                // The one-string overload uses 580 for a different message.
                errText = "진료종료일("+itemStr+"), 공상등구분("+itemStr2+")";
                break;
            case 581://581 진료년월(), 내원일자() 기재착오
                errText = "진료년월("+itemStr+"), 기재착오 내원일자("+itemStr2+")";
                break;
            case 582://582 최초 내원일자(), 요양개시일자()
                errText = "최초 내원일자("+itemStr+"), 요양개시일자("+itemStr2+")";
                break;
            case 584://584 약국 처방조제분 중 보험자종별(의료급여진료구분)(), 공상등구분()
                errText = "약국 처방조제분 중 보험자종별(의료급여진료구분)("+itemStr+"), 공상등구분("+itemStr2+") ";
                break;
            case 586://586 ( )진료분에 공상등구분()
                errText = "("+itemStr+") 진료분에 공상등구분("+itemStr2+")";
                break;
            case 589://589 청구진료비총액(),청구요양급여비용총액()
                errText = "청구진료비총액("+getDataFormat(itemStr)+"), 청구요양급여비용총액("+getDataFormat(itemStr2)+")";
                break;
            case 596://596 공상등구분(), 조제투약일자()
                errText = "공상등구분("+itemStr+"), 조제투약일자("+itemStr2+")";
                break;
            case 598://598 요양 개시일, 퇴원일
                 // Both dates are reformatted. Either one that does not parse as year-month-day
                 // digits is shown exactly as passed.
                 errText = "요양 개시일("+getDateFormat(itemStr)+"), 퇴원일("+getDateFormat(itemStr2)+")";
                 break;
            case 603://603 보훈청구액(), 진료비총액()
                errText = "보훈청구액("+getDataFormat(itemStr)+"), 진료비총액("+getDataFormat(itemStr2)+")";
                break;
            case 604://604 요양급여비용총액(), 진료비총액()
                errText = "요양급여비용총액("+getDataFormat(itemStr)+"), 진료비총액("+getDataFormat(itemStr2)+")";
                break;
            case 606://606 청구건수(), 요양급여비용총액()
                errText = "청구건수("+itemStr+"), 요양급여비용총액("+getDataFormat(itemStr2)+")";
                break;
            case 610://610 동일처방전교부번호()의 줄번호() 중복
                errText = "동일처방전교부번호("+itemStr+")의 줄번호("+itemStr2+") 중복";
                break;
            case 612://612 보험자종별구분(), 청구구분()
                errText = "보험자종별구분("+itemStr+"), 청구구분("+itemStr2+")";
                break;
            case 614://614 청구액(), 차등수가 청구액()
                errText = "청구액("+getDataFormat(itemStr)+"), 차등수가 청구액("+getDataFormat(itemStr2)+")";
                break;
            case 626://626 진료개시일(), 진료종료일()
                errText = "진료개시일("+itemStr+"), 진료종료일("+itemStr2+")";
                break;
            default:
                break;
        }
        return errText;
    }

    /**
     * Two-value messages whose labels depend on the form code. Code 509 picks among three
     * day-count labels, code 526 between dispensing month and care-start month, and code 537
     * between treatment-start month and care-start month. Each choice is made before the values
     * are inserted.
     */
    public static String getErrText(int examIndex, int nFormCd,  String itemStr, String itemStr2 ) {
        String errText = "";
        switch (examIndex) {
            case 509://509 입원(내원)일수, 요양급여일수
                if(nFormCd==12 || nFormCd==13){//한방
                    // Form codes 12 and 13 get the visit (inpatient) wording and 2 and 3 get the
                    // inpatient (total visit) wording. Any other form code gets plain inpatient
                    // days. Both day counts go through getDataFormat, so non-numeric text appears
                    // as -1.
                    errText = "내원(입원)일수("+getDataFormat(itemStr)+"), 요양급여일수("+getDataFormat(itemStr2)+")";
                } else if(nFormCd==2 || nFormCd ==3){
                    errText = "입원(총내원)일수("+getDataFormat(itemStr)+"), 요양급여일수("+getDataFormat(itemStr2)+")";
                } else {
                    errText = "입원일수("+getDataFormat(itemStr)+"), 요양급여일수("+getDataFormat(itemStr2)+")";
                }
                break;
            case 526://526 진료년월(), 조제투약년월() 또는 요양개시년월()
                if(nFormCd==20 || nFormCd ==21){
                    // Form codes 20 and 21 label the second value as the dispensing month, others
                    // as the care-start month. Either way only its first six characters are shown.
                    errText ="진료년월("+itemStr+"), 조제투약년월("+itemStr2.substring(0, 6)+")";
                }else{
                    errText ="진료년월("+itemStr+"), 요양개시년월("+itemStr2.substring(0, 6)+")";
                }

                break;
            case 537://537 처방전교부년월(), 진료개시년월() 또는 요양개시년월()
                // Only form code 11 compares against the treatment-start month; every other form
                // code uses the care-start month. Both values are cut to six characters, so each
                // must be at least that long.
                if(nFormCd==11) {
                    errText = "처방년교부년월("+itemStr.substring(0, 6)+"), 진료개시년월("+itemStr2.substring(0, 6)+")";
                } else {
                    errText = "처방년교부년월("+itemStr.substring(0, 6)+"), 요양개시년월("+itemStr2.substring(0, 6)+")";
                }
            // Case 537 has no break of its own and runs into default, which only breaks, so the
            // text built above is what gets returned.
            default:
                break;
        }
        return errText;
    }

    /**
     * Handles only code 518, which lists support money, billed co-payment and ceiling excess. All
     * three pass through getDataFormat, so each prints with grouping, or as -1 if not numeric.
     */
    public static String getErrText(int examIndex, String itemStr, String itemStr2, String itemStr3 ) {
        String errText = "";
        switch (examIndex) {
            case 518://518 지원금(), 청구본인부담금(), 본인부담상한초과금()
                errText = "지원금("+getDataFormat(itemStr)+"), 청구본인부담금("+getDataFormat(itemStr2)+"), 본인부담상한초과금("+getDataFormat(itemStr3)+")";
                break;
            default:
                break;
        }
        return errText;
    }

    /**
     * Handles only code 524, the line-order error, which reports the expected and the actual line
     * number. A null second value drops the mok-number part, giving item-level wording. The third
     * and fourth values are trimmed and must not be null.
     */
    public static String getErrText(int examIndex, String itemStr, String itemStr2, String itemStr3, String itemStr4 ) {
        String errText = "";
        switch (examIndex) {
            case 524://524 항번호()의 목번호() 줄번호 순서오류
                if(itemStr2==null) {
                    errText = "항번호("+itemStr+") 줄번호 순서오류, 예상 줄번호("+itemStr3.trim()+"), 발생 줄번호("+itemStr4.trim()+")";
                }else {
                    errText = "항번호("+itemStr+") 목번호("+itemStr2+") 줄번호 순서오류, 예상 줄번호("+itemStr3.trim()+"), 발생 줄번호("+itemStr4.trim()+")";
                }
                break;
            default:
                break;
        }
        return errText;
    }
    /**숫자 문자열 -> 3자리마다 쉼표표시 적용 String return, 변환 실패 시 "-1"*/
    private static DecimalFormat format = new DecimalFormat("#,###");
    /**
     * Formats a numeric string with thousands separators, for example "  2500000" gives 2,500,000.
     * Non-numeric text returns "-1", while a null argument fails in trim with a
     * NullPointerException that the catch below does not cover. The DecimalFormat it uses is one
     * static instance shared by all callers.
     */
    public static String getDataFormat(String str) {
        try{
            // Long.parseLong accepts an optional sign and digits only, so "-2500" becomes -2,500.
            // Text with commas, decimal points or spaces inside, or a value beyond the long range,
            // throws NumberFormatException.
            return format.format( Long.parseLong(str.trim()) );
        }catch (NumberFormatException e) {
            // After logging, the fallback "-1" goes into the message, where it reads the same as a
            // genuine value of -1.
            LOGGER.error("getDataFormat Error", e);
            return "-1";
        }
    }

    /**String -> yyyy년 MM월 dd일 return*/
    private static SimpleDateFormat dFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * The parser above reads eight-digit year-month-day strings, and this formatter writes them
     * back with Korean year, month and day markers and zero-padded fields. Both are static and
     * shared by every getDateFormat call.
     */
    private static SimpleDateFormat dFormat2 = new SimpleDateFormat("yyyy년 MM월 dd일");
    /**
     * Converts an eight-digit date string into the Korean year-month-day form. Any string the
     * parser rejects is returned as it came, so callers always get text back for a ParseException.
     * Other exceptions, such as one from a null argument, are not caught.
     */
    public static String getDateFormat(String date) {
        try {
            Calendar cal = Calendar.getInstance();
            // SimpleDateFormat is lenient unless told otherwise, so an out-of-range part such as
            // month 13 rolls over into the following year instead of causing a ParseException.
            cal.setTime( dFormat.parse(date) );
            return dFormat2.format( cal.getTime() );
        }catch (ParseException e) {
            // Returning the input keeps the raw value visible in the error message when it is
            // blank or not a date, instead of losing it.
            return date;
        }
    }

}
