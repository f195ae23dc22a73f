package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * 청구 SAM 파일(청구 인터페이스 디렉토리)을 다루는 DAO. 파일은 MS949로 한 줄씩 읽는다.
 */
public class SamDAO {

	private static final Logger logger = Logger.getLogger(SamDAO.class);

	/** 점검 결과를 청구 소프트웨어에 알리는 파일 (SAM 디렉토리) */
	private static final String RESULT_TEXT_FILE_NAME = "RESULT.TXT";

	static final int UNIX = 1;
	static final int DOS = 2;

	private BufferedReader[] readers = new BufferedReader[0];

	public String getSAMDir() {
		return SystemInfoController.getDmdIfDirectoryPath();
	}

	public boolean isSAMFileDirectory(String dir) {
		return dir != null && new File(dir).isDirectory();
	}

	/**
	 * 디렉토리에 있는 파일 이름 목록. 디렉토리가 없으면 빈 목록.
	 */
	public ArrayList<String> getFileList(String dir) {
		ArrayList<String> fileList = new ArrayList<String>();
		File[] files = dir == null ? null : new File(dir).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile()) {
					fileList.add(f.getName());
				}
			}
		}
		return fileList;
	}

	/**
	 * 이름이 같은 파일을 찾는다. 대소문자만 다른 파일이 있으면 그 파일을, 없으면 (없는) dir/name을 리턴한다.
	 */
	public File getFile(String dir, String name) {
		File file = new File(dir, name);
		if (!file.exists()) {
			for (String fileName : getFileList(dir)) {
				if (fileName.equalsIgnoreCase(name)) {
					return new File(dir, fileName);
				}
			}
		}
		return file;
	}

	/**
	 * SAM 디렉토리 파일의 줄 끝 바이트 수: 첫 줄이 CR LF로 끝나면 2(DOS), 아니면 1(UNIX).
	 */
	public int getOSType(String fileName) {
		InputStream in = null;
		try {
			in = new FileInputStream(getFile(getSAMDir(), fileName));
			int prev = -1;
			for (int c; (c = in.read()) != -1; prev = c) {
				if (c == '\n') {
					return prev == '\r' ? DOS : UNIX;
				}
			}
		} catch (IOException e) {
			logger.warn(fileName + " 파일의 줄 끝 형식을 확인하지 못했습니다.", e);
		} finally {
			IOUtils.closeQuietly(in);
		}
		return UNIX;
	}

	/**
	 * 파일마다 reader를 연다. 없는 파일(또는 null)의 자리는 getLine이 null을 리턴한다.
	 */
	public void createBufferedReader(File[] files) {
		dispose();
		readers = new BufferedReader[files.length];
		for (int i = 0; i < files.length; i++) {
			if (files[i] != null && files[i].isFile()) {
				try {
					readers[i] = new BufferedReader(new InputStreamReader(new FileInputStream(files[i]), "MS949"));
				} catch (IOException e) {
					logger.error(files[i] + " 파일을 열지 못했습니다.", e);
				}
			}
		}
	}

	/**
	 * i번째 파일의 다음 줄. 파일 끝이거나 읽을 수 없으면 null.
	 */
	public String getLine(int i) {
		if (i < 0 || i >= readers.length || readers[i] == null) {
			return null;
		}
		try {
			return readers[i].readLine();
		} catch (IOException e) {
			logger.error("SAM 파일을 읽는 도중 오류가 발생하였습니다.", e);
			return null;
		}
	}

	public void dispose() {
		for (BufferedReader reader : readers) {
			IOUtils.closeQuietly(reader);
		}
		readers = new BufferedReader[0];
	}

	/**
	 * SAM 디렉토리에 있는 파일인지 여부.
	 */
	public boolean isFile(String fileName) {
		return getFile(getSAMDir(), fileName).isFile();
	}

	public void delResultTextFile() {
		FileUtils.deleteQuietly(new File(getSAMDir(), RESULT_TEXT_FILE_NAME));
	}

	/**
	 * 점검 결과(0 정상, 1 청구 가능 오류, -1 점검 실패)를 SAM 디렉토리의 RESULT.TXT에 남긴다.
	 */
	public void saveResultTextFile(String dmdDocId, int result, boolean remoteConnected) {
		String text = "dmdDocId=" + dmdDocId + "\r\nresult=" + result + "\r\nremote=" + (remoteConnected ? "Y" : "N") + "\r\n";
		try {
			FileUtils.writeStringToFile(new File(getSAMDir(), RESULT_TEXT_FILE_NAME), text, "MS949");
		} catch (IOException e) {
			logger.error("점검 결과 파일을 저장하지 못했습니다.", e);
		}
	}
}
