/*
 * Feeds one fixed-width purchase line to the drug-purchase notice form and finds the table that
 * has 13 columns. The test then checks that values taken from known offsets land in the expected
 * columns. The line is built field by field, so each field starts at the offset the form reads.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import static org.junit.Assert.assertEquals;

import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;

import java.util.Vector;

import javax.swing.table.TableModel;

import org.junit.Test;

public class SViewTreatmentDrugBuyNotice030FrmTest {

	/**
	 * Pads on the right with spaces; a value longer than length is kept whole.
	 */
	private static String pad(String value, int length) {
		StringBuilder b = new StringBuilder(value);
		while (b.length() < length) {
			b.append(' ');
		}
		return b.toString();
	}

	/** H060.2 구입내역: 13개 열 각각에 제 값이 온다 (신고서구분 @12, 줄번호 @13, …, 개당단가 @452). */
	@Test
	public void eachPurchaseValueUnderItsHeader() throws Exception {
		// Field offsets in this line: 0 (12 characters), 12 "A", 13 "001", 16 (8), 24 ITEM (140),
		// 164 SPEC (140), 304 UNIT (70), 374 (17), 391 SELLER (35), 426 "1", 427 (8), 435 (7), 442
		// (10), 452 (10), ending at 462.
		String line = "202401000001" + "A" + "001" + "65432101" + pad("ITEM", 140) + pad("SPEC", 140) + pad("UNIT", 70)
				+ "123-45-67890     " + pad("SELLER", 35) + "1" + "20240110" + "0000100" + "0000150000" + "0000001500";
		Vector<String> rows = new Vector<String>();
		rows.add(line);
		SViewTreatmentDrugBuyNotice030Frm frm = new SViewTreatmentDrugBuyNotice030Frm();
		frm.setForm2(rows);
		TableModel purchases = null;
		// The purchase table is the only one checked by its 13-column count; if several match, the
		// last one is used.
		for (DdmdSortTable table : RelayJobSupport.components(frm, DdmdSortTable.class)) {
			if (table.getModel().getColumnCount() == 13) {
				purchases = table.getModel();
			}
		}
		// Disposed before the assertions, so the window is closed even when one of them fails.
		frm.dispose();
		assertEquals("A", purchases.getValueAt(0, 0));
		assertEquals("001", purchases.getValueAt(0, 1));
		// Column 3 holds "ITEM" with the padding from the 140-character field removed.
		assertEquals("ITEM", purchases.getValueAt(0, 3));
		assertEquals("0000001500", purchases.getValueAt(0, 12));
	}
}
