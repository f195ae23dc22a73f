/*
 * Drives a screen where the user picks a record through four cascading keys read from three
 * fixed-width files (F000.1 to F000.3) in the folder passed to init, and then shows the matching
 * rows. init asks SviewDAO for one key-position map per file and gathers receipt numbers. It then
 * cascades down, always taking the first entry at each level: getRecvYearList, then getDmdList,
 * then getSpecList. loadForm filters each file's rows by the chosen keys and hands them to
 * setForm1, setForm2 or setForm3. The singleton keeps form, dao, the key maps, the lists and the
 * scratch fields fpos, tempList and ite as shared state, so init must run before any other method.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewBeforeInspectionFrm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewBeforeInspectionController {
	/**
	 * Created eagerly, so every caller of getController gets this one object and all of its state.
	 */
	private static SViewBeforeInspectionController conInstance = new SViewBeforeInspectionController();
	private SViewBeforeInspectionController(){
	}
	public static SViewBeforeInspectionController getController(){
		return conInstance;
	}
	/*DAO*/
	private SViewBeforeInspectionFrm form;
	private SviewDAO dao;
	/*List*/
	public Vector<String> recvnoList;
	public Vector<String> recvyearList;
	public Vector<String> dmdnoList;
	public Vector<String> specseqList;
	private Vector<String> tempList;
	private Iterator<String> ite;
	/**
	 * One map per file, set in searchRcvNoList by getSamPosKey. The value stored for a receipt
	 * number is later passed back to getPosEndData as fpos.
	 */
	private HashMap<String, String> recvnoKeyMap1;
	private HashMap<String, String> recvnoKeyMap2;
	private HashMap<String, String> recvnoKeyMap3;
	/**
	 * The digit at index 5 picks the file's slot. For example, "F000.2".substring(5,6) is "2",
	 * which selects recvnoKeyMap2 and form.setForm2.
	 */
	String spFileName1 = "F000.1";
	String spFileName2 = "F000.2";
	String spFileName3 = "F000.3";
	private String fpos;
	/**
	 * Static, so the folder from the latest init is what every later DAO call reads.
	 */
	static String dir;
	/*FormData*/
	/*위치 & 길이 값*/
	//접수번호
	int recvnoStrtPos = 0;
	int recvnoLen = 7;
	//접수년도
	int recvyearStrtPos = 7;
	int recvyearoLen = 4;
	//처방번호
	int dmdnoStrtPos = 11;
	int dmdnoLen = 12;
	//검체순번
	int specseqStrPos = 23;
	int specseqLen = 7;
	
	/**
	 * 화면 출력 메소드
	 */
	public void init(String folderName){
		form = new SViewBeforeInspectionFrm();
		dao = new SviewDAO();
		dir = folderName;
		// The same new list is passed to getSamPosKey for all three files. Its size afterwards
		// decides whether the cascade runs.
		recvnoList = new Vector<String>();
		getRecvNoList();	
		if(recvnoList.size()>0){
			getRecvYearList(recvnoList.firstElement());
		}else{
			// With no receipt numbers, the lower lists are still created, so the form gets empty
			// vectors rather than null.
			recvyearList = new Vector<String>();
			dmdnoList = new Vector<String>();
			specseqList = new Vector<String>();
		}
		setComboListForm();
		setComboListSpecForm("0");
		// If any list is empty, firstElement throws NoSuchElementException. The catch prints it,
		// and viewForm still shows the form.
		try {
			loadForm( recvnoList.firstElement(),recvyearList.firstElement(),dmdnoList.firstElement(),specseqList.firstElement());
		}catch (Exception e) {
			e.printStackTrace();
		}
		form.viewForm();
	}
	/*파일에서 retrun 문자를 찾아 콤보로 불러오기*/
	public void getRecvNoList(){
		searchRcvNoList(spFileName1);
		searchRcvNoList(spFileName2);
		searchRcvNoList(spFileName3);
	}
	private void searchRcvNoList(String filename){
		// Parses the slot digit; a name without a digit 1-3 at index 5 sets no map.
		switch( Integer.parseInt(filename.substring(5, 6))){
			case 1:
				recvnoKeyMap1 = dao.getSamPosKey(dir, filename, recvnoStrtPos, recvnoLen, recvnoList);
				break;
			case 2:
				recvnoKeyMap2 = dao.getSamPosKey(dir, filename, recvnoStrtPos, recvnoLen, recvnoList);
				break;
			case 3:
				recvnoKeyMap3 = dao.getSamPosKey(dir, filename, recvnoStrtPos, recvnoLen, recvnoList);
				break;				
		}
	}
	/*파일에서 retrun 문자를 찾아 콤보 값 set*/
	public void setComboListForm(){
		form.setComboList(recvnoList);
	}
	
	public void setComboListSpecForm(String comkey){
		form.setComboList(comkey,recvyearList,dmdnoList,specseqList);
	}
	/*검사결과번호로 년도 값 가져오기*/
	public void getRecvYearList(String rcvNo){
		// Rebuilt on each call and filled from all three files. Only the first year found is
		// passed to getDmdList, so the lower lists follow that year.
		recvyearList = new Vector<String>();
		searchComboListSub(spFileName1, rcvNo);
		searchComboListSub(spFileName2, rcvNo);
		searchComboListSub(spFileName3, rcvNo);
		
		// An empty year list clears both lower lists so they never keep entries from an earlier
		// receipt number.
		if(recvyearList.size()>0){
			String yearNo = recvyearList.firstElement();
			getDmdList(rcvNo,yearNo);
		}else{
			dmdnoList= new Vector<String>();
			specseqList = new Vector<String>();
		}
	}
	/*접수번호와 접수년도로 암호 검체번호 가져오기*/
	public void getDmdList(String rcvNo ,String yearNo){
		dmdnoList= new Vector<String>();
		searchComboListSub(spFileName1, rcvNo,yearNo);
		searchComboListSub(spFileName2, rcvNo,yearNo);
		searchComboListSub(spFileName3, rcvNo,yearNo);
		
		if(dmdnoList.size()>0){
			String dmdNo = dmdnoList.firstElement();
			getSpecList(rcvNo,yearNo, dmdNo);
		}else{
			specseqList = new Vector<String>();
		}
	}
	/*검색결과번호, retrun 결과번호로 검체번호 가져오기*/
	public void getSpecList(String rcvNo ,String yearNo,String dmdNo){
		specseqList= new Vector<String>();
		searchComboListSub(spFileName1, rcvNo,yearNo,dmdNo);
		searchComboListSub(spFileName2, rcvNo,yearNo,dmdNo);
		searchComboListSub(spFileName3, rcvNo,yearNo,dmdNo);
	}
	
	/**
	 * Looks up rcvNo in the matching key map. If the key is absent, HashMap.get returns null and
	 * that null is passed to the DAO as fpos. The result is also kept in the shared tempList.
	 */
	private Vector<String> getListData(String filename, String rcvNo){
		switch( Integer.parseInt(filename.substring(5, 6))){
			case 1:
				fpos = recvnoKeyMap1.get(rcvNo);
				break;
			case 2:
				fpos = recvnoKeyMap2.get(rcvNo);
				break;
			case 3:
				fpos = recvnoKeyMap3.get(rcvNo);
				break;	
		}
		tempList = dao.getPosEndData(dir,filename,recvnoStrtPos,recvnoLen,fpos,rcvNo);
		return tempList;
	}
	
	/*recvyear*/
	private void searchComboListSub(String filename, String recvNo){
		Vector<String> listRowData = getListData(filename,recvNo);
		ite = listRowData.iterator();
		while(ite.hasNext()){
			String tempStr = ite.next();
			// A row counts only when its first 7 chars equal recvNo. Years already listed are
			// skipped, so the list keeps first-seen order without duplicates.
			String firstExmNo = tempStr.substring(recvnoStrtPos,recvnoStrtPos+recvnoLen);
			String tempStr1 = tempStr.substring(recvyearStrtPos,recvyearStrtPos+recvyearoLen);
			if(recvNo.equals(firstExmNo)){
				if(!recvyearList.contains(tempStr1))recvyearList.add(tempStr1);
			}
		}	
	}
	/*dmdno*/
	private void searchComboListSub(String filename, String recvNo ,String yearNo){
		Vector<String> listRowData = getListData(filename,recvNo);
		ite = listRowData.iterator();
		while(ite.hasNext()){
			String tempStr = ite.next();
			String firstExmNo = tempStr.substring(recvnoStrtPos,recvnoStrtPos+recvnoLen);
			String tempStr1 = tempStr.substring(recvyearStrtPos,recvyearStrtPos+recvyearoLen);//접수년도
			String tempStr2 = tempStr.substring(dmdnoStrtPos,dmdnoStrtPos+dmdnoLen);//처방번호
			// Both the receipt number and the year must match before a 12-char dmdno from chars
			// 11-22 is added.
			if(recvNo.equals(firstExmNo)){
				if(yearNo.equals(tempStr1)){
					if(!dmdnoList.contains(tempStr2))dmdnoList.add(tempStr2);
				}
			}
		}	
	}
	/*speq seq*/
	private void searchComboListSub(String filename, String recvNo ,String yearNo,String dmdNo){
		Vector<String> listRowData = getListData(filename,recvNo);
		ite = listRowData.iterator();
		while(ite.hasNext()){
			String tempStr = ite.next();
			String firstExmNo = tempStr.substring(recvnoStrtPos,recvnoStrtPos+recvnoLen);
			String tempStr1 = tempStr.substring(recvyearStrtPos,recvyearStrtPos+recvyearoLen);//접수년도
			String tempStr2 = tempStr.substring(dmdnoStrtPos,dmdnoStrtPos+dmdnoLen);//처방번호
			String tempStr3 = tempStr.substring(specseqStrPos,specseqStrPos+specseqLen);//검체순번
			// All three keys must match before the 7-char sequence from chars 23-29 is added once.
			if(recvNo.equals(firstExmNo)){
				if(yearNo.equals(tempStr1)){
					if(dmdNo.equals(tempStr2)){
						if(!specseqList.contains(tempStr3))specseqList.add(tempStr3);
					}
				}
			}
		}	
	}
	/*선택한 값에 해당하는 데이터를 각 폼에 설정한다.*/
	public void loadForm( String recvNo ,String yearNo,String dmdNo, String sepcNo)throws Exception{
		getChoiceData(spFileName1, recvNo, yearNo, dmdNo, sepcNo);
		getChoiceData(spFileName2, recvNo, yearNo, dmdNo, sepcNo);
		getChoiceData(spFileName3, recvNo, yearNo, dmdNo, sepcNo);
	}
	private void getChoiceData(String filename,String recvNo ,String yearNo,String dmdNo, String sepcNo)throws Exception{
		switch( Integer.parseInt(filename.substring(5, 6))){
			case 1:
				fpos = recvnoKeyMap1.get(recvNo);
				break;
			case 2:
				fpos = recvnoKeyMap2.get(recvNo);
				break;
			case 3:
				fpos = recvnoKeyMap3.get(recvNo);
				break;	
		}
		Vector<String> listRowData = new Vector<String>();	
		tempList = dao.getPosEndData(dir,filename,recvnoStrtPos,recvnoLen,fpos,recvNo);
		ite = tempList.iterator();
		while(ite.hasNext()){
			String str = ite.next();
			// Year, dmdno and sequence must all match; the receipt number itself is not compared
			// in this filter.
			if( yearNo.equals(str.substring(recvyearStrtPos,recvyearStrtPos+recvyearoLen) )&&
			    dmdNo.equals(str.substring(dmdnoStrtPos,dmdnoStrtPos+dmdnoLen)) && 
			    sepcNo .equals(str.substring(specseqStrPos,specseqStrPos+specseqLen))){
				listRowData.add(str);
			}
		}
		/**
		 * 설정한 데이터를 기반으로 폼 데이터 출력
		 */
		try{
			// Exceptions from the form are printed and swallowed here, so a failing panel does not
			// stop loadForm from filling the next file's panel.
			switch( Integer.parseInt(filename.substring(5, 6))){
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
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
