/*
 * Shows a dmdno and specno pair drawn from five files in one folder, H040.1 to H040.5, across a
 * five-panel form. During init, each file is scanned for dmdno values in columns 0 to 9; the
 * values go into the shared dmdnoList, and one position map is kept per file. The specno values of
 * the first dmdno are then collected without repeats, and both combos are filled. For a chosen
 * pair, loadForm reads each file's rows for the dmdno, filters them on columns 10 to 14, and
 * passes each result to the panel numbered like the file suffix. No other method works before
 * init, which creates the form, dao and maps.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewPsychiatrySpec081Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewPsychiatrySpec081Controller {

	private static SViewPsychiatrySpec081Controller controller = 
									  new SViewPsychiatrySpec081Controller();
	private SViewPsychiatrySpec081Frm form;
	private SviewDAO dao;
	
	public Vector<String> dmdnoList;
	private Vector<String> specnoList;
	private Vector<String> tempList;
	private Iterator<String> ite;

	/**
	 * One map per file H040.N, keyed by dmdno and holding the start position that getPosEndData
	 * expects.
	 */
	private HashMap<String, String> dmdnoKeyMap1;
	private HashMap<String, String> dmdnoKeyMap2;
	private HashMap<String, String> dmdnoKeyMap3;
	private HashMap<String, String> dmdnoKeyMap4;
	private HashMap<String, String> dmdnoKeyMap5;

	private SViewPsychiatrySpec081Controller(){	}

	public static SViewPsychiatrySpec081Controller getController() {
		return controller;
	}

	/**
	 * searchDmdNoList, searchSpecSeqNoList and getChoiceData all parse the digit at index 5 of
	 * these names; "H040.5" gives 5.
	 */
	String spFileName1 = "H040.1";
	String spFileName2 = "H040.2";
	String spFileName3 = "H040.3";
	String spFileName4 = "H040.4";
	String spFileName5 = "H040.5";

	private String fpos;

	int dmdnoStrtPos = 0;
	int dmdnoLen = 10;
	int specnoStrtPos = 10;
	int specnoLen = 5;

	/**
	 * Static, and overwritten by each init; getDir returns it.
	 */
	static String dir = null; // filePath

	public void init(String filePath)  {
		form = new SViewPsychiatrySpec081Frm();
		dao = new  SviewDAO();
		dir = filePath;
		dmdnoList 	= new Vector<String>();
		// Each of the five scans adds its dmdno values to the one dmdnoList.
		getDmdNoList();
		
		// An empty dmdnoList makes firstElement below throw NoSuchElementException. The exception
		// is caught and printed, viewForm still runs, and the panels stay empty.
		if( dmdnoList.size() > 0){
			getSpecSeqNoList(dmdnoList.firstElement());
		}else{
			specnoList = new Vector<String>();
		}

		setComboListDmdForm();
		setComboListSpecForm();
		try {
			loadForm(dmdnoList.firstElement(), specnoList.firstElement());
		} catch (Exception e1) {		
			e1.printStackTrace();
		}
		form.viewForm(); // 프레임 설정
	}

	/** 처방내역조회내역 **/
	public void getDmdNoList() {
		searchDmdNoList(spFileName1);
		searchDmdNoList(spFileName2);
		searchDmdNoList(spFileName3);
		searchDmdNoList(spFileName4);
		searchDmdNoList(spFileName5);
	}
	/** 처방내역조회내역 **/
	public void searchDmdNoList(String filename) {
		// A suffix that is not a digit throws NumberFormatException; any digit other than 1 to 5
		// leaves every map unchanged.
		switch (Integer.parseInt(filename.substring(5, 6))) {
		case 1:
			dmdnoKeyMap1 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen,
					dmdnoList);
			break;
		case 2:
			dmdnoKeyMap2 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen,
					dmdnoList);
			break;
		case 3:
			dmdnoKeyMap3 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen,
					dmdnoList);
			break;
		case 4:
			dmdnoKeyMap4 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen,
					dmdnoList);
			break;
		case 5:
			dmdnoKeyMap5 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen,
					dmdnoList);
			break;
		}
	}
	/** 사례키 목록 가져오기 **/
	public void getSpecSeqNoList(String dmdNo) {
		// A fresh list per call holds only the specno values of the given dmdno.
		specnoList = new Vector<String>();
		searchSpecSeqNoList(spFileName1, dmdNo);
		searchSpecSeqNoList(spFileName2, dmdNo);
		searchSpecSeqNoList(spFileName3, dmdNo);
		searchSpecSeqNoList(spFileName4, dmdNo);
		searchSpecSeqNoList(spFileName5, dmdNo);
	}

	/** 사례키 목록 가져오기 **/
	public void searchSpecSeqNoList(String filename, String dmdNo) {
		
		switch (Integer.parseInt(filename.substring(5, 6))) {
		case 1:
			fpos = dmdnoKeyMap1.get(dmdNo);
			break;
		case 2:
			fpos = dmdnoKeyMap2.get(dmdNo);
			break;
		case 3:
			fpos = dmdnoKeyMap3.get(dmdNo);
			break;
		case 4:
			fpos = dmdnoKeyMap4.get(dmdNo);
			break;
		case 5:
			fpos = dmdnoKeyMap5.get(dmdNo);
			break;
		}
		// Skips files in which the dmdno has no position entry.
		if (fpos != null) {
			tempList = dao.getPosEndData(dir, filename, dmdnoStrtPos, dmdnoLen,
					fpos, dmdNo);
			ite = tempList.iterator();
			while (ite.hasNext()) {
				String str = ite.next();
				String specnodata = str.substring(specnoStrtPos,
						specnoStrtPos + specnoLen);
				// contains keeps the first occurrence of each specno, so file 1's values come
				// before later files' new ones.
				if (!specnoList.contains(specnodata)) {
					specnoList.add(specnodata);
				}
			}
		}
	}

	/** Form의 dmdnoList 전달 **/
	public void setComboListDmdForm() {
		form.setComboListDmd(dmdnoList);
	}

	/** Form의 SpecnoList 전달 **/
	public void setComboListSpecForm() {
		form.setComboListSpec(specnoList);
	}

	/** Form 초기값 설정 **/
	public void loadForm(String dmdNo, String dtlNo) throws Exception {
		// Calls all five files in turn, so each panel is replaced, with an empty list when nothing
		// matches.
		getChoiceData(spFileName1, dmdNo, dtlNo);
		getChoiceData(spFileName2, dmdNo, dtlNo);
		getChoiceData(spFileName3, dmdNo, dtlNo);
		getChoiceData(spFileName4, dmdNo, dtlNo);
		getChoiceData(spFileName5, dmdNo, dtlNo);
	}

	/** Form 초기값 설정 **/
	public void getChoiceData(String filename, String dmdNo, String dtlNo) throws Exception {

		switch (Integer.parseInt(filename.substring(5, 6))) {

		case 1:
			// A dmdno absent from this file yields null, and getPosEndData receives that null
			// unchanged.
			fpos = dmdnoKeyMap1.get(dmdNo);
			break;
		case 2:
			fpos = dmdnoKeyMap2.get(dmdNo);
			break;
		case 3:
			fpos = dmdnoKeyMap3.get(dmdNo);
			break;
		case 4:
			fpos = dmdnoKeyMap4.get(dmdNo);
			break;
		case 5:
			fpos = dmdnoKeyMap5.get(dmdNo);
			break;
		}
		
		Vector<String> listRowData = new Vector<String>();
		tempList = dao.getPosEndData(dir, filename, dmdnoStrtPos, dmdnoLen,
				fpos, dmdNo);
		ite = tempList.iterator();

		while (ite.hasNext()) {
			String str = ite.next();
			// Keeps only rows whose columns 10 to 14 equal dtlNo exactly; a row with "00012" there
			// is kept for dtlNo "00012" and dropped for "00013".
			if (dtlNo.equals(str.substring(specnoStrtPos, specnoStrtPos + specnoLen))) {
				listRowData.add(str);} //Vector 담기

		} //while
		
		// Setter errors are printed and swallowed, so loadForm carries on to the next file.
		try {
			switch (Integer.parseInt(filename.substring(5, 6))) {
			case 1:
				form.setForm1(listRowData);
				break;
			case 2:
				form.setForm2(listRowData);
				break;
			case 3:
				form.setForm3(listRowData);
				break;
			case 4:
				form.setForm4(listRowData);
				break;
			case 5:
				form.setForm5(listRowData);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getDir() {
		return dir;
	}

}
