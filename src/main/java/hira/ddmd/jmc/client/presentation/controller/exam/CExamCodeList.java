package hira.ddmd.jmc.client.presentation.controller.exam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 점검 규칙이 항목 값을 찾아보는 코드 목록.
 * 목록에는 점검 코드(비교하는 값, 주석, CExamMsgList 문구)가 그 항목에 대해 이름을 대는 코드를 담는다.
 * 점검 코드가 코드를 대지 않는 목록 중 올바른 청구를 막는 것은 견본 코드 하나를 담는다 (아래 "견본" 주석):
 * 설치 시 실제 코드표로 바꾼다. 나머지 이름이 나오지 않는 목록은 비어 있다 (README 참조).
 * 목록은 서식 버전과 관계없이 같다. setCodeMap/setMappingCodeMap은 선택된 맵 번호만 기억하고,
 * formNo 목록만 서식(맵 번호 / 100)에 따라 달라진다.
 * </pre>
 */
public class CExamCodeList {

	private static final CExamCodeList CODE_LIST = new CExamCodeList();

	/** SAM 파일 코드(1..12)별 문서명. [0]은 청구서. RequestDocumentInfo.docNm으로 쓰인다. */
	public static final String[] SAM_FILE_CODE_NAME = { "H010", "", "H024", "H020", "K020", "D020", "H040", "H060", "H070",
			"H061", "H080", "", "H090" };

	/** 청구서 보험자종별구분 (서식 H010) */
	public static final String[] D_INSRCL_TP_ARR = { "4", "7" };
	/** 청구서 의료급여진료구분 (서식 H011) */
	public static final String[] D_MAIDCL_TP_ARR = { "1", "2", "9" };
	/** 의료급여 2종 (종별구분 '6', '8') */
	public static final String[] S_MAIDCL_TP_SEC_CL_ARR = { "6", "8" };

	public static final String[] MDDT_SPEC_FORM_NO_CMINP_ARR = {};
	public static final String[] MDDT_SPEC_FORM_NO_CMINP_ARR_065 = {};
	public static final String[] MDDT_SPEC_FORM_NO_CMINP_ARR_071 = {};
	public static final String[] MDDT_SPEC_FORM_NO_CMOP_ARR = {};
	public static final String[] MDDT_SPEC_FORM_NO_DT_ARR = {};
	public static final String[] MDDT_SPEC_FORM_NO_DT_ARR_065 = {};
	/** 의치과 의료급여: CEcom.getFormCd가 짝짓는 formNoLists 1의 쌍의 뒤 서식 (질병군 D030, 한방 K030처럼) */
	public static final String[] MDDT_SPEC_FORM_NO_MAID_ARR = { "H030", "H031", "H032", "H033", "H130", "P030" };
	public static final String[] MDDT_SPEC_FORM_NO_MD_ARR = {};
	public static final String[] MDDT_SPEC_FORM_NO_MD_ARR_065 = {};
	public static final String[] MDDT_SPEC_FORM_NO_MD_ARR_071 = {};
	/** 의치과 요양급여: 쌍의 앞 서식 */
	public static final String[] MDDT_SPEC_FORM_NO_YPAY_ARR = { "H020", "H021", "H022", "H023", "H120", "P020" };
	/** 065, 071 서식도 formNoLists 1의 같은 명세서 서식번호를 쓴다 */
	public static final String[] MDDT_SPEC_FORM_NO_YPAY_ARR_065 = MDDT_SPEC_FORM_NO_YPAY_ARR;
	public static final String[] MDDT_SPEC_FORM_NO_YPAY_ARR_071 = MDDT_SPEC_FORM_NO_YPAY_ARR;
	public static final String[] MDDT_SPEC_FORM_NO_MAID_ARR_065 = MDDT_SPEC_FORM_NO_MAID_ARR;
	public static final String[] MDDT_SPEC_FORM_NO_MAID_ARR_071 = MDDT_SPEC_FORM_NO_MAID_ARR;

	/** 약국: 처방조제 (getPrscOrDir 1) */
	public static final String[] DRUG_SPEC_FORM_NO_PRSC_ARR = { "H024", "H124" };
	/** 약국: 직접조제 (getPrscOrDir 2) */
	public static final String[] DRUG_SPEC_FORM_NO_DIR_ARR = { "H025", "H125" };
	/** 약국 요양급여: 처방조제, 직접조제 쌍의 앞 서식 (질병군 D020 요양급여, D030 의료급여처럼) */
	public static final String[] DRUG_SPEC_FORM_NO_YPAY_ARR = { "H024", "H025" };
	/** 약국 의료급여: 쌍의 뒤 서식 */
	public static final String[] DRUG_SPEC_FORM_NO_MAID_ARR = { "H124", "H125" };

	/** 보건기관 입원 */
	public static final String[] HELT_SPEC_FORM_NO_CMINP_ARR = { "H050", "H054" };
	/** 보건기관 외래 */
	public static final String[] HELT_SPEC_FORM_NO_CMOP_ARR = { "H051", "H055" };
	/** 보건기관 요양급여: 입원, 외래 쌍의 앞 서식 */
	public static final String[] HELT_SPEC_FORM_NO_YPAY_ARR = { "H050", "H051" };
	/** 보건기관 의료급여: 쌍의 뒤 서식 */
	public static final String[] HELT_SPEC_FORM_NO_MAID_ARR = { "H054", "H055" };

	/** 한방 입원 */
	public static final String[] CMDC_SPEC_FORM_NO_CMINP_ARR = { "K020", "K030" };
	/** 한방 외래 */
	public static final String[] CMDC_SPEC_FORM_NO_CMOP_ARR = { "K021", "K031" };
	/** 한방 요양급여 (청구서 H010 아래) */
	public static final String[] CMDC_SPEC_FORM_NO_YPAY_ARR = { "K020", "K021" };
	/** 한방 의료급여 (청구서 H011 아래) */
	public static final String[] CMDC_SPEC_FORM_NO_MAID_ARR = { "K030", "K031" };

	/** 의료급여 정신과 정액 (서식 6의 명세서는 모두 의료급여 청구서 H011 아래에 온다) */
	public static final String[] PSYDEPT_SPEC_FORM_NO_MAID_ARR = { "H040", "H041", "H042" };

	public static final String[] MAT_DRUG_ITM_TP_ARR = {};

	/** [레코드 구분(0 = 청구서, 1..5 = 명세서 A..E)] 항목명 -> 코드 */
	private final Map<Integer, Map<String, String[]>> itemLists = new HashMap<Integer, Map<String, String[]>>();
	/** 서식(맵 번호 / 100) -> 명세서 서식번호 */
	private final Map<Integer, String[]> formNoLists = new HashMap<Integer, String[]>();
	/** 항번호 -> 목번호 */
	private final Map<String, String[]> hangMokLinks = new HashMap<String, String[]>();

	private int codeMap;
	private int mappingCodeMap;

	private CExamCodeList() {
		String[] versions = { "065", "066", "067", "068", "069", "070", "071", "072", "080", "081" };
		put(0, "dmdFormVer", versions);
		put(0, "specFormVer", versions);
		// 견본 코드 (실제 코드표로 바꾼다)
		put(0, "recpAdm", "1");
		put(3, "cdTp", "1");
		put(4, "cdTp", "1");
		put(2, "rptFileTp", "1");
		put(3, "rptFileTp", "1");
		put(2, "fstRvTp", "1");
		put(2, "ntcDocTp", "1");
		put(3, "ntcDocTp", "1");
		put(3, "suplDataTp", "001");

		put(1, "dmdTpCd", "1", "2", "3");
		put(1, "mAidClTp", "6", "8", "9");
		put(1, "ofnjEtcTp", "F", "G", "H");
		put(1, "fxrtTp", "3", "4", "5");
		put(1, "patDivCd", "93", "94", "95");
		put(1, "dataTp", "02");
		// 서식버전: 디스패처가 CExamMedicalBuyList080으로 보내는 버전 (CExamController.examChoise case 10)
		put(1, "fomVer", "080");

		put(2, "sickDivTp", "1");
		put(2, "insrclTp", "1", "2", "4", "7", "9");

		put(3, "hangNo", "08", "S ", "V ", "W ", "X ");

		put(4, "ocurUnitTp", "1", "2", "3", "4");
		put(5, "ocurUnitTp", "1", "2", "3", "4");

		formNoLists.put(1, new String[] { "H020", "H021", "H022", "H023", "H030", "H031", "H032", "H033", "H120", "H130",
				"P020", "P030" });
		formNoLists.put(2, new String[] { "H024", "H025", "H124", "H125" });
		formNoLists.put(3, new String[] { "H050", "H051", "H054", "H055" });
		formNoLists.put(4, new String[] { "K020", "K021", "K030", "K031" });
		formNoLists.put(5, new String[] { "D020", "D030" });
		formNoLists.put(6, new String[] { "H040", "H041", "H042" });
		// 목록표/통보서/내역서 점검은 780, 781(H080), 830(H060), 1030(H061), 1181(H090) 코드맵을 쓴다.
		formNoLists.put(7, new String[] { "H080" });
		formNoLists.put(8, new String[] { "H060" });
		formNoLists.put(10, new String[] { "H061" });
		formNoLists.put(11, new String[] { "H090" });

		hangMokLinks.put("S ", new String[] { "01", "02", "03" });
		// 견본 코드 (실제 코드표로 바꾼다): 점검 코드가 목번호를 대지 않는 항 (hangNo의 나머지 항)
		hangMokLinks.put("08", new String[] { "01" });
		hangMokLinks.put("V ", new String[] { "01" });
		hangMokLinks.put("W ", new String[] { "01" });
		hangMokLinks.put("X ", new String[] { "01" });
	}

	private void put(int map, String name, String... codes) {
		Map<String, String[]> lists = itemLists.get(map);
		if (lists == null) {
			lists = new HashMap<String, String[]>();
			itemLists.put(map, lists);
		}
		lists.put(name, codes);
	}

	public static CExamCodeList getCodeList() {
		return CODE_LIST;
	}

	/** 점검할 서식과 버전의 코드맵을 고른다 (예: 80 = 청구서 080, 280 = 약국 080). */
	public void setCodeMap(int codeMap) {
		this.codeMap = codeMap;
	}

	public void setMappingCodeMap(int mappingCodeMap) {
		this.mappingCodeMap = mappingCodeMap;
	}

	/**
	 * 선택된 코드맵에서 레코드 구분(0..5)과 항목명의 코드 목록을 얻는다. 목록이 없으면 빈 배열.
	 */
	public static Object getItemList(int mapSeparator, String subSeparator) {
		CExamCodeList list = getCodeList();
		if ("formNo".equals(subSeparator)) {
			String[] formNos = list.formNoLists.get(list.codeMap / 100);
			return formNos == null ? new String[0] : formNos;
		}
		Map<String, String[]> lists = list.itemLists.get(mapSeparator);
		String[] codes = lists == null ? null : lists.get(subSeparator);
		return codes == null ? new String[0] : codes;
	}

	/**
	 * 대응 규칙("dmdAndSpecDiagFrm", "dmdTp")에서 code에 허용되는 값을 얻는다. 점검 코드가 이름을 대는 대응이 없어
	 * 항상 null(규칙 없음)을 돌려준다.
	 */
	public Object getMappingValue(String key, String code) {
		return null;
	}

	/** 항번호에 연결된 목번호 목록. 없으면 null. */
	public String[] getHangMokLinkList(String clauseCd) {
		return hangMokLinks.get(clauseCd);
	}

	/**
	 * SAM 디렉토리의 파일명으로 점검할 서식을 정한다. 0 = 없음, 1..12 = 서식 코드.
	 */
	public int getSamFileCode(ArrayList<String> fileNames) {
		if (fileNames == null) {
			return 0;
		}
		String[][] firstFiles = { {}, {}, { "H024.1" }, { "H020.1" }, { "K020.1" }, { "D020.1" }, { "H040.1" },
				{ "H060.1" }, { "H070.1" }, { "H061.1" }, { "H080.1" }, { "LA00.1", "LA01.1", "LA02.1", "LA03.1", "LA04.1", "LA05.1", "LA06.1", "LA07.1" }, { "H090.1" } };
		for (String name : fileNames) {
			if (name.matches(".+?[.][B,b,c,C][0,6][0,1]$") || name.matches(".+?[.][g,G][h,H][p,P]$")) {
				return 1;
			}
		}
		for (int code = 2; code < firstFiles.length; code++) {
			for (String name : fileNames) {
				for (String first : firstFiles[code]) {
					if (first.equalsIgnoreCase(name)) {
						return code;
					}
				}
			}
		}
		return 0;
	}
}
