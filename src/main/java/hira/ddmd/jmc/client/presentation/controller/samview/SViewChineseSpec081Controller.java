/*
 * Drives a screen where the user picks a record through a 10-char dmdno and a 5-char second key,
 * read from four fixed-width files (K020.1 to K020.4) under the folder passed to init. init gets
 * one key-position map per file from SviewDAO and collects dmdnoList. It builds specnoList for the
 * first dmdno, binds both combos and shows the rows for the first pair. loadForm then filters each
 * file's rows by the second key and routes them to setForm1 through setForm4. fpos, tempList and
 * ite are fields shared by all lookups, and form, dao and the maps exist only after init.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewChineseSpec081Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewChineseSpec081Controller {
	private SViewChineseSpec081Controller(){}
	/**
	 * Single eager instance; state set by one init is seen by every later caller.
	 */
	private static SViewChineseSpec081Controller controller = new SViewChineseSpec081Controller();
	public static SViewChineseSpec081Controller getController(){return controller;}
	
	/*DAO*/
	private SViewChineseSpec081Frm form;
	private SviewDAO dao;
	/*List*/
	public Vector<String> dmdnoList;
	private Vector<String> specnoList;

	private Vector<String> tempList;
	private Iterator<String> ite;
	private HashMap<String, String> dmdnoKeyMap1;
	private HashMap<String, String> dmdnoKeyMap2;
	private HashMap<String, String> dmdnoKeyMap3;
	private HashMap<String, String> dmdnoKeyMap4;
	/**
	 * The char at index 5 chooses the map and the panel. For example, "K020.3" yields 3, which
	 * selects dmdnoKeyMap3 and setForm3.
	 */
	String spFileName1 = "K020.1";
	String spFileName2 = "K020.2";
	String spFileName3 = "K020.3";
	String spFileName4 = "K020.4";
	private String fpos;
	/*FormData*/
	/*위치 & 길이 값*/
	int dmdnoStrtPos = 0;
	int dmdnoLen = 10;
	int specnoStrtPos = 10;
	int specnoLen = 5;
	static String dir;
	/**
	 * 화면 출력 메소드
	 */
	public void init(String filePath){
		form = new SViewChineseSpec081Frm();
		dao = new SviewDAO();
		dir = filePath;
		// A new list is passed to getSamPosKey for each of the four files; the cascade below runs
		// only if it is non-empty afterwards.
		dmdnoList = new Vector<String>();
		getDmdNoList();	
		if(dmdnoList.size()>0){
			getSpecSeqNoList(dmdnoList.firstElement());
		}else{
			specnoList = new Vector<String>();
		}
		
		setComboListDmdForm();
		setComboListSpecForm();
		// If either list is empty, firstElement throws NoSuchElementException. The catch prints
		// it, and viewForm still runs.
		try {
			loadForm(dmdnoList.firstElement(),specnoList.firstElement());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		form.viewForm();
	}
	
	public void getDmdNoList(){
		searchDmdNoList(spFileName1);
		searchDmdNoList(spFileName2);
		searchDmdNoList(spFileName3);
		searchDmdNoList(spFileName4);
	}
	public void searchDmdNoList(String filename){
		switch( Integer.parseInt(filename.substring(5, 6))){
			case 1:
				dmdnoKeyMap1 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
				break;
			case 2:
				dmdnoKeyMap2 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
				break;
			case 3:
				dmdnoKeyMap3 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
				break;	
			case 4:
				dmdnoKeyMap4 = dao.getSamPosKey(dir, filename, dmdnoStrtPos, dmdnoLen, dmdnoList);
				break;			
		}
	}
	
	public void getSpecSeqNoList(String dmdNo){
		// Rebuilt per call; callers must call setComboListSpecForm to push the new list to the
		// form.
		specnoList = new Vector<String>();
		searchSpecSeqNoList(spFileName1, dmdNo);
		searchSpecSeqNoList(spFileName2, dmdNo);
		searchSpecSeqNoList(spFileName3, dmdNo);
		searchSpecSeqNoList(spFileName4, dmdNo);
	}
	public void searchSpecSeqNoList(String filename,String dmdNo){
		switch( Integer.parseInt(filename.substring(5, 6))){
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
		}
		// Files with no map entry for dmdNo contribute nothing.
		if(fpos!=null){
			tempList = dao.getPosEndData(dir,filename,dmdnoStrtPos,dmdnoLen,fpos,dmdNo);
			ite = tempList.iterator();
			while(ite.hasNext()){
				String str = ite.next();
				String specnodata = str.substring(specnoStrtPos,specnoStrtPos+specnoLen);
				// The contains check keeps each second-key value once, in the order files and rows
				// are read.
				if(!specnoList.contains(specnodata)) specnoList.add(specnodata);
			}
		}
	}

	public void setComboListDmdForm(){
		form.setComboListDmd(dmdnoList);
	}
	public void setComboListSpecForm(){
		form.setComboListSpec(specnoList);
	}
	
	/*선택한 값에 해당하는 데이터를 각 폼에 설정한다.*/
	public void loadForm(String dmdNo,String dtlNo)throws Exception{
		getChoiceData(spFileName1, dmdNo, dtlNo);
		getChoiceData(spFileName2, dmdNo, dtlNo);
		getChoiceData(spFileName3, dmdNo, dtlNo);
		getChoiceData(spFileName4, dmdNo, dtlNo);
	}
	/**
	 * Keeps rows whose chars 10-14 equal dtlNo; the default branch is not reached for the four
	 * names used here.
	 */
	public void getChoiceData(String filename,String dmdNo,String dtlNo)throws Exception{
		switch( Integer.parseInt(filename.substring(5, 6))){
			case 1:	fpos = dmdnoKeyMap1.get(dmdNo);break;
			case 2: fpos = dmdnoKeyMap2.get(dmdNo); break;
			case 3: fpos = dmdnoKeyMap3.get(dmdNo);	break;
			case 4: fpos = dmdnoKeyMap4.get(dmdNo); break;
			default:
				break;
		}
		Vector<String> listRowData = new Vector<String>();	
		tempList = dao.getPosEndData(dir,filename,dmdnoStrtPos,dmdnoLen,fpos,dmdNo);
		ite = tempList.iterator();
		while(ite.hasNext()){
			String str = ite.next();
			if(dtlNo.equals(str.substring(specnoStrtPos,specnoStrtPos+specnoLen))){
				listRowData.add(str);
			}
		}
		/**
		 * 설정한 데이터를 기반으로 폼 데이터 출력
		 */
		try{
			switch( Integer.parseInt(filename.substring(5, 6))){
				case 1:	form.setForm1(listRowData);	break;
				case 2:	form.setForm2(listRowData); break;
				case 3:	form.setForm3(listRowData);	break;	
				case 4: form.setForm4(listRowData); break;
				default:
					break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the static folder set by the latest init.
	 */
	public String getDir(){
		return dir;
	}
}
