/*
 * Drives the static checks of CEcom and a few controller and code-list routines against the shared
 * CExamController singleton, whose error list, error count and sendYN flag carry results between
 * calls. Tests that record errors first call startRun, which resets the controller with init, sets
 * the claim document id that is copied into each error, and opens a CExamFrm. tearDown disposes
 * that frame after every test, so the next test starts without one. The merge test reaches the
 * private saveGroupExamResult by reflection, and the title test swaps fileCodeId and restores it
 * in a finally block.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.model.dto.exam.MedlogBean;
import hira.ddmd.jmc.client.presentation.form.exam.CExamFrm;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * Rules of the check framework: record checks, list look-ups, error numbering and the blocking
 * flag, form detection, and the merge of group results.
 */
public class CEcomTest {

	/**
	 * The controller is a singleton, so the errCnt, docErrList and sendYN read below are the same
	 * ones the static CEcom checks write to.
	 */
	private CExamController ctl = CExamController.getExamController();

	private void startRun() {
		// Errors are pushed to the progress frame, so these tests need a display.
		assumeFalse(GraphicsEnvironment.isHeadless());
		// init runs before the fields below are set; the tests then expect the first error of a
		// run to have sequence 1 and errCnt to count from 0.
		ctl.init();
		CExamController.dmdDocId = "DMDtest0001";
		ctl.frm = new CExamFrm("청구 번호 :", "명세서 일련번호 :");
	}

	@After
	public void tearDown() {
		if (ctl.frm != null) {
			ctl.frm.dispose();
			ctl.frm = null;
		}
	}

	@Test
	public void shortRecordIsABlockingNumberedError() {
		startRun();
		// The second and third arguments bound the record length, and 10 bytes fall below 274. The
		// check therefore returns -1, sets sendYN to -1 and records a numbered error.
		int result = CEcom.checkRecodeLenErr(new byte[10], 274, 974, new DocErrBean());

		assertEquals(-1, result);
		assertEquals(-1, ctl.sendYN);
		assertEquals(1, ctl.errCnt);
		DocErrBean err = CExamController.docErrList.get(0);
		assertEquals("청구파일 생성 오류(레코드 길이오류)", err.getErrCmmt());
		assertEquals("DMDtest0001", err.getDmdDocId());
		assertEquals(1, err.getErrSeq());
	}

	@Test
	public void carriageReturnInsideARecordIsASpecialCharacterError() {
		startRun();
		byte[] rec = "080080ABC".getBytes();
		// Byte 4 becomes 0x0d, a carriage return. The 9-byte record lies within 5..20, so the
		// reported error is the special-character one rather than a length error.
		rec[4] = 0x0d;

		assertEquals(-1, CEcom.checkRecodeLenErr(rec, 5, 20, new DocErrBean()));
		assertEquals("특수문자 오류", CExamController.docErrList.get(0).getErrCmmt());
	}

	@Test
	public void itemsAreLookedUpInTheCodeLists() {
		startRun();
		// The lists for form version 80 are loaded, in which "080" is a listed dmdFormVer value
		// and "099" is not.
		CExamCodeList.getCodeList().setCodeMap(80);
		DocErrBean bean = new DocErrBean();

		assertEquals(CEcom.DMD_YES, CEcom.checkItemFromList("080", 0, "dmdFormVer", "청구서서식버전", bean));
		assertEquals(0, ctl.errCnt);
		assertEquals(CEcom.DMD_NO, CEcom.checkItemFromList("099", 0, "dmdFormVer", "청구서서식버전", bean));
		assertEquals("청구서서식버전 오류", bean.getErrCmmt());
		// An empty value gets the absence text instead of the plain error text. It is the second
		// error recorded in this run, so its sequence is 2.
		assertEquals(CEcom.DMD_NO, CEcom.checkItemFromList("", 0, "dmdFormVer", "청구서서식버전", bean));
		assertEquals("청구서서식버전 부재오류", bean.getErrCmmt());
		assertEquals(2, CExamController.docErrList.get(1).getErrSeq());
	}

	@Test
	public void formIsDetectedFromTheSamFileNames() {
		CExamCodeList codes = CExamCodeList.getCodeList();
		// A set with CLINIC.B01 is expected to give form 1. H010 with a lower-case h024.1 gives
		// form 2, so the name match ignores case. H010 alone gives 0.
		assertEquals(1, codes.getSamFileCode(new ArrayList<String>(Arrays.asList("MEDLOG.ENC", "CLINIC.B01"))));
		assertEquals(2, codes.getSamFileCode(new ArrayList<String>(Arrays.asList("H010", "h024.1", "MEDLOG.ENC"))));
		assertEquals(0, codes.getSamFileCode(new ArrayList<String>(Arrays.asList("H010", "MEDLOG.ENC"))));
	}

	@Test
	public void groupResultsMergeDatesAndCounts() throws Exception {
		CExamResult rt = new CExamResult();
		rt.diagFrDd = "20240101";
		rt.diagEndDd = "20240110";
		rt.docCnt.put("H010", 1);
		rt.docCnt.put("A", 2);
		CExamResult sub = new CExamResult();
		sub.diagFrDd = "20231231";
		sub.diagEndDd = "20240115";
		sub.docCnt.put("H010", 2);
		sub.docCnt.put("B", 1);

		Method merge = CExamController.class.getDeclaredMethod("saveGroupExamResult", CExamResult.class,
				CExamResult.class);
		merge.setAccessible(true);
		// rt takes the earlier start (20231231) and the later end (20240115) of the two results.
		// Counts are added per key: H010 becomes 1+2=3, A stays 2, and B is added with 1.
		merge.invoke(ctl, rt, sub);

		assertEquals("20231231", rt.diagFrDd);
		assertEquals("20240115", rt.diagEndDd);
		assertEquals(Integer.valueOf(3), rt.docCnt.get("H010"));
		assertEquals(Integer.valueOf(2), rt.docCnt.get("A"));
		assertEquals(Integer.valueOf(1), rt.docCnt.get("B"));
	}

	@Test
	public void longTitleIsCutBeforeAHalfCharacter() throws Exception {
		// The form code is kept and restored in finally, because the singleton is shared with the
		// other tests.
		int form = ctl.fileCodeId;
		ctl.fileCodeId = 1;
		StringBuilder title = new StringBuilder("A");
		for (int i = 0; i < 100; i++)
			title.append('가');
		MedlogBean medlog = new MedlogBean();
		medlog.setDocTtl(title.toString());

		try {
			// An over-long title is not rejected: checkMedlogInfo returns true and shortens the
			// title in place on the bean.
			assertEquals(true, new CExamExistFile().checkMedlogInfo(medlog));
		} finally {
			ctl.fileCodeId = form;
		}
		// 201바이트 제목은 마지막 한글 한 자를 통째로 버려 199바이트가 된다.
		assertEquals(title.substring(0, 100), medlog.getDocTtl());
	}
}
