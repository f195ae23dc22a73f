/*
 * Loads one fixed-width data file from a chosen folder and shows its rows in a five-panel form.
 * loadForm resets all state, stores the folder and file name in static fields, starts a progress
 * controller and hands samProcess to ClientContext.execute. samProcess maps each detail number to
 * a file position, reads the rows of the first detail number, sorts them by a one-character code
 * into lists A to E and passes each list to its panel. reloadForm repeats the read and sort for
 * another detail number.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewMedicalDentalSpec081Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewMedicalDentalSpec081Controller {

	/**
	 * The only instance, created when the class loads; the private constructor leaves the static
	 * getter as the sole way to reach it.
	 */
	private static SViewMedicalDentalSpec081Controller conInstance = new 
	                SViewMedicalDentalSpec081Controller();
	public Vector<String> dmdnoList;
	/**
	 * One list per record code A to E; loadForm and reloadForm replace them before sorting, so
	 * rows from an earlier detail number do not carry over.
	 */
	private Vector<String> 	vecListA,	vecListB,	vecListC,	vecListD,	vecListE;
	/**
	 * Maps each detail number found by the key scan to the position string that getPosEndData
	 * takes as its start.
	 */
	private HashMap<String, String> dtlNoKeyMap;
	private Iterator<String> ite;
	private SViewMedicalDentalSpec081Frm form;
	private SviewDAO dao;
	
	private SViewMedicalDentalSpec081Controller(){}
	
	public static SViewMedicalDentalSpec081Controller getDdmdsViewMedicalDentalSpec081Controller(){
		return conInstance; //가져오는 메소드
	}
	
	/**
	 * Column layout of each row: dmdno in columns 0 to 9, detail number in columns 10 to 14, and
	 * the record code at column 15. For example, a row whose 16th character is B gives
	 * substring(15, 16) = "B" and goes to vecListB.
	 */
	int dmdnoStrtPos = 0;
	int dmdnoLen = 10;
	int specnoStrtPos = 10;
	int specnoLen = 5;
	int gubunStrtPos=15;
	int gubunLen=1;
	
	/**
	 * Static, so dmdCall uses whatever folder and file the latest loadForm stored; both are null
	 * until loadForm has run.
	 */
	static String dir = null; //filePath
	static String mediFileName = null;
	
	private String fpos;
	
	public void dmdCall() {
		SViewDemand081Controller conDemand 	= SViewDemand081Controller.getController();
		conDemand.initMedi(dir, mediFileName);
	}
	
	public void loadForm(String folderName, String fileName) {
		form = new SViewMedicalDentalSpec081Frm();
		dao	 = new SviewDAO();
		dir  = folderName;
		mediFileName = fileName;
		dmdnoList 	= new Vector<String>();
		vecListA 	= new Vector<String>();
		vecListB 	= new Vector<String>();
		vecListC 	= new Vector<String>();
		vecListD 	= new Vector<String>();
		vecListE 	= new Vector<String>();
		
		CProgressController ctl = new CProgressController(); 
		dao.setBreakFlagTrue();
		ctl.process();
	    // samProcess reads every field assigned above, so they must all be set before this
	    // hand-off.
	    ClientContext.execute(new Runnable() {
            public void run() {
                samProcess();
            };
        });		
	}
	private void samProcess(){
	
		//dmdnoList 조회
	    dtlNoKeyMap = dao.getSamPosKeyMedi(dir, mediFileName, specnoStrtPos, specnoLen, 1, dmdnoList); 
	    
    	//가장 첫번째 진료과목 조회
		Vector<String> listRowData = new Vector<String>();
		// When the key scan found no entry, no rows are loaded and the form is shown empty.
		// Only the first detail number's rows are loaded at start.
		if(!dmdnoList.isEmpty()){
			String firstDtlNo = dmdnoList.firstElement();
			fpos = dtlNoKeyMap.get(firstDtlNo);
			listRowData = dao.getPosEndData(dir, mediFileName, specnoStrtPos, specnoLen, fpos, firstDtlNo);
		}
		ite = listRowData.iterator();

		while(ite.hasNext()){
			String rowData = ite.next();
			// A row shorter than 16 characters throws StringIndexOutOfBoundsException here and
			// stops the load; codes other than A to E are dropped.
			String gubun = rowData.substring(gubunStrtPos, gubunStrtPos+gubunLen);
				if(gubun.equals("A")) vecListA.add(rowData);
				else if(gubun.equals("B")) vecListB.add(rowData);
				else if(gubun.equals("C")) vecListC.add(rowData);
				else if(gubun.equals("D")) vecListD.add(rowData);
				else if(gubun.equals("E")) vecListE.add(rowData);
		}
		try {
			//dmdnoList의 Combo 입력
			form.insertComboList(dmdnoList); 
			//form1 ~ 5
			try{form.setForm1(vecListA);}catch(Exception e){} 
			try{form.setForm2(vecListB);}catch(Exception e){} 
			try{form.setForm3(vecListC);}catch(Exception e){} 
			try{form.setForm4(vecListD);}catch(Exception e){} 
			try{form.setForm5(vecListE);}catch(Exception e){} 
		} catch (Exception e){
			e.printStackTrace();
		}
		form.viewForm(); //프레임 설정
	}
	/**
	 * Expects loadForm to have run, since it uses that call's form, dao and key map; it refills
	 * the panels of the form already shown and does not call viewForm.
	 */
	public void reloadForm(String dmdNo,String dtlNo){
		Vector<String> listRowData = new Vector<String>();
		vecListA = new Vector<String>();
		vecListB = new Vector<String>();
		vecListC = new Vector<String>();
		vecListD = new Vector<String>();
		vecListE = new Vector<String>();
		
		// A detail number missing from the map gives null here, and that null is passed to
		// getPosEndData as is.
		fpos = dtlNoKeyMap.get(dtlNo);
		listRowData = dao.getPosEndData(dir, mediFileName, specnoStrtPos, specnoLen, fpos, dtlNo);
		ite = listRowData.iterator();
		
		while(ite.hasNext()){
			String rowData = ite.next();
			String gubun = rowData.substring(gubunStrtPos, gubunStrtPos+gubunLen);
				if(gubun.equals("A")) vecListA.add(rowData);
				else if(gubun.equals("B")) vecListB.add(rowData);
				else if(gubun.equals("C")) vecListC.add(rowData);
				else if(gubun.equals("D")) vecListD.add(rowData);
				else if(gubun.equals("E")) vecListE.add(rowData);
		}
		try {
			//form1 ~ 5
			try{form.setForm1(vecListA);}catch(Exception e){} 
			try{form.setForm2(vecListB);}catch(Exception e){} 
			try{form.setForm3(vecListC);}catch(Exception e){} 
			try{form.setForm4(vecListD);}catch(Exception e){} 
			try{form.setForm5(vecListE);}catch(Exception e){} 
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
