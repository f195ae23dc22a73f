/*
 * Drives the claim-view controller on a temporary folder and inspects its frames. One case opens
 * an empty folder and checks that the view's open flag is left cleared. The other writes a
 * two-claim H010 file, opens the view, calls init again while the view is still open, and then
 * loads the second claim by number. It expects the frame that is already showing to display that
 * claim.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.client.presentation.form.samview.SViewDemand080Frm;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SViewDemand080ControllerTest {

	/**
	 * A fresh empty folder for each test serves as the claim directory given to init.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** H010 한 줄: 서식버전 0-2, 명세서서식버전 3-5, 청구번호 6-15, 나머지는 공백. */
	private static String claim(String dmdNo) {
		// Example: claim("1000000001") is "0800801000000001" (16 characters) padded with spaces to
		// 280; a number long enough to pass 280 characters is neither padded nor cut.
		StringBuilder b = new StringBuilder("080080" + dmdNo);
		while (b.length() < 280) {
			b.append(' ');
		}
		return b.toString();
	}

	/**
	 * Collects the text of every JTextField found in the frame, in the order components returns
	 * them.
	 */
	private static List<String> texts(Frame frm) {
		List<String> texts = new ArrayList<String>();
		for (JTextField field : RelayJobSupport.components(frm, JTextField.class)) {
			texts.add(field.getText());
		}
		return texts;
	}

	/** 빈 청구서 폴더를 열어도 열림 표시가 남지 않아, 청구서 화면을 다시 열 수 있다. */
	@Test
	public void emptyClaimFolderLeavesTheViewOpenable() throws Exception {
		SViewDemand080Controller.getController().init(folder.getRoot().getPath());
		assertFalse(new SviewDAO().getDmdOpenFlag());
	}

	/** 청구서 화면이 열린 채 다시 부르면, 열린 화면의 조회가 그 화면을 채운다. */
	@Test
	public void searchAfterABlockedInitFillsTheOpenView() throws Exception {
		// Two claim lines ending in CRLF, written as ISO-8859-1.
		FileUtils.writeStringToFile(new File(folder.getRoot(), "H010"),
				claim("1000000001") + "\r\n" + claim("1000000002") + "\r\n", "ISO-8859-1");
		String dir = folder.getRoot().getPath();
		SViewDemand080Controller controller = SViewDemand080Controller.getController();
		controller.init(dir);
		SViewDemand080Frm shown = null;
		// Takes the SViewDemand080Frm that is showing after the first init; if several are
		// showing, the last one found wins.
		for (Frame frm : Frame.getFrames()) {
			if (frm instanceof SViewDemand080Frm && frm.isShowing()) {
				shown = (SViewDemand080Frm) frm;
			}
		}
		try {
			assertTrue(texts(shown).contains("1000000001"));
			// The second init comes while the view is still open; the following loadForm must
			// update that same frame.
			controller.init(dir);
			controller.loadForm("1000000002");
			assertTrue(texts(shown).contains("1000000002"));
		} finally {
			// Closed in finally, so the view does not stay open for later tests.
			shown.close();
		}
	}
}
