package hira.ddmd.jmc.client.model.dto.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamCodeList;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamController;

import java.util.ArrayList;
import java.util.List;

/**
 * This holds the per-run state of an exam pass. Counters, running totals and the collected lists
 * are plain mutable fields that the check logic fills in as it goes.
 */
public class CExamComField {

	protected int workSize;
	protected long totSize;
	protected int docLineCnt;		// 조제료 행과 명세서번호를 매칭하여 전체 행수를 가진다.
	protected int errChk = 0;
	protected int osType;
	/**
	 * The default 0 matches none of the three listed codes (3, 1, 2), so it marks that the type
	 * has not been set yet.
	 */
	protected int iPatOrOpat = 0;	// 3: 입원, 1: 외래(약국), 2: 외래(원내실시)
	protected int iPatOrOpatFlag;
	protected int yPayOrMaidFlag;

	// 명세서수별 count
	protected int specTotCnt = 1;
	/**
	 * The per-count fields start at 1 rather than 0, except sSickDivTpCnt, which starts at 0.
	 */
	protected int totDmdCnt = 1;
	protected int totSpecCnt = 1;
	protected int chkSpecNoCnt = 1;
	protected int sSickDivTpCnt = 0;
	protected int chkRowNoCnt3 = 1;
	protected int chkRowNoCnt4 = 1;
	protected int chkRowNoCnt5 = 1;

	// 심사평가원사용 전산코드
	protected int nFormCd;
	protected int nForm;
	protected boolean freeMaclCd;	// 의료급여 보장자격코드

	// 입원 주요정보 : I16
	protected String dtgtType = "";
	/**
	 * This starts false on every new instance.
	 */
	protected boolean fatalErr = false;

	// support module
	protected CExamFileInfo[] fInfos;
	protected CExamCodeList codeList;
	protected List<String> dmdNoList;
	protected DocErrBean[] errBean;
	protected SamDAO samDao;
	/**
	 * The shared controller is fetched when each instance is constructed, not when it is first
	 * used.
	 */
	protected CExamController ctl = CExamController.getExamController();
	// 총점
	public long totRpeTAmt = 0;
	public long totSpartBrAmt = 0;
	public long totSbrdnMxamtEcAmt = 0;
	public long totDmdAmt = 0;
	public long totSptAmt = 0;
	public long totHndpMeAmt = 0;
	public long totDiagTAmt = 0;
	public long totPvaDmdAmt = 0;
	public long totSpcCtAmt = 0;
	public long totSpcMriAmt = 0;
	public long totSpcPetAmt = 0;

	// 1.청구자료정보
	// - 중복상병
	public String minRecuFrDt;

	//주상병기호표시기관
	public String mainSickKiho = "";
	//주상병,보조상병1,보조상병2,부주상병1,부주상병2
	public List<String> sickSymList = new ArrayList<String>();

	// 진료과목(R)과 진료과목(T)간의 유효성검사
	// 1C-10 교차비교검사
	public List<String> iDiagDeptCdList = new ArrayList<String>();
	/**
	 * This list is filled in step with iDiagDeptCdList for the 1C-10 cross check.
	 */
	public List<String> sickRecuFrDtList = new ArrayList<String>();

	// 제증명 발급코드와 장애여부 교차검사
	public List<String> specDescList = new ArrayList<String>();
	/**
	 * This starts as an empty string rather than null, so string operations on it need no null
	 * check.
	 */
	public String specDesc = "";

	// 특정기호와 장애여부 교차검사
	public List<String> rareIntrtDiseSpcDesc = new ArrayList<String>();

	// 장애여부와 장애등급 교차검사
	public int liMt014; // 장애등급
	public int liMt019; // 장애여부
	public List<String> liMt019SpcDesc = new ArrayList<String>(); // 특정기호

	// 투약일수에 따라 항정신성의약품처방시 isud 생성여부 체크
	public int mprscCnt;

	public int dirPresFreq; // - 동일효능계치료목적재복제처방금지

	// 처방전발행일수
	public int totPresDdCnt;

	// 65세이상외래주사제처방금지 - (특정기호란)
	public String injOutPryFactor = "";

	public String sbrdnAdptType = "";
	// 항생제처방일수점검 - (특정기호란)
	// 주사 특정기호 오타
	public int nFluCount;

	public int sexType;
	/**
	 * Unlike the other counters these are doubles, so fractional values are kept.
	 */
	public double fstVistFreq;
	public double secVistFreq;
	public int liXCnt;
	public int liEtcCnt;
	public int liNxCnt;
	public int liYCnt;

	// 1C-19 명세서의 장기요양기관기호가 빈칸 아닌 건수
	public int liArCnt;
	// 1C-21[종속] 명세서번호 - 제증명발급수수료 체크
	public int mdFeeCnt;
	// 1C-13 장애여부가 아니요,선택값이 'N'일때, 장애등급에 값이 존재
	public int mdFeeCnt2;
	// 1C-12 같은 처방전번호가 다른 요양기관번호로 존재
	public String bfPrscpGreantNo;
	// 1C-10 처방전교부번호가 장기요양기관소속의원, 노인전문병원의처방인 경우,삭제된 질병주상병 Table에 Fetch 여부 체크
	public int excepCnt;
	public int excepCnt13;
	public int excepCnt13Sub;
	// 2C-56 치매치료관리비 청구 요양기관에 한의원/치과의원 포함
	public int lvQ56Chk;
	// 17-14 기타진단코드 구간에 있을 수 없는 코드 기입
	public int etcDiagCnt;

}
