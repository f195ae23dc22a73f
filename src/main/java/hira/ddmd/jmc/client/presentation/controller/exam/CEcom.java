package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.util.StringCipherUtils;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Static helpers for exam data: decoding bytes, checking lengths, special
 * characters, dates and codes, and recording document errors.
 */
public class CEcom {

	private static final Logger LOGGER = Logger.getLogger(CEcom.class);
	public static final int DMD_YES = 0;
	public static final int DMD_NO = -1;

	/* ******************************************* */
	/* 기타 함수 */
	/* ******************************************* */

	// 한글이 2 바이트로 읽혀질때 원하는 다음 위치의 byte 를 알아 내기 위한 함수
	public static String strChg(byte[] arrString, int nLoopPos, int nStrLen) {
		// If fewer than nStrLen bytes remain, only the rest is decoded. With a length of 10,
		// position 7 and length 5, bytes 7 to 9 are decoded. A start at or past the end gives "".
		String buf;
		try {
			if (arrString.length >= nLoopPos + nStrLen)
				buf = new String(arrString, nLoopPos, nStrLen, "MS949");
			else if (arrString.length <= nLoopPos)
				buf = "";
			else
				buf = new String(arrString, nLoopPos,
						arrString.length - nLoopPos, "MS949");
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("strChg() 인코딩 과정중 예외가 발생하였습니다.", e);
			buf = "";
		}
		return buf;
	}

	/**
	 * Unlike strChg, a field that runs past the end gives "" rather than a partial value.
	 */
	public static String arrCp(byte[] arrString, int nLoopPos, int nStrLen) {
		String buf;
		try {
			if (arrString.length >= nLoopPos + nStrLen)
				buf = new String(arrString, nLoopPos, nStrLen, "MS949");
			else
				buf = "";
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("arrCp() 인코딩 과정중 예외가 발생하였습니다.", e);
			buf = "";
		}
		return buf;
	}

	/**
	 * nSize is the minimum and flag the maximum length. Too long is tested first and gives -2, too
	 * short gives -1, otherwise 0. With min 100 and max 200, a 250-byte record gives -2 and a
	 * 50-byte record gives -1.
	 */
	public static int chkRecodeTotalLen(byte[] arrRec, int nSize, int flag) {
		int ret = 0;
		if (arrRec.length > flag)
			ret = -2;
		else if (arrRec.length < nSize)
			ret = -1;
		return ret;
	}

	/**
	 * This changes tmp itself: a non-blank patJno of at most 13 characters is replaced by its
	 * encrypted form, and longer values are left as they are. If encryption throws, the error is
	 * only logged, and nothing is queued or counted.
	 */
	public static void insertDocErr(DocErrBean tmp, int contSizeChk) {
		try {
			// tmp 구조 : dmdDocId,errSeq, dmdno, fnm_sno, fileNm, lnno,
			// patNm, patJno, errCmt, errTxt, measItm
			String patJno = tmp.getPatJno();
			if (!isBlank(patJno) && patJno.length() <= 13) {
				String encyrptedSsn = StringCipherUtils.encryptString(patJno);
				tmp.setPatJno(encyrptedSsn);
			}

			tmp.setDmdDocId(CExamController.dmdDocId);

			LOGGER.error("DMDDocID:" + tmp.getDmdDocId() + " ErrSeq:"
					+ tmp.getErrSeq() + " 청구번호:" + tmp.getDmdNo()
					+ "명세서일련번호" + tmp.getNmSno() + " 파일명:"
					+ tmp.getSamFileNm() + " 줄번호:" + tmp.getRecLnNo()
					+ " 오류설명:" + tmp.getErrCmmt() + " 오류내용:"
					+ tmp.getErrTxt() + " 조치사항:" + tmp.getMeasItm());

			// A new bean is queued so the caller can keep reusing and changing tmp for later
			// errors without altering entries already in the list.
			DocErrBean addBean = new DocErrBean();
			addBean.setDmdDocId(CExamController.dmdDocId);
			addBean.setErrSeq(CExamController.getExamController().errSeq++); // 오류일련번호
			addBean.setDmdNo(tmp.getDmdNo()); // 청구번호
			addBean.setNmSno(tmp.getNmSno()); // 명세서일련번호
			addBean.setSamFileNm(tmp.getSamFileNm()); // 파일명
			addBean.setRecLnNo(tmp.getRecLnNo()); // 줄번호
			addBean.setPatNm(tmp.getPatNm()); // 환자명
			addBean.setPatJno(tmp.getPatJno()); // 주민등록번호
			addBean.setErrCmmt(tmp.getErrCmmt()); // 오류설명
			addBean.setErrTxt(tmp.getErrTxt()); // 오류내용
			addBean.setMeasItm(tmp.getMeasItm()); // 조치사항

			CExamController.getExamController().errCnt++;
			CExamController.getExamController().setExamForm(contSizeChk);
			CExamController.docErrList.add(addBean);

			// The list is written once it holds 101 entries and is then replaced. If the insert
			// throws, the list is kept, keeps growing, and is tried again on the next error.
			if (CExamController.docErrList.size() > 100) {
				try {
					new CExamInfo().insertDocErrList(CExamController.docErrList);
					CExamController.docErrList = new ArrayList<DocErrBean>();
				} catch (SQLException e) {
					LOGGER.error("점검오류 DB insert 도중 예외상황이 발생하였습니다.", e);
				}
			}
		} catch (DdmdException e) {
			LOGGER.error("암호화 처리중  예외상황이 발생하였습니다.", e);
		}
	}

	// 점검 오류에 대한 메세지 생성
	public static int checkRecodeLenErr(byte[] arrRec, int minRecodeLen,
			int maxRecodeLen, DocErrBean errB) {
		// Returns -2 or -1 from the length check, or else the special-character result (0 or -1).
		// An encoding exception leaves the result at 0.
		int errCode = 0;
		errB.setErrCmmt("청구파일 생성 오류(레코드 길이오류)");

		String errText = null;
		errCode = chkRecodeTotalLen(arrRec, minRecodeLen, maxRecodeLen);
		switch (errCode) {
		case -2:
		case -1:
			errText = "청구파일 생성길이 " + arrRec.length + "byte(유효길이 최소 " + minRecodeLen
					+ "byte, 최대 " + maxRecodeLen + "byte)";
			errB.setErrTxt(errText);

			CExamController.getExamController().statusBean.setRate(100);
			insertDocErr(errB, -1);
			break;
		}
		try {
			if (errCode == 0) { // 레코드 길이가 정상이면 특수문자 검사
				errCode = checkSpecialCharactors(arrRec, errB); // 예외 문자처리루틴
			}
		} catch (UnsupportedEncodingException encoding) {
			LOGGER.error("checkSpecialCharactors() 인코딩 과정중 예외가 발생하였습니다.",
					encoding);
		}

		return errCode;
	}

	// 특수 문자 인식
	// 00(NULL) : 00
	// ^A : 01
	// ^J : 0A
	// ^M : 0D
	public static int checkSpecialCharactors(byte[] arrRec, DocErrBean errB)
			throws UnsupportedEncodingException {
		// Only the first bad byte is reported, with its 0-based offset, and the scan stops there.
		for (int i = 0; i < arrRec.length; i++) {
			// 00, ^A, ^J, ^M
			switch (arrRec[i]) {
			case 0x00:
			case 0x01:
			case 0x0a:
			case 0x0d:
				errB.setErrCmmt("특수문자 오류");

				CExamController.getExamController().statusBean.setRate(100);

				errB.setErrTxt("특수문자("
						+ ((arrRec[i] == 0x00) ? "NULL(00)"
								: (arrRec[i] == 0x01) ? "^A(01)"
										: (arrRec[i] == 0x0a) ? "^J(0A)" : "^M")
						+ ")발생(" + i + ")byte");
				insertDocErr(errB, -1);
				return -1;
			}
		} // end of for
		return 0;
	}

	// 공백(null String) 체크
	public static boolean isBlank(String val) {
		if (val != null) {
			if (trim(val).length() == 0) {
				return true;
			} else
				return false;
		} else
			return true; // null일때 true 를 리턴한다.
	}

	// 공백 & 0 값(null String) 체크
	public static boolean isBlankZero(String str) {
		if (isBlank(str))
			return true;

		// Only a single "0" matches, so "00" gives false.
		return (trim(str).equals("0")) ? true : false;
	}

	public static boolean isSpaceZero(String str) {
		// Only zeros and spaces gives true. A null str throws NullPointerException.
		return (isBlank(str.replaceAll("0", " ")));
	}

	public static String trim(String strValue) {
		return (strValue == null) ? null : strValue.trim();
	}

	// /////////////////////////////////////////////////////////////////////////
	// dmd 날짜 타입 체크
	// @param String value : 년도 + 월 (Format : 200311) or 년도 + 월 + 일(Format :
	// 20031103)
	// return boolean : 날짜 포맷이 정확하면 true를 리턴, 에러시 false를 리턴
	// /////////////////////////////////////////////////////////////////////////
	public static boolean checkDateType(String value) {
		// Only year and month are checked unless the trimmed value is exactly 8 characters. The
		// year has no range check.
		int Year, Month, Day;

		String date = value.trim();

		try {
			Year = Integer.parseInt(subStr(date, 0, 4));
			Month = Integer.parseInt(subStr(date, 4, 6));

			if (Month > 12 || Month <= 0)
				return false;

			if (date.length() != 8)
				return true;

			Day = Integer.parseInt(subStr(date, 6, date.length()));
		} catch (NumberFormatException ne) {
			LOGGER.error("checkDateType Method() Exception.  value :  " + value,
					ne);
			return false; // Exception 발생시 false 리턴
		}

		// The day is checked against the real last day of that month, so February 29 passes only
		// in a leap year.
		if (getMaxDate(Year, Month) < Day || Day <= 0)
			return false;

		return true;
	}

	public static boolean isFile(String fileName) {
		return new SamDAO().isFile(fileName.trim());
	}

	// 날짜의 마지막 일 구하기
	// MM(월) - 1 을 해주는 이유는 자바 Date 클래스의 월이 0부터 시작되도록 되어있어서
	static public int getMaxDate(int nYear, int nMonth) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, nYear);
		cal.set(Calendar.MONTH, nMonth - 1);
		return cal.getActualMaximum(Calendar.DATE);
	}

	public static String getTomorrow() {
		// This uses the default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",
				Locale.KOREA);
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 1);
		return formatter.format(calendar.getTime());
	}

	public static String getToday() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",
				Locale.KOREA);
		Calendar calendar = Calendar.getInstance();
		return formatter.format(calendar.getTime());
	}

	/**
	 * 날짜 비교. strDate1이 strDate2보다 크면 1, 같으면 0, 작거나 숫자가 아니면 -1 리턴
	 */
	public static int compareDate(String strDate1, String strDate2) {
		long date1, date2;
		int retnValue = -1;
		try {
			// Dates are compared as numbers, so both strings must use the same layout. "Smaller"
			// and "not a number" both give -1.
			date1 = Long.parseLong(strDate1.trim());
			date2 = Long.parseLong(strDate2.trim());
			if (date1 > date2)
				retnValue = 1;
			else if (date1 == date2) // 두날짜가 같기때문에...
				retnValue = 0;
		} catch (NumberFormatException e) {
			retnValue = -1;
		}
		return retnValue;
	}

	// 기준 문자열과 대상 문자열을 앞에서부터 nOrder 자리까지 비교한 결과(compareTo)를 리턴한다.
	// 기준 문자열 길이가 자리수보다 적을경우 -1 리턴.
	public static int compare(String strDate1, String strDate2, int nOrder) {
		if (strDate1.length() < nOrder)
			return -1;

		// This is String.compareTo, so the result can be any negative or positive value, not only
		// -1 or 1. Only strDate1's length is checked.
		return strDate1.substring(0, nOrder).compareTo(
				subStr(strDate2, 0, nOrder));
	}

	public static int parseInt(String value) {
		try {
			// A blank value gives 0, and a non-numeric or overflowing value gives -1, so an input
			// of "-1" cannot be told apart from bad input.
			if (isBlank(value))
				return 0;
			else
				return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static long parseLong(String value) {
		try {
			if (isBlank(value))
				return 0;
			else
				return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static Double parseDouble(String value) {
		try {
			// There is no blank check here. A blank value gives -1.0, and null throws.
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return (double) -1;
		}
	}

	// ///////////////////////////////////////////////////////////
	// dmdcd 또는 rpt가 특정 String에 포함이 되어있으면 true를 리턴한다.
	// @param String[] dmdItemList : 영역별 한 레코드의 String[] 값
	// @param String dmdItem : 대상 String 값
	// return boolean :
	// ~대상String[]에 대상String이 포함되었다면~ true를 리턴, 아니라면 false를 리턴
	// ///////////////////////////////////////////////////////////
	public static boolean isContains(String[] dmdItemList, String dmdItem) {
		if ((dmdItemList == null) || dmdItemList.length == 0)
			return false;

		for (int i = 0; i < dmdItemList.length; i++) {
			// A null element in the array throws NullPointerException. A null dmdItem never
			// matches.
			if (dmdItemList[i].equalsIgnoreCase(dmdItem))
				return true;
		}

		return false;
	}

	/**
	 * A single String is matched case-sensitively, but a String[] is matched ignoring case.
	 */
	public static boolean isContains(Object dmdItemList, String dmdItem) {
		if (dmdItemList == null || dmdItem == null)
			return false;
		if (dmdItemList instanceof String)
			return dmdItemList.equals(dmdItem);
		if (dmdItemList instanceof String[])
			return isContains((String[]) dmdItemList, dmdItem);

		return false;
	}

	/**
	 * Lists are cleared in place, so any other reference to them sees the emptied list.
	 */
	public static void initComField(CExamComField comField) {
		comField.nFluCount = 0;
		comField.injOutPryFactor = "";
		comField.rareIntrtDiseSpcDesc.clear();
		comField.liMt014 = 0;
		comField.liMt019 = 0;
		comField.liMt019SpcDesc.clear();

		comField.sbrdnAdptType = "";
		comField.specDescList.clear();
		comField.specDesc = "";
		comField.minRecuFrDt = "";
		comField.mainSickKiho = "";
		comField.sexType = 0;

		comField.sickSymList.clear();

		comField.iDiagDeptCdList.clear();
		comField.lvQ56Chk = 0;
		comField.sickRecuFrDtList.clear();

		comField.totSpcCtAmt = 0;
		comField.totSpcMriAmt = 0;
		comField.totSpcPetAmt = 0;

		comField.totPresDdCnt = 0;
		comField.mprscCnt = 0;
		comField.dirPresFreq = 0;
		comField.bfPrscpGreantNo = "";

		comField.fstVistFreq = 0;
		comField.secVistFreq = 0;

		comField.liXCnt = 0;
		comField.liEtcCnt = 0;
		comField.liNxCnt = 0;
		comField.liYCnt = 0;
		comField.liArCnt = 0;

		comField.mdFeeCnt = 0;
		comField.mdFeeCnt2 = 0;
		comField.excepCnt = 0;
		comField.excepCnt13 = 0;
		comField.excepCnt13Sub = 0;
		comField.etcDiagCnt = 0;
	}

	/**
	 * 9 또는 1의 개수구하기
	 */
	public static int sumVisitDate(String itemStr) {
		int sum = 0;
		int cnt = itemStr.length();

		for (int i = 0; i < cnt; i++)
			if (itemStr.charAt(i) == '9' || itemStr.charAt(i) == '1')
				sum++;

		return sum;
	}

	/**
	 * 숫자여부 판단
	 * 
	 * @return 0~9 : 숫자, ascii of 48~57 => true 그 외 : 숫자가 아님, (공백이거나,'^'거나) =>
	 *         false
	 */
	public static boolean checkNumberType(String itemStr) {
		// An empty or all-space value counts as numeric. Non-ASCII characters encode to negative
		// bytes and fail.
		byte[] item = itemStr.trim().getBytes(); // 들어온 값의 좌, 우 공백 제거

		for (int i = 0; i < item.length; i++)
			if (item[i] < 0x30 || item[i] > 0x39)
				return false; // 숫자가 아님

		return true; // 숫자
	}

	/**
	 * @param str
	 *            대상 문자열
	 * @param index
	 *            대상 문자열 인덱스값
	 * @return 문자열의 범위를 벗어난 index인 경우 공백리턴, 아닌경우 index에 해당하는값 리턴
	 */
	public static char charAt(String str, int index) {
		// An index past the end gives a space, but a negative index throws.
		return (str.length() <= index) ? ' ' : str.charAt(index);
	}

	/**
	 * 앞에서부터 cnt 자리까지 숫자여부 판단
	 * 
	 * @return 0~9 : 숫자, ascii of 48~57 => true 그 외 : 숫자가 아님, (공백이거나,'^'거나) =>
	 *         false
	 */
	public static boolean checkNumberType(String itemStr, int cnt) {
		// The value is not trimmed here, so a leading space fails. A cnt of 0 always passes.
		if (itemStr.length() < cnt)
			return false;

		byte[] item = itemStr.getBytes();

		for (int i = 0; i < cnt; i++)
			if (item[i] < 0x30 || item[i] > 0x39)
				return false; // 숫자가 아님

		return true; // 숫자
	}

	/**
	 * 일련번호 검사
	 * 
	 * @param itemStr
	 *            일련번호 필드값
	 * @param rowCnt
	 *            현재 레코드 카운트 . 1부터 시작 아래와 같이 처리함. 현재 1이면(1행이면) : 1인지 비교 아닌경우 : 현재 번호와
	 *            같은지 비교
	 * @return 양수인 일련번호가 기대한 번호와 다르면 false, 그 외 true
	 */
	public static boolean chkSeqErr(String itemStr, int rowCnt) {
		if (rowCnt == 1) {
			// A blank field (0) or a non-numeric one (-1) is never positive, so it passes. At row
			// 3, "3" passes and "5" fails.
			if (parseInt(itemStr) != 1 && parseInt(itemStr) > 0)
				return false;
		} else {
			if ((rowCnt != parseInt(itemStr)) && parseInt(itemStr) > 0)
				return false;
		}

		return true;
	}

	/**
	 * 상병구분종류 검사
	 * 
	 * @param itemStr
	 *            상병구분 필드값
	 * @param rowCnt
	 *            현재 레코드 카운트 . 1부터 시작
	 * @return 1행인데 값이 1이 아니면 -1, 1행이 아닌데 값이 1이면 -2, 그 외 0
	 */
	public static int chkSickDivTp(String itemStr, int rowCnt) {
		if (rowCnt == 1) {
			// A blank or non-numeric value on row 1 is not 1, so it gives -1.
			if (parseInt(itemStr) != 1)
				return -1;
		} else {
			if (parseInt(itemStr) == 1)
				return -2;
		}

		return 0;
	}

	/**
	 * 유효값은 공백, #, *, 0~8, A~E 이다. 그 외 문자가 있으면 false 리턴
	 */
	public static boolean checkDentalTypeErr(String itemStr) {
		// An empty string passes. Lower-case letters and '9' fail.
		int cnt = itemStr.length();

		for (int i = 0; i < cnt; i++) {
			char c = itemStr.charAt(i);
			switch (c) {
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case '#':
			case '*':
			case ' ':
				break;
			default:
				return false;
			}// end of switch
		}// end of for

		return true;
	}

	public static int checkItemFromList(String itemStr, int mapSeparator,
			String subSeparator, String errMsgCode, DocErrBean errB) {
		// These three lists are never checked, and they always pass.
		if (subSeparator.equals("dgSbjt") || subSeparator.equals("dgSbjtMd")
				|| subSeparator.equals("dgSbjtDt"))
			return DMD_YES;

		String errMsg = null;
		String errTxt = "";

		// A blank item is reported as missing with an empty error text.
		if (isBlank(itemStr))
			errMsg = " 부재오류";
		else if (!isContains(
				CExamCodeList.getItemList(mapSeparator, subSeparator), itemStr)) {
			errMsg = " 오류";
			errTxt = errMsgCode + "(" + itemStr + ") 기재 오류";
		}

		if (errMsg != null) {
			errB.setErrCmmt(errMsgCode + errMsg);
			errB.setErrTxt(errTxt);
			insertDocErr(errB, DMD_NO);
			return DMD_NO;
		}
		return DMD_YES;
	}

	// 명세서 집계용 코드변환
	public static int getFormCd(String szFormNo, String szDiagType) {
		int nFormCd = 0;
		// Branch order matters. H120 or H130 with type P or A gives 2, and with any other type
		// falls to 0. H020 or H030 with type A gives 0. Unknown forms give 0.
		if ((szFormNo.equals("H020") || szFormNo.equals("H030"))
				&& !szDiagType.equals("A"))
			nFormCd = 2;
		else if ((szFormNo.equals("H120") || szFormNo.equals("H130")
				|| szFormNo.equals("P020") || szFormNo.equals("P030"))
				&& szDiagType.equals("P"))
			nFormCd = 2;
		else if ((szFormNo.equals("H120") || szFormNo.equals("H130"))
				&& szDiagType.equals("A"))
			nFormCd = 2;
		else if (szFormNo.equals("H021") || szFormNo.equals("H031"))
			nFormCd = 3;
		else if (szFormNo.equals("H022") || szFormNo.equals("H032"))
			nFormCd = 4;
		else if (szFormNo.equals("H023") || szFormNo.equals("H033"))
			nFormCd = 5;
		else if (szFormNo.equals("H050") || szFormNo.equals("H054"))
			nFormCd = 7;
		else if (szFormNo.equals("H051") || szFormNo.equals("H055"))
			nFormCd = 8;
		else if (szFormNo.equals("H042"))
			nFormCd = 9;
		else if (szFormNo.equals("H040"))
			nFormCd = 10;
		else if (szFormNo.equals("H041"))
			nFormCd = 11;
		else if (szFormNo.equals("K020") || szFormNo.equals("K030"))
			nFormCd = 12;
		else if (szFormNo.equals("K021") || szFormNo.equals("K031"))
			nFormCd = 13;
		else if (szFormNo.equals("H025") || szFormNo.equals("H125"))
			nFormCd = 20;
		else if (szFormNo.equals("H024") || szFormNo.equals("H124"))
			nFormCd = 21;

		return nFormCd;
	}

	// 명세서 집계용 코드변환
	public static int getCnvFormCd(int nFormCd) {
		int nForm = 0;
		// A code of 0, as getFormCd returns for unknown forms, maps to -1. Codes 6 and 99 are
		// accepted here, though getFormCd does not return them.
		switch (nFormCd) {
		case 2:
		case 3:
		case 4:
		case 5:
			nForm = nFormCd;
			break;

		case 6:
		case 7:
		case 9:
		case 10:
		case 12:
			nForm = 2;
			break;

		case 8:
		case 11:
		case 13:
		case 20:
		case 21:
		case 99:
			nForm = 3;
			break;
		default:
			return -1;
		}
		return nForm;
	}

	public static String getDtgtType(String szDiagType, String szInsrClTp) {
		String szDtdtType = "";
		// An insurance type of "9" takes precedence over the diagnosis type. Any other diagnosis
		// type gives "".
		if (szInsrClTp.equals("9"))
			szDtdtType = "9";
		else if (szDiagType.equals("P") || szDiagType.equals("A")
				|| szDiagType.equals("B"))
			szDtdtType = szDiagType;
		return szDtdtType;
	}

	public static String getInsurerTypeOrMaclType(String typeCd) {
		String insurerCd = typeCd;

		if (insurerCd.equals("1") || insurerCd.equals("2")
				|| insurerCd.equals("9"))
			insurerCd = "5";
		return insurerCd;
	}

	public static boolean getFreeMaclCd(String dmdInsurerCd, String maclCd) {
		return dmdInsurerCd.equals("5") && maclCd.equals("9") ? true : false;
	}

	// 기호의 3번째(필요시 4번째) 문자로 요양기관 종류를 구한다. 8자 미만이면 0 리턴
	public static int getYkihoType(String yKiho) {
		if (yKiho.length() < 8)
			return 0;

		int nYoyangType = 0;

		// Index 3 is safe because the length is at least 8. For example, '7' then '1' gives 8. Any
		// other third character gives 0.
		switch (yKiho.charAt(2)) {
		case '1':
			nYoyangType = 1;
			break;
		case '2':
			nYoyangType = 2;
			break;
		case '3':
			nYoyangType = 3;
			break;
		case '4':
			nYoyangType = 4;
			break;
		case '5':
			nYoyangType = 5;
			break;
		case '6':
			nYoyangType = 6;
			break;

		case '7':
			if (yKiho.charAt(3) == '0')
				nYoyangType = 7;
			else if (yKiho.charAt(3) == '1')
				nYoyangType = 8;
			else if (yKiho.charAt(3) == '2')
				nYoyangType = 8;
			else if (yKiho.charAt(3) == '3')
				nYoyangType = 9;
			else if (yKiho.charAt(3) == '4')
				nYoyangType = 9;
			else if (yKiho.charAt(3) == '5')
				nYoyangType = 10;
			else if (yKiho.charAt(3) == '6')
				nYoyangType = 10;
			else
				nYoyangType = 11;

			break;

		case '8':
			nYoyangType = 12;
			break;
		case '9':
			if (yKiho.charAt(3) == '1')
				nYoyangType = 13;
			else if (yKiho.charAt(3) == '2')
				nYoyangType = 14;
			else if (yKiho.charAt(3) == '3' || yKiho.charAt(3) == '4'
					|| yKiho.charAt(3) == '5' || yKiho.charAt(3) == '6'
					|| yKiho.charAt(3) == '7')
				nYoyangType = 15;
			else
				nYoyangType = 16;
			break;

		default:
			break;
		}

		return nYoyangType;
	}

	public static long getOutDate(String lRecuFrDt, String vdCnt) {
		// The result is the start date plus vdCnt - 1 days, as a yyyyMMdd number. A count of 3
		// from the 1st gives the 3rd. A blank start or a blank or zero count gives 0.
		if (!isBlank(lRecuFrDt) && !isBlankZero(vdCnt)) {
			try {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(formatter.parse(lRecuFrDt));
				calendar.add(Calendar.DATE, CEcom.parseInt(vdCnt) - 1);
				return CEcom.parseLong(formatter.format(calendar.getTime()));
			} catch (ParseException e) {
				LOGGER.debug(
						"getOutDate Method() parse Exception  value:" + lRecuFrDt);
				return 0;
			}
		} else {
			return 0;
		}
	}

	public static int getAge(String patJuminNo, String lRecuFrDt) {
		// The age is the difference of the years only, so birthdays are ignored. A birth year of
		// 85 with a 7th character of '1' becomes 1985, and a start in 2003 gives 18. Invalid input
		// gives 0, the same as age 0.
		if (checkDateType(lRecuFrDt) && patJuminNo.length() == 13) {
			String birthYear = patJuminNo.substring(0, 2);

			// 주민번호 7번째 자리로 출생 세기를 구한다.
			switch (patJuminNo.charAt(6)) {
			case '0':
			case '9':
				birthYear = "18" + birthYear;
				break;
			case '3':
			case '4':
			case '7':
			case '8':
				birthYear = "20" + birthYear;
				break;
			case '1':
			case '2':
			case '5':
			case '6':
				birthYear = "19" + birthYear;
				break;
			default:
				return 0;
			}
			return (parseInt(lRecuFrDt.substring(0, 4)) - parseInt(birthYear));
		} else {
			return 0;
		}
	}

}
