package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.presentation.form.samview.SViewMedicalBuyList080Frm;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>데이터 열람 화면 Controller</p>
 *
 */

public class SViewMedicalBuyList080Controller {

  /**
   * 화면 클래스
   */
  private SViewMedicalBuyList080Frm form;

  /**
   * 데이타 access 객체
   */
  private SviewDAO dao;

  /**
   * 생성자
   */
  private SViewMedicalBuyList080Controller(){}

  /**
   * 인스턴스 생성
   */
  private static SViewMedicalBuyList080Controller conInstanse = new SViewMedicalBuyList080Controller();

  public static SViewMedicalBuyList080Controller getController() {
    return conInstanse;
  }

 /**
   * 수요처 콤보박스 리스트
   */
  public Vector<String> aplnoList;

  /**
   * 세부코드 콤보박스 리스트
   */
  private Vector<String> itemList;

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
  private HashMap<String,String> aplnoKeyMap1;

  /**
   * 수요처 키값 Map
   */
  private HashMap<String,String> aplnoKeyMap2;

  /**
   * 수요처 키값 Map
   */
  private HashMap<String,String> aplnoKeyMap3;

  /**
   * 파일명 지정
   */
  String spFileName1 = "H080.1";

  /**
   * 파일명 지정
   */
  String spFileName2 = "H080.2";

  /**
   * 파일명 지정
   */
  String spFileName3 = "H080.3";

  /**
   * 임시Position 저장 변수
   */
  private String fpos;

  /**
   * 수요처코드 Data Position
   */
  int aplnoStrtPos = 3;
  /**
   * File 1 holds its key at 3 to 14 (substring(3, 15)). Files 2 and 3 hold theirs at 0 to 11.
   */
  int aplnoLen = 12;

  int aplnoStrtPos2 = 0;
  int aplnoLen2 = 12;

  /**
   * 260 - 248 = 12, so in file 2 the detail code sits at 12 to 16, directly after the 12-character
   * key.
   */
  int itemStrtPos2 = 260 - 248;
  int itemLen2 = 5;

  int aplnoStrtPos3 = 0;
  int aplnoLen3 = 12;

  /**
   * File 3 holds its detail code at bytes 256 to 260 (EUC-KR), after fields that may hold Hangul.
   */
  int itemStrtPos3 = 256;
  int itemLen3 = 5;

   /**
   * 데이터 파일 디렉토리
   */
  static String dir;

  /**
   * <p>목록 조회 후 첫번째 값으로 화면을 채운다.</p>
   * @param filePath
   */
  public void init(String filePath) {
    form = new SViewMedicalBuyList080Frm();
    dao = new SviewDAO();

    dir = filePath;


    /**
     * 데이타를 담을 컬렉션
     */
    aplnoList = new Vector<String>();


    getAplNoList();
    // The three key maps must be filled before getItemList, which reads the maps of files 2 and 3.
    if(aplnoList.size() > 0){

      getItemList(aplnoList.firstElement());

    }else{
      itemList = new Vector<String>();
    }

    setComboListAplForm();
    setComboListItemForm();

    // 콤보리스트의 첫번째 값으로 form을 채운다.
    try {
      // An empty aplnoList or itemList makes firstElement throw NoSuchElementException. The catch
      // prints it, the load is skipped, and the form is still shown.
      loadForm(
          aplnoList.firstElement()
          , itemList.firstElement()
      );
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    // 화면 보여주기
    form.viewForm();


  }


  /**
   * <p>3개의 파일 이름을 입력하여 search 메소드 호출</p>
   */
  public void getAplNoList(){

    searchAplNoList(spFileName1);
    searchAplNoList(spFileName2);
    searchAplNoList(spFileName3);

  }

  /**
   * <p>입력받은 파일을 열어 수요처 리스트와 수요처 키값 Map을 만든다.</p>
   *
   * @param filename
   */
  public void searchAplNoList(String filename){

    // A non-digit at index 5 throws NumberFormatException; a number other than 1 to 3 changes no
    // map.
    switch(Integer.parseInt(filename.substring(5,6))){    // 파일명의 확장자 번호만 읽어옴 ( 만약 2면 2번파일 )
      case 1:{
        aplnoKeyMap1 = dao.getSamPosKey(dir, filename, aplnoStrtPos, aplnoLen, aplnoList);
        break;
      }

      case 2:{
        aplnoKeyMap2 = dao.getSamPosKey(dir, filename, aplnoStrtPos2, aplnoLen2, aplnoList);
        break;
      }

      case 3:{
        aplnoKeyMap3 = dao.getSamPosKey(dir, filename, aplnoStrtPos3, aplnoLen3, aplnoList);
        break;
      }

    }
  }

  /**
   * <p>세부코드 로드</p>
   * @param aplNo
   */
  public void getItemList(String aplNo) {

    // Only files 2 and 3 supply detail codes. File 1 has none, and its rows are shown whole in
    // getChoiceData.
    itemList = new Vector<String>();

    searchItemList(spFileName2, aplNo); // 세부코드 리스트만 추출하여 셋팅
    searchItemList(spFileName3, aplNo); // 세부코드 리스트만 추출하여 셋팅

  }
  /**
   * <p>2, 3번 파일에서 수요처에 속한 세부코드를 중복 없이 추출한다.</p>
   * @param filename
   * @param aplNo
   */
  public void searchItemList(String filename, String aplNo) {
    //KeyMap 에 적재한걸 가져옴
    switch(Integer.parseInt(filename.substring(5,6))){
      case 2:{
        fpos = aplnoKeyMap2.get(aplNo);

        break;
      }

      case 3:{
        fpos = aplnoKeyMap3.get(aplNo);
        break;
      }

    }

    // A null position means aplNo is absent from this file, so nothing is added.
    if(fpos != null){
      // 위치값을 가지고 수요처번호만큼 시작 포지션부터 읽어서 값을 tempList에 담는다.
      if(filename.substring(5,6).equals("2")){
        tempList = dao.getPosEndData(dir, filename, aplnoStrtPos2, aplnoLen2, fpos, aplNo);
      }else if(filename.substring(5,6).equals("3")){
        tempList = dao.getPosEndData(dir, filename, aplnoStrtPos3, aplnoLen3, fpos, aplNo);
      }

      String itemdata = null;

      ite = tempList.iterator();
      while(ite.hasNext()){
        String str = ite.next();

        if(filename.substring(5,6).equals("2")){
          itemdata = str.substring(itemStrtPos2, (itemStrtPos2 + itemLen2));
        }else if(filename.substring(5,6).equals("3")){
          itemdata = CEcom.strChg(str.getBytes(Charset.forName("euc-kr")), itemStrtPos3, itemLen3);
        }

        // This check drops codes already taken from file 2, so the combo lists each code once, in
        // first-seen order.
        if(itemList.contains(itemdata) == false){
          // 세부코드 리스트 에 Data setting
          itemList.add(itemdata);
        }
      }
    }

  }

  /**
   * <p>수요처 콤보박스 리스트 세팅</p>
   */
  public void setComboListAplForm(){

    // 수요처 리스트를 콤보에 보낸다.
    form.setComboListApl(aplnoList);

  }

  /**
   * <p>세부코드 콤보박스 리스트 세팅</p>
   *
   */
  public void setComboListItemForm(){

    // 세부코드 리스트를 콤보에 보낸다.
    form.setComboListItem(itemList);

  }



  /**
   * <p>세부코드 선택시 폼과 파일에서 읽어온 데이타 매칭</p>
   *
   * @param aplNo
   * @param itemNo
   */
  public void loadForm(String aplNo,String itemNo) throws Exception{

    // File 1 ignores itemNo and shows every row of aplNo. Files 2 and 3 keep only rows whose
    // detail code equals itemNo.
    getChoiceData(spFileName1, aplNo, itemNo);
    getChoiceData(spFileName2, aplNo, itemNo);
    getChoiceData(spFileName3, aplNo, itemNo);

  }

/**
 * <p>해당 파일의 Row를 읽어 화면에 Data Render</p>
 * <p>1번 파일은 수요처 row 전체, 2, 3번 파일은 세부코드가 일치하는 row만 세팅</p>
 *
 * @param filename
 * @param aplNo
 * @param itemNo
 */
  public void getChoiceData(String filename, String aplNo, String itemNo) throws Exception{

    switch(Integer.parseInt(filename.substring(5,6))){
      case 1:{
        fpos = aplnoKeyMap1.get(aplNo);
        break;
      }

      case 2:{
        fpos = aplnoKeyMap2.get(aplNo);
        break;
      }

      case 3:{
        fpos = aplnoKeyMap3.get(aplNo);
        break;
      }

    }

    // 임시로 들어갈 데이터 저장 List
    Vector<String> listRowData = new Vector<String>();

    // 파일포지션에 해당하는 row를 Vector로 가져옴
    if(filename.substring(5,6).equals("1")){
      tempList = dao.getPosEndData(dir, filename, aplnoStrtPos, aplnoLen, fpos, aplNo);
    }else if(filename.substring(5,6).equals("2")){
      tempList = dao.getPosEndData(dir, filename, aplnoStrtPos2, aplnoLen2, fpos, aplNo);
    }else if(filename.substring(5,6).equals("3")){
      tempList = dao.getPosEndData(dir, filename, aplnoStrtPos3, aplnoLen3, fpos, aplNo);
    }

    ite = tempList.iterator();
    while(ite.hasNext()){
      String str = ite.next();

      if(filename.substring(5,6).equals("1")){
        listRowData.add(str);
      }else if(filename.substring(5,6).equals("2")){

        if((itemNo.equals(str.substring(itemStrtPos2 , (itemStrtPos2 + itemLen2)))) == true){
          listRowData.add(str);
        }
      }else if(filename.substring(5,6).equals("3")){
        if((itemNo.equals(CEcom.strChg(str.getBytes(Charset.forName("euc-kr")), itemStrtPos3, itemLen3))) == true){
          listRowData.add(str);
        }
      }

    }

    // Errors from the form setters are printed and swallowed, so the remaining files are still
    // loaded.
    try {

      switch(Integer.parseInt(filename.substring(5,6))){
        case 1:{
          form.setForm1(listRowData);
          break;
        }
        case 2:{
          form.setForm2(listRowData);
          break;
        }
        case 3:{
          form.setForm3(listRowData);
          break;
        }

      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


}
