/*
 * Shows one fixed-width data file in a five-section form, choosing rows by the five-character code
 * in columns 10 to 14. loadForm stores the folder and file name, then runs samProcess on a worker
 * thread, which indexes the file by that code, fills the combo with the codes found and renders
 * the first code's rows. reloadForm re-renders for a code the user picks, reusing that index and
 * the static folder and file name, so samProcess must have run first.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewMedicalDentalSpec080Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>데이터 열람 화면 Controller</p>
 */

public class SViewMedicalDentalSpec080Controller {
  /**
   * 화면 form
   */
  private SViewMedicalDentalSpec080Frm form;

  /**
   * 데이타 access 객체
   */
  private SviewDAO dao;


  /**
   * 생성자
   */
  private SViewMedicalDentalSpec080Controller() {}


  /**
   * 인스턴스 생성
   */
  private static SViewMedicalDentalSpec080Controller conInstance = new SViewMedicalDentalSpec080Controller();

  public static SViewMedicalDentalSpec080Controller getDdmdsViewMedicalDentalSpec080Controller() {
    return conInstance;
  }

  /**
   * 수요처코드 콤보박스 리스트
   */
  public Vector<String> dmdnoList;

  /**
   * 임시list , 구분(A~E)별 row담기
   */
  private Vector<String> vecListA, vecListB, vecListC, vecListD, vecListE;

  /**
   * 세부코드별 파일 위치값 Map
   */
  private HashMap<String, String> dtlNoKeyMap;


  /**
   * Iterator 변수
   */
  private Iterator<String> ite;


  /**
   * 수요처코드 Data Position
   */
  int dmdnoStrtPos = 0;
  int dmdnoLen = 10;

  /**
   * The code field in columns 10 to 14 is both the key of dtlNoKeyMap and the key range handed to
   * getPosEndData.
   */
  int specnoStrtPos = 10;
  int specnoLen = 5;

  int gubunStrtPos = 15;
  int gubunLen = 1;

  static String dir;
  static String mediFileName;
  /**
   * 임시 position
   */
  private String fpos;


  /**
   * Passes the folder and file name that loadForm stored to the demand-view controller, so
   * loadForm must have run before this.
   */
  public void dmdCall() {
    SViewDemand080Controller conDemand = SViewDemand080Controller.getController();
    conDemand.initMedi(dir, mediFileName);

  }


  public void loadForm(String folderName, String fileName) {


    form = new SViewMedicalDentalSpec080Frm();
    dao = new SviewDAO();

    dir = folderName;
    mediFileName = fileName;

    /**
     * 데이타를 담을 컬렉션
     */
    dmdnoList = new Vector<String>();
    vecListA = new Vector<String>();
    vecListB = new Vector<String>();
    vecListC = new Vector<String>();
    vecListD = new Vector<String>();
    vecListE = new Vector<String>();
    
    // The progress display is started and the DAO flag is set on the calling thread, before the
    // worker that reads the file begins.
    CProgressController ctl  = new CProgressController();
    dao.setBreakFlagTrue();
    ctl.process();
    // 파일 읽기는 별도 스레드에서 처리
    ClientContext.execute(new Runnable(){
      public void run(){
        samProcess();   
      }
    });

  }

  private void samProcess(){
    
    // Builds a map from each code to its stored position and adds each code to dmdnoList, which
    // later becomes the combo list.
    dtlNoKeyMap = dao.getSamPosKeyMedi(dir, mediFileName, specnoStrtPos, specnoLen, 1, dmdnoList);
    // (파일경로, 해당파일, 시작위치, 길이, 1 , 수요처리스트)

    Vector<String> listRowData = new Vector<String>();

    // An empty file leaves dmdnoList empty; the form is then shown with empty sections.
    if (!dmdnoList.isEmpty()) {
      String firstDtlNo = dmdnoList.firstElement();
      // Only the first code's rows are read at start-up; getPosEndData starts reading at the
      // position stored for that code.
      fpos = dtlNoKeyMap.get(firstDtlNo);

      listRowData = dao.getPosEndData(dir, mediFileName, specnoStrtPos, specnoLen, fpos, firstDtlNo);
      // (파일경로, 해당파일, 시작위치, 길이, 위치값 , 첫번째 리스트 값)
    }

    ite = listRowData.iterator();
    while (ite.hasNext()) {
      String rowData = ite.next();

      // The letter at index 15 picks the section. For example, a row whose sixteenth character is
      // C goes to vecListC and section 3. A row with any letter other than A to E is dropped.
      String gubun = rowData.substring(gubunStrtPos, (gubunStrtPos + gubunLen));
      if (gubun.equals("A")) {
        vecListA.add(rowData);

      } else if (gubun.equals("B")) {
        vecListB.add(rowData);

      } else if (gubun.equals("C")) {
        vecListC.add(rowData);

      } else if (gubun.equals("D")) {
        vecListD.add(rowData);

      } else if (gubun.equals("E")) {
        vecListE.add(rowData);

      }

    }

    try {

      form.insertComboList(dmdnoList); // 콤보 붙이는 기능


      // Each section has its own try, so a failure in one setter is discarded and the sections
      // after it are still filled.
      try {
        form.setForm1(vecListA);
      } catch (Exception e) {

      }
      try {
        form.setForm2(vecListB);
      } catch (Exception e) {

      }
      try {
        form.setForm3(vecListC);
      } catch (Exception e) {

      }
      try {
        form.setForm4(vecListD);
      } catch (Exception e) {

      }
      try {
        form.setForm5(vecListE);
      } catch (Exception e) {

      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    // 화면 보여주기
    form.viewForm();

  }

  public void reloadForm(String dmdNo, String dtlNo) {

    Vector<String> listRowData = new Vector<String>();

    // New lists are made so that rows from the previous choice do not pile up in the sections.
    vecListA = new Vector<String>();
    vecListB = new Vector<String>();
    vecListC = new Vector<String>();
    vecListD = new Vector<String>();
    vecListE = new Vector<String>();


    // dtlNoKeyMap stays null until samProcess has run on the worker thread.
    fpos = dtlNoKeyMap.get(dtlNo);


    // 선택한 dtlNo의 위치값부터 해당 row 데이터 받아오기
    listRowData = dao.getPosEndData(dir, mediFileName, specnoStrtPos, specnoLen, fpos, dtlNo);

    ite = listRowData.iterator();
    while (ite.hasNext()) {
      String rowData = ite.next();

      String gubun = rowData.substring(gubunStrtPos, (gubunStrtPos + gubunLen));
      if (gubun.equals("A")) {
        vecListA.add(rowData);

      } else if (gubun.equals("B")) {
        vecListB.add(rowData);

      } else if (gubun.equals("C")) {
        vecListC.add(rowData);

      } else if (gubun.equals("D")) {
        vecListD.add(rowData);

      } else if (gubun.equals("E")) {
        vecListE.add(rowData);

      }

    }

    try {


      try {
        form.setForm1(vecListA);
      } catch (Exception e) {

      }
      try {
        form.setForm2(vecListB);
      } catch (Exception e) {

      }
      try {
        form.setForm3(vecListC);
      } catch (Exception e) {

      }
      try {
        form.setForm4(vecListD);
      } catch (Exception e) {

      }
      try {
        form.setForm5(vecListE);
      } catch (Exception e) {

      }

    } catch (Exception e) {
      e.printStackTrace();
    }


  }

}
