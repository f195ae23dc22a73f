/*
 * Loads each checker named in CHECKERS by reflection and reads the minimum and maximum sizes of
 * every section from its layout object. It then feeds setRowData1..n records of '1' bytes at four
 * lengths. At min and max the call must return 0; at min-1 it must return -1 and fill fewer String
 * fields than at min; at max+1 it must return -2. The shared controller and a CExamFrm are set up
 * once for the class.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.presentation.form.exam.CExamFrm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 각 서식 점검의 레코드 길이 규칙: 최소길이의 레코드는 고정 항목을 모두 채우고 통과하며, 1바이트 짧으면 마지막 고정
 * 항목이 비고 길이오류가 된다. 최대길이를 넘으면 길이오류가 된다.
 */
public class CExamRecordLengthTest {

	/**
	 * These are class names without the CExam prefix. Each class must declare a field named field
	 * and public setRowData methods that take a byte[].
	 */
	private static final String[] CHECKERS = { "ChineseSpec065", "ChineseSpec069", "ChineseSpec070",
			"ChineseSpec071", "ChineseSpec080", "ChineseSpec081", "DRGSpec065", "DRGSpec066", "DRGSpec069",
			"DRGSpec071", "DRGSpec080", "DRGSpec081", "DrugSpec065", "DrugSpec066", "DrugSpec067", "DrugSpec080",
			"DrugSpec081", "HealthCenterSpec065", "HealthCenterSpec066", "HealthCenterSpec067",
			"HealthCenterSpec081", "MedicalDentalSpec065", "MedicalDentalSpec066", "MedicalDentalSpec067",
			"MedicalDentalSpec069", "MedicalDentalSpec071", "MedicalDentalSpec072", "MedicalDentalSpec080",
			"MedicalDentalSpec081", "PsychiatrySpec065", "PsychiatrySpec068", "PsychiatrySpec080",
			"PsychiatrySpec081", "MedicalBuyList030", "MedicalBuyList080", "SuppleDataSubmitList030",
			"TreatmentDrugBuyNotice030", "PACSImageSubmitList081" };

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

	@Test
	public void recordLengthsFollowTheFieldLayout() throws Exception {
		for (String name : CHECKERS) {
			Object checker = Class.forName(getClass().getPackage().getName() + ".CExam" + name).newInstance();
			Field f = checker.getClass().getDeclaredField("field");
			f.setAccessible(true);
			Object field = f.get(checker);
			// Layouts name these arrays either minSize or MINSIZE; array tries the first name and
			// falls back to the second.
			int[] min = array(field, "minSize", "MINSIZE");
			int[] max = array(field, "maxSize", "MAXSIZE");
			// The section count comes from the min array, and sections are numbered from 1 to
			// match the method names.
			for (int sec = 1; sec <= min.length; sec++) {
				String at = name + " section " + sec;
				Method m = checker.getClass().getMethod("setRowData" + sec, byte[].class);
				int filled = filledFields(field, m, checker, min[sec - 1], 0, at);
				filledFields(field, m, checker, max[sec - 1], 0, at);
				// A record one byte short must leave at least the last fixed field empty, so fewer
				// fields are filled than at min.
				assertTrue(at + " last fixed field", filledFields(field, m, checker, min[sec - 1] - 1, -1, at) < filled);
				filledFields(field, m, checker, max[sec - 1] + 1, -2, at);
			}
		}
	}

	private static int[] array(Object field, String name, String upper) throws Exception {
		try {
			return (int[]) field.getClass().getField(name).get(field);
		} catch (NoSuchFieldException e) {
			return (int[]) field.getClass().getField(upper).get(field);
		}
	}

	/** len 바이트 레코드로 setRowData를 부르고 결과를 확인한 뒤, 값이 들어간 항목 수를 센다. */
	private static int filledFields(Object field, Method setRowData, Object checker, int len, int expected,
			String at) throws Exception {
		// Every String field is nulled first, so the count below sees only what this call set.
		for (Field s : field.getClass().getFields()) {
			if (s.getType() == String.class)
				s.set(field, null);
		}
		// 오류 목록은 100건이 넘으면 DB로 옮겨지므로 호출마다 비운다.
		CExamController.docErrList = new ArrayList<DocErrBean>();
		byte[] rec = new byte[len];
		// Filling the record with '1' gives every field it reaches non-empty content, so each
		// field reached is counted.
		Arrays.fill(rec, (byte) '1');
		assertEquals(at + " length " + len, expected, ((Integer) setRowData.invoke(checker, rec)).intValue());
		int n = 0;
		for (Field s : field.getClass().getFields()) {
			if (s.getType() == String.class && s.get(field) != null && ((String) s.get(field)).length() > 0)
				n++;
		}
		return n;
	}
}
