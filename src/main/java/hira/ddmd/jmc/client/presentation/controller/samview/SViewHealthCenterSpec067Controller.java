package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewHealthCenterSpec067Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Sam-view HealthCenter Spec 067 Controller<p> 
 * 
 */
public class SViewHealthCenterSpec067Controller {	
	/**
	 * SViewHealthCenterSpec067Controller를 새로 생성 한다.
	 */
	private static SViewHealthCenterSpec067Controller controller = new SViewHealthCenterSpec067Controller();
	private SViewHealthCenterSpec067Frm form;
	private SviewDAO dao;
	public Vector<String> dmdnoList;
	private Vector<String> specnoList;
	private Vector<String> tempList;
	private Iterator<String> ite;
	private HashMap<String,String> dmdnoKeyMap1;
	private HashMap<String,String> dmdnoKeyMap2;
	private HashMap<String,String> dmdnoKeyMap3;
	private HashMap<String,String> dmdnoKeyMap4;
	private HashMap<String,String> dmdnoKeyMap5;
	/**
	 * SViewHealthCenterSpec067Controller를 새로 생성 한다.
	 */
	private SViewHealthCenterSpec067Controller() {
		
	}
	/**
	 * SViewHealthCenterSpec067Controller의 컨트롤러를 반환한다. <p>
	 * 
	 * @return SViewHealthCenterSpec067Controller
	 */
	public static SViewHealthCenterSpec067Controller getController() {
		// The single instance is created at class load. init must be called before other methods,
		// since form, dao and the key maps are set only there.
		return controller;
	}	
	/**
	 * The digit at index 5 selects map, SPEC NO offset and panel. "H020.1" gives 1, and only
	 * digits 1 to 5 match a case.
	 */
	String spFileName1 = "H020.1";
	String spFileName2 = "H020.2";
	String spFileName3 = "H020.3";
	String spFileName4 = "H020.4";
	String spFileName5 = "H020.5";
	//파일 내 위치
	private String fpos;
	/**
	 * DEMAND NO occupies chars 0–9 in every file.
	 */
	int dmdnoStrtPos = 0;	//DEMAND NO
	int dmdnoLen = 10;
	
	//Spec 파일 1번과 나머지 파일의 위치가 다름
	int specnoStrtPos = 22;	//SPEC NO
	/**
	 * File 1 reads SPEC NO from chars 22–26 and needs records of 27 chars or more. Files 2–5 read
	 * chars 10–14 and need 15 or more.
	 */
	int specnoStrtPos2 = 10;	//SPEC NO
	int specnoLen = 5;
	/**
	 * This is static, so the path from the last init is what every method and getDir uses.
	 */
	static String dir;	
	
	/**
	 * 초기 설정과 데이터 정보를 얻어온다. <p>
	 * 
	 */
	public void init(String filePath) {
		form = new SViewHealthCenterSpec067Frm();
		dao = new SviewDAO();		
		dir = filePath;
		dmdnoList = new Vector<String>();
		// This fills the key maps that the SPEC NO lookup reads, so it must come first.
		getDmdNoList();		//DEMAND NO 조회
		
		//SPEC NO 조회
		if(dmdnoList.size() > 0){
			getSpecSeqNoList(dmdnoList.firstElement());
		}else{			
			specnoList = new Vector<String>();	
		}
		
		setComboListDmdForm();
		setComboListSpecForm();
		
		// If either list is empty, firstElement throws NoSuchElementException. The catch prints it
		// and the form still opens.
		try {
			loadForm(dmdnoList.firstElement(),specnoList.firstElement());			
		} catch (Exception e) {			
			e.printStackTrace();
		}		
		
		form.viewForm();
	}	
	/**
	 * Demand KEY 목록 얻기
	 */
	public void getDmdNoList(){
		// All five files append their keys to the one dmdnoList, file 1's first. Each file keeps a
		// separate key-to-position map.
		searchDmdNoList(spFileName1);
		searchDmdNoList(spFileName2);
		searchDmdNoList(spFileName3);
		searchDmdNoList(spFileName4);
		searchDmdNoList(spFileName5);		
	}
	/**
	 *  Demand Key검색 처리
	 * @param filename
	 */
	public void searchDmdNoList(String filename){	
		switch(Integer.parseInt(filename.substring(5,6))){
			case 1 :
				dmdnoKeyMap1 = dao.getSamPosKey(dir,filename,dmdnoStrtPos,dmdnoLen,dmdnoList);
				break;
			case 2 :
				dmdnoKeyMap2 = dao.getSamPosKey(dir,filename,dmdnoStrtPos,dmdnoLen,dmdnoList);break;
			case 3 :
				dmdnoKeyMap3 = dao.getSamPosKey(dir,filename,dmdnoStrtPos,dmdnoLen,dmdnoList);break;
			case 4 :
				dmdnoKeyMap4 = dao.getSamPosKey(dir,filename,dmdnoStrtPos,dmdnoLen,dmdnoList);break;
			case 5 :
				dmdnoKeyMap5 = dao.getSamPosKey(dir,filename,dmdnoStrtPos,dmdnoLen,dmdnoList);break;
		}//end_switch
	}//end_searchDmdNoList	
	
	/**
	 * Spec SEQNO 목록 얻기 
	 */
	public void getSpecSeqNoList(String dmdNo){
		
		// The list is rebuilt per call so SPEC NOs of an earlier DEMAND NO do not linger.
		specnoList = new Vector<String>();	
		searchSpecSeqNoList(spFileName1,dmdNo);
		searchSpecSeqNoList(spFileName2,dmdNo);
		searchSpecSeqNoList(spFileName3,dmdNo);
		searchSpecSeqNoList(spFileName4,dmdNo);
		searchSpecSeqNoList(spFileName5,dmdNo);
	}
	
	/**
	 * Spec 출력
	 * @param filename
	 * @param dmdNo
	 */
	public void searchSpecSeqNoList(String filename,String dmdNo){
		String specnodata = null;
		String str = null;
		
		//file Name에 따른 demand key list set
		switch(Integer.parseInt(filename.substring(5,6))){
			case 1 :
				fpos = dmdnoKeyMap1.get(dmdNo);
				break;
			case 2 :
				fpos = dmdnoKeyMap2.get(dmdNo);
				break;
			case 3 :
				fpos = dmdnoKeyMap3.get(dmdNo);
				break;
			case 4 :
				fpos = dmdnoKeyMap4.get(dmdNo);
				break;
			case 5 :
				fpos = dmdnoKeyMap5.get(dmdNo);
				break;					
		}	
		
		// fpos is null when this file has no record for the DEMAND NO, and the file is skipped.
		if(fpos != null){
			
			//demand key에 따른 데이터 list Set
			tempList = dao.getPosEndData(dir,filename,dmdnoStrtPos,dmdnoLen,fpos,dmdNo);
			
			ite = tempList.iterator();
	
			while(ite.hasNext()){
				str = ite.next();
				
				//파일 1번과 나머지 파일이 다르다..
				if( filename.substring(5,6).equals("1") )
					specnodata=str.substring(specnoStrtPos, specnoStrtPos + specnoLen);	
				else//2~5번
					specnodata=str.substring(specnoStrtPos2, specnoStrtPos2 + specnoLen);	
				
				// Each SPEC NO is kept once, in first-seen order across files.
				if(!specnoList.contains(specnodata)) specnoList.add(specnodata);
			}
		}		
	}
	/**
	 * Combo List Demand Form Setting
	 */
	public void setComboListDmdForm(){
		form.setComboListDmd(dmdnoList);
	}
	/**
	 * Combo List SPEC Form Setting
	 */
	
	public void setComboListSpecForm(){
		form.setComboListSpec(specnoList);
	}
	/**
	 * Form load
	 * @param dmdNo
	 * @param dtlNo
	 * @throws Exception
	 */
	public void loadForm(String dmdNo,String dtlNo) throws Exception{		
		
		// fpos, tempList and ite are fields shared by all methods and overwritten for each file.
		getChoiceData(spFileName1,dmdNo,dtlNo);
		getChoiceData(spFileName2,dmdNo,dtlNo);
		getChoiceData(spFileName3,dmdNo,dtlNo);
		getChoiceData(spFileName4,dmdNo,dtlNo);
		getChoiceData(spFileName5,dmdNo,dtlNo);		
	}	
	/**
	 *  화면에 출력 될 데이터 처리
	 * @param filename
	 * @param dmdNo
	 * @param dtlNo
	 * @throws Exception
	 */
	public void getChoiceData(String filename,String dmdNo,String dtlNo) throws Exception{	
		//file Name에 따른 demand key list set
		switch(Integer.parseInt(filename.substring(5,6))){
			case 1 :
				fpos = dmdnoKeyMap1.get(dmdNo);
				break;
			case 2 :
				fpos = dmdnoKeyMap2.get(dmdNo);
				break;
			case 3 :
				fpos = dmdnoKeyMap3.get(dmdNo);
				break;
			case 4 :
				fpos = dmdnoKeyMap4.get(dmdNo);
				break;
			case 5 :
				fpos = dmdnoKeyMap5.get(dmdNo);
				break;					
		}	
		// A new list per file, so each panel receives only its own file's rows, possibly none.
		Vector<String> listRowData = new Vector<String>();
		
		//demand key에 따른 데이터 list Set
		tempList = dao.getPosEndData(dir,filename,dmdnoStrtPos,dmdnoLen,fpos,dmdNo);
				
		String str;	
		
		ite = tempList.iterator();

		while(ite.hasNext()){
			str = ite.next();
			
			//spec key 에 해당하는 데이터만 빼낸다.
			if( filename.substring(5,6).equals("1") )
			{//파일 1번
				// The offset must match the one used when building the SPEC NO list, or a listed
				// SPEC NO finds no rows.
				if(dtlNo.equals(str.substring(specnoStrtPos, specnoStrtPos + specnoLen))){
					listRowData.add(str);
				}
			} else { //파일 2~5번
				if(dtlNo.equals(str.substring(specnoStrtPos2, specnoStrtPos2 + specnoLen))){
					listRowData.add(str);
				}
			}
		}
		
		// A failure on one panel is printed and swallowed so the remaining files still load.
		try {
			
			//Form에 적용하기
			switch(Integer.parseInt(filename.substring(5,6))){
				case 1 :
					form.setForm1(listRowData);break;
				case 2 :
					form.setForm2(listRowData);break;
				case 3 :
					form.setForm3(listRowData);break;
				case 4 :
					form.setForm4(listRowData);break;
				case 5 :
					form.setForm5(listRowData);break;
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	public String  getDir(){
		return dir;
	}
}
