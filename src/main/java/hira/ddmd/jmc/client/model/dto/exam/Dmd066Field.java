package hira.ddmd.jmc.client.model.dto.exam;

/**
 * <pre>
 * 청구서(헤더 레코드) 항목 Field - 066 버전 (067~072, 080, 081 버전도 같은 배치)
 * 고정 항목은 0..lastPos 바이트, lastPos 이후의 바이트는 REF_COL(참고사항)에 들어간다.
 * minSize = lastPos(고정부 길이), maxSize = lastPos + 가변부 최대 길이(700, 명세서 Field의 lastLen과 같은 값).
 * </pre>
 */
public class Dmd066Field {
	public String DMD_FOM_VER;         // 1 청구서서식버전 (0, 3)
	public String SPEC_FOM_VER;        // 2 명세서서식버전 (3, 3)
	public String DMD_NO;              // 3 청구번호 (6, 10)
	public String FOM_NO;              // 4 서식번호 (16, 4)
	public String YOYANG_KIHO;         // 5 요양기관기호 (20, 8)
	public String RECP_AMD;            // 6 수신기관 (28, 1)
	public String INSR_CL_TP;          // 7 보험자종별구분 (29, 1)
	public String DMD_TP;              // 8 청구구분 (30, 1)
	public String DMD_UNIT_TP;         // 9 청구단위구분 (31, 1)
	public String DIAG_TP;             // 10 진료구분 (32, 1)
	public String DIAG_FLD_TP;         // 11 진료분야구분 (33, 1)
	public String DIAG_FOM;            // 12 진료형태 (34, 1)
	public String DIAG_YEAR_MONTH;     // 13 진료년월 (35, 6)
	public String CNT;                 // 14 건수 (41, 6)
	public String RPE_TOT_AMT;         // 15 요양급여비용총액 (47, 12)
	public String SPART_BR_AMT;        // 16 본인일부부담금 (59, 12)
	public String SBRD_MX_AMT_EC_AMT;  // 17 본인부담상한액초과금 (71, 12)
	public String DMD_AMT;             // 18 청구액 (83, 12)
	public String SPT_AMT;             // 19 지원금 (95, 12)
	public String HNDP_ME_AMT;         // 20 장애인의료비 (107, 12)
	public String DIAG_AMT_TOT_AMT;    // 21 DIAG_AMT_TOT_AMT (119, 12)
	public String PVA_DMD_AMT;         // 22 전액본인부담금요양비청구액 (131, 12)
	public String DF_GRD_DIAG_DT_CNT;  // 23 차등수가적용구분진료일수 (143, 6)
	public String DF_GRD_DR_CNT;       // 24 차등수가적용구분의사수 (149, 4)
	public String DF_GRD_IDX;          // 25 차등수가적용구분차등지수 (153, 8)
	public String DF_GRD_DMD_AMT;      // 26 차등수가적용구분차등수가청구액 (161, 12)
	public String DMD_DATE;            // 27 청구일자 (173, 8)
	public String DMD_PRSN_NM;         // 28 청구인성명 (181, 20)
	public String WRT_PRSN;            // 29 작성자성명 (201, 20)
	public String WRT_PRSN_YYMMDD;     // 30 작성자생년월일 (221, 13)
	public String EXM_ADMT_NO;         // 31 공단검수승인번호 (234, 35)
	public String SUB_DMD_GRP;         // 32 전자청구그룹번호 (269, 5)
	public String REF_COL;             // 참고사항 (lastPos ~)

	public int lastPos = 274;
	public int minSize = 274;
	public int maxSize = 274 + 700;
}
