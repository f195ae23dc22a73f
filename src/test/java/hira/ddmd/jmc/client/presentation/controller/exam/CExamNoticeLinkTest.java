/*
 * Runs the three-file notice checkers over small MS949 files written to a temporary folder. run
 * builds an anonymous CExamYoyangManufactureDrugNotice030 that opens the three files and reads one
 * line from each. It checks the first file, then the second and third, and calls restData only if
 * all three checks return 0. The buy-list and supplement tests instead prime a checker in an
 * instance initializer with the third file's first line and the current key fields, then call
 * examSpec3 once. lastErr returns the comment of the newest error, or null when there is none.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import static org.junit.Assert.assertEquals;

import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.presentation.form.exam.CExamFrm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 3파일 통보서(H070, LA) 점검의 연결 규칙: 통보서2, 3의 행은 앞 12바이트 번호로 현재 통보서1 행에 연결되고, 번호가
 * 다르면 연결오류로 점검을 멈춘다. 연결된 행을 읽은 뒤 남은 행은 미처리 데이터로 기록된다.
 */
public class CExamNoticeLinkTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private CExamController ctl;

	@Before
	public void setUp() {
		ctl = CExamController.getExamController();
		ctl.init();
		// A fresh frame is opened for each test because errors are reported to it; tearDown
		// disposes it.
		ctl.frm = new CExamFrm("", "");
	}

	@After
	public void tearDown() {
		ctl.frm.dispose();
	}

	private File write(String name, String... lines) throws IOException {
		File f = tmp.newFile(name);
		FileOutputStream out = new FileOutputStream(f);
		for (String line : lines)
			out.write((line + "\r\n").getBytes("MS949"));
		out.close();
		return f;
	}

	private int run(final File... files) throws Exception {
		return new CExamYoyangManufactureDrugNotice030() {
			int check() throws Exception {
				samDao.createBufferedReader(files);
				for (int i = 0; i < 3; i++)
					fInfos[i].strLine = samDao.getLine(i);
				// The first file's line is also given as bytes, for examSpec1.
				fInfos[0].byteLine = fInfos[0].strLine.getBytes("MS949");
				// The checks run left to right, so a failing earlier check stops the run before
				// the later files are examined and before restData is called.
				if (examSpec1() != 0 || examSpec(1) != 0 || examSpec(2) != 0)
					return -1;
				restData();
				return 0;
			}
		}.check();
	}

	private String lastErr() {
		List<DocErrBean> errs = CExamController.docErrList;
		return errs.isEmpty() ? null : errs.get(errs.size() - 1).getErrCmmt();
	}

	@Test
	public void secondFileLineOfAnotherNumberIsLinkError() throws Exception {
		// File 2's first 12 bytes, 202301000002, differ from file 1's 202301000001, so examSpec(1)
		// fails and file 3 is never checked.
		assertEquals(-1, run(write("1", "202301000001"), write("2", "202301000002 A"), write("3", "202301000001 B")));
		assertEquals("신청번호 연결오류", lastErr());
	}

	@Test
	public void linesLeftAfterTheLinkedOnesAreReported() throws Exception {
		// Files 2 and 3 each hold a second line after the linked one. The run still returns 0, and
		// exactly one error is expected: the REST_DATA one.
		assertEquals(0, run(write("1", "202301000001"), write("2", "202301000001 A", "202301000001 A"),
				write("3", "202301000001 B", "202301000009 B")));
		assertEquals(1, CExamController.docErrList.size());
		assertEquals(CExamMsgList.REST_DATA, lastErr());
	}

	private static String pad(String value, int length) {
		StringBuilder b = new StringBuilder(value);
		while (b.length() < length)
			b.append(' ');
		return b.toString();
	}

	@Test
	public void buyListItemEndsWhereTheNextApplicationStarts() throws Exception {
		// The third file holds one item row for 202301000001 and one for 202301000002, each padded
		// to 247 bytes (256 for the 080 version) before the item number 00001. examSpec3 is
		// expected to return 0 when the next row belongs to another application.
		final File[] files = { write("b1"), write("b2"),
				write("b3", pad("202301000001", 247) + "00001", pad("202301000002", 247) + "00001") };
		CExamMedicalBuyList030 list030 = new CExamMedicalBuyList030() {
			{
				samDao.createBufferedReader(files);
				fInfos[2].strLine = samDao.getLine(2);
				field.APL_NO2 = "202301000001";
				field.ITM_TP_NO2 = "00001";
			}
		};
		assertEquals(0, list030.examSpec3());

		final File[] files080 = { write("c1"), write("c2"),
				write("c3", pad("202301000001", 256) + "00001", pad("202301000002", 256) + "00001") };
		CExamMedicalBuyList080 list080 = new CExamMedicalBuyList080() {
			{
				samDao.createBufferedReader(files080);
				fInfos[2].strLine = samDao.getLine(2);
				field.APL_NO2 = "202301000001";
				field.ITM_TP_NO2 = "00001";
			}
		};
		assertEquals(0, list080.examSpec3());
	}

	@Test
	public void supplementRowOfTheNextApplicationIsNotCounted() throws Exception {
		// key joins the values for APL_NO (12 chars), NTC_NO (12), NTC_DOC_TP (1), RPT_FILE_APL_NO
		// (12) and LINE_NO (3). The substrings below cut it apart again at these widths.
		final String key = "202301000001" + "202301000011" + "1" + "202301000021" + "001";
		// The second row repeats the key except for its first 12 characters, so it belongs to the
		// next APL_NO.
		final File[] files = { write("d1"), write("d2"),
				write("d3", pad(key + "001" + "A.JPG", 113), pad("202301000002" + key.substring(12) + "001" + "B.JPG", 113)) };
		CExamSuppleDataSubmitList030 list = new CExamSuppleDataSubmitList030() {
			{
				samDao.createBufferedReader(files);
				fInfos[2].strLine = samDao.getLine(2);
				field.APL_NO1 = field.APL_NO2 = key.substring(0, 12);
				field.NTC_NO2 = key.substring(12, 24);
				field.NTC_DOC_TP2 = key.substring(24, 25);
				field.RPT_FILE_APL_NO2 = key.substring(25, 37);
				field.LINE_NO2 = key.substring(37, 40);
			}
		};
		assertEquals(0, list.examSpec3());
		// totFileCnt is private, so it is read by reflection.
		Field count = CExamSuppleDataSubmitList030.class.getDeclaredField("totFileCnt");
		count.setAccessible(true);
		// 한 건의 내역서3 행만 이 신청번호의 것이다.
		assertEquals(1, count.getInt(list));
	}
}
