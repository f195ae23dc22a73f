package hira.ddmd.jmc.client.model.dto.exam;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 그룹 파일(의치과) 한 건의 점검 결과. CExamController가 같은 이름의 멤버로 옮겨 담는다.
 */
public class CExamResult {
	public String diagFrDd;											// 최초 진료개시일(yyyyMMdd)
	public String diagEndDd;										// 최종 진료종료일(yyyyMMdd)
	public List<File> examFileList = new ArrayList<File>();			// 백업 대상 파일
	public List<File> compressFileList = new ArrayList<File>();		// 압축 대상 파일
	public List<String> dmdNoList = new ArrayList<String>();		// 청구번호 목록
	public Map<String, Integer> docCnt = new HashMap<String, Integer>();	// 문서명별 건수
}
