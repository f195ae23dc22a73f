/*
 * Static helpers that color status labels and show modal JOptionPane dialogs with Korean captions.
 * Yes/no prompts return true only when the first option, the yes label, is chosen. Closing such a
 * dialog yields CLOSED_OPTION (-1), which counts as no. Information, warning and error dialogs
 * show a single confirm button. The DdmdException overload maps certain error codes to fixed
 * texts, then reuses the string overload.
 */
package hira.ddmd.jmc.client.presentation.util;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.DdmdException;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import kr.co.bizframe.util.StringUtil;

public final class SgMessageHnd {

	/**
	 * The option arrays capture these strings once when the class loads.
	 */
	private static String yesString = "예";
	private static String noString = "아니오";
	private static Object[] yesNoOptions = { yesString, noString };

	/**
	 * Public and non-final, but closeOptions keeps the original reference, so reassigning
	 * closeString changes initial-value arguments without changing the button label.
	 */
	public static String closeString = "확인";
	private static Object[] closeOptions = { closeString };

	/**
	 * Sets the text as given, with no color change and no null handling.
	 */
	public static void setStatus(JLabel lblStatus, String msg) {
		lblStatus.setText(msg);
	}

	public static void setStatus(JLabel label, String msg, int msgType) {
		// The message passes through nullCheck and is prefixed with one space, so " " plus msg
		// becomes the label text.
		String text = " " + StringUtil.nullCheck(msg);
		
		// Only -1 shows red text. 0, 1 and any other value show blue, and the background is always
		// MAIN_BACKGROUND_COLOR, which a JLabel paints only when opaque.
		switch (msgType) {
		case -1:
			label.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
			label.setForeground(Color.red);
			label.setText(text);
			break;
		case 0:
			label.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
			label.setForeground(Color.blue);
			label.setText(text);
			break;
		case 1:
			label.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
			label.setForeground(Color.blue);
			label.setText(text);
			break;
		default:
			label.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
			label.setForeground(Color.blue);
			label.setText(text);
		}
	}

	public static boolean msgConfirmClose(Component comp) {
		// Returns true without showing a dialog; comp is ignored.
		return true;
	}

	public static boolean msgConfirmCancel(Component comp) {
		int cho = JOptionPane.showOptionDialog(comp, "취소하시겠습니까?", "취소", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, yesNoOptions, yesNoOptions);

		// Index 0 is the yes label, so a no answer (1) or closing the window (-1) gives false.
		return cho == 0;
	}

	public static boolean msgConfirmProcess(Component comp) {
		int cho = JOptionPane.showOptionDialog(comp, "처리하시겠습니까?", "확인", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, yesNoOptions, yesNoOptions);

		return cho == 0;
	}

	public static void msgProcessComplete(Component comp, String msg) {
		// String.valueOf makes a null msg appear as the text "null" before the completion suffix.
		JOptionPane.showOptionDialog(comp, (new StringBuilder(String.valueOf(msg))).append("이 처리 되었습니다.").toString(), "정보", 
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, null, closeOptions, closeString);
	}

	public static boolean msgCheckNullData(Component comp, String checkStrName, String checkStr) {
		// A null or empty value shows the prompt and returns false. A whitespace-only value such
		// as " " counts as filled and returns true.
		if (checkStr == null || checkStr.length() == 0) {
			JOptionPane.showOptionDialog(comp, (new StringBuilder(String.valueOf(checkStrName)))
					.append(": 항목을 입력하십시오.").toString(), "정보", JOptionPane.DEFAULT_OPTION,
					JOptionPane.INFORMATION_MESSAGE, null, closeOptions, closeString);
			return false;
		} else {
			return true;
		}
	}

	public static void msgCheckCond(Component comp) {
		JOptionPane.showOptionDialog(comp, "검색 조건을 입력하십시오.", "정보", JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, null, closeOptions, closeString);
	}

	public static boolean msgBeforeSave(Component comp) {
		int cho = JOptionPane.showOptionDialog(comp, "자료가 변경되었습니다. \n저장후 조회하시겠습니까?", "저장", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, yesNoOptions, yesNoOptions);

		return cho == 0;
	}

	public static void msgErrorView(Component comp, String msg) {
		JOptionPane.showOptionDialog(comp, msg, "오류", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
				closeOptions, closeString);
	}
	
	public static void msgErrorView(Component comp, String msg, String userMsg) {
		// With a null msg, only userMsg plus the error suffix is shown. Otherwise msg, a newline,
		// then userMsg with the "during" suffix is shown.
		JOptionPane.showOptionDialog(comp, msg == null?userMsg + " 오류가 발생하였습니다.":msg + "\n" + userMsg + " 중 오류가 발생하였습니다.", "오류", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
				closeOptions, closeString);
	}
	
	public static void msgErrorView(Component comp, DdmdException cause) {
		String msg = null;

		// The code is read once and picks one of three messages; any other code falls through to
		// the exception's own message.
		int errorCode = cause.getErrorCode();
		
		// 6001, 6002: server connection failures; 2201: unregistered certificate or wrong institution code
		if (errorCode == 6001 || errorCode == 6002) {
			msg = "[" + errorCode + "] 서버에 연결할 수 없습니다.";
		} else if (errorCode == 2201) {
			// The text embeds the ykiho value that SystemInfoController returns at the moment the
			// dialog is built.
			msg = "["+errorCode+"] " +
			"선택한 인증서가 등록되지 않은 인증서이거나 " + "잘못된 요양기관기호["+
			SystemInfoController.getYkiho()+"] 입니다.\n" +
			"인증서 등록여부 및 환경설정의 요양기관기호를 확인하세요";
		} else {
			msg = cause.getMessage();
		}

		msgErrorView(comp, msg);
	}
	
	public static void msgCommonView(Component comp, String msg) {
		JOptionPane.showOptionDialog(comp, msg, "정보", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
				closeOptions, closeString);
	}

	public static void msgWarnView(Component comp, String msg) {
		JOptionPane.showOptionDialog(comp, msg, "경고", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
				closeOptions, closeString);
	}

	public static boolean msgCommonQue(Component comp, String msg) {
		int cho = JOptionPane.showOptionDialog(comp, msg, "확인", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, yesNoOptions, yesNoOptions);
		
		return cho == 0;
	}

	public static int msgCommonQue2(Component comp, String msg) {
		// Returns the raw JOptionPane result with the default button labels: 0 for yes, 1 for no,
		// 2 for cancel, -1 when closed.
		return JOptionPane.showConfirmDialog(comp, msg, "확인", JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.INFORMATION_MESSAGE);
	}

	public static void msgDateWarnView(Component comp) {
		JOptionPane.showOptionDialog(comp, "시작일이 종료일보다 이전이거나 같아야 합니다.", "경고", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null, closeOptions, closeString);
	}

	public static void msgMonthWarnView(Component comp) {
		JOptionPane.showOptionDialog(comp, "시작월이 종료월보다 이전이거나 같아야 합니다.", "경고", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null, closeOptions, closeString);
	}

	public static void msgCheckCond(Component comp, String checkCol, int checkLeng) {
		// The length is appended as a number. For example, ("code", 3) builds "검색 조건은 code
		// 3자리이상입니다.".
		JOptionPane.showOptionDialog(comp,
				(new StringBuilder("검색 조건은 ")).append(checkCol).append(" ").append(checkLeng).append("자리이상입니다.")
						.toString(),
				"정보", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, closeOptions, closeString);
	}
}
