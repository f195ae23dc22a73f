package hira.ddmd.jmc.client.model.dto.exam;

import java.io.File;

/**
 * 점검 중인 SAM 파일 하나의 읽기 상태.
 */
public class CExamFileInfo {
	public String fileName;		// 파일명
	public File f;				// 파일
	public String strLine;		// 현재 라인
	public byte[] byteLine;		// 현재 라인(MS949 바이트)
	public int rowCnt = 1;		// 현재 라인의 줄번호 (첫 줄은 1)
}
