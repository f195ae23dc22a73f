package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewDrugSpec081Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Sam-view Drug Spec 081 Controller<p>
 * 
 */
public class SViewDrugSpec081Controller {

	/**
	 * SViewDrugSpec081Controller를 새로 생성 한다.
	 */
	private static SViewDrugSpec081Controller controller = new SViewDrugSpec081Controller();
	private SViewDrugSpec081Frm form;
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
	 * SViewDrugSpec081Controller를 새로 생성 한다.
	 */
	private SViewDrugSpec081Controller() {
		
	}
	
	/**
	 * SViewDrugSpec081Controller의 컨트롤러를 반환한다. <p>
	 * 
	 * @return SViewDrugSpec081Controller
	 */
	public static SViewDrugSpec081Controller getController() {
		// The single instance exists from class load. init must run first, because form, dao and
		// the key maps are only assigned there.
		return controller;
	}	
	/**
	 * Index 5 of each name is the digit that selects map and panel. "H024.2" gives 2, and digits
	 * outside 1 to 5 match no case.
	 */
	String spFileName1 = "H024.1";
	String spFileName2 = "H024.2";
	String spFileName3 = "H024.3";
	String spFileName4 = "H024.4";
	String spFileName5 = "H024.5";
	//파일 내 위치
	private String fpos;
	/**
	 * DEMAND NO sits in chars 0–9 and SPEC NO in chars 10–14 of each record, so records under 15
	 * chars make substring throw.
	 */
	int dmdnoStrtPos = 0;	//DEMAND NO
	int dmdnoLen = 10;
	int specnoStrtPos = 10;	//SPEC NO
	int specnoLen = 5;
	/**
	 * This is static, so the path from the most recent init is shared by all methods and getDir.
	 */
	static String dir;


	/**
	 * 초기 설정과 데이터 정보를 얻어온다. <p>
	 * 
	 */
	public void init(String filePath) {
		form = new SViewDrugSpec081Frm();
		dao = new SviewDAO();
		
		dir = filePath;
		dmdnoList = new Vector<String>();
		// The key maps filled here are read by the SPEC NO lookup below, so this call comes first.
		getDmdNoList();		//DEMAND NO 조회
		
		//SPEC NO 조회
		if(dmdnoList.size() > 0){
			getSpecSeqNoList(dmdnoList.firstElement());
		}else{			
			specnoList = new Vector<String>();	
		}
		
		setComboListDmdForm();
		setComboListSpecForm();
		
		// An empty DEMAND NO or SPEC NO list makes firstElement throw NoSuchElementException. It
		// is printed and the form is still shown.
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
		// Keys from all five files go into the same dmdnoList in file order. Each file has its own
		// key-to-position map.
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
		
		// A fresh list means SPEC NOs from a previous DEMAND NO are dropped.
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
		
		// A null fpos means this file has no record for the DEMAND NO, so nothing is read.
		if(fpos != null){
			
			//demand key에 따른 데이터 list Set
			tempList = dao.getPosEndData(dir,filename,dmdnoStrtPos,dmdnoLen,fpos,dmdNo);
			
			ite = tempList.iterator();
	
			while(ite.hasNext()){
				String str = ite.next();
				String specnodata=str.substring(specnoStrtPos, specnoStrtPos + specnoLen);
				// Duplicates are dropped and first-seen order across files is kept.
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
			
		// The shared fields fpos, tempList and ite are overwritten by each of these calls.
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
		// Each file gets its own list, so a panel shows only that file's matching rows, or none.
		Vector<String> listRowData = new Vector<String>();
		
		//demand key에 따른 데이터 list Set
		tempList = dao.getPosEndData(dir,filename,dmdnoStrtPos,dmdnoLen,fpos,dmdNo);
				
		String str;	
		
		ite = tempList.iterator();

		while(ite.hasNext()){
			str = ite.next();
			
			//spec key 에 해당하는 데이터만 빼낸다.
			if(dtlNo.equals(str.substring(specnoStrtPos, specnoStrtPos + specnoLen))){
				listRowData.add(str);
			}
		}
		
		// An exception from one panel is printed and ignored so the other files are still applied.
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
