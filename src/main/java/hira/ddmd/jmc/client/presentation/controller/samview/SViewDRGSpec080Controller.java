package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewDRGSpec080Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Controller for the four-part report view, with one eagerly built instance reached through
 * getController. Each init call rebuilds its form, DAO and lists.
 */
public class SViewDRGSpec080Controller {
	
	private static SViewDRGSpec080Controller controller = new SViewDRGSpec080Controller();
	private SViewDRGSpec080Frm form;
	private SviewDAO dao;	
	
	public Vector<String> dmdnoList;
	private Vector<String> specnoList;
	private Vector<String> tempList;
	private Iterator<String> ite;
	private HashMap<String, String> dmdnoKeyMap1;
	private HashMap<String, String> dmdnoKeyMap2;
	private HashMap<String, String> dmdnoKeyMap3;
	private HashMap<String, String> dmdnoKeyMap4;	
	
	private SViewDRGSpec080Controller() {}	

	public static SViewDRGSpec080Controller getController() {
		return controller;
	}
	
	/**
	 * Every switch below reads the digit at index 5 to pick map, file and form 1–4; for example
	 * "D020.3".substring(5,6) is "3". A renamed file must keep that digit at index 5.
	 */
	String spFileName1 = "D020.1";
	String spFileName2 = "D020.2";
	String spFileName3 = "D020.3";
	String spFileName4 = "D020.4";
	private String fpos;
	/**
	 * Each row holds a 10-character DMDNO at positions 0–9 and a 5-character SPECNO at positions
	 * 10–14.
	 */
	int dmdnoStrtPos = 0;
    int dmdnoLen = 10;
    int specnoStrtPos = 10;
    int specnoLen = 5;
    /**
     * Static, so the path from the last init is the one all lookups read and getDir returns.
     */
    static String dir;	
	
    /**
  	 * 
  	 * @param 파일경로
  	 * 1. 해당 직원의 DMDNO리스트 획득
  	 *  - 이때 , 보고서 종류 별(4개)로 HASHMAP Obejct 획득
  	 * 2. 해당 직원의 첫번째, DMDNO로 SPEC LIST 획득
  	 * 3. DMDNO LIST / SPEC LIST 를 COMBOBOX에 각각 SELECT
  	 * 4. 첫번째 DMDNO / SPECNO로 보고서 본문 조회
  	 * 
  	 */
	public void init(String filePath) {
		
		form = new SViewDRGSpec080Frm();
		dao = new SviewDAO();		
		dir = filePath;	
		// A fresh list on every init; all four file reads receive this same list.
		dmdnoList = new Vector<String>();
		
		//1. 해당 직원의 DMDNO리스트 획득
		getDmdNoList();
		
		//2. 해당 직원의 첫번째, DMDNO로 SPEC LIST 획득
		if(dmdnoList.size() > 0) getSpecSeqNoList(dmdnoList.firstElement());
		else specnoList = new Vector<String>();
		
		//3. DMDNO LIST / SPEC LIST 를 COMBOBOX에 각각 SELECT
		setComboListDmdForm();
		setComboListSpecForm();			
		
		//4. 첫번째 DMDNO / SPECNO로 보고서 본문 조회
		try {
			// With no DMDNO both lists are empty and firstElement throws NoSuchElementException.
			// The catch keeps viewForm reachable, so the view still opens.
			loadForm(dmdnoList.firstElement(), specnoList.firstElement());
		} catch(Exception e1){
			e1.printStackTrace();
		}		
		
		form.viewForm();
	}	
	
	/**
	 * 
	 * 해당 디렉토리에서 DMDNO를 리스트로 가져온다
	 * 
	 */
	public void getDmdNoList() {		
		//1. 보고서별 리스트(4개) 획득
		searchDmdNoList(spFileName1);
    	searchDmdNoList(spFileName2);
    	searchDmdNoList(spFileName3);
    	searchDmdNoList(spFileName4);
		
	}	
	
	/**
	 * 
	 * 파라미터로 넘어오는 보고서 이름에 따라 각각 리스트를 가져옴
	 * @param 보고서명
	 * 
	 */
	public void searchDmdNoList(String filename) {
		// All four names must pass through here before any SPECNO or row lookup, because the maps
		// stay null until then. A digit outside 1–4 leaves every map unchanged; a non-digit throws
		// NumberFormatException.
		switch(Integer.parseInt(filename.substring(5,6))) {
		case 1 : dmdnoKeyMap1 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList); break;
		case 2 : dmdnoKeyMap2 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList); break;
		case 3 : dmdnoKeyMap3 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList); break;
		case 4 : dmdnoKeyMap4 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList); break;
		}		
	}	
	
	/**
	 * 
	 * 해당 직원의 첫번째 DMDNO로 SPECNO(실시서번호)리스트 획득
	 * @param 첫번째 DMDNO
	 * 
	 */
	public void getSpecSeqNoList(String dmdNo) {
		
		// Reset for each DMDNO so SPECNOs from an earlier selection do not carry over. The files
		// then add to it in order 1 to 4.
		specnoList = new Vector<String>();
		//1.보고서별 리스트(4개) 획득
		searchSpecSeqNoList(spFileName1, dmdNo);
		searchSpecSeqNoList(spFileName2, dmdNo);
		searchSpecSeqNoList(spFileName3, dmdNo);
		searchSpecSeqNoList(spFileName4, dmdNo);
	}	
	
	/**
	 * 
	 * 첫번째 dmdno 값에 따라 화일 돌면서 본문 값을 가져온다
	 * @param filename - 보고서파일명
	 * @param dmdNo - 첫번째 DMDNO
	 * 
	 */
	public void searchSpecSeqNoList(String filename, String dmdNo){
    	
    	switch(Integer.parseInt(filename.substring(5,6))){
	    	case 1 : fpos=dmdnoKeyMap1.get(dmdNo); break;
	    	case 2 : fpos=dmdnoKeyMap2.get(dmdNo); break;
	    	case 3 : fpos=dmdnoKeyMap3.get(dmdNo); break;
	    	case 4 : fpos=dmdnoKeyMap4.get(dmdNo); break;
    	}
    	
    	// A DMDNO missing from this file's map leaves fpos null, and this file adds nothing.
    	if(fpos != null) {
    		tempList = dao.getPosEndData(dir, filename, dmdnoStrtPos, dmdnoLen, fpos, dmdNo);
    		ite = tempList.iterator();    		
    		
    		while(ite.hasNext()) {
    			String str = ite.next();    			
    			// A row shorter than 15 characters throws StringIndexOutOfBoundsException here.
    			String specnodata = str.substring(specnoStrtPos,specnoStrtPos+specnoLen);
    			// Keeps only the first occurrence, so the combo box lists each SPECNO once, in
    			// first-seen order.
    			if(specnoList.contains(specnodata)) {
    				continue;
    			} else {
    				specnoList.add(specnodata);
    			}
    		}    		
    	}	
	}	
	
	/**
	 * 
	 * 해당 직원의 DMDNO INDICATOR 를 COMBO BOX 에 채운다
	 * 
	 */
	public void setComboListDmdForm() {
		form.setComboListDmd(dmdnoList);
	}
	
	/**
	 * 
	 * 해당 직원의 SPECSEQNO INDICATOR 를 COMBO BOX 에 채운다
	 * 
	 */
	public void setComboListSpecForm() {
		form.setComboListSpec(specnoList);
	}	

	/**
	 * 
	 * 해당 파일이름을 조회해서 HASHMAP으로부터 해당 변경 된  DMDNO값으로 데이터를 조회한다
	 * 
	 */
	public void loadForm(String dmdNo, String dtlNo) throws Exception {
		// Files load in order 1–4. A DAO or substring exception stops the remaining files, while
		// form setter failures are caught inside getChoiceData.
		getChoiceData(spFileName1, dmdNo, dtlNo);
    	getChoiceData(spFileName2, dmdNo, dtlNo);
    	getChoiceData(spFileName3, dmdNo, dtlNo);
    	getChoiceData(spFileName4, dmdNo, dtlNo);	
	}	
	
	public void getChoiceData(String filename, String dmdNo, String dtlNo) throws Exception {
		switch(Integer.parseInt(filename.substring(5,6))){
	    	case 1 : fpos=dmdnoKeyMap1.get(dmdNo); break;
	    	case 2 : fpos=dmdnoKeyMap2.get(dmdNo); break;
	    	case 3 : fpos=dmdnoKeyMap3.get(dmdNo); break;
	    	case 4 : fpos=dmdnoKeyMap4.get(dmdNo); break;
    	}
		
		// Only rows whose SPECNO equals dtlNo reach the form; with no match the setter receives an
		// empty vector.
		Vector<String> listRowData = new Vector<String>();
		tempList = dao.getPosEndData(dir, filename, dmdnoStrtPos, dmdnoLen, fpos, dmdNo);		
		ite = tempList.iterator();
		
		while(ite.hasNext()) {
			String str = ite.next();
			String specnodata =  str.substring(specnoStrtPos,specnoStrtPos+specnoLen);
			if(dtlNo.equals(specnodata)) {			
				listRowData.add(str);
			}
		}		
		
		// Caught per file, so one failing setter does not stop the remaining files in loadForm.
		try {			
			switch(Integer.parseInt(filename.substring(5,6))){
				case 1 : form.setForm1(listRowData); break;
				case 2 : form.setForm2(listRowData); break;
				case 3 : form.setForm3(listRowData); break;
				case 4 : form.setForm4(listRowData); break;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}	

	public String getDir() {
		return dir;
	}	
}
