/*
 * Checks SviewDAO against small EUC-KR text files in a temporary folder. getSamPosKey scans a
 * file, collects each distinct key in first-seen order and maps it to the byte offset of its first
 * line. getPosEndData seeks to such an offset and returns the consecutive lines that share the
 * key. The tests also check makePoint's decimal text and the state a stoppable scan of a missing
 * file leaves behind.
 */
package hira.ddmd.jmc.client.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SviewDAOTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes the text in EUC-KR, where each Hangul syllable is two bytes. It returns the folder
	 * rather than the file, because the DAO takes the directory and the file name separately.
	 */
	private String write(String name, String text) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), name));
		out.write(text.getBytes("euc-kr"));
		out.close();
		return tmp.getRoot().getPath();
	}

	/** 키별 첫 줄의 바이트 위치를 색인하고(CR LF, 한글 2바이트), 그 위치에서 같은 키의 줄들을 읽는다. */
	@Test
	public void indexesByteOffsetsAndFetchesRunOfKey() throws Exception {
		// Byte trace: the first line is 5 + 6 + 2 (CR LF) = 13 bytes and the second is 5 + 4 + 2 =
		// 11, so the B0002 line starts at 24.
		String dir = write("H024.1", "A0001홍길동\r\nA0001둘째\r\nB0002셋째\r\n");
		SviewDAO dao = new SviewDAO();
		Vector<String> keys = new Vector<String>();
		HashMap<String, String> map = dao.getSamPosKey(dir, "H024.1", 0, 5, keys);
		assertEquals("[A0001, B0002]", keys.toString());
		assertEquals("0", map.get("A0001"));
		assertEquals("24", map.get("B0002"));
		// The A0001 run stops at the B0002 line, so only the first two lines come back.
		Vector<String> rows = dao.getPosEndData(dir, "H024.1", 0, 5, map.get("A0001"), "A0001");
		assertEquals("[A0001홍길동, A0001둘째]", rows.toString());
		assertEquals("[B0002셋째]", dao.getPosEndData(dir, "H024.1", 0, 5, map.get("B0002"), "B0002").toString());
	}

	/** 키 앞에 한글이 있어도 위치는 바이트로 센다: 홍길동(6바이트) 뒤의 키로 줄들을 읽는다. */
	@Test
	public void fetchesRunOfKeyAfterKoreanText() throws Exception {
		String dir = write("H024.2", "홍길동A0001\r\n둘째둘A0001\r\n");
		SviewDAO dao = new SviewDAO();
		// The key starts at byte 6, after three two-byte syllables, and is 5 bytes long.
		HashMap<String, String> map = dao.getSamPosKey(dir, "H024.2", 6, 5, new Vector<String>());
		assertEquals("[홍길동A0001, 둘째둘A0001]", dao.getPosEndData(dir, "H024.2", 6, 5, map.get("A0001"), "A0001").toString());
	}

	@Test
	public void makePointKeepsLeadingZeroOfFraction() {
		SviewDAO dao = new SviewDAO();
		// Leading zeros of the integer part collapse to a single 0 while the fraction keeps its
		// own, so "0000005" gives 0.05, and a leading minus is carried over.
		assertEquals("123.45", dao.makePoint("0012345", 2));
		assertEquals("0.05", dao.makePoint("0000005", 2));
		assertEquals("0.50", dao.makePoint("0000050", 2));
		assertEquals("-0.10", dao.makePoint("-000010", 2));
	}

	/** 진행률 창은 파일 크기 0 과 중단 표시로 끝남을 안다: 없는 파일도 읽기를 끝낸 것으로 남긴다. */
	@Test
	public void stoppableScanOfMissingFileEnds() {
		SviewDAO dao = new SviewDAO();
		// The flag is set before the scan, and the test expects the finished scan to have cleared
		// it again.
		dao.setBreakFlagTrue();
		Vector<String> keys = new Vector<String>();
		assertTrue(dao.getSamPosKeyMedi(tmp.getRoot().getPath(), "NONE.B00", 10, 5, 1, keys).isEmpty());
		assertEquals(0, dao.getFileSize());
		assertFalse(dao.getBreakFlag());
	}
}
