/*
 * Checks the record-order rules of the medical/dental spec checkers by putting one line at a time
 * into fInfos[0].byteLine and calling their examSpec methods directly. The shared controller and a
 * CExamFrm are set up once for the class, and docErrList is replaced before each test so errors do
 * not carry over. Private checker fields, some declared in superclasses, are read and written
 * through find, get and set, which walk the class hierarchy.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import static org.junit.Assert.assertEquals;

import hira.ddmd.jmc.client.model.dto.exam.CExamFileInfo;
import hira.ddmd.jmc.client.model.dto.exam.CExamResult;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.presentation.form.exam.CExamFrm;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 의치과 명세서 레코드 순서 점검: 일반내역(A) 앞의 상병내역(B)은 부재오류가 되고, 같은 줄번호가 이어지는 진료내역(C)은
 * 줄번호 순서 오류가 아니며, 외래 요양종료일은 마지막 내원일이다.
 */
public class CExamMedicalDentalRecordOrderTest {

	/**
	 * Every line starts with these 15 characters. The order test splits them into DMD_NO1
	 * 2026110001 and SPEC_NO1 00001 so the line matches the current spec.
	 */
	private static final String SPEC = "202611000100001";

	@BeforeClass
	public static void setUpController() {
		CExamController ctl = CExamController.getExamController();
		ctl.init();
		ctl.frm = new CExamFrm("", "");
	}

	@AfterClass
	public static void tearDownController() {
		CExamController.getExamController().frm.dispose();
	}

	@Before
	public void clearErrors() {
		CExamController.docErrList = new ArrayList<DocErrBean>();
	}

	@Test
	public void sickRecordBeforeAnyGeneralRecordIsReported() throws Exception {
		// Versions 065 and 080 are both run. The B line is padded to 66 bytes, and no A line was
		// read before it, so examSpec2 must return -1.
		for (Object checker : new Object[] { new CExamMedicalDentalSpec065(), new CExamMedicalDentalSpec080() }) {
			line(checker, pad(66, SPEC + "B"));
			assertEquals(-1, checker.getClass().getMethod("examSpec2").invoke(checker));
		}
	}

	@Test
	public void treatmentRecordsSharingALineNumberKeepTheOrder() throws Exception {
		CExamMedicalDentalSpec080 checker = new CExamMedicalDentalSpec080();
		Object field = get(checker, "field");
		// Every String field of the layout is emptied first. Then the numbers matching SPEC are
		// set, along with the flags marking A and B records as processed, so that only the
		// C-record order is left to check.
		for (Field s : field.getClass().getFields()) {
			if (s.getType() == String.class)
				s.set(field, "");
		}
		set(field, "DMD_NO1", "2026110001");
		set(field, "SPEC_NO1", "00001");
		set(checker, "gnlProc", true);
		set(checker, "sickProc", true);
		// The identical C line is checked twice. Reading it a second time must not count as an
		// order error, and chkRowNoCnt3 is expected to end at 1.
		for (int i = 0; i < 2; i++) {
			line(checker, pad(131, SPEC + "C" + "0101" + "0001"));
			checker.examSpec3();
		}
		assertEquals(1, get(checker, "chkRowNoCnt3"));
	}

	@Test
	public void outpatientEndDateIsTheLastVisitDay() throws Exception {
		CExamMedicalDentalSpec080 checker = new CExamMedicalDentalSpec080();
		set(get(checker, "field"), "THIS_MM_RECU_FR_DT2", "20261103");
		set(get(checker, "field"), "VST_DT1", "0010000000000000000100000000000");
		set(checker, "iPatOrOpatFlag", 2);
		// With iPatOrOpatFlag 2, VST_DT1 marks day 3 and day 20 of the month (positions 3 and 20
		// of its 31 flags). The latest marked day, added to the month of 20261103, gives the end
		// date 20261120.
		checker.setMinOrMaxYoyangDt();
		assertEquals("20261120", ((CExamResult) get(checker, "rt")).diagEndDd);
	}

	/**
	 * The line is encoded as MS949 into the first file slot's byteLine, so that the checker's next
	 * examSpec call reads it as the current line.
	 */
	private static void line(Object checker, String line) throws Exception {
		((CExamFileInfo[]) get(checker, "fInfos"))[0].byteLine = line.getBytes("MS949");
	}

	private static Field find(Object o, String name) throws Exception {
		// The search starts at the object's own class and climbs through the superclasses,
		// returning the first declaration found, so a subclass field hides one of the same name
		// above it. It throws only when no class up to Object declares the name.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// 상위 클래스에서 찾는다.
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static Object get(Object o, String name) throws Exception {
		return find(o, name).get(o);
	}

	private static void set(Object o, String name, Object value) throws Exception {
		find(o, name).set(o, value);
	}

	/**
	 * Left-justifies s and pads it with spaces up to width; a longer string is returned whole.
	 */
	private static String pad(int width, String s) {
		return String.format("%-" + width + "s", s);
	}
}
