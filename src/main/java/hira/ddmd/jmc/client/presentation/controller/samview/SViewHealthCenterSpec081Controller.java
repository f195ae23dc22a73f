package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewHealthCenterSpec081Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>데이터 열람 화면 Controller</p>
 */

public class SViewHealthCenterSpec081Controller {
  /**
   * 화면 form
   */
  private SViewHealthCenterSpec081Frm form;

  /**
   * 데이타 access 객체
   */
  private SviewDAO dao;

  /**
   * 생성자
   */
  private SViewHealthCenterSpec081Controller() {}

  /**
   * 수요처코드 콤보박스 리스트
   */
  public Vector<String> dmdnoList;

  /**
   * 세부코드 콤보박스 리스트
   */
  private Vector<String> specnoList;

  /**
   * 임시List
   */
  private Vector<String> tempList;

  /**
   * Iterator 변수
   */
  private Iterator<String> ite;

  /**
   * 수요처 키값 Map
   */
  private HashMap<String, String> dmdnoKeyMap1;

  /**
   * 수요처 키값 Map
   */
  private HashMap<String, String> dmdnoKeyMap2;

  /**
   * 수요처 키값 Map
   */
  private HashMap<String, String> dmdnoKeyMap3;

  /**
   * 수요처 키값 Map
   */
  private HashMap<String, String> dmdnoKeyMap4;

  /**
   * 수요처 키값 Map
   */
  private HashMap<String, String> dmdnoKeyMap5;

  /**
   * 인스턴스 필드 변수 - Controller
   */
  private static SViewHealthCenterSpec081Controller controller =
      new SViewHealthCenterSpec081Controller();

  public static SViewHealthCenterSpec081Controller getController() {
    return controller;
  }


  /**
   * 파일명 지정
   */
  String spFileName1 = "H020.1";

  /**
   * 파일명 지정
   */
  String spFileName2 = "H020.2";

  /**
   * 파일명 지정
   */
  String spFileName3 = "H020.3";

  /**
   * 파일명 지정
   */
  String spFileName4 = "H020.4";

  /**
   * 파일명 지정
   */
  String spFileName5 = "H020.5";
  /**
   * 임시Position 저장 변수
   */
  private String fpos;

  /**
   * 수요처코드 Data Position
   */
  int dmdnoStrtPos = 0;
  /**
   * 수요처코드 Data Length
   */
  int dmdnoLen = 10;

  /**
   * 세부코드- 의료기관부호 Data Position (1번 파일)
   */
  int specnoStrtPos = 22;
  /**
   * 세부코드- 의료기관부호 Data Position (나머지 파일)
   */
  int specnoStrtPos2 = 10;
  /**
   * 세부코드- 의료기관부호 Data Length
   */
  int specnoLen = 5;

  /**
   * 데이터 파일 디렉토리
   */
  static String dir;


  /**
   * <p>
   * 목록 dmd 콤보박스 리스트를 조회하고 첫번째 인덱스의 값으로 dtl 콤보박스리스트를 뽑아내고 뽑아낸 dmd와 dtl로 파일 값을 조회하여 화면의 값을 조회한다.
   * </p>
   * 
   * @param filePath
   */
  public void init(String filePath) {

    // A new form and DAO are made on every call, so each init starts from an empty screen.
    form = new SViewHealthCenterSpec081Frm();
    dao = new SviewDAO();

    // dir is static, so every instance reads from the folder given to the latest init call; getDir
    // returns that same value.
    dir = filePath;

    /**
     * 데이타를 담을 컬렉션
     */
    dmdnoList = new Vector<String>();

    // All five key maps must be built here before getSpecSeqNoList runs, because
    // searchSpecSeqNoList looks up positions in those maps.
    getDmdNoList();
    if (dmdnoList.size() > 0) {
      getSpecSeqNoList(dmdnoList.firstElement());
    } else {
      // With no demand codes, specnoList is only set to an empty list so the combo setter gets a
      // list. firstElement below then throws NoSuchElementException, which is printed at the
      // catch, and the empty form is still shown.
      specnoList = new Vector<String>();
    }


    setComboListDmdForm();
    setComboListSpecForm();

    // 콤보리스트의 첫번째 값으로 form을 채운다.
    try {

      // This also throws NoSuchElementException when the first demand code has no detail codes;
      // loadForm is then skipped entirely.
      loadForm( // 가장 첫번째 리스트 값을 수요처와 세부코드 값을 넘겨준다.
          dmdnoList.firstElement(), specnoList.firstElement());
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    // 화면 보여주기
    form.viewForm();
  }

  /**
   * <p>
   * 5개의 파일 이름을 입력하여 search 메소드 호출
   * </p>
   */
  public void getDmdNoList() {

    // 화면 콤보리스트 셋팅 용 수요처 리스트 읽기
    searchDmdNoList(spFileName1);
    // Every file appends to the same dmdnoList, but each file keeps its own key map, because a
    // stored position is only passed back with that same file name.
    searchDmdNoList(spFileName2);
    searchDmdNoList(spFileName3);
    searchDmdNoList(spFileName4);
    searchDmdNoList(spFileName5);

  }

  /**
   * <p>
   * 입력받은 파일을 열어 수요처 리스트와 수요처 키값 Map을 만든다.
   * </p>
   * 
   * @param filename
   */
  public void searchDmdNoList(String filename) {

    // 목록 읽기 - 파일, 시작 포지션, 길이, 담을 리스트
    switch (Integer.parseInt(filename.substring(5, 6))) {
      // The file number is the character at index 5 of the name, e.g. "H020.3".substring(5, 6)
      // gives "3". A non-digit there throws NumberFormatException. A number outside 1 to 5 leaves
      // every map unchanged.
      case 1: {
        dmdnoKeyMap1 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
        break;
      }

      case 2: {
        dmdnoKeyMap2 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
        break;
      }

      case 3: {
        dmdnoKeyMap3 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
        break;
      }

      case 4: {
        dmdnoKeyMap4 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
        break;
      }
      case 5: {
        dmdnoKeyMap5 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
        break;
      }
    }
  }

  /**
   * <p>
   * 세부코드 리스트 로드
   * </p>
   * 
   * @param dmdNo
   */
  public void getSpecSeqNoList(String dmdNo) {

    // The list is recreated so detail codes of a previously chosen demand code do not stay in the
    // combo.
    specnoList = new Vector<String>();
    searchSpecSeqNoList(spFileName1, dmdNo); // 세부코드 리스트만 추출하여 셋팅
    searchSpecSeqNoList(spFileName2, dmdNo); // 세부코드 리스트만 추출하여 셋팅
    searchSpecSeqNoList(spFileName3, dmdNo); // 세부코드 리스트만 추출하여 셋팅
    searchSpecSeqNoList(spFileName4, dmdNo); // 세부코드 리스트만 추출하여 셋팅
    searchSpecSeqNoList(spFileName5, dmdNo); // 세부코드 리스트만 추출하여 셋팅

  }

  /**
   * <p>
   * 해당 파일에서 수요처에 속한 세부코드(의료기관부호)를 중복 없이 추출한다.
   * </p>
   * 
   * @param filename
   * @param dmdNo
   */
  public void searchSpecSeqNoList(String filename, String dmdNo) {

    // 파일 번호에 맞는 수요처 키값 Map에서 위치값 조회
    switch (Integer.parseInt(filename.substring(5, 6))) {
      case 1: {
        fpos = dmdnoKeyMap1.get(dmdNo);
        break;
      }

      case 2: {
        fpos = dmdnoKeyMap2.get(dmdNo);
        break;
      }

      case 3: {
        fpos = dmdnoKeyMap3.get(dmdNo);
        break;
      }
      case 4: {
        fpos = dmdnoKeyMap4.get(dmdNo);
        break;
      }

      case 5: {
        fpos = dmdnoKeyMap5.get(dmdNo);
        break;
      }
    }

    // A null position means dmdNo does not occur in this file, and this file adds no codes.
    if (fpos != null) {
      String str = null;
      String specnodata = null;
      // 위치값을 가지고 수요처번호만큼 시작 포지션부터 읽어서 값을 tempList에 담는다.
      tempList = dao.getPosEndData(dir, filename, dmdnoStrtPos, dmdnoLen, fpos, dmdNo);

      ite = tempList.iterator();
      while (ite.hasNext()) {
        str = ite.next(); // 조회한 data중 "의료기관부호"만 추출하여 --> specnoList에 add 처리

        // File 1 holds the code at 22 to 26 (substring(22, 27)); the other files hold it at 10 to
        // 14. A row shorter than the end index throws StringIndexOutOfBoundsException. Duplicates
        // are dropped across all five files, keeping first-seen order.
        if (filename.substring(5, 6).equals("1"))// 1번 파일만 의료기관부호 포지션이 다름

          specnodata = str.substring(specnoStrtPos, (specnoStrtPos + specnoLen));
        else
          specnodata = str.substring(specnoStrtPos2, (specnoStrtPos2 + specnoLen));// 나머지 파일들 처리

        // 중복 제거
        if (specnoList.contains(specnodata) == false) {
          // 세부코드 리스트 에 Data setting 에는 의료기관부호 값이 들어간다.
          specnoList.add(specnodata);
        }
      }
    }
  }

  /**
   * <p>
   * 수요처 콤보박스 리스트 세팅
   * </p>
   */
  public void setComboListDmdForm() {

    // 수요처 리스트를 콤보에 보낸다.
    form.setComboListDmd(dmdnoList);
  }

  /**
   * <p>
   * 의료기관 부호 콤보박스 리스트 세팅
   * </p>
   */
  public void setComboListSpecForm() {

    // 의료기관부호 리스트를 콤보에 보낸다.
    form.setComboListSpec(specnoList);

  }

  /**
   * <p>
   * 세부코드 선택시 폼과 파일에서 읽어온 데이타 매칭
   * </p>
   * 
   * @param dmdNo
   * @param dtlNo
   */
  public void loadForm(String dmdNo, String dtlNo) throws Exception {

    // Each file fills its own screen section, so all five run even when some find no rows.
    getChoiceData(spFileName1, dmdNo, dtlNo);
    getChoiceData(spFileName2, dmdNo, dtlNo); // 의료기관 부호는 스트링 10번째 자리에서 시작하여 길이 5만큼 즉 10~14번째 자리임
    getChoiceData(spFileName3, dmdNo, dtlNo);
    getChoiceData(spFileName4, dmdNo, dtlNo);
    getChoiceData(spFileName5, dmdNo, dtlNo);
  }

  /**
   * <p>
   * 해당 파일에서 수요처와 의료기관부호가 일치하는 row를 읽어 화면에 세팅한다.
   * </p>
   */
  public void getChoiceData(String filename, String dmdNo, String dtlNo) throws Exception {

    switch (Integer.parseInt(filename.substring(5, 6))) {
      case 1: {
        fpos = dmdnoKeyMap1.get(dmdNo);
        break;
      }

      case 2: {
        fpos = dmdnoKeyMap2.get(dmdNo);
        break;
      }

      case 3: {
        fpos = dmdnoKeyMap3.get(dmdNo);
        break;
      }
      case 4: {
        fpos = dmdnoKeyMap4.get(dmdNo);
        break;
      }
      case 5: {
        fpos = dmdnoKeyMap5.get(dmdNo);
        break;
      }
    }

    // 임시로 들어갈 데이터 저장 List
    Vector<String> listRowData = new Vector<String>();

    // 파일포지션에 해당하는 row를 Vector로 가져옴
    tempList = dao.getPosEndData(dir, filename, dmdnoStrtPos, dmdnoLen, fpos, dmdNo);
    String str = null;

    ite = tempList.iterator();
    while (ite.hasNext()) {
      str = ite.next();

      // A row matches only when the five characters equal dtlNo exactly; there is no trimming.
      if (filename.substring(5, 6).equals("1")) {

        // 1번 파일은 의료기관부호 포지션이 다름
        if ((dtlNo.equals(str.substring(specnoStrtPos, (specnoStrtPos + specnoLen)))) == true) {
          listRowData.add(str);
        }
      } else {
        if ((dtlNo.equals(str.substring(specnoStrtPos2, (specnoStrtPos2 + specnoLen)))) == true) {
          listRowData.add(str);
        }
      }
    }

    // Errors while filling a section are printed and swallowed, so loadForm still goes on to the
    // remaining files.
    try {
      // 파일 번호에 맞는 화면 영역에 데이터 세팅
      switch (Integer.parseInt(filename.substring(5, 6))) {
        case 1: {
          form.setForm1(listRowData);
          break;
        }
        case 2: {
          form.setForm2(listRowData);
          break;
        }
        case 3: {
          form.setForm3(listRowData);
          break;
        }
        case 4: {
          form.setForm4(listRowData);
          break;
        }
        case 5: {
          form.setForm5(listRowData);
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public String getDir() {
    return dir;
  }

}
