package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.RViewMedicalPayResult080Frm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

/**
 * 의료급여비용 심사결과 통보서(F060.1~F060.6, ver.080) 조회 Controller.
 * 선택 키는 심사차수 → 접수번호 → 묶음번호 → 청구서일련번호 → 청구번호 → 명세서일련번호 의 여섯 단계이다.
 * 파일마다 앞쪽에 들어 있는 키의 수가 다르다: F060.1 은 서식버전(3바이트) 뒤에 둘(8바이트), F060.4 는 다섯(33바이트),
 * 나머지는 여섯(38바이트).
 */
public class RViewMedicalPayResult080Controller {
	private static RViewMedicalPayResult080Controller conInstance = new RViewMedicalPayResult080Controller();
	private RViewMedicalPayResult080Controller(){
	}
	public static RViewMedicalPayResult080Controller getController(){
		return conInstance;
	}
	/*DAO*/
	private RViewMedicalPayResult080Frm form;
	private SviewDAO dao;
	/*List*/
	public Vector<String> exmOrdctnList;
	public Vector<String> rcvnoList;
	public Vector<String> bndlnoList;
	public Vector<String> dmdseqnoList;
	public Vector<String> dmdnoList;
	public Vector<String> specseqnoList;
	/** 파일별 심사차수 → 첫 줄 위치 */
	private HashMap<String, String>[] keyMaps;
	static String dir;
	/*위치 & 길이 값: 심사차수, 접수번호, 묶음번호, 청구서일련번호, 청구번호, 명세서일련번호*/
	static final int[] KEY_POS = {0, 1, 8, 18, 23, 33};
	static final int[] KEY_LEN = {1, 7, 10, 5, 10, 5};
	/** 파일 첫머리의 서식버전 길이: F060.1 만 버전으로 시작한다 */
	static final int[] FILE_SHIFT = {3, 0, 0, 0, 0, 0};
	/** F060.1 ~ F060.6 의 앞쪽에 들어 있는 키의 수 */
	static final int[] FILE_KEYS = {2, 6, 6, 5, 6, 6};
	static final int FILE_CNT = 6;

	static String fileName(int idx){
		return "F060." + (idx + 1);
	}

	/**
	 * 화면 출력 메소드
	 */
	@SuppressWarnings("unchecked")
	public void init(String folderName){
		form = new RViewMedicalPayResult080Frm();
		dao = new SviewDAO();
		dir = folderName;
		exmOrdctnList = new Vector<String>();
		keyMaps = new HashMap[FILE_CNT];
		for(int i = 0; i < FILE_CNT; i++){
			keyMaps[i] = dao.getSamPosKey(dir, fileName(i), FILE_SHIFT[i] + KEY_POS[0], KEY_LEN[0], exmOrdctnList);
		}
		form.setComboList(exmOrdctnList);
		if(exmOrdctnList.size() > 0){
			getRcvNoList(exmOrdctnList.firstElement());
		}else{
			getRcvNoList(null);
		}
		setComboListSpecForm("0");
		try {
			loadForm(first(exmOrdctnList), first(rcvnoList), first(bndlnoList), first(dmdseqnoList), first(dmdnoList), first(specseqnoList));
		}catch (Exception e) {
			e.printStackTrace();
		}
		form.viewForm();
	}

	private static String first(Vector<String> list){
		return list.size() > 0 ? list.firstElement() : null;
	}

	public void setComboListSpecForm(String comkey){
		form.setComboList(comkey, rcvnoList, bndlnoList, dmdseqnoList, dmdnoList, specseqnoList);
	}

	/* 각 단계의 목록을 채우고, 아래 단계는 첫 값으로 이어서 채운다. */
	public void getRcvNoList(String exmOrdctn){
		fillLists(exmOrdctn);
	}
	public void getBndlNoList(String exmOrdctn, String rcvNo){
		fillLists(exmOrdctn, rcvNo);
	}
	public void getDmdSeqNoList(String exmOrdctn, String rcvNo, String bndlNo){
		fillLists(exmOrdctn, rcvNo, bndlNo);
	}
	public void getDmdNoList(String exmOrdctn, String rcvNo, String bndlNo, String dmdSeqNo){
		fillLists(exmOrdctn, rcvNo, bndlNo, dmdSeqNo);
	}
	public void getSpecSeqNoList(String exmOrdctn, String rcvNo, String bndlNo, String dmdSeqNo, String dmdNo){
		fillLists(exmOrdctn, rcvNo, bndlNo, dmdSeqNo, dmdNo);
	}

	/**
	 * 고른 값들(selected) 바로 아래 단계부터 마지막 단계까지 목록을 채운다. 아래 단계는 위 목록의 첫 값으로 잇는다.
	 * 파일마다 읽은 줄은 모든 단계가 함께 쓰므로 한 번에 파일을 한 번씩만 읽는다.
	 */
	@SuppressWarnings("unchecked")
	private void fillLists(String... selected){
		String[] keys = Arrays.copyOf(selected, KEY_POS.length);
		Vector<String>[] rows = new Vector[FILE_CNT];
		for(int level = selected.length; level < KEY_POS.length; level++){
			Vector<String> list = searchList(rows, level, keys);
			switch(level){
				case 1: rcvnoList = list; break;
				case 2: bndlnoList = list; break;
				case 3: dmdseqnoList = list; break;
				case 4: dmdnoList = list; break;
				case 5: specseqnoList = list; break;
			}
			keys[level] = first(list);
		}
	}

	/**
	 * level 단계의 키 값을 모든 파일에서 모은다. keys 는 그 위 단계들의 선택 값이다.
	 * rows 는 파일별로 읽은 줄이며, 아직 읽지 않은 파일은 여기서 읽어 채운다.
	 */
	private Vector<String> searchList(Vector<String>[] rows, int level, String[] keys){
		Vector<String> list = new Vector<String>();
		for(int i = 0; i < FILE_CNT; i++){
			if(FILE_KEYS[i] <= level) continue;
			if(rows[i] == null) rows[i] = getListData(i, keys[0]);
			for(String row : rows[i]){
				if(matches(row, FILE_SHIFT[i], keys, level)){
					String value = row.substring(FILE_SHIFT[i] + KEY_POS[level], FILE_SHIFT[i] + KEY_POS[level] + KEY_LEN[level]);
					if(!list.contains(value)) list.add(value);
				}
			}
		}
		return list;
	}

	/** 첫 n 개의 키가 모두 같은 줄인가 (선택이 비어 있으면 맞는 줄이 없다) */
	private static boolean matches(String row, int shift, String[] keys, int n){
		for(int k = 0; k < n; k++){
			int st = shift + KEY_POS[k];
			if(keys[k] == null || row.length() < st + KEY_LEN[k]
					|| !keys[k].equals(row.substring(st, st + KEY_LEN[k])))
				return false;
		}
		return true;
	}

	private Vector<String> getListData(int idx, String exmOrdctn){
		String fpos = exmOrdctn == null ? null : keyMaps[idx].get(exmOrdctn);
		if(fpos == null) return new Vector<String>();
		return dao.getPosEndData(dir, fileName(idx), FILE_SHIFT[idx] + KEY_POS[0], KEY_LEN[0], fpos, exmOrdctn);
	}

	/*선택한 값에 해당하는 데이터를 각 폼에 설정한다.*/
	public void loadForm(String exmOrdctn, String rcvNo, String bndlNo, String dmdSeqNo, String dmdNo, String specSeqNo) throws Exception{
		String[] keys = {exmOrdctn, rcvNo, bndlNo, dmdSeqNo, dmdNo, specSeqNo};
		for(int i = 0; i < FILE_CNT; i++){
			Vector<String> listRowData = new Vector<String>();
			for(String row : getListData(i, exmOrdctn)){
				if(matches(row, FILE_SHIFT[i], keys, FILE_KEYS[i])) listRowData.add(row);
			}
			try{
				switch(i + 1){
					case 1: form.setForm1(listRowData); break;
					case 2: form.setForm2(listRowData); break;
					case 3: form.setForm3(listRowData); break;
					case 4: form.setForm4(listRowData); break;
					case 5: form.setForm5(listRowData); break;
					case 6: form.setForm6(listRowData); break;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
