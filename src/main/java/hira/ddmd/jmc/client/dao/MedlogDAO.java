/*
 * Reads and writes the claim information file kept in the SAM directory, and answers lookups
 * against the DmdSWInfo map held by ClientContext. getMedlogInfo checks that the file is listed,
 * reads its lines through getFile, and maps the first three lines to client id, department id and
 * title. createMedlogFile writes the same three-line layout, with a fixed NULL placeholder as the
 * second line. Problems are shown in error dialogs, and getMedlogInfo returns null when the file
 * is unlisted, not found or shorter than three lines.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.model.DmdSWInfo;
import hira.ddmd.jmc.client.model.dto.exam.MedlogBean;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamExistFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 청구정보(MEDLOG.ENC) 파일을 다루는 DAO 클래스입니다.
 * 
 */
public class MedlogDAO {

	private static final Logger logger = Logger.getLogger(MedlogDAO.class);

	/**
	 * A public snapshot of the container's map, taken once in the constructor. The lookup methods
	 * below query the container directly instead of this field.
	 */
	public Map<String, DmdSWInfo> dmdSWInfos = null;
	private final DmdSWInfoContainer container = ClientContext.getInstance().getDmdSWInfoContainer();
	
	public MedlogDAO() {
		dmdSWInfos = container.getDmdSWInfos();
	}

	/**
	 * medlog정보를 조회한다.
	 */
	public MedlogBean getMedlogInfo(String medlogFileName) {
		
		MedlogBean medlogInfo = null;
		String samFileName = medlogFileName;

		SamDAO dao = new SamDAO();
		ArrayList<String> fileList = dao.getFileList(dao.getSAMDir());

		// An exact String.equals match against the entries getFileList returns.
		if (!fileList.contains(samFileName)) {
			// 청구 프로그램에서 청구 요청정보를 상성하세요.
			CExamExistFile errPgm = new CExamExistFile(); // 간단한 파일 존재 여부 확인
			errPgm.showErrMsgDialog("\uccad\uad6c\uc815\ubcf4(MEDLOG.ENC) \ubd80\uc7ac\uc624\ub958\n\u2460 \uccad\uad6c\uc815\ubcf4\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\u2461 \uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5d0\uc11c \uccad\uad6c\uc815\ubcf4 \uc0dd\uc131 \ud6c4 \uc810\uac80\uc791\uc5c5\uc744 \uc218\ud589\ud558\uc138\uc694.\n\u2462 \uc9c0\uc18d\uc801\uc778 \uc624\ub958 \ubc1c\uc0dd\uc2dc \ud611\ub825\uc5c5\uccb4(\uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5c5\uccb4)\ub85c \ubb38\uc758\ud558\uc138\uc694.");
			
		} else {
			ArrayList<String> info = getFile(dao.getSAMDir(), samFileName);
			if (info == null) {
				// 오류 다이얼로그는 getFile에서 표시됨
				return null;
			}

			// Fewer than three lines means the client id, department id or title is missing; any
			// lines after the third are ignored.
			if (info.size() < 3) {
				// 청구 요청정보에 오류가 존재합니다.청구 프로그램에서....
				CExamExistFile errPgm = new CExamExistFile(); // 간단한 파일 존재 여부 확인
				errPgm.showErrMsgDialog(
						"\uccad\uad6c\uc815\ubcf4(MEDLOG.ENC) \uc624\ub958\n\u2460 \uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5d0\uc11c \uc0dd\uc131\ud55c \uccad\uad6c\uc815\ubcf4\uc5d0 \uc624\ub958\uac00 \uc874\uc7ac\ud569\ub2c8\ub2e4.\n\u2461 \uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5d0\uc11c \uccad\uad6c\uc815\ubcf4 \uc0dd\uc131 \ud6c4 \uc810\uac80\uc791\uc5c5\uc744 \uc218\ud589\ud558\uc138\uc694.\n\u2462 \uc9c0\uc18d\uc801\uc778 \uc624\ub958 \ubc1c\uc0dd\uc2dc\ud611\ub825\uc5c5\uccb4(\uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5c5\uccb4)\ub85c \ubb38\uc758\ud558\uc138\uc694.");
				
			} else {
				medlogInfo = new MedlogBean();
				medlogInfo.setCltId(info.get(0));
				medlogInfo.setDeptId(info.get(1));
				medlogInfo.setDocTtl(info.get(2));
			}
		}

		return medlogInfo;
	}

	/**
	 * medlog.enc 생성
	 * 
	 * @param fileName
	 * @param clientId
	 * @param docTitle
	 */
	public void createMedlogFile(String fileName, String clientId,
			String docTitle) {
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		try {
			SamDAO samDao = new SamDAO();

			// Creates the named file in the SAM directory, or overwrites it.
			bos = new BufferedOutputStream(new FileOutputStream(new File(
					samDao.getSAMDir(), fileName)));

			// 첫줄 요양기관번호
			bis = new BufferedInputStream(new ByteArrayInputStream(
					clientId.getBytes("MS949")));
			// Copies the MS949 bytes one by one. write(int) keeps only the low eight bits, so the
			// char cast does not change the byte written.
			int data = 0;
			while ((data = bis.read()) != -1) {
				bos.write((char) data);
			}
			bos.write('\r');
			bos.write('\n');

			// 두번째 줄(NULL값 처리)
			bos.write(new byte[] { 'N', 'U', 'L', 'L', '\n' });

			// 세번째 줄 청구서타이틀
			bis = new BufferedInputStream(new ByteArrayInputStream(
					docTitle.getBytes("MS949")));
			while ((data = bis.read()) != -1) {
				bos.write((char) data);
			}
			// The title line ends with CRLF like the first line, while the NULL line ends with LF
			// alone. BufferedReader.readLine accepts both, so getFile still sees three lines.
			bos.write('\r');
			bos.write('\n');

		} catch (IOException e) {
			// Failures are only logged, and the method returns normally either way.
			logger.error("create MedlogFile IOException", e);
		} finally {
			// Closing bos flushes any buffered bytes to the file.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 지정한 파일을 읽어서 한 라인씩 행을 바꾸어 반환한다. <br />
	 * 에러 발생시 에러다이얼로그를 표시
	 * 
	 * @return 행을 바꾼 목록
	 */
	private ArrayList<String> getFile(String folderName, String fileName) {

		// Returns every line of the file decoded as MS949, without line separators.
		File fDir = new File(folderName);
		File f = new File(fDir, fileName);
		ArrayList<String> data = new ArrayList<String>();

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
			
			InputStreamReader inReader = new InputStreamReader(fis, "MS949");
			BufferedReader br = new BufferedReader(inReader);
			
			String sLine = null;
			while ((sLine = br.readLine()) != null) {
				data.add(sLine);
			}

			// Closing br also closes fis; the later close in finally does nothing to the closed
			// stream.
			br.close();

		} catch (FileNotFoundException e) {
			CExamExistFile errPgm = new CExamExistFile(); // 간단한 파일 존재 여부 확인
			errPgm.showErrMsgDialog("\uc810\uac80\uc744 \uc704\ud55c SAM\ud30c\uc77c\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\n\u2460 \uc810\uac80\uc5d0 \ud544\uc694\ud55c SAM\ud30c\uc77c\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\u2461 \uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5d0\uc11c SAM\ud30c\uc77c \uc0dd\uc131(\uc790\ub8cc\uc9d1\uacc4)\ud6c4 \uc810\uac80\uc791\uc5c5\uc744 \uc218\ud589\ud558\uc138\uc694.\n\u2462 \uc9c0\uc18d\uc801\uc778 \uc624\ub958 \ubc1c\uc0dd\uc2dc \ud611\ub825\uc5c5\uccb4(\uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5c5\uccb4)\ub85c \ubb38\uc758\ud558\uc138\uc694.");
			// Null tells getMedlogInfo the dialog has already been shown.
			return null;

		} catch (IOException ioException) {
			CExamExistFile errPgm = new CExamExistFile(); // 간단한 파일 존재 여부 확인
			
			// For other read errors the dialog is shown and the lines gathered so far are returned
			// instead of null.
			errPgm.showErrMsgDialog("SAM\ud30c\uc77c \uc77d\uae30 \uc624\ub958.\n\u2460 \uccad\uad6c SAM\ud30c\uc77c\uc5d0 \uc624\ub958\uac00 \uc874\uc7ac\ud569\ub2c8\ub2e4.\n\u2461 \uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5d0\uc11c SAM\ud30c\uc77c \uc0dd\uc131(\uc790\ub8cc\uc9d1\uacc4)\ud6c4 \uc810\uac80\uc791\uc5c5\uc744 \uc218\ud589\ud558\uc138\uc694.\n\u2462 \uc9c0\uc18d\uc801\uc778 \uc624\ub958 \ubc1c\uc0dd\uc2dc \ud611\ub825\uc5c5\uccb4(\uccad\uad6c\ud504\ub85c\uadf8\ub7a8\uc5c5\uccb4)\ub85c \ubb38\uc758\ud558\uc138\uc694.");
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	/**
	 * Map객체에 dmdSWEndpoint값이 있는 지 여부를 확인한다.
	 * 
	 * @param dmdSWEndpoint
	 * @return true: 값이 없으면 false : 값이 있으면
	 */
	public boolean checkDmdSWEndpoint(String dmdSWEndpoint) {
		// true-값이 없으면, false-값이 있으면
		return container.getByCode(dmdSWEndpoint) == null;
	}
	
	/**
	 * dmdSWEndpoint값에 해당하는 객체정보(DmdSWInfo)를 조회한다.
	 * @param dmdSWEndpoint
	 * @return DmdSWInfo
	 */
	public DmdSWInfo getDmdSWInfo(String dmdSWEndpoint) {

		return container.getByCode(dmdSWEndpoint);
	}
	/**
	 * hbrCd와 dmdTp가 일치하는 객체정보(DmdSWInfo)의 타이틀을 조회한다.
	 * @param hbrCd
	 * @param dmdTp
	 * @return 타이틀, 없으면 빈 문자열
	 */
	public String getRecpPlcNm(String hbrCd, String dmdTp) {
		String dmdSWTitle = "";
		Set<Map.Entry<String, DmdSWInfo>> set = container.getDmdSWInfos().entrySet();
		Iterator<Map.Entry<String, DmdSWInfo>> it = set.iterator();
		while(it.hasNext()) {
			Map.Entry<String, DmdSWInfo> e = it.next();
			DmdSWInfo swInfo = e.getValue();
			// dmdTp is parsed only after hbrCd matches, so a non-numeric dmdTp throws
			// NumberFormatException at the first entry with the same hbrCd. The first match in the
			// map's iteration order wins: with hbrCd "01" and dmdTp "3", the title of the first
			// entry holding 01 and 3 is returned.
			if (swInfo.getHbrCd().equals(hbrCd) && swInfo.getDmdTp() == Integer.parseInt(dmdTp)) {
				dmdSWTitle = swInfo.getTitle();
				break;
			}
		}
		return dmdSWTitle;	
	}
}
