/*
 * Reads five sibling files, H040.1 to H040.5, from one folder and shows one dmdno and specno pair
 * in a five-panel form. init scans every file for dmdno values in columns 0 to 9, appends them to
 * the shared dmdnoList and keeps one position map per file. It then gathers the distinct specno
 * values of the first dmdno and fills both combos. loadForm reads each file's rows for a dmdno,
 * keeps those whose columns 10 to 14 equal the specno, and passes them to the panel whose number
 * matches the file suffix. init must run first, because it creates the form, dao and maps.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewPsychiatrySpec080Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewPsychiatrySpec080Controller {

	private static SViewPsychiatrySpec080Controller controller = 
									  new SViewPsychiatrySpec080Controller();
	private SViewPsychiatrySpec080Frm form;
	private SviewDAO dao;
	
	public Vector<String> dmdnoList;
	private Vector<String> specnoList;
	private Vector<String> tempList;
	private Iterator<String> ite;

	/**
	 * Position map for file H040.N, keyed by dmdno; each search method selects one by the
	 * file-name suffix.
	 */
	private HashMap<String, String> dmdnoKeyMap1;
	private HashMap<String, String> dmdnoKeyMap2;
	private HashMap<String, String> dmdnoKeyMap3;
	private HashMap<String, String> dmdnoKeyMap4;
	private HashMap<String, String> dmdnoKeyMap5;

	private SViewPsychiatrySpec080Controller(){	}

	public static SViewPsychiatrySpec080Controller getController() {
		return controller;
	}

	/**
	 * The character at index 5 of each name is the suffix digit: "H040.3".substring(5, 6) is "3",
	 * which selects map 3 and panel 3.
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

	static String dir = null; // filePath

	public void init(String filePath)  {
		form = new SViewPsychiatrySpec080Frm();
		dao = new SviewDAO();
		dir = filePath;
		dmdnoList 	= new Vector<String>();
		// All five scans append to the same dmdnoList, so values come in file order 1 to 5.
		getDmdNoList();
		
		// With no dmdno found, specnoList is left empty, firstElement below throws
		// NoSuchElementException, the catch prints it, and the form opens with empty panels.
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

	public void searchDmdNoList(String filename) {
		// A name without a digit at index 5 throws NumberFormatException; a digit outside 1 to 5
		// matches no case and stores no map.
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

	// 사례키 목록 가져오기
	public void getSpecSeqNoList(String dmdNo) {
		// Reset on every call, so the list holds only the specno values of this dmdno, file 1's
		// first.
		specnoList = new Vector<String>();
		searchSpecSeqNoList(spFileName1, dmdNo);
		searchSpecSeqNoList(spFileName2, dmdNo);
		searchSpecSeqNoList(spFileName3, dmdNo);
		searchSpecSeqNoList(spFileName4, dmdNo);
		searchSpecSeqNoList(spFileName5, dmdNo);
	}

	// 사례키 목록 가져오기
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
		// Files that do not contain this dmdno are skipped.
		if (fpos != null) {
			tempList = dao.getPosEndData(dir, filename, dmdnoStrtPos, dmdnoLen,
					fpos, dmdNo);
			ite = tempList.iterator();
			while (ite.hasNext()) {
				String str = ite.next();
				String specnodata = str.substring(specnoStrtPos,
						specnoStrtPos + specnoLen);
				// 중복코드 제거
				if (!specnoList.contains(specnodata)) {
					specnoList.add(specnodata);
				}
			}
		}
	}

	/** form에 dmdnoList 전달 **/
	public void setComboListDmdForm() {
		form.setComboListDmd(dmdnoList);
	}

	/** form에 specnoList 전달 **/
	public void setComboListSpecForm() {
		form.setComboListSpec(specnoList);
	}

	/**
	 * Every panel is set on each call, including files with no matching rows, which get an empty
	 * list.
	 */
	public void loadForm(String dmdNo, String dtlNo) throws Exception {
		getChoiceData(spFileName1, dmdNo, dtlNo);
		getChoiceData(spFileName2, dmdNo, dtlNo);
		getChoiceData(spFileName3, dmdNo, dtlNo);
		getChoiceData(spFileName4, dmdNo, dtlNo);
		getChoiceData(spFileName5, dmdNo, dtlNo);
	}

	public void getChoiceData(String filename, String dmdNo, String dtlNo) throws Exception {

		switch (Integer.parseInt(filename.substring(5, 6))) {

		case 1:
			// fpos is null when this file lacks the dmdno, and it is passed to getPosEndData as
			// is.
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
			// Exact match on columns 10 to 14; for example, dtlNo "00007" keeps only rows whose
			// specno columns read "00007".
			if (dtlNo.equals(str.substring(specnoStrtPos, specnoStrtPos + specnoLen))) {
				listRowData.add(str);} //Vector 담기

		} //while
		
		// A panel error is printed here and does not stop loadForm from going on to the next file.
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

	/**
	 * Returns the static folder stored by the latest init, or null before any init.
	 */
	public String getDir() {
		return dir;
	}

}
