/*
 * Builds three file names from a prefix and the given branch code, then shows the rows of one
 * ntcno in a three-panel form. init scans the three files for 12-character ntcno values in columns
 * 0 to 11, collects them in ntcnoList with one position map per file, and fills the combo.
 * loadForm copies every row of the chosen ntcno from each file into the panel with the matching
 * suffix number. init must run first, because it sets the file names, form, dao and maps.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewSpecimenExamSupplyNotice030Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewSpecimenExamSupplyNotice030Controller {

	private static SViewSpecimenExamSupplyNotice030Controller controller = 
		          new SViewSpecimenExamSupplyNotice030Controller();
	private SViewSpecimenExamSupplyNotice030Frm form;
	private SviewDAO dao;
	
	public Vector<String> ntcnoList;
	private Vector<String> tempList;
	private Iterator<String> ite;

	/**
	 * Position map for file N of the three, keyed by ntcno.
	 */
	private HashMap<String, String> ntcnoKeyMap1;
	private HashMap<String, String> ntcnoKeyMap2;
	private HashMap<String, String> ntcnoKeyMap3;

	private SViewSpecimenExamSupplyNotice030Controller(){	}

	public static SViewSpecimenExamSupplyNotice030Controller getController() {
		return controller;
	}

	private String spFileName1;
	private String spFileName2;
	private String spFileName3;

	private String fpos;

	int ntcnoStrtPos = 0;
	int ntcnoLen = 12;

	static String dir = null; // filePath

	public void init(String folderName, String brchtp)  {
		form = new SViewSpecimenExamSupplyNotice030Frm();
		dao = new SviewDAO();
		dir = folderName;
		ntcnoList 	= new Vector<String>();
		String subname = "LA";
		// searchNtcNoList and getChoiceData parse the digit at index 5, which is the suffix only
		// when brchtp is two characters long; for example, "LA" + "XY" + ".1" = "LAXY.1", and
		// substring(5, 6) is "1".
		spFileName1 = subname.concat(brchtp).concat(".1");
		spFileName2 = subname.concat(brchtp).concat(".2");
		spFileName3 = subname.concat(brchtp).concat(".3");
		
		getNtcNoList();
		setComboListNtcForm();
		try {
			// With no ntcno found, firstElement throws NoSuchElementException. It is printed,
			// viewForm still runs, and the panels stay empty.
			loadForm(ntcnoList.firstElement());
		} catch (Exception e1) {		
			e1.printStackTrace();
		}
		form.viewForm(); // 프레임 설정
	}

	/** 전송내역조회내역 **/
	public void getNtcNoList() {
		searchNtcNoList(spFileName1);
		searchNtcNoList(spFileName2);
		searchNtcNoList(spFileName3);
	}

	public void searchNtcNoList(String filename) {
		// All three scans append to the same ntcnoList, in file order.
		switch (Integer.parseInt(filename.substring(5, 6))) {
		case 1:
			ntcnoKeyMap1 = dao.getSamPosKey(dir, filename, ntcnoStrtPos, ntcnoLen, ntcnoList);
			break;
		case 2:
			ntcnoKeyMap2 = dao.getSamPosKey(dir, filename, ntcnoStrtPos, ntcnoLen,
					ntcnoList);
			break;
		case 3:
			ntcnoKeyMap3 = dao.getSamPosKey(dir, filename, ntcnoStrtPos, ntcnoLen,
					ntcnoList);
			break;
		}
	}

	/** form에 ntcnoList 전달 **/
	public void setComboListNtcForm() {
		form.setComboListNtc(ntcnoList);
	}

	/**
	 * Panels for files that lack the ntcno are not touched and keep what an earlier load put
	 * there.
	 */
	public void loadForm(String ntcNo) throws Exception {
		getChoiceData(spFileName1, ntcNo);
		getChoiceData(spFileName2, ntcNo);
		getChoiceData(spFileName3, ntcNo);
	}

	/** Form 초기값 설정 **/
	public void getChoiceData(String filename, String ntcNo) throws Exception {

		switch (Integer.parseInt(filename.substring(5, 6))) {

		case 1:
			fpos = ntcnoKeyMap1.get(ntcNo);
			break;
		case 2:
			fpos = ntcnoKeyMap2.get(ntcNo);
			break;
		case 3:
			fpos = ntcnoKeyMap3.get(ntcNo);
			break;
		}
		
		// When this file has no entry for the ntcno, the panel is left as it was.
		if (fpos != null) {
			Vector<String> listRowData = new Vector<String>();
	
			tempList = dao.getPosEndData(dir, filename, ntcnoStrtPos, ntcnoLen,
					fpos, ntcNo);
			ite = tempList.iterator();
	
			// Rows are copied without filtering, so the panel gets every row that getPosEndData
			// returns for the ntcno.
			while (ite.hasNext()) {
				String str = ite.next();
				listRowData.add(str);
	
			} //while
			
			// A setter error is printed here, and loadForm still goes on to the next file.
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
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
