package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewDemand081Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * One eagerly built instance. Each init replaces the DAO before the open-flag check and the form
 * only after it, so a blocked call leaves the open form in place.
 */
public class SViewDemand081Controller {			
	
	private SViewDemand081Controller() {}
	private static SViewDemand081Controller controller = new SViewDemand081Controller();
	private SViewDemand081Frm form;
	private SviewDAO dao;
	public Vector<String> dmdnoList;
	private HashMap<String, String> dmdnoKeyMap;
	private Iterator<String> ite;
	static String dir;
	static String dmmandFileName;	
	
	public static SViewDemand081Controller getController() {
		return controller;
	}
	
	/**
	 * The key is the 10 characters at positions 6–15 of each row.
	 */
	int demandStrtPos = 6;
    int demandLen = 10;

    /**
     * 
     * @param folderName 파일경로
     * 
     * 해당 직원의 요양기관번호리스트를 추출하고
     * 보고서를 표시한다
     * 
     */
	public void init(String folderName) {
		dao = new SviewDAO();		
		
		// Proceeds only when the DAO reports the flag unset, and sets it before loading. A call
		// that finds it set returns without showing anything.
		if(!dao.getDmdOpenFlag()) {			
			dao.setDmdOpenFlag(true);
		
			dir = folderName;
			dmmandFileName = "H010";
			form = new SViewDemand081Frm();
			
			dmdnoList = new Vector<String>();
			
			//1.해당 직원의 요양기관번호리스트 획득
			dmdnoKeyMap = dao.getSamPosKeyReader(dir, dmmandFileName, demandStrtPos, demandLen, dmdnoList);
			if(dmdnoList.isEmpty()) {
				dao.setDmdOpenFlag(false);
				return;
			}
			
			//2. DMDNO LIST 를 COMBOBOX에 각각 SELECT
			try {
				setComboListDmdForm();
			} catch(Exception e) {
				e.printStackTrace();
			}	
			
			//3. 해당 직원의 첫번째 요양기관번호로 요양기관 본문 표출
			loadForm(dmdnoList.firstElement());
			
			// Reached only with a non-empty list, since an empty one returned above.
			form.viewForm();
		}		
	}

	/**
	 * parameter1 : 폴더명
	 * parameter2 : 조회파일명
	 * 
     * 의료기관으로 직접 접근
     * 해당 의료기관의 요양기관번호리스트를 추출하고
     * 보고서를 표시한다
     * 
     */
	public void initMedi(String folderName, String filename) {
		dao = new SviewDAO();

		if(!dao.getDmdOpenFlag()) {			
			dao.setDmdOpenFlag(true);

			dir = folderName;
			// The caller names the file here instead of the fixed name used by init.
			dmmandFileName = filename;
			form = new SViewDemand081Frm();

			dmdnoList = new Vector<String>();

			//1.해당 직원의 요양기관번호리스트 획득
			dmdnoKeyMap = dao.getSamPosKeyMediReader(dir, dmmandFileName, demandStrtPos, demandLen, 0, dmdnoList);
			if(dmdnoList.isEmpty()) {
				dao.setDmdOpenFlag(false);
				return;
			}

			//2. DMDNO LIST 를 COMBOBOX에 각각 SELECT
			try {
				setComboListDmdForm();
			} catch(Exception e) {
				e.printStackTrace();
			}	

			//3. 해당 직원의 첫번째 요양기관번호로 요양기관 본문 표출
			loadForm(dmdnoList.firstElement());

			// Reached only with a non-empty list, since an empty one returned above.
			form.viewForm();
		}		
	}
	
	/**
	 * 
	 * 해당 직원의 요양기관 번호 INDICATOR 를 COMBO BOX 에 채운다
	 * 
	 */
	public void setComboListDmdForm() {
		form.setComboListDmd(dmdnoList);
	}	
	
	/**
	 * 변경 된 요양기관번호값으로 결과 데이터를 조회해 화면에 표시한다
	 * 
	 * @param dmdNo
	 */
	public void loadForm(String dmdNo) {		
		Vector<String> listRowData = new Vector<String>();
		String str = null;
		String fpos = null;

		try {
			// Any failure, including a map not yet built by init, is printed and leaves the form
			// with the rows already set.
			fpos = dmdnoKeyMap.get(dmdNo);		
			listRowData = dao.getPosEndData(dir, dmmandFileName, demandStrtPos, demandLen, fpos, dmdNo);	

			ite = listRowData.iterator();
			while(ite.hasNext()) {
				str = ite.next();
				// Rows go to the form one at a time in the order returned.
				form.setForm(str);
			}
		} catch(Exception e) {
			e.printStackTrace();  
		}
	}		
}
