package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.RViewNoticeFrm;

import java.util.HashMap;
import java.util.Vector;

/**
 * 레코드 배치가 없는 통보서(F010, F020 ...) 조회 Controller 의 공통 부분.
 * NAME.1 ~ NAME.n 을 키로 색인하고, 고른 키의 레코드를 파일마다 그대로 보여 준다. 버전을 읽는 통보서는 NAME.1 이
 * 서식버전(3바이트)으로 시작하므로 그 파일에서만 키가 firstShift 만큼 뒤에 있다.
 */
public abstract class RViewNoticeController {
	private final String title;
	private final String fileBase;
	private final int fileCnt;
	private final String keyLabel;
	private final int keyStrtPos;
	private final int keyLen;
	private final int firstShift;
	private RViewNoticeFrm form;
	private SviewDAO dao;
	public Vector<String> keyList;
	private HashMap<String, String>[] keyMaps;
	private String dir;

	protected RViewNoticeController(String title, String fileBase, int fileCnt, String keyLabel, int keyStrtPos, int keyLen, int firstShift) {
		this.title = title;
		this.fileBase = fileBase;
		this.fileCnt = fileCnt;
		this.keyLabel = keyLabel;
		this.keyStrtPos = keyStrtPos;
		this.keyLen = keyLen;
		this.firstShift = firstShift;
	}

	private int keyPos(int idx) {
		return idx == 0 ? firstShift + keyStrtPos : keyStrtPos;
	}

	private String fileName(int idx) {
		return fileBase + "." + (idx + 1);
	}

	/**
	 * 화면 출력 메소드
	 */
	@SuppressWarnings("unchecked")
	public void init(String folderName) {
		dao = new SviewDAO();
		dir = folderName;
		String[] names = new String[fileCnt];
		keyList = new Vector<String>();
		keyMaps = new HashMap[fileCnt];
		for (int i = 0; i < fileCnt; i++) {
			names[i] = fileName(i);
			keyMaps[i] = dao.getSamPosKey(dir, names[i], keyPos(i), keyLen, keyList);
		}
		form = new RViewNoticeFrm(this, title, keyLabel, names);
		form.setComboList(keyList);
		if (keyList.size() > 0) {
			try {
				loadForm(keyList.firstElement());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		form.viewForm();
	}

	/*선택한 키의 레코드를 파일마다 폼에 설정한다.*/
	public void loadForm(String key) throws Exception {
		for (int i = 0; i < fileCnt; i++) {
			String fpos = key == null ? null : keyMaps[i].get(key);
			Vector<String> rows = fpos == null ? new Vector<String>()
					: dao.getPosEndData(dir, fileName(i), keyPos(i), keyLen, fpos, key);
			form.setForm(i, rows);
		}
	}
}
