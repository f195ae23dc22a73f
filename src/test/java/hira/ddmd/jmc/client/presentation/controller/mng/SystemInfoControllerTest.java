/*
 * Checks two static validators of SystemInfoController. validateYkiho accepts exactly eight digits
 * after trimming and rejects empty and null input. validateBackupMonth trims its input and parses
 * it as an int, throwing NumberFormatException otherwise.
 */
package hira.ddmd.jmc.client.presentation.controller.mng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The settings screen's checks: the institution code is 8 digits, the backup month a number.
 */
public class SystemInfoControllerTest {

	@Test
	public void ykihoMustBeEightDigits() {
		assertTrue(SystemInfoController.validateYkiho("12345678"));
		// Surrounding spaces are trimmed before the length and digit checks.
		assertTrue(SystemInfoController.validateYkiho(" 12345678 "));
		assertFalse(SystemInfoController.validateYkiho("1234567"));
		assertFalse(SystemInfoController.validateYkiho("123456789"));
		assertFalse(SystemInfoController.validateYkiho("1234567a"));
		assertFalse(SystemInfoController.validateYkiho(""));
		assertFalse(SystemInfoController.validateYkiho(null));
	}

	@Test
	public void backupMonthIsParsed() {
		assertEquals(6, SystemInfoController.validateBackupMonth(" 6 "));
	}

	@Test(expected = NumberFormatException.class)
	public void backupMonthThatIsNoNumberIsRefused() {
		SystemInfoController.validateBackupMonth("six");
	}
}
