package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjbm10Bean;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjda030Bean;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.util.StringCipherUtils;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Static helpers for exam data: decoding bytes, checking lengths, special
 * characters, dates and codes, and recording document errors.
 */
public class CEcom {

	private static final Logger LOGGER = Logger.getLogger(CEcom.class);
	/**
	 * DMD_YES and DMD_NO match the 0 / -1 result convention that the check methods return;
	 * checkItemFromList returns them directly and passes DMD_NO to insertDocErr as its contSizeChk
	 * argument.
	 */
	public static final int DMD_YES = 0;
	public static final int DMD_NO = -1;

	/* ******************************************* */
	/* 기타 함수 */
	/* ******************************************* */

	// 한글이 2 바이트로 읽혀질때 원하는 다음 위치의 byte 를 알아 내기 위한 함수
	public static String strChg(byte[] arrString, int nLoopPos, int nStrLen) {
		// Decodes nStrLen bytes from nLoopPos as MS949 and stops at the array end instead of
		// failing. With a 10-byte array, nLoopPos 8 and nStrLen 5, the first test fails (10 < 13)
		// and the second fails (10 > 8), so the last 2 bytes are decoded. A start at or past the
		// end gives an empty string, and so does an unsupported-encoding failure after it is
		// logged.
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
	 * Like strChg but it does not clip at the array end: the slice is decoded only when all
	 * nStrLen bytes exist. The 10-byte, position 8, length 5 case therefore returns an empty
	 * string rather than the 2-byte tail, so callers cannot tell a short record from a field that
	 * decoded to nothing.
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
	 * Sorts a record length against the range [nSize, flag]. The upper bound is tested first, so a
	 * record longer than flag returns -2, one shorter than nSize returns -1, and anything in range
	 * returns 0. With nSize 100 and flag 120, lengths 130, 90 and 110 give -2, -1 and 0.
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
	 * Every error recorded in this class passes through here. The method changes the caller's bean
	 * (patJno, dmdDocId), then copies its fields into a new DocErrBean, so the caller can keep
	 * reusing and overwriting one bean for later errors without altering entries already buffered.
	 */
	public static void insertDocErr(DocErrBean tmp, int contSizeChk) {
		try {
			// tmp 구조 : dmdDocId,errSeq, dmdno, fnm_sno, fileNm, lnno,
			// patNm, patJno, errCmt, errTxt, measItm
			String patJno = tmp.getPatJno();
			// Only a non-blank patJno of 13 characters or fewer goes to
			// StringCipherUtils.encryptString. The result is written back into the caller's bean,
			// so later calls with the same bean see the encrypted value; longer values are copied
			// as they are.
			if (!isBlank(patJno) && patJno.length() <= 13) {
				String encyrptedSsn = StringCipherUtils.encryptString(patJno);
				tmp.setPatJno(encyrptedSsn);
			}

			// The document id comes from the static CExamController.dmdDocId, so every error
			// recorded while that field keeps one value belongs to the same document.
			tmp.setDmdDocId(CExamController.dmdDocId);

			LOGGER.error("DMDDocID:" + tmp.getDmdDocId() + " ErrSeq:"
					+ tmp.getErrSeq() + " 청구번호:" + tmp.getDmdNo()
					+ "명세서일련번호" + tmp.getNmSno() + " 파일명:"
					+ tmp.getSamFileNm() + " 줄번호:" + tmp.getRecLnNo()
					+ " 오류설명:" + tmp.getErrCmmt() + " 오류내용:"
					+ tmp.getErrTxt() + " 조치사항:" + tmp.getMeasItm());

			DocErrBean addBean = new DocErrBean();
			addBean.setDmdDocId(CExamController.dmdDocId);
			// The post-increment hands out the current errSeq and advances the shared counter, so
			// each buffered entry gets a distinct, increasing sequence number within the run.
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

			// errCnt counts every recorded error, including ones still waiting in the buffer.
			// setExamForm receives contSizeChk unchanged; the callers in this class pass only 0 or
			// -1.
			CExamController.getExamController().errCnt++;
			CExamController.getExamController().setExamForm(contSizeChk);
			CExamController.docErrList.add(addBean);

			// The buffer is written once it holds more than 100 entries, so the first write
			// happens on the 101st error. Any remainder below that threshold stays in
			// CExamController.docErrList for code outside this method to handle.
			if (CExamController.docErrList.size() > 100) {
				try {
					// The list is replaced only after insertDocErrList returns normally. On
					// SQLException the old list is kept, so the next recorded error retries the
					// whole backlog.
					new CExamInfo().insertDocErrList(CExamController.docErrList);
					CExamController.docErrList = new ArrayList<DocErrBean>();
				} catch (SQLException e) {
					LOGGER.error("점검오류 DB insert 도중 예외상황이 발생하였습니다.", e);
				}
			}
		} catch (DdmdException e) {
			// An encryption failure stops the method before anything is copied or counted, so that
			// error is logged but never reaches docErrList or errCnt.
			LOGGER.error("암호화 처리중  예외상황이 발생하였습니다.", e);
		}
	}

	// 점검 오류에 대한 메세지 생성
	public static int checkRecodeLenErr(byte[] arrRec, int minRecodeLen,
			int maxRecodeLen, DocErrBean errB) {
		// Runs the length check and then, only for a valid length, the control-character scan,
		// returning the first non-zero code. errCmmt is set to the length message before the check
		// runs, so on success the bean still carries that comment until a later setter overwrites
		// it.
		int errCode = 0;
		errB.setErrCmmt("청구파일 생성 오류(레코드 길이오류)");

		String errText = null;
		errCode = chkRecodeTotalLen(arrRec, minRecodeLen, maxRecodeLen);
		// Both -2 (too long) and -1 (too short) produce the same comment and a text giving the
		// actual and allowed byte counts, for example a 90-byte record against limits 100 and 120;
		// insertDocErr receives -1 as contSizeChk.
		switch (errCode) {
		case -2:
		case -1:
			errText = "청구파일 생성길이 " + arrRec.length + "byte(유효길이 최소 " + minRecodeLen
					+ "byte, 최대 " + maxRecodeLen + "byte)";
			errB.setErrTxt(errText);

			// The shared statusBean rate is set to 100 before the error is recorded; the
			// control-character scan does the same before its own error.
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
		// Scans every byte for 0x00, 0x01, 0x0A and 0x0D, records one error and returns -1 at the
		// first hit. Java bytes are signed and MS949 multibyte characters use only bytes of 0x41
		// and above, so Korean text is never mistaken for one of these control bytes.
		for (int i = 0; i < arrRec.length; i++) {
			// 00, ^A, ^J, ^M
			switch (arrRec[i]) {
			case 0x00:
			case 0x01:
			case 0x0a:
			case 0x0d:
				errB.setErrCmmt("특수문자 오류");

				CExamController.getExamController().statusBean.setRate(100);

				// The reported position i is the zero-based byte offset in the record, so a
				// carriage return in the 51st byte is reported as 50.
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
		// Null, empty and whitespace-only strings all count as blank, because trim strips every
		// leading and trailing character up to U+0020. This lets callers treat null fields and
		// space-padded empty fixed-width fields the same way.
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
		// Adds exactly one zero to the blank cases: " 0 " is true because it trims to "0", but
		// "00" is false. isSpaceZero is the variant that accepts any run of zeros.
		if (isBlank(str))
			return true;

		return (trim(str).equals("0")) ? true : false;
	}

	public static boolean isSpaceZero(String str) {
		// Turns every '0' into a space and then tests for blank, so "000", "0 0" and "   " all
		// count as empty while "010" does not. The argument must be non-null, because replaceAll
		// is called on it before isBlank can see it.
		return (isBlank(str.replaceAll("0", " ")));
	}

	public static String trim(String strValue) {
		// Returns null for null instead of throwing, which lets isBlank treat a null field as
		// blank.
		return (strValue == null) ? null : strValue.trim();
	}

	// /////////////////////////////////////////////////////////////////////////
	// dmd 날짜 타입 체크
	// @param String value : 년도 + 월 (Format : 200311) or 년도 + 월 + 일(Format :
	// 20031103)
	// return boolean : 날짜 포맷이 정확하면 true를 리턴, 에러시 false를 리턴
	// /////////////////////////////////////////////////////////////////////////
	public static boolean checkDateType(String value) {
		int Year, Month, Day;

		// Accepts yyyyMM or yyyyMMdd after trimming. subStr returns an empty string for a value
		// that is too short, and Integer.parseInt then throws, so anything under 6 characters
		// fails through the catch. A month outside 1..12 fails before the length test.
		String date = value.trim();

		try {
			Year = Integer.parseInt(subStr(date, 0, 4));
			Month = Integer.parseInt(subStr(date, 4, 6));

			if (Month > 12 || Month <= 0)
				return false;

			// Any length other than 8 is accepted once year and month parse, so "200311" passes
			// and so does a 7-character value such as "2003110"; only 8-character values get a day
			// check.
			if (date.length() != 8)
				return true;

			// For 8 characters this reads positions 6 and 7 as the day; "20031103" gives Day 3.
			Day = Integer.parseInt(subStr(date, 6, date.length()));
		} catch (NumberFormatException ne) {
			LOGGER.error("checkDateType Method() Exception.  value :  " + value,
					ne);
			return false; // Exception 발생시 false 리턴
		}

		// The day must lie between 1 and the real month length: "20030229" fails because
		// getMaxDate(2003, 2) is 28, while "20040229" passes against 29.
		if (getMaxDate(Year, Month) < Day || Day <= 0)
			return false;

		return true;
	}

	public static boolean isFile(String fileName) {
		// Delegates to SamDAO with the trimmed name, so fileName must not be null.
		return new SamDAO().isFile(fileName.trim());
	}

	// 날짜의 마지막 일 구하기
	// MM(월) - 1 을 해주는 이유는 자바 Date 클래스의 월이 0부터 시작되도록 되어있어서
	static public int getMaxDate(int nYear, int nMonth) {
		// DATE is set to 1 before YEAR and MONTH so that today's day of the month cannot spill
		// into the next month while the fields are resolved; a current day of 31 with MONTH set to
		// April would otherwise roll into May. getActualMaximum then gives the real length, for
		// example 29 for February 2004.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.YEAR, nYear);
		cal.set(Calendar.MONTH, nMonth - 1);
		return cal.getActualMaximum(Calendar.DATE);
	}

	public static String getTomorrow() {
		// Returns tomorrow in the JVM default time zone as yyyyMMdd, the same shape that getToday
		// returns.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",
				Locale.KOREA);
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 1);
		return formatter.format(calendar.getTime());
	}

	public static String getToday() {
		// Returns today in the JVM default time zone as yyyyMMdd. Several checks compare this
		// value, as a string or through parseLong, with fixed yyyyMMdd cutoffs, so their outcome
		// depends on when the run happens and not only on the record.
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
		// Compares the trimmed values as long integers, so both must have the same date width.
		// "20031103" against "20031102" gives 1, equal values give 0, and a smaller or non-numeric
		// value gives -1, so -1 cannot tell "earlier" from "invalid".
		int retnValue = -1;
		try {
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
		// Compares the first nOrder characters of strDate1 (untrimmed) with those of strDate2
		// (trimmed through subStr). If strDate1 is too short the result is -1; if strDate2 is too
		// short, subStr gives "" and compareTo returns a positive length difference.
		// compare("Q560", "Q56", 3) is 0, and compare("V19", "V193", 4) is -1.
		if (strDate1.length() < nOrder)
			return -1;

		return strDate1.substring(0, nOrder).compareTo(
				subStr(strDate2, 0, nOrder));
	}

	public static int parseInt(String value) {
		try {
			// Blank gives 0 and unparsable text gives -1, so a field holding "-1" looks the same
			// as garbage and a blank field looks the same as "0".
			// checkSpecialDescriptionLineNoError relies on -1 to mean "not a number".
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
			// Follows the same convention as parseInt, for longs. yyyyMMdd strings such as
			// "20090401" become 20090401, which is how most checks compare dates numerically; an
			// unparsable date becomes -1, which is below every cutoff.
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
			// Unlike parseInt there is no shortcut for blank input: an empty or non-numeric value
			// makes Double.parseDouble throw and -1.0 is returned. The result is a boxed Double.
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
		// Searches case-insensitively. A null or empty list gives false, a null dmdItem never
		// matches, and every element must be non-null because equalsIgnoreCase is called on it.
		if ((dmdItemList == null) || dmdItemList.length == 0)
			return false;

		for (int i = 0; i < dmdItemList.length; i++) {
			if (dmdItemList[i].equalsIgnoreCase(dmdItem))
				return true;
		}

		return false;
	}

	public static boolean isContains(Object dmdItemList, String dmdItem) {
		// Accepts the value objects that the code-list mappings return. A single String is
		// compared case-sensitively with equals, a String[] goes through the case-insensitive
		// overload, and any other type, or a null on either side, gives false.
		if (dmdItemList == null || dmdItem == null)
			return false;
		if (dmdItemList instanceof String)
			return dmdItemList.equals(dmdItem);
		if (dmdItemList instanceof String[])
			return isContains((String[]) dmdItemList, dmdItem);

		return false;
	}

	public static void initComField(CExamComField comField) {
		// Resets the per-statement accumulator before a new statement's lines go through the set
		// methods. Counters go to 0, codes to empty strings, and lists are cleared in place. The
		// totals that checkTotalPay resets (totSptAmt, totDmdAmt and the others) are not touched
		// here.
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
		// Counts day marks in a visit string where each position is one day: '1' and '9' count and
		// every other character does not, so "1 0 9" gives 2. checkCode16_11Error compares this
		// count with the stated visit count.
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
		// Tests every byte of the trimmed value for ASCII '0'..'9'. A blank or empty value has no
		// bytes and therefore returns true, so callers that must reject empty input test isBlank
		// or isSpaceZero first, as checkCode10_02$07Error does.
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
		// An index past the end gives a space instead of an exception, so position tests on short
		// yKiho or patJuminNo values simply fail to match.
		return (str.length() <= index) ? ' ' : str.charAt(index);
	}

	/**
	 * 앞에서부터 cnt 자리까지 숫자여부 판단
	 * 
	 * @return 0~9 : 숫자, ascii of 48~57 => true 그 외 : 숫자가 아님, (공백이거나,'^'거나) =>
	 *         false
	 */
	public static boolean checkNumberType(String itemStr, int cnt) {
		// Checks only the first cnt bytes of the untrimmed value, so leading spaces fail and
		// anything after cnt is ignored: ("12345abc", 5) is true, and ("1234", 5) is false because
		// the string is shorter than cnt.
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
		// Fails only when the sequence is positive and differs from the expected value: row 1 must
		// hold 1 and row n must hold n. Blank parses to 0 and non-numeric text to -1, neither of
		// them positive, so both pass. For row 3, "3" passes, "4" fails and "" passes.
		if (rowCnt == 1) {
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
		// Row 1 must hold exactly 1, so a blank row 1 parses to 0 and returns -1. Any later row
		// holding 1 returns -2, and every other value on later rows, blank included, gives 0.
		if (rowCnt == 1) {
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
		// Empty input returns true because the loop never runs. Lower-case 'a'..'e' and '9' are
		// rejected, since only the listed characters leave the switch without returning false.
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
		// Three subSeparator keys are accepted without any lookup. Otherwise a blank item is
		// reported as missing with an empty text, and a non-blank item not found in the list from
		// CExamCodeList.getItemList(mapSeparator, subSeparator) is reported with the item repeated
		// in the text; the match follows isContains.
		if (subSeparator.equals("dgSbjt") || subSeparator.equals("dgSbjtMd")
				|| subSeparator.equals("dgSbjtDt"))
			return DMD_YES;

		String errMsg = null;
		String errTxt = "";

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
		// Maps a form number and diagnosis type to the internal form code that the checks use. The
		// first matching branch wins and unknown combinations give 0. H020 and H030 map to 2 only
		// when the type is not A, so "H020" with "A" falls through every branch and returns 0,
		// while "H120" with "A" returns 2.
		int nFormCd = 0;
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
		// Folds form codes into three groups. Codes 2 to 5 keep their value, 6, 7, 9, 10 and 12
		// become 2, and 8, 11, 13, 20, 21 and 99 become 3; 0 and any other code give -1. getFormCd
		// never produces 6 or 99, so those entries matter only for codes that come from elsewhere.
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
		// A szInsrClTp of "9" overrides the diagnosis type. Otherwise only P, A and B pass
		// through, and every other type, blank included, gives an empty string, which no dtgtType
		// comparison in this class matches.
		String szDtdtType = "";
		if (szInsrClTp.equals("9"))
			szDtdtType = "9";
		else if (szDiagType.equals("P") || szDiagType.equals("A")
				|| szDiagType.equals("B"))
			szDtdtType = szDiagType;
		return szDtdtType;
	}

	public static String getInsurerTypeOrMaclType(String typeCd) {
		// "1", "2" and "9" collapse to "5", and every other code is returned unchanged.
		String insurerCd = typeCd;

		if (insurerCd.equals("1") || insurerCd.equals("2")
				|| insurerCd.equals("9"))
			insurerCd = "5";
		return insurerCd;
	}

	public static boolean getFreeMaclCd(String dmdInsurerCd, String maclCd) {
		// True only for insurer "5" together with class "9"; many checks use this pair to skip
		// their rules. Both arguments must be non-null.
		return dmdInsurerCd.equals("5") && maclCd.equals("9") ? true : false;
	}

	// 기호의 3번째(필요시 4번째) 문자로 요양기관 종류를 구한다. 8자 미만이면 0 리턴
	public static int getYkihoType(String yKiho) {
		// Derives a numeric institution type from the code's third character and, for '7' and '9',
		// from its fourth as well. Codes shorter than 8 characters, and third characters outside
		// '1'..'9', give 0.
		if (yKiho.length() < 8)
			return 0;

		int nYoyangType = 0;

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

		// A fourth character of '0' gives 7, '1' or '2' gives 8, '3' or '4' gives 9, '5' or '6'
		// gives 10, and anything else gives 11; "AB73xxxx" maps to 9.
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
		// A fourth character of '1' gives 13, '2' gives 14, '3' through '7' give 15, and anything
		// else gives 16.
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
		// Returns the last day of a stay as a yyyyMMdd long: the start date plus vdCnt - 1 days.
		// "20090330" with "3" gives 20090401, because Calendar rolls into the next month. A blank
		// start, or a blank or "0" count, gives 0, and every ">= cutoff" test then treats that as
		// before the cutoff.
		if (!isBlank(lRecuFrDt) && !isBlankZero(vdCnt)) {
			try {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(formatter.parse(lRecuFrDt));
				// vdCnt goes through parseInt, so a non-numeric count becomes -1 and puts the
				// result two days before the start. SimpleDateFormat is lenient by default, so an
				// impossible start day rolls forward instead of raising ParseException.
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
		// Needs a valid start date (checkDateType) and a 13-character patJuminNo. Otherwise, or
		// when the seventh character is not one of the listed digits, the age is 0, and tests such
		// as "age > 0" or "age < 10" then treat that 0 as an age like any other.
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
			// Age is the plain difference of years with no month or day adjustment: a birth year
			// of 2005 and a start of "20120101" give 7 whatever the birth month.
			return (parseInt(lRecuFrDt.substring(0, 4)) - parseInt(birthYear));
		} else {
			return 0;
		}
	}




	public static int getSexType(String patJuminNo) {
		// Values shorter than 7 characters give 0. An even seventh digit gives 2, and every other
		// seventh character, letters included, gives 1.
		if (patJuminNo.length() < 7)
			return 0;

		if (patJuminNo.charAt(6) == '0' || patJuminNo.charAt(6) == '2'
			|| patJuminNo.charAt(6) == '4' || patJuminNo.charAt(6) == '6'
			|| patJuminNo.charAt(6) == '8')
			return 2;

		return 1;
	}


	public static String getRareIntrtDiseRegNo(String insurerCd, List<String> rareIntrtDiseSpcDesc) {
		// Only the first MT014 entry is examined. For insurer "5" it must be exactly 15 digits,
		// and for any other insurer exactly 10. Any other first entry, or no entry, gives an empty
		// string; later entries are never considered, even when the first is malformed.
		if (rareIntrtDiseSpcDesc != null && rareIntrtDiseSpcDesc.size() > 0) {
			String liLen = rareIntrtDiseSpcDesc.get(0);
			if (insurerCd.equals("5")) {
				if (liLen.length() == 15 && checkNumberType(liLen, 15))
						return liLen;
			} else {
				if (liLen.length() == 10 && checkNumberType(liLen, 10))
						return liLen;
			}
			return "";
		} else {
			return "";
		}
	}


	public static int getMaidType(int iYoyangType) {
		int iMaidType = 0;

		// Institution types 1, 2, 4, 11, 13 and 14 give 2, and every other type gives 1.
		if (iYoyangType == 1 || iYoyangType == 2 || iYoyangType == 4
			|| iYoyangType == 13 || iYoyangType == 14
			|| iYoyangType == 11)
			{iMaidType = 2;} else {iMaidType = 1;}

		return iMaidType;
	}


	public static String getMinYoyangFrDate(String standardData, String compareData) {
		String returnData = "";

		// Returns the earlier of two yyyyMMdd strings by string order, ignoring a blank side; when
		// both are blank, compareData is returned as given. String order equals date order here
		// only because both values have the same fixed width.
		if (isBlank(standardData)) {
			returnData = compareData;
		} else {
			if (isBlank(compareData)) {
				returnData = standardData;
			} else {
				returnData = standardData.compareTo(compareData) < 0 ? standardData : compareData;
			}
		}

		return returnData;
	}


	public static String getTbjbm10OrTbjbm20(int nFormCd, String yKiho, String iDiagDeptCd) {
		// Picks the table name that getResult04 searches. Forms 12 and 13 always use "tbjbm20", as
		// do 8-character yKiho values whose third character is '7' when the converted department
		// code is above 30; on form 7 a department starting with '7' converts to "31". Everything
		// else uses "tbjbm10".
		if ((nFormCd == 12) || (nFormCd == 13)) {
			return "tbjbm20";
		}
		if (yKiho.length() == 8) {
			if (yKiho.charAt(2) == '7' && (parseInt(getDiagDeptCd(nFormCd, iDiagDeptCd)) > 30))
				return "tbjbm20";
		}

		return "tbjbm10";
	}


	public static String getDiagDeptCd(int nFormCd, String szDiagDeptCd) {
		String szReturnDiagDeptCd = szDiagDeptCd;

		// Only forms 7 and 8 are remapped, and only by the first character: '1'..'5' become
		// "11".."15" and '7'..'9' become "31".."33", so "25" on form 7 becomes "12". Other first
		// characters and other forms return the input unchanged. An empty code is returned at
		// once, because charAt(0) would throw.
		if (szReturnDiagDeptCd.length() == 0) return szReturnDiagDeptCd;

		switch (nFormCd) {
			case 7:
			case 8:

				switch (szDiagDeptCd.charAt(0)) {
					case '1':
						szReturnDiagDeptCd = "11";
						break;
					case '2':
						szReturnDiagDeptCd = "12";
						break;
					case '3':
						szReturnDiagDeptCd = "13";
						break;
					case '4':
						szReturnDiagDeptCd = "14";
						break;
					case '5':
						szReturnDiagDeptCd = "15";
						break;
					case '7':
						szReturnDiagDeptCd = "31";
						break;
					case '8':
						szReturnDiagDeptCd = "32";
						break;
					case '9':
						szReturnDiagDeptCd = "33";
						break;
				}
				break;
		}
		return szReturnDiagDeptCd;
	}


	public static void setFluCount(long dmdTdamt, long dmdTramt, long dmdAmt, long dmdSbrdnAmt, String offcInjType, String insurerCd, String spcDescCd, String spcDesc, CExamComField comField)
	{
		// Counts statements where an amount condition holds and the MT998 description starts with
		// one of the listed 11-character codes. The amount condition is: dmdTdamt under 10 for
		// offcInjType 4 or 7, dmdTramt under 10 otherwise, dmdTdamt under 10 for insurer 7 with B
		// or D, or dmdAmt and dmdSbrdnAmt both zero. A positive nFluCount passed to
		// checkCode60_01Error or checkCode60_05Error exempts the statement there.
		if (((dmdTdamt < 10 && (offcInjType.equals("4") || offcInjType.equals("7")))
				|| (dmdTramt < 10 && (!offcInjType.equals("4") && !offcInjType.equals("7")))
				|| (dmdTdamt < 10 && insurerCd.equals("7") && (offcInjType.equals("B") || offcInjType.equals("D")))
				|| (dmdAmt == 0 && dmdSbrdnAmt == 0)) && spcDescCd.equals("MT998")
		){
			// A description shorter than the 11-character prefix cannot match any listed code, so
			// the method returns before substring would throw.
			if (spcDesc.length() < 11)
				return;

			String spc_descSub = spcDesc.substring(0, 11);

			if (			spc_descSub.equals("3/E00890660")
				|| spc_descSub.equals("3/E00890661")
				|| spc_descSub.equals("3/E01840560")
				|| spc_descSub.equals("3/E01840561")
				|| spc_descSub.equals("3/E01840721")
				|| spc_descSub.equals("3/E01840940")
				|| spc_descSub.equals("3/E01840941")
				|| spc_descSub.equals("3/E01840950")
				|| spc_descSub.equals("3/645000260")
				|| spc_descSub.equals("3/645000460")
				|| spc_descSub.equals("3/645000730")
				|| spc_descSub.equals("3/650000260")
				|| spc_descSub.equals("3/64500046J")
				|| spc_descSub.equals("3/64500073J")
				|| spc_descSub.equals("3/64500074J")
				|| spc_descSub.equals("3/65000026J")
			)
			comField.nFluCount++;
		}
	}


	public static void setVistFreq(int nFormCd, String divCd, String ddMqty, String totDdMqty, CExamComField comField) {
		// Both quantities are stored in hundredths, and their product is added to the first or
		// second visit total according to the first three characters of divCd ("101"/"102" for
		// forms 12 and 13, "AA1"/"AA2" otherwise). With ddMqty "150" and totDdMqty "200" the line
		// adds 1.5 × 2.0 = 3.0; a non-numeric quantity becomes a factor of -0.01.
		double ddMqtyExecFreq = parseDouble(ddMqty) * 0.01;
		double mdcnExecFreq = parseDouble(totDdMqty) * 0.01;

		if (nFormCd == 12 || nFormCd == 13) {
			comField.fstVistFreq += subStr(divCd, 0, 3).equals("101") ? ddMqtyExecFreq * mdcnExecFreq : 0;
			comField.secVistFreq += subStr(divCd, 0, 3).equals("102") ? ddMqtyExecFreq * mdcnExecFreq : 0;
		} else {
			comField.fstVistFreq += subStr(divCd, 0, 3).equals("AA1") ? ddMqtyExecFreq * mdcnExecFreq : 0;
			comField.secVistFreq += subStr(divCd, 0, 3).equals("AA2") ? ddMqtyExecFreq * mdcnExecFreq : 0;
		}

		// Each total is capped at 999 after every line, so once it reaches 999 it stays there for
		// the rest of the statement.
		if (comField.fstVistFreq > 999) {
			comField.fstVistFreq = 999;
		}

		if (comField.secVistFreq > 999) {
			comField.secVistFreq = 999;
		}
	}

	public static void setMprscCnt(int nFormCd, String insurerCd, String recuFrDt, String yKiho, String mprscGrantNo, CExamComField comField) {

		String cnvrtKiho = yKiho;

		// Counts the statement's prescriptions into comField.mprscCnt, one line per call. Insurer
		// "9" and form 20 return before any query. Otherwise the institution's org type is
		// fetched; an SQLException leaves it empty, which the tests below treat as "not 07".
		if ((insurerCd.equals("9")) || (nFormCd == 20))
			return;

		String orgTypeCd;
		try {
			orgTypeCd = new CExamInfo().getResultValueOrgTpCd(yKiho);
		} catch (SQLException e) {
			LOGGER.error("Select setMprscCnt OrgTpCd Error", e);
			orgTypeCd = "";
		}

		// For insurer "5" from "20011001" (string order) on forms 3, 5, 8, 11 or 21, the inner
		// test decides whether each line counts on its own or only when its grant number starts a
		// new group.
		if (((insurerCd.equals("5")) || (insurerCd.equals("9")))
				&& (recuFrDt.compareTo("20011001") >= 0) &&
				((nFormCd == 3) || (nFormCd == 5) || (nFormCd == 8) || (nFormCd == 21) || (nFormCd == 11)) ) {
			// Every line counts separately unless the form is 11, or the org type is "07" with an
			// 8-character yKiho whose third character is '3' or '5' on form 3 or 5; those cases
			// fall through to the grouping logic in the else branch.
			if (		 (nFormCd != 11 )
					&& ( (!orgTypeCd.equals("07")) || (cnvrtKiho.length() != 8) || (cnvrtKiho.charAt(2) != '3' &&
							cnvrtKiho.charAt(2) != '5' )
						|| ((nFormCd != 3) && (nFormCd != 5)) )) {
				comField.mprscCnt++;
			} else {
				// The first line stores its grant number as the reference and sets the count to 1.
				// On later lines, non-11 forms from "20060501" count every line; otherwise a line
				// counts only when its first 8 characters differ from that first reference, which
				// is never updated. With prefixes A, A, B, A, B the count goes 1, 1, 2, 2, 3.
				if (comField.mprscCnt == 0) {
					comField.bfPrscpGreantNo = mprscGrantNo;
					comField.mprscCnt = 1;
				} else if (nFormCd != 11 && recuFrDt.compareTo("20060501") >= 0) {
					comField.mprscCnt++;
				} else if (!subStr(comField.bfPrscpGreantNo, 0, 8).equals(subStr(mprscGrantNo, 0, 8))) {
					comField.mprscCnt++;
				}

			}
		} else if (nFormCd == 21) {
			// Form 21 outside the branch above counts every line.
			comField.mprscCnt = comField.mprscCnt + 1 ;
		} else {
			// All remaining cases use the same grouping against the first reference, so the result
			// is one plus the number of later lines whose 8-character grant prefix differs from
			// the statement's first.
			if (comField.mprscCnt == 0) {
				comField.bfPrscpGreantNo = mprscGrantNo;
				comField.mprscCnt = 1;
			} else {
				if (!subStr(comField.bfPrscpGreantNo, 0, 8).equals(subStr(mprscGrantNo, 0, 8))) {
					comField.mprscCnt++;
				}
			}
		}
	}


	public static String subStr(String str, int beginIndex, int endIndex) {
		// Works on the trimmed value, so indexes are counted from the first non-space character:
		// subStr("  AB12 ", 0, 3) is "AB1". A string shorter than endIndex, a negative beginIndex,
		// or a beginIndex above endIndex gives an empty string instead of an exception.
		return (trim(str).length() >= endIndex) && (beginIndex >= 0) && (beginIndex <= endIndex)
		? trim(str).substring(beginIndex, endIndex) : "";
	}


	public static void setRelatedSickSym(String sickSym, String iDiagDeptCd, String recuFrDt, CExamComField specComField) {
		// The Q56 flag tests the raw value's first three characters, case-sensitively, while the
		// stored symbol is trimmed and upper-cased. The three lists are appended together, so
		// index i in each describes the same line; checkCode24_01$02$03Error and
		// checkCode38_01$02Error walk them by that shared index.
		if (compare(sickSym, "Q56", 3) == 0)
			specComField.lvQ56Chk = 1;

		specComField.sickSymList.add(sickSym.trim().toUpperCase());
		specComField.iDiagDeptCdList.add(iDiagDeptCd);
		specComField.sickRecuFrDtList.add(recuFrDt);

		return;
	}


	public static void setSpcDescCode(String occurUnitType, String spcDescType, String spcDesc, CExamComField specComField) {
		// Sends one specific-description line into comField according to its trimmed type code.
		// Each call can overwrite earlier values, so the statement keeps the last MT001 and MT018
		// seen, while MT014 and MT019 entries pile up.
		spcDesc = spcDesc.trim();
		spcDescType = spcDescType.trim();

		if (spcDescType.equals("MT001")) {
			if (isBlank(spcDesc) == false)
			{
				// Only the first character is kept, and only when it is one of the listed letters.
				// Any other letter resets injOutPryFactor to empty, erasing a valid value from an
				// earlier MT001 line; a blank description leaves the current value alone.
				specComField.injOutPryFactor = spcDesc.substring(0, 1);
				if (!(
							(specComField.injOutPryFactor.equals("V"))  || (specComField.injOutPryFactor.equals("W")) ||(specComField.injOutPryFactor.equals("X"))
						||(specComField.injOutPryFactor.equals("Y"))|| (specComField.injOutPryFactor.equals("E")) || (specComField.injOutPryFactor.equals("P"))
						||(specComField.injOutPryFactor.equals("D")) || (specComField.injOutPryFactor.equals("F")) || (specComField.injOutPryFactor.equals("G"))
						|| (specComField.injOutPryFactor.equals("C")) || (specComField.injOutPryFactor.equals("H")) || (specComField.injOutPryFactor.equals("I"))
						|| (specComField.injOutPryFactor.equals("J")) || (specComField.injOutPryFactor.equals("L"))
					))
				{
					specComField.injOutPryFactor = "";
				}
			}
		} else if (spcDescType.equals("MT018")) {
			if (isBlank(spcDesc) == false && spcDesc.length() >= 4)
			{
				// A description shorter than 4 characters leaves sbrdnAdptType unchanged, so
				// checkCode92_06Error sees whichever value was set last, or empty after
				// initComField.
				specComField.sbrdnAdptType = spcDesc.substring(0, 4);
			}
		} else if (spcDescType.equals("MT014")) {
			// Every MT014 entry is stored, even a blank one, but getRareIntrtDiseRegNo reads only
			// the first; liMt014 counts them all for checkCode26_10Error.
			specComField.rareIntrtDiseSpcDesc.add(spcDesc);

			specComField.liMt014 += 1;

		}  else if (spcDescType.equals("MS003") || spcDescType.equals("JS002")) {
			// excepCnt13 can be set only after setExcpCnt13Sub has raised excepCnt13Sub for this
			// statement, so the sick-symbol lines must be processed before the description lines
			// for a "13" to count.
			if (spcDesc.equals("01"))
			{
				specComField.excepCnt = 1;
			}
			else if (specComField.excepCnt13Sub == 1 && spcDesc.equals("13"))
			{
				specComField.excepCnt13 = 1;
			}
		}

		// MT019 is handled apart from the chain above and only for occurrence unit "1";
		// checkCode36_02Error requires at least one such entry and checks the format of each
		// stored value.
		if (occurUnitType.equals("1") && spcDescType.equals("MT019"))
		{
			specComField.liMt019++;
			specComField.liMt019SpcDesc.add(spcDesc);
		}

		return;
	}


	public static void setExcpCnt13Sub(String sickDivTypeCd, String sickSym, CExamComField comField) {
		// Latches excepCnt13Sub at 1 once a line with sick division "1" or "2" has a symbol whose
		// upper-cased first three characters fall between "F20" and "F99" in string order. "f32"
		// qualifies. "F2" does not, because subStr returns an empty string, which sorts before
		// "F20". Only initComField clears the latch.
		if (comField.excepCnt13Sub == 1) {
			return;
		}else{
			if (sickDivTypeCd.equals("1") || sickDivTypeCd.equals("2")) {
				sickSym = sickSym.toUpperCase();
				if (subStr(sickSym, 0, 3).compareTo("F20") >= 0 && subStr(sickSym, 0, 3).compareTo("F99") <= 0) {
					comField.excepCnt13Sub = 1;
				}
			}
		}
		return;
	}


	public static void setSpecDescList(String ocurUnTp, String spcDescTp, String specDesc, CExamComField comField) {
		// Collects, in order, the trimmed MT002 descriptions of occurrence unit "1"; setSpecDesc
		// later picks one of them.
		if (ocurUnTp.equals("1") && spcDescTp.trim().equals("MT002")) {
			comField.specDescList.add(specDesc.trim());
		}
		return;
	}


	public static void setSpecDesc(String insurerCd, String recuFrDt, CExamComField comField) {
		// Picks one specific description for the statement from comField.specDescList. Slots 1 to
		// 5 of specDescTemp each keep the first value assigned to them, and slot 0 is unused. The
		// final loop takes the highest-numbered filled slot, so slot 5 beats 4, 4 beats 3, and so
		// on. When no slot is filled, comField.specDesc keeps its previous value.
		String[] specDescTemp = new String[6];
		String specDesc = "";
		long lRecuFrDt = parseLong(recuFrDt);

		for(int i = 0; i < comField.specDescList.size(); i++) {
			specDesc = comField.specDescList.get(i);
			// Which rule set applies depends on the statement's start date, parsed once for all
			// descriptions; a blank date parses to 0 and an unparsable one to -1, and both select
			// this branch.
			if(lRecuFrDt < 20090701) {
				int spcDescCnt = 0;
				try {
					spcDescCnt = new CExamInfo().getResultSpcDescCnt(specDesc);
					if(spcDescCnt > 0) {
						// In this branch the first description the lookup counts always lands in
						// slot 3, and slots 1 and 2 are filled only afterwards, so a value there
						// can never win; the V/F sorting below matters only for slots 4 and 5.
						if (isBlank(specDescTemp[3]))
							specDescTemp[3] = specDesc;

						if(!isBlank(specDesc)) {
							if(specDesc.charAt(0) == 'V' || specDesc.charAt(0) == 'F') {
								if(specDesc.equals("F001") ||
									specDesc.equals("F002") ||
									(insurerCd.equals("5") && specDesc.equals("F004"))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if ( (insurerCd.equals("4") && specDesc.equals("F004") && (lRecuFrDt < 20080101))
									|| (insurerCd.equals("4") && specDesc.equals("F005") && (lRecuFrDt >= 20080101))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if (   specDesc.equals("V191") || specDesc.equals("V192")
										|| specDesc.equals("V193") || specDesc.equals("V194")
										|| ((insurerCd.equals("4") && (specDesc.equals("F004")) && (lRecuFrDt >= 20080101 )))
										|| ((insurerCd.equals("4") && (specDesc.equals("F007")) && (lRecuFrDt >= 20090401 )))
								)
								{
									if (isBlank(specDescTemp[2]))
									{
										specDescTemp[2] =  specDesc;
									}
								}
								else if (!isBlank(specDescTemp[5]) && (specDescTemp[5].equals("F003")))
								{
									// A description reaches slot 4 only while "F003" holds slot 5;
									// every other unsorted V or F value goes to slot 5, and only
									// while that slot is empty.
									if (isBlank(specDescTemp[4]))
									{
										specDescTemp[4] =  specDesc;
									}
								}
								else
								{
									if (isBlank(specDescTemp[5]))
									{
										specDescTemp[5] =  specDesc;
									}
								}
							}
						}
					}
				} catch (SQLException e) {
					LOGGER.error("select setSpecDesc 1 Error", e);
					// An SQLException in this branch returns at once, so the final loop never runs
					// and comField.specDesc keeps its earlier value; the later branch instead logs
					// the failure and moves on to the next description.
					return;
				}

			} else {
				int spcDescCnt = 0;

				try {
					// From 20090701 the lookup also takes the date, and the first counted value
					// fills slot 2, so slot 1 can never win. V008 and V027 go to slot 3, F003 to
					// slot 4, and other V/F values to slot 5. With ["V193", "F003"] both counted
					// for insurer "4", V193 fills slots 2 and 5 and F003 fills slot 4, so the
					// result is V193.
					spcDescCnt = new CExamInfo().getResultSpcDescCnt2(specDesc, recuFrDt);
					if(spcDescCnt > 0) {
						if (isBlank(specDescTemp[2]))
							specDescTemp[2] =  specDesc;

						if(isBlank(specDesc) == false) {
							if(specDesc.charAt(0) == 'V' || specDesc.charAt(0) == 'F') {
								if(specDesc.equals("F001") ||
										specDesc.equals("F002") ||
										(insurerCd.equals("5") && specDesc.equals("F004"))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if ( (insurerCd.equals("4") && specDesc.equals("F004") && (lRecuFrDt < 20080101))
										|| (insurerCd.equals("4") && specDesc.equals("F005") && (lRecuFrDt >= 20080101))
								)
								{
									if (isBlank(specDescTemp[1]))
									{
										specDescTemp[1] =  specDesc;
									}
								}
								else if (specDesc.equals("V008") || specDesc.equals("V027"))
								{
									if (isBlank(specDescTemp[3]))
									{
										specDescTemp[3] =  specDesc;
									}
								}
								else if (specDesc.equals("F003"))
								{
									if (isBlank(specDescTemp[4]))
									{
										specDescTemp[4] =  specDesc;
									}
								}
								else
								{
									if (isBlank(specDescTemp[5]))
									{
										specDescTemp[5] =  specDesc;
									}
								}
							}
						}
					}
				} catch (SQLException e) {
					LOGGER.error("select setSpecDesc 2 Error", e);
				}

			}
		}
		// Later slots overwrite earlier ones, so the highest-numbered non-blank slot becomes
		// comField.specDesc.
		for(int i = 1; i < specDescTemp.length; i++) {
			if(isBlank(specDescTemp[i]) == false)
				comField.specDesc = specDescTemp[i];
			}
		}

	public static int checkSpecialDescriptionLineNoError(int nFormCd, String ocurUnTp, String LnNo,
														int maxDaigTpLineNo, String prscpGrantNo, Map<String, Integer> maxPrscTpLineNo, DocErrBean errBean) {
		int lineNo;

		// Checks a line number by occurrence unit. Unit "2" needs a numeric value no greater than
		// maxDaigTpLineNo. Unit "3" needs a known grant number and a positive value no greater
		// than that grant's maximum. Any other unit needs 0. Blank parses to 0 and non-numeric
		// text to -1, which is how the tests below tell the two apart.
		lineNo = parseInt(LnNo);

		if (ocurUnTp.equals("2")) {

			// For unit "2" a literal "0" passes, because only blank values and -1 are rejected
			// before the maximum test.
			if (isBlank(LnNo)) {
				errBean.setErrCmmt("줄번호 부재오류");
				errBean.setErrTxt("");

				insertDocErr(errBean, 0);
				return -1;
			}

			if (lineNo == -1) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(LnNo);

				insertDocErr(errBean, 0);
				return -1;
			}

			if (maxDaigTpLineNo < lineNo) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(549, nFormCd, LnNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		} else if (ocurUnTp.equals("3")) {
			// The grant number is checked before the line number, so an unknown grant is reported
			// even when the line number is also blank; once this passes, the map lookup below
			// always finds a value.
			if (!maxPrscTpLineNo.containsKey(prscpGrantNo)) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(551, prscpGrantNo));
				insertDocErr(errBean, 0);
				return -1;
			}

			if (isBlank(LnNo)) {
				errBean.setErrCmmt("줄번호 부재오류");
				errBean.setErrTxt(LnNo);

				insertDocErr(errBean, 0);
				return -1;
			}

			if (lineNo == 0 || lineNo == -1) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(LnNo);

				insertDocErr(errBean, 0);
				return -1;
			}

			if (maxPrscTpLineNo.get(prscpGrantNo) < lineNo) {
				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(552, prscpGrantNo, LnNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		} else {
			// Other units must leave the line number blank or zero: a blank value parses to 0 and
			// passes, while "3", or non-numeric text (-1), is reported.
			if (lineNo != 0) {

				errBean.setErrCmmt("줄번호 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(553, nFormCd, LnNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}



	public static int checkClauseCdMokCdLinkError(int nFormCd, String clauseCd, String mokCd,
		CExamCodeList codeList, DocErrBean errBean) {

		// A blank clause code or item code skips the check. A clause with no link list in codeList
		// gives null, which isContains treats as not found, so every item code under such a clause
		// is reported.
		if (isBlank(clauseCd) || isBlank(mokCd))
			return 0;

		String[] mokCdList = codeList.getHangMokLinkList(clauseCd);

		if (isContains(mokCdList, mokCd) == false) {

			errBean.setErrCmmt("목번호 오류");
			errBean.setErrTxt(CExamMsgList.getErrText(528, clauseCd, mokCd));
			insertDocErr(errBean, -1);

			return -1;
		}
		return 0;
	}


	public static int checkDmdCntAndSpecLastNoError(String dmdCnt, String specLastNo, DocErrBean errBean) {
		// Blank values parse to 0 and non-numeric ones to -1, so two blanks, or two non-numeric
		// values, count as equal; "12" against "13" is reported with both parsed numbers.
		int cnt = parseInt(dmdCnt);
		int specNo = parseInt(specLastNo);

		if (cnt != specNo) {

			errBean.setErrCmmt("청구건수, 명세서 마지막 일련번호 불일치");
			errBean.setErrTxt(CExamMsgList.getErrText(512, "" + cnt, "" + specNo));
			insertDocErr(errBean, -1);
			return -1;
		}
		return 0;
	}




    public static int checkTotalPay(String version, CExamComField field, long dmdTotSptAmt, long specTotSptAmt, long dmdTotRpeTAmt, long specTotRpeTAmt, long dmdTotSpartBrAmt, long specTotSpartBrAmt, long dmdTotSbrdnMxamtEcAmt, long specTotSbrdnMxamtEcAmt, long dmdTotDmdAmt, long specTotDmdAmt, long dmdTotHndpMeAmt, long specTotHndpMeAmt, long dmdTotDiagAmt, long specTotDiagAmt, long dmdTotPvaDmdAmt, long specTotPvaDmdAmt, DocErrBean errBean) {
        // Compares eight claim-level totals with the statement sums. Unlike the other checks it
        // builds its own bean carrying only dmdNo, records every mismatch instead of stopping at
        // the first, and always returns 0. The support total is compared only when version sorts
        // after "065" as a string, so "066" is checked and "065" is not.
        int retn = -1;
        DocErrBean bean = new DocErrBean();
        bean.setDmdNo(errBean.getDmdNo());
        if (version.compareTo("065") > 0) {
            if (dmdTotSptAmt != specTotSptAmt) {
                bean.setErrCmmt("청구서,명세서 지원금 총액 불일치");
                bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotSptAmt + "", specTotSptAmt + ""));
                insertDocErr(bean, -1);
            }
        }
        if (dmdTotRpeTAmt != specTotRpeTAmt) {
            bean.setErrCmmt("청구서,명세서 요양급여비용 총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotRpeTAmt + "", specTotRpeTAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotSpartBrAmt != specTotSpartBrAmt) {
            bean.setErrCmmt("청구서,명세서 본인일부부담금총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotSpartBrAmt + "", specTotSpartBrAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotSbrdnMxamtEcAmt != specTotSbrdnMxamtEcAmt) {
            bean.setErrCmmt("청구서,명세서 본인부담상한액 초과금 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotSbrdnMxamtEcAmt + "", specTotSbrdnMxamtEcAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotDmdAmt != specTotDmdAmt) {
            bean.setErrCmmt("청구서,명세서 청구액 총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotDmdAmt + "", specTotDmdAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotHndpMeAmt != specTotHndpMeAmt) {
            bean.setErrCmmt("청구서,명세서 장애인의료비 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotHndpMeAmt + "", specTotHndpMeAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotDiagAmt != specTotDiagAmt) {
            bean.setErrCmmt("청구서,명세서 진료비 총액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotDiagAmt + "", specTotDiagAmt + ""));
            insertDocErr(bean, -1);
        }
        if (dmdTotPvaDmdAmt != specTotPvaDmdAmt) {
            bean.setErrCmmt("청구서,명세서 보훈청구액 불일치");
            bean.setErrTxt(CExamMsgList.getErrText(548, dmdTotPvaDmdAmt + "", specTotPvaDmdAmt + ""));
            insertDocErr(bean, -1);
        }
        // 필드초기화
        field.totSptAmt = 0;
        // These totals are zeroed only here, not in initComField, so sums for the next comparison
        // start from zero only after this method has run.
        field.totDiagTAmt = 0;
        field.totDmdAmt = 0;
        field.totHndpMeAmt = 0;
        field.totPvaDmdAmt = 0;
        field.totRpeTAmt = 0;
        field.totSbrdnMxamtEcAmt = 0;
        field.totSpartBrAmt = 0;
        retn = 0;
        return retn;
    }

    public static int checkCode01_01Error(String diagTypeCd, String recvDt, String laoVer, DocErrBean errBean) {
        // Applies when the diagnosis type is "5", the receive date sorts at or after "200902", and
        // laoVer sorts before "068". The date test is a string comparison, so an 8-digit value
        // such as "20090215" counts as after "200902" (same prefix, longer string), while
        // "20090131" counts as before it.
        if (diagTypeCd.equals("5") && recvDt.compareTo("200902") >= 0 && laoVer.compareTo("068") < 0) {
            errBean.setErrCmmt("명세서 작성시 개정전 서식 사용");
            errBean.setErrTxt(CExamMsgList.getErrText(583, recvDt));
            insertDocErr(errBean, 0);
            return -1;
        }
        return 0;
    }

    public static int checkCode01_14Error(String specFormNo, String dmdDiagForm, CExamCodeList codeList, DocErrBean errBean) {
        // The mapping for the statement's form number may be a single code or an array of codes; a
        // form number without a mapping skips the check.
        Object value = codeList.getMappingValue("dmdAndSpecDiagFrm", specFormNo);
        if (value != null) {
            if (!isContains(value, dmdDiagForm)) {
                errBean.setErrCmmt("청구서 진료형태, 명세서 서식번호 불일치");
                errBean.setErrTxt(CExamMsgList.getErrText(562, dmdDiagForm, specFormNo));
                insertDocErr(errBean, -1);
                return -1;
            }
        }
        return 0;
    }

    public static int checkCode01_18Error(String diagTypeCd, String diagYyyymm, String version, DocErrBean errBean) {
        // Works like checkCode01_01Error for diagnosis type "9": a yyyyMM of "201001" or later
        // with a version sorting before "070" is reported, with the version in the text.
        if (diagTypeCd.equals("9") && diagYyyymm.compareTo("201001") >= 0 && version.compareTo("070") < 0) {
            errBean.setErrCmmt("청구서서식버전 오류");
            errBean.setErrTxt("2010년 1월 1일 이후의 한방 진료비명세서 개정 전 서식(" + version + ") 작성");
            insertDocErr(errBean, 0);
            return -1;
        }
        return 0;
    }

    public static int checkCode02_01$02$03Error(String dtgtType, String insurerCd, String suppAdmSym, String maclCd, DocErrBean errBean) {
        // Two separate paths. When dtgtType is "9", the code must be one of the fixed codes
        // listed. Otherwise, insurer "5" codes are looked up. A dtgtType "9" record with a listed
        // code falls into the else branch and, for insurer "5", is looked up as well.
        String firmSym = suppAdmSym.trim();
        // 보건복지부 / 특별시청 / 광역시청 / 도청의 보장기관기호 기재
        if (dtgtType.equals("9")
                && !(firmSym.equals("6110000") || firmSym.equals("6260000") || firmSym.equals("6270000")
                || firmSym.equals("6280000") || firmSym.equals("6290000") || firmSym.equals("6300000")
                || firmSym.equals("6310000") || firmSym.equals("6410000") || firmSym.equals("6420000")
                || firmSym.equals("6430000") || firmSym.equals("6440000") || firmSym.equals("6450000")
                || firmSym.equals("6460000") || firmSym.equals("6470000") || firmSym.equals("6480000")
                || firmSym.equals("6490000") || firmSym.equals("6500000"))) {
            errBean.setErrCmmt("보장기관기호 기재착오(보건복지부, 특별시청, 광역시청, 도청의 보장기관기호 기재)");
            errBean.setErrTxt(CExamMsgList.getErrText(600, firmSym));
            insertDocErr(errBean, 0);
            return -1;
        } else {
            try {
                if (insurerCd.equals("5")) {
                    // 보장기관 정보 조회
                    CExamTbjda030Bean tbjda030Bean = new CExamInfo().getResultValue02(firmSym);
                    // A code the lookup cannot find is reported with 599. A found code is reported
                    // with 600 when its plcTyCd is "01" or "02", or the code is "1352000", while
                    // maclCd is not "9". It is reported with 601 when its asgClsTpCd is "9".
                    if (tbjda030Bean != null) {
                        if ("01".equals(tbjda030Bean.getPlcTyCd()) || "02".equals(tbjda030Bean.getPlcTyCd()) || firmSym.equals("1352000")) {
                            // 보장기관기호 기재착오(보건복지부, 특별시청, 광역시청, 도청의 보장기관기호 기재)
                            if (!maclCd.equals("9")) {
                                errBean.setErrCmmt("보장기관기호 기재착오(보건복지부, 특별시청, 광역시청, 도청의 보장기관기호 기재)");
                                errBean.setErrTxt(CExamMsgList.getErrText(600, firmSym));
                                insertDocErr(errBean, 0);
                                return -1;
                            }
                        }
                        if (tbjda030Bean.getAsgClsTpCd().equals("9")) {
                            // 보장기관기호 기재착오(행정구역 통ㆍ폐합 이전 보장기관기호 기재)
                            errBean.setErrCmmt("보장기관기호 기재착오(행정구역 통ㆍ폐합 이전 보장기관기호 기재)");
                            errBean.setErrTxt(CExamMsgList.getErrText(601, firmSym));
                            insertDocErr(errBean, 0);
                            return -1;
                        }
                    } else {
                        errBean.setErrCmmt("보장기관기호 기재착오 또는 기재누락");
                        errBean.setErrTxt(CExamMsgList.getErrText(599, firmSym));
                        insertDocErr(errBean, 0);
                        return -1;
                    }
                }
                return 0;
            } catch (SQLException e) {
                LOGGER.error("Select Code02_01 Error()", e);
                return 0;
            }
        }
    }

    public static int checkCode04_04Error(int nFormCd, String yKiho, String iDiagDeptCd, String sickSymKiho, String minRecuFrDt, String recuFrDt, String vsCnt, DocErrBean errBean) {
        // Looks up the upper-cased symbol in the table chosen by getTbjbm10OrTbjbm20, and a
        // missing row is an error. A blank symbol gets the "missing" comment with an empty text
        // instead of the "wrong entry" comment.
        int retn = 0;
        String lvTblKbn = "";
        String sickSym = sickSymKiho.trim().toUpperCase();// 일단 대문자로 변경
        try {
            // Form 20 never runs the lookup, and form 21 skips it only when the symbol is blank.
            if (nFormCd == 20 || (nFormCd == 21 && isBlank(sickSym))) {
                return 0;
            }
            lvTblKbn = getTbjbm10OrTbjbm20(nFormCd, yKiho, iDiagDeptCd);
            CExamTbjbm10Bean tbjbm10Bean = new CExamInfo().getResult04(lvTblKbn, sickSym, recuFrDt, minRecuFrDt, nFormCd + "", vsCnt);
            // The exemption list applies only to starts from "20080101" in string order, and only
            // while today is before 20100101, so the outcome for those symbols depends on the run
            // date. compare on M723 and M725 matches any symbol starting with those four
            // characters, while the other symbols must match exactly.
            if (tbjbm10Bean == null && !(recuFrDt.compareTo("20080101") >= 0 && ((sickSym.compareTo("K511") == 0)
                    || (compare(sickSym, "M723", 4) == 0) || (compare(sickSym, "M725", 4) == 0)
                    || (sickSym.compareTo("Q314") == 0) || (sickSym.compareTo("Q356") == 0)
                    || (sickSym.compareTo("R500") == 0) || (sickSym.compareTo("R501") == 0))
                    && parseLong(getToday()) < 20100101L)) {
                if (sickSym.equals("")) {
                    errBean.setErrCmmt("상병분류기호 기재누락");
                    errBean.setErrTxt("");
                } else {
                    errBean.setErrCmmt("상병분류기호 기재착오");
                    errBean.setErrTxt(CExamMsgList.getErrText(605, sickSym));
                }
                insertDocErr(errBean, 0);
                retn = -1;
            }
        } catch (SQLException e) {
            LOGGER.error("Select Code04_04 Error() parameter lvTblKbn = " + lvTblKbn + ",  sickSym = " + sickSym + " , minRecuFrDt = " + minRecuFrDt + " , recuFrDt = " + recuFrDt + ", nFormCd = " + nFormCd + " , vsCnt = " + vsCnt, e);
            retn = 0;
        }
        return retn;
    }

    public static int checkCode04_05Error(String yKiho, String iDiagDeptCd, long lRecuFrDt, String mainSickKiho, DocErrBean errBean) {
        // Always passes; none of the arguments are read.
        return 0;
    }

    public static int checkCode04_09Error(int nFormCd, String insurerCd, long lRecuFrDt, String sickSymKiho, DocErrBean errBean) {
        String sickSym = sickSymKiho.trim().toUpperCase();  // 일단 대문자로 변경
        // Only form 20 is checked, and insurer "5" starts before 20000700 are exempt.
        if (nFormCd == 20) { // 서식코드 20일 때 증상분류기호 검사
            if (insurerCd.equals("5") && lRecuFrDt < 20000700) {
                return 0;
            } else if (isBlank(sickSym)) {
                errBean.setErrCmmt("증상분류기호 부재오류");
                errBean.setErrTxt("");
                insertDocErr(errBean, 0);
                return -1;
            } else if (sickSym.length() != 3 || (sickSym.charAt(0) < '1' || sickSym.charAt(0) > '9') || compare(sickSym, "01", 2) < 0 || compare(sickSym, "48", 2) > 0) {
                // The symbol must be exactly 3 characters, with a first character from '1' to '9'
                // and its first two characters between "01" and "48" in string order: "235"
                // passes, "495" fails the range and "05X" fails the first character.
                errBean.setErrCmmt("증상분류기호 오류");
                errBean.setErrTxt(CExamMsgList.getErrText(602, sickSym));
                insertDocErr(errBean, 0);
                return -1;
            }
        }
        return 0;
    }

    public static int checkCode04_10Error(int nFormCd, String injOutPryFactor, long lRecuFrDt, String spcDesc, DocErrBean errBean) {
        // An unparsable start (-1), or a description shorter than 4 characters, skips every rule.
        // Only forms 12 and 13 without injOutPryFactor "C" are checked, and only descriptions
        // starting with V or F; other prefixes always pass.
        if (lRecuFrDt < 0 || spcDesc.length() < 4) {
            return 0;
        }
        if ((nFormCd == 12 || nFormCd == 13) && !injOutPryFactor.equals("C")) {
            if (lRecuFrDt < 20100101L) {
                if (spcDesc.charAt(0) == 'V') {
                    // Before 20050901, a V code on form 13 must be V008. From 20050901, a V code
                    // on form 12 or 13 must be V008, V027, V193 or V194. Both tests compare the
                    // first four characters only.
                    if (lRecuFrDt < 20050901L && nFormCd == 13 && compare(spcDesc, "V008", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (lRecuFrDt >= 20050901L && (nFormCd == 12 || nFormCd == 13)
                            && compare(spcDesc, "V008", 4) != 0 && compare(spcDesc, "V027", 4) != 0
                            && compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                } else if (spcDesc.charAt(0) == 'F') {
                    // For F codes, F004 on form 13 fails from 20060101, F005 on form 13 fails from
                    // 20080101, and any F code other than F004 and F005 fails on either form, so
                    // F004 on form 12 passes.
                    if (lRecuFrDt >= 20060101L && compare(spcDesc, "F004", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (lRecuFrDt >= 20080101L && compare(spcDesc, "F005", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (compare(spcDesc, "F004", 4) != 0 && compare(spcDesc, "F005", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                }
            } else if (lRecuFrDt >= 20100101L) {
                // From 20100101, V191 and V192 are the only V codes rejected, and the F rules are
                // the same as before.
                if (spcDesc.charAt(0) == 'V') {
                    if ((compare(spcDesc, "V191", 4) == 0 || compare(spcDesc, "V192", 4) == 0)) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                } else if (spcDesc.charAt(0) == 'F') {
                    if (lRecuFrDt >= 20060101L && compare(spcDesc, "F004", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (lRecuFrDt >= 20080101L && compare(spcDesc, "F005", 4) == 0 && nFormCd == 13) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                    if (compare(spcDesc, "F004", 4) != 0 && compare(spcDesc, "F005", 4) != 0) {
                        errBean.setErrCmmt("한방 특정기호 기재착오");
                        errBean.setErrTxt(CExamMsgList.getErrText(591, spcDesc));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

    public static int checkCode04_11Error(int nFormCd, String yKiho, String iDiagDeptCd, long lRecuFrDt, String sickDivTypeCd, int nYoyangType, DocErrBean errBean) {
        // Java precedence groups this as (form 12 or 13, or a '7' institution with department
        // above 30, and a start before 20100101) or institution type 12 or 6. Types 12 and 6
        // therefore skip the check at any date, while the form and department exemption ends at
        // 20100101.
        if ((nFormCd == 12 || nFormCd == 13 || (yKiho.length() == 8 && yKiho.charAt(2) == '7' && parseInt(iDiagDeptCd) > 30)) && lRecuFrDt < 20100101L || nYoyangType == 12 || nYoyangType == 6) {
            return 0;
        }
        if (isBlank(sickDivTypeCd)) {
            errBean.setErrCmmt("상병분류구분 부재오류");
            errBean.setErrTxt("");
            insertDocErr(errBean, -1);
            return -1;
        }
        if (!(sickDivTypeCd.equals("1") || sickDivTypeCd.equals("2") || sickDivTypeCd.equals("3"))) {
            errBean.setErrCmmt("상병분류구분 오류");
            errBean.setErrTxt(CExamMsgList.getErrText(592, sickDivTypeCd));
            insertDocErr(errBean, -1);
            return -1;
        }
        return 0;
    }

    public static int checkCode04_12Error(int nFormCd, int sickDivTpCnt, int LnNo, DocErrBean errBean) {
        int retn = 0;
        // The bean's line number is replaced with LnNo for the check and restored afterwards.
        // insertDocErr copies the fields when called, so the recorded entry keeps LnNo while the
        // caller's bean goes back to its own line. A count of 0 and a count above 1 each get their
        // own comment.
        String lineNo = errBean.getRecLnNo();
        errBean.setRecLnNo(LnNo + "");
        if (sickDivTpCnt == 0) { // 주상병 부존재
            errBean.setErrCmmt("상병내역(주상병) 부재오류");
            errBean.setErrTxt("");
            insertDocErr(errBean, -1);
            retn = -1;
        } else if (sickDivTpCnt > 1) { // 주상병 2건 이상 발생
            errBean.setErrCmmt("상병내역(주상병) 2건 이상 발생");
            errBean.setErrTxt("주상병 발생건수(" + sickDivTpCnt + ")");
            insertDocErr(errBean, -1);
            retn = -1;
        }
        errBean.setRecLnNo(lineNo);
        return retn;
    }




	/** 06-03 */
	public static int checkCode06_03Error(int iYoyangType, int nFormCd, String szDiagDeptCd, DocErrBean errBean) {
		// For institution type 6 the converted department code must be 21 to 24. On form 7 a
		// department of "25" converts to "12" and is reported, and a blank or non-numeric code
		// parses to 0 or -1 and is reported as well.
		int iDiagDeptCd = parseInt(getDiagDeptCd(nFormCd, szDiagDeptCd));
		if (iYoyangType == 6) {
			if (iDiagDeptCd != 21 && iDiagDeptCd != 22 && iDiagDeptCd != 23 && iDiagDeptCd != 24) {
				errBean.setErrCmmt("조산원 '조산구분' 기재착오");
				errBean.setErrTxt("진료과목 코드(" + iDiagDeptCd + ")");
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * 06-06
	 */
	public static int checkCode06_06Error(int nFormCd, String insurerCd, String yKiho, DocErrBean errBean) {
		// Applies to insurer "5" on forms 9, 10 and 11 when yKiho has 8 characters, a third
		// character of '7' and a fourth character other than '7'.
		if (insurerCd.equals("5") && yKiho.length() == 8 && charAt(yKiho, 2) == '7' && charAt(yKiho, 3) != '7'
				&& (nFormCd == 9 || nFormCd == 10 || nFormCd == 11)) {
			errBean.setErrCmmt("보건기관에서 의료급여 정신과정액 진료분 청구");
			errBean.setErrTxt(CExamMsgList.getErrText(617, yKiho));
			insertDocErr(errBean, 0);
			return -1;
		} else
			return 0;
	}

	/**
	 * 07-15<br/>
	 * - 진료분이 2008년 1월 이후이며, 요양기관기호가 공란이 아니고, 진료형태가 A인 경우 조회 결과가 없으면 오류임
	 * 
	 * @param szDiagType 진료형태
	 * @param diagYyyymm 진료년월
	 * @param yKiho      요양기관기호
	 */
	public static int checkCode07_15Error(String szDiagType, String diagYyyymm, String yKiho, DocErrBean errBean) {
		// Only type "A" from yyyyMM "200801" on, with a non-blank yKiho, is looked up, and a zero
		// count is an error. Unlike most checks, an SQLException here returns -1 without recording
		// any error.
		int giTmp = 0;
		if (szDiagType.equals("A")) {
			if (diagYyyymm.compareTo("200801") >= 0 && !isBlank(yKiho)) {
				CExamInfo info = new CExamInfo();
				try {
					giTmp = info.getResultCnt07(yKiho);
					if (giTmp == 0) {
						errBean.setErrCmmt("진료형태 오류");
						errBean.setErrTxt("요양병원 장기환자 입원 (진료형태'A')를 요양병원 이외의 기관에서 청구");
						insertDocErr(errBean, 0);
						return -1;
					}
				} catch (SQLException e) {
					LOGGER.error("tbjcc10 코드07-15 query error", e);
					return -1;
				}
			}
		}
		return 0;
	}

	/**
	 * 08-02
	 */
	public static int checkCode08_02Error(String recuFrDt, DocErrBean errBean) {
		// Both values are yyyyMMdd strings, so string order is date order; a start date later than
		// today is reported.
		String systemDate = getToday();

		if (recuFrDt.compareTo(systemDate) > 0) {
			errBean.setErrCmmt("명세서 접수일 이후의 진료분 청구(접수일자가 요양개시일(내원일자)보다 빠른 경우)");
			errBean.setErrTxt(CExamMsgList.getErrText(627, recuFrDt));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}

	/**
	 * 08-04
	 */
	public static int checkCode08_04Error(int nFormCd, long lRecuFrDt, int mprscCnt, String dmdNo, String specNo,
			DocErrBean errBean) {
		// Form 21 after 20000700 must show at least one prescription; an mprscCnt of 0 is reported
		// with the claim and statement numbers.
		if (nFormCd == 21 && lRecuFrDt > 20000700 && mprscCnt == 0) {
			errBean.setErrCmmt("약국 처방조제분 처방내역 미기재");
			errBean.setErrTxt(
					"청구번호(" + dmdNo + "), 명세서일련번호(" + specNo + ") 의 처방전교부내역 미기재 오류");
			insertDocErr(errBean, -1);
			return -1;
		}
		return 0;
	}

	/**
	 * 09-01<br/>
	 *  청구건수 또는 요양급여비용 총액이 0인 경우 에러 처리
	 * 
	 * @param yKiho    요양기관기호
	 * @param dmdCnt   청구건수
	 * @param dmdTramt 요양급여비용총액
	 */
	public static int checkCode09_01Error(int dmdCnt, long dmdTramt, long dmdAmt, String yKiho, String diagTypeCd,
			String insurerType, String dtgtType, int inPatOutPat, String dmdType, DocErrBean errBean) {
		// Java precedence groups the outer test as (count and total both non-zero) or (a
		// qualifying institution and a count above 0) or (a total above 0) or dtgtType "A". A
		// qualifying institution means yKiho's third character is 1, 2, 3, 5 or 7, or diagnosis
		// type "5" with insurer "5", or insurer "7". dmdCnt 0 with dmdTramt 0 and dtgtType "P"
		// falls through to the else branch and is reported with both values.
		if ((dmdCnt != 0 && dmdTramt != 0)
				|| (yKiho.charAt(2) == '1' || yKiho.charAt(2) == '2' || yKiho.charAt(2) == '3'
						|| yKiho.charAt(2) == '5' || yKiho.charAt(2) == '7'
						|| (diagTypeCd.equals("5") && insurerType.equals("5")) || insurerType.equals("7")) && dmdCnt > 0
				|| dmdTramt > 0 || dtgtType.equals("A")) {
			// A zero claim amount is reported only when none of the exemptions holds. Since
			// "dmdTramt > 0" is one of them, a record with dmdCnt 5, dmdTramt 1000 and dmdAmt 0
			// passes this test.
			if (dmdAmt == 0
					&& !((yKiho.charAt(2) == '1' && insurerType.equals("4") && inPatOutPat == 2)
							|| ((dmdType.equals("2") || dmdType.equals("8")) && inPatOutPat == 2)
							|| (yKiho.charAt(2) == '1' || yKiho.charAt(2) == '2' || yKiho.charAt(2) == '3'
									|| yKiho.charAt(2) == '5' || yKiho.charAt(2) == '7'
									|| (diagTypeCd.equals("5") && insurerType.equals("5"))
									|| insurerType.equals("7")) && dmdCnt > 0
							|| insurerType.equals("7") || dmdTramt > 0 || dtgtType.equals("A"))) {
				errBean.setErrCmmt("청구금액에서 0 발생");
				errBean.setErrTxt("청구금액(0)");
				insertDocErr(errBean, 0);
				return -1;
			} else if ((yKiho.charAt(2) == '1' || yKiho.charAt(2) == '2' || yKiho.charAt(2) == '3'
					|| yKiho.charAt(2) == '5' || yKiho.charAt(2) == '7'
					|| (diagTypeCd.equals("5") && insurerType.equals("5")) || insurerType.equals("7"))
					&& dmdCnt == 0) {
				// Reached when the outer test held through the total or type "A" rather than the
				// count. With dmdCnt 0, dmdTramt 500, dmdAmt 100 and a yKiho whose third character
				// is '1', the amount test is skipped and this count error is recorded.
				errBean.setErrCmmt("");
				errBean.setErrCmmt("청구서건수가 0 발생");
				errBean.setErrTxt("청구건수(0)");
				insertDocErr(errBean, 0);
				return -1;
			} else
				return 0;
		} else {
			errBean.setErrCmmt("청구건수,요양급여비용총액중에서 0 발생");
			errBean.setErrTxt(CExamMsgList.getErrText(606, "" + dmdCnt, "" + dmdTramt));
			insertDocErr(errBean, 0);
			return -1;
		}
	}

	/**
	 * 10-01
	 */
	public static int checkCode10_01Error(String insurerCd, String patJuminNo, String dmdType, String recuFrDt, DocErrBean errBean) {

		String lDate;

		// Only insurers other than "5" are checked, and patJuminNo needs at least 8 characters.
		// Its first six characters form the birth date, and the seventh chooses the century prefix
		// before the comparison with recuFrDt.
		if (!insurerCd.equals("5")) {
			if (patJuminNo.length() < 8) {
				return 0;
			}

			char sex = patJuminNo.charAt(6);

			lDate = patJuminNo.substring(0, 6);
			if (sex == '1' || sex == '2' || sex == '7' || sex == '8') {
				lDate = "19" + lDate;
			} else if (sex == '3' || sex == '4') {
				// For '3' or '4' with dmdType "1", a two-digit year above the start's two-digit
				// year is read as 19xx: "991231" with a start of "20050101" gives "19991231".
				// Otherwise the prefix is 20.
				if (dmdType.equals("1") && (recuFrDt.length() == 8)
						&& (patJuminNo.substring(0, 2).compareTo(recuFrDt.substring(2, 4)) > 0)) {
					lDate = "19" + lDate;
				} else {
					lDate = "20" + lDate;
				}
			} else if (sex == '5' || sex == '6') {
				// For '5' or '6' the first four digits (yyMM) are compared with the start's yyMM
				// in the same way; any other seventh character gets "18".
				if ((recuFrDt.length() == 8) && (patJuminNo.substring(0, 4).compareTo(recuFrDt.substring(2, 6)) > 0)) {
					lDate = "19" + lDate;
				} else {
					lDate = "20" + lDate;
				}
			} else {
				lDate = "18" + lDate;
			}

			// Only an 8-character start is compared; a start that sorts before the rebuilt birth
			// date is reported with both values.
			if (recuFrDt.length() == 8 && recuFrDt.compareTo(lDate) < 0) {
				errBean.setErrCmmt("출생일 이전 진료분 청구(요양개시일, 내원일자가 출생일보다 빠른 경우)");
				errBean.setErrTxt(CExamMsgList.getErrText(572, lDate, recuFrDt));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * - 10-02, 10-07
	 * 
	 * @param freeMaclCd 특정코드여부
	 * @param patJuminNo 환자주민번호
	 */
	public static int checkCode10_02$07Error(boolean freeMaclCd, String insurerCd, String patJuminNo, long lRecuFrDt, String maclCd, DocErrBean errBean) {
		// Skipped for the free pair. For every other insurer, patJuminNo must not be blank or all
		// zeros (isSpaceZero) and must be all digits after trimming. The two branches differ only
		// in the getErrText number used, 573 or 574.
		if (!freeMaclCd) {
			if (!insurerCd.equals("5")) { // 5는 제외
				if (isSpaceZero(patJuminNo)) {
					errBean.setErrCmmt("수진자주민번호 부재오류");
					errBean.setErrTxt("");
					insertDocErr(errBean, -1);
					return -1;
				}
				if (!checkNumberType(patJuminNo)) { // 수진자주민번호
					errBean.setErrCmmt("수진자주민번호 오류");
					errBean.setErrTxt(CExamMsgList.getErrText(573, patJuminNo));
					insertDocErr(errBean, -1);
					return -1;
				}
			} else if (insurerCd.equals("5")) {
				if (isSpaceZero(patJuminNo)) {
					errBean.setErrCmmt("수진자주민번호 부재오류");
					errBean.setErrTxt("");
					insertDocErr(errBean, -1);
					return -1;
				}
				// 수진자주민번호
				if (!checkNumberType(patJuminNo)) {
					errBean.setErrCmmt("수진자주민번호 오류");
					errBean.setErrTxt(CExamMsgList.getErrText(574, patJuminNo));
					insertDocErr(errBean, -1);
					return -1;
				}
				
				// Only insurer "5" with a start above 20070000 gets this extra test: a seventh
				// character from 5 to 8, combined with maclCd "4" or a third character of '4' or
				// '5', is reported.
				if (lRecuFrDt > 20070000) {
					if ((patJuminNo.charAt(6) == '5' || patJuminNo.charAt(6) == '6'
							|| patJuminNo.charAt(6) == '7' || patJuminNo.charAt(6) == '8')
							&& (maclCd.equals("4") || patJuminNo.charAt(2) == '4' || patJuminNo.charAt(2) == '5')) {
						errBean.setErrCmmt("수진자주민번호 오류");
						errBean.setErrTxt(CExamMsgList.getErrText(574, patJuminNo));
						insertDocErr(errBean, -1);
						return -1;
					}
				}
			}

		}
		return 0;
	}

	/**
	 * - 10-06, 10-08
	 * 
	 * @param freeMaclCd 특정코드여부
	 * @param spcDesc    상병기호
	 * @param patNm      수진자성명
	 * @param insurantNm 세대주성명
	 */
	public static int checkCode10_06$08Error(boolean freeMaclCd, String insurerCd, String spcDesc,  String patNm, String insurantNm, DocErrBean errBean) {
		// 10-06 수진자성명
		if (freeMaclCd) {
			// For the free pair, the patient name must not be blank or all zeros.
			if (isSpaceZero(patNm)) {
				errBean.setErrCmmt("수진자성명 부재오류");
				errBean.setErrTxt("");
				insertDocErr(errBean, -1);
				return -1;
			}
		} else {
			if (!insurerCd.equals("5")) {
				// For insurers other than "5", a patient name is required unless the description
				// starts with V073 or V074.
				if (compare(spcDesc, "V073", 4) != 0 && compare(spcDesc, "V074", 4) != 0) {
					if (isSpaceZero(patNm)) { // 수진자성명
						errBean.setErrCmmt("수진자 성명 기재누락(건강보험)");
						errBean.setErrTxt("");
						insertDocErr(errBean, -1);
						return -1;
					}
				}
			} else if (insurerCd.equals("5")) {
				// Insurer "5" is reported only when both the insurant name and the patient name
				// are blank. isBlank is used here, so a name of "000" counts as present, unlike
				// the isSpaceZero tests above.
				if (isBlank(insurantNm) && isBlank(patNm)) {
					errBean.setErrCmmt("세대주 성명 및 수급권자 성명 기재누락(의료급여)");
					errBean.setErrTxt("");
					insertDocErr(errBean, -1);
					return -1;
				}
			}
		}

		return 0;
	}

	/**
	 * 10-09<br/>
	 * 상병기호가 V로 시작하는 산정특례 대상인 경우 산정특례대상자 등록번호(MT014)의 기재 여부와 형식을 확인함
	 * 
	 * @param insurerCd  보험자구분 코드
	 * @param vdCnt      내원일수
	 * @param spcDesc    상병기호
	 */
	public static int checkCode10_09Error(String insurerCd, String spcDesc, String offcInjType, String recuFrDt, String patDivCd,
			String fxrtTp, String vdCnt, List<String> rareIntrtDiseSpcDesc, DocErrBean errBean) {

		// Applies only to insurer "4" with a description starting with 'V'. The registration
		// number comes from the first MT014 entry through getRareIntrtDiseRegNo, so for this
		// insurer it is either empty or exactly 10 digits.
		long lRecuFrDt = parseLong(recuFrDt);

		if (!insurerCd.equals("4")) {
			return 0;
		} else if (spcDesc.length() == 0) {
			return 0;
		} else if (spcDesc.charAt(0) != 'V') {
			return 0;
		}

		int nSpcSymTypeCnt = 0;

		long outDate = getOutDate(recuFrDt, vdCnt);
		
		String rareIntrtDiseRegNo = getRareIntrtDiseRegNo(insurerCd, rareIntrtDiseSpcDesc);
		

		// The lookup runs before the exemptions below, and an SQLException returns -1 without
		// recording an error.
		try {
			nSpcSymTypeCnt = new CExamInfo().getResultCnt10(spcDesc, recuFrDt);
		} catch (SQLException e) {
			LOGGER.error("dmdNo(" + errBean.getDmdNo() + ") SpecNo(" + errBean.getNmSno()
					+ ") Code10_09 select Error",e);
			return -1;
		}

		// 또 특례 해당이 아닌 것은 pass 함
		if (nSpcSymTypeCnt <= 0 || offcInjType.equals("7"))
			return 0;
		// Each exemption from here down only returns 0 before the registration number is read, so
		// their order does not change the result.
		if (compare(spcDesc, "V191", 4) == 0 || compare(spcDesc, "V192", 4) == 0 || compare(spcDesc, "V008", 4) == 0
				|| compare(spcDesc, "V027", 4) == 0 || compare(spcDesc, "V103", 4) == 0)
			return 0;
		// 또 특례 해당이 아닌 것은 pass 함 - 끝

		if (((offcInjType.equals("C") || offcInjType.equals("H")) && (spcDesc.charAt(0) == 'V'))
				&& compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0)
			return 0;

		if ((compare(spcDesc, "V073", 4) == 0) || (compare(spcDesc, "V074", 4) == 0)
				|| (compare(spcDesc, "V103", 4) == 0))
			return 0;
		
		if ((compare(spcDesc, "V075", 4) == 0) || (compare(spcDesc, "V076", 4) == 0) || (compare(spcDesc, "V078", 4) == 0)
				|| (compare(spcDesc, "V081", 4) == 0)) 
			return 0;

		if ((compare(spcDesc, "V082", 4) == 0) || (compare(spcDesc, "V083", 4) == 0) || (compare(spcDesc, "V084", 4) == 0)
				|| (compare(spcDesc, "V085", 4) == 0) || (compare(spcDesc, "V086", 4) == 0))
			return 0;

		if ((compare(spcDesc, "V087", 4) == 0) || (compare(spcDesc, "V088", 4) == 0))
			return 0;

		// V101은 2010년 1월 1일 이후 진료분이면 pass 함
		if (compare(spcDesc, "V101", 4) == 0 && (lRecuFrDt) >= 20100101)
			return 0;

		// V247 ~ V251은 2010년 7월 1일부터 10월 31일까지의 진료분이면 pass 함
		if ((compare(spcDesc, "V247", 4) == 0) || (compare(spcDesc, "V248", 4) == 0) || (compare(spcDesc, "V249", 4) == 0)
				|| (compare(spcDesc, "V250", 4) == 0) || (compare(spcDesc, "V251", 4) == 0)) {
			if ((lRecuFrDt) >= 20100701 && (lRecuFrDt) <= 20101031)
				return 0;
		}

		// fxrtTp 3, 4 or 5 and patDivCd 93, 94 or 95 are exempt whatever the code.
		if (fxrtTp.equals("3") || fxrtTp.equals("4") || fxrtTp.equals("5") || patDivCd.equals("93") || patDivCd.equals("94") || patDivCd.equals("95"))
			return 0;
		
		// 등록번호(MT014) 확인 대상
		if (((offcInjType.equals("0") || offcInjType.equals("E") || offcInjType.equals("F")
				|| offcInjType.equals("H") || offcInjType.equals("C")||offcInjType.equals("4"))
				&& ((compare(spcDesc, "V193", 4) == 0) || (compare(spcDesc, "V194", 4) == 0)))
				|| (((offcInjType.equals("0") || offcInjType.equals("E") || offcInjType.equals("F")|| offcInjType.equals("4")) && (spcDesc.charAt(0) == 'V'))
				&& ((lRecuFrDt) >= 20091001 || (outDate) >= 20091001))) {

			// In the target group, a missing number is accepted only for offcInjType E, F or C
			// with one of the nine listed codes; otherwise it is reported with an empty argument.
			if (rareIntrtDiseRegNo.length() == 0) {
				if ((offcInjType.equals("E") || offcInjType.equals("F") || offcInjType.equals("C")) && (compare(spcDesc, "V001", 4) == 0
						|| compare(spcDesc, "V003", 4) == 0 || compare(spcDesc, "V005", 4) == 0
						|| compare(spcDesc, "V009", 4) == 0 || compare(spcDesc, "V012", 4) == 0
						|| compare(spcDesc, "V013", 4) == 0 || compare(spcDesc, "V014", 4) == 0 || compare(spcDesc, "V015", 4) == 0 || compare(spcDesc, "V117", 4) == 0))
					return 0;
				else {
					errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(597));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
			
			if (rareIntrtDiseRegNo.length() != 10 || !checkNumberType(rareIntrtDiseRegNo)) {
				errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
				errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
				insertDocErr(errBean, 0);
				return -1;
			}
			
			// The first two digits of the number must match the code family: "01" for V193 and
			// V194, "09" for V247 to V251, which reach this point only outside their exempt date
			// window, and "05" for every other code. A matching prefix for the first two families
			// returns 0 at once.
			if (compare(spcDesc, "V193", 4) == 0 || compare(spcDesc, "V194", 4) == 0) {
				if (rareIntrtDiseRegNo.length() > 2 && !rareIntrtDiseRegNo.substring(0, 2).equals("01")) {
					errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
					insertDocErr(errBean, 0);
					return -1;
				} else
					return 0;
			}
			
			if (compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0
					|| compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0) {
				if (rareIntrtDiseRegNo.length() > 2 && !rareIntrtDiseRegNo.substring(0, 2).equals("09")) {
					errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
					insertDocErr(errBean, 0);
					return -1;
				} else
					return 0;
			}
			if (compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0
					&& compare(spcDesc, "V247", 4) != 0 && compare(spcDesc, "V248", 4) != 0
					&& compare(spcDesc, "V249", 4) != 0 && compare(spcDesc, "V250", 4) != 0
					&& compare(spcDesc, "V251", 4) != 0 && rareIntrtDiseRegNo.length() > 2 && !rareIntrtDiseRegNo.substring(0, 2).equals("05")) {
				errBean.setErrCmmt("암, 화상 및 희귀난치성질환 산정특례대상자 등록번호(MT014) 누락 및 기재착오");
				errBean.setErrTxt(CExamMsgList.getErrText(597, rareIntrtDiseRegNo));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}



	/**
	 * 지급대상 오류 - 11.전체 - 01.지급대상 검색 <br>
	 */
	public static int checkCode11_01Error(int nYoyagnType, String insurerCd, long lRecuFrDt, int nFormCd, String offcInjType, String mprscGrantNo, String mprscIssueAdmin, DocErrBean errBean){
		// Only institution type 12 is checked, and insurer "5" starts between 0 and 20000700 are
		// exempt. For form 21 with offcInjType 5, 6 or 3, insurers "5" and "7" are reported
		// outright.
		int liPvaC = 0;

		if (nYoyagnType != 12) return 0;
		if (!(insurerCd.equals("5") && lRecuFrDt > 0 && lRecuFrDt < 20000700)) {
			if (nFormCd == 21 && insurerCd.equals("5") && (offcInjType.equals("5") || offcInjType.equals("6") || offcInjType.equals("3"))) {
				errBean.setErrCmmt("\uc57d\uad6d \ucc98\ubc29\uc870\uc81c\ubd84 \uc911 \uc758\ub8cc\uae09\uc5ec, \ubcf4\ud6c8 \uac10\uba74\ud658\uc790 \ub300\uc0c1\uac74 \uccad\uad6c\ud55c \uacbd\uc6b0");
				errBean.setErrTxt(CExamMsgList.getErrText(584, insurerCd, offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			} else if (nFormCd == 21 && insurerCd.equals("7") && (offcInjType.equals("5") || offcInjType.equals("6") || offcInjType.equals("3"))) {
				errBean.setErrCmmt("\uc57d\uad6d \ucc98\ubc29\uc870\uc81c\ubd84 \uc911 \uc758\ub8cc\uae09\uc5ec, \ubcf4\ud6c8 \uac10\uba74\ud658\uc790 \ub300\uc0c1\uac74 \uccad\uad6c\ud55c \uacbd\uc6b0");
				errBean.setErrTxt(CExamMsgList.getErrText(584, insurerCd, offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			} else if (nFormCd == 21 && insurerCd.equals("4") && (offcInjType.equals("5") || offcInjType.equals("6") || offcInjType.equals("3")) && CEcom.compare(mprscGrantNo, "20090909", 8) >= 0) {
				// Insurer "4" is checked only when the grant number's first 8 characters sort at
				// or after "20090909". A positive count for the issuing institution passes, a zero
				// count is reported, and an SQLException returns -1 without recording.
				try {
					liPvaC = new CExamInfo().getResultCnt11(mprscIssueAdmin);
					if (liPvaC > 0) return 0;
					errBean.setErrCmmt("\uc57d\uad6d \ucc98\ubc29\uc870\uc81c\ubd84 \uc911 \uc758\ub8cc\uae09\uc5ec, \ubcf4\ud6c8 \uac10\uba74\ud658\uc790 \ub300\uc0c1\uac74 \uccad\uad6c\ud55c \uacbd\uc6b0");
					errBean.setErrTxt(CExamMsgList.getErrText(584, insurerCd, offcInjType));
					insertDocErr(errBean, 0);
					return -1;
				} catch (SQLException e) {
					LOGGER.error("Select CheckCode11_01() Error", e);
					return -1;
				}

			}
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 11.전체 - 04.조제분 <br>
	 */
	public static int checkCode11_04Error(int nFormCd, String offcInjtype, String recuFrDt, DocErrBean errBean){
		// Form 21 with offcInjType "3" and a start between 0 and 20020727 is reported; blank and
		// unparsable starts (0 and -1) are left alone.
		long lRecuFrDt = parseLong(recuFrDt);

		if (nFormCd == 21 && offcInjtype.equals("3") && lRecuFrDt > 0 && lRecuFrDt < 20020727) {
			errBean.setErrCmmt("\ubcf4\ud6c8 \uac10\uba74\ud658\uc790(30%) 2002.7.27\uc77c \uc774\uc804 \uc870\uc81c\ubd84 \uccad\uad6c");
			errBean.setErrTxt(CExamMsgList.getErrText(596, offcInjtype, recuFrDt));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 11.전체 - 05,06,09 <br>
	 */
	public static int checkCode11_05$06$09Error(int iYoyangType, String ykiho, String recuFrDt, String offcInjType, String dmdType, String fstInPatDt,
			String insurerType, boolean freeMaclCd, int nFormCd, String vdCnt, DocErrBean errBean){

		int li_pva = 0;

		// Three sub-checks share li_pva, and each may return early: designation for offcInjType 4
		// or 7, a "7" mismatch between insurerType and offcInjType, and, for the free pair,
		// designation by form group. Any SQLException is logged and the method returns 0.
		try {
			if (iYoyangType != 12) {
				li_pva = new CExamInfo().getResultCnt11_05$06(ykiho, recuFrDt);

				if (offcInjType.equals("4") || offcInjType.equals("7")) {
					// When the start date finds no designation and dmdType is "3", the first
					// admission date is tried as well before reporting. Institution type 12 skips
					// this sub-check entirely.
					if (li_pva == 0 && dmdType.equals("3") && !isBlank(fstInPatDt)) {
						li_pva = new CExamInfo().getResultCnt11_05$06(ykiho, fstInPatDt);
					}

					if (li_pva == 0) {
						errBean.setErrCmmt("\ubcf4\ud6c8\uc704\ud0c1 \ubbf8\uc9c0\uc815\uae30\uad00\uc5d0\uc11c \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 \uc9c4\ub8cc\ubd84 \uccad\uad6c \uc624\ub958");
						errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
						insertDocErr(errBean, 0);
						return -1;
					}
				}
			}


			// Java precedence makes this an exclusive or: exactly one of insurerType and
			// offcInjType is "7". The error is recorded only when the institution has a
			// designation count above 0.
			if (insurerType.equals("7") && !offcInjType.equals("7") ||
					!insurerType.equals("7") && offcInjType.equals("7")) {
				li_pva = new CExamInfo().getResultCnt11_05$06(ykiho, recuFrDt);

				if (li_pva > 0) {
					errBean.setErrCmmt("\ubcf4\ud6c8\uc704\ud0c1\uc9c4\ub8cc\ubd84 \uccad\uad6c\uc11c \ubcf4\ud5d8\uc790\uc885\ubcc4\uad6c\ubd84\uacfc \uba85\uc138\uc11c \uacf5\uc0c1\ub4f1\uad6c\ubd84 \ubd88\uc77c\uce58 \uc624\ub958");
					errBean.setErrTxt("\uccad\uad6c\uc11c \ubcf4\ud5d8\uc790\uc885\ubcc4\uad6c\ubd84(" + insurerType
							+ "), \uba85\uc138\uc11c \uacf5\uc0c1\ub4f1\uad6c\ubd84(" + offcInjType + ")");
					insertDocErr(errBean, 0);
					return -1;
				}


			}


			// Forms 3, 5, 8, 11, 13, 20, 21 and 99 need at least 2 rows from sub1 over the
			// start-to-end range, and return either way. Forms 2, 4, 6, 7, 9, 10 and 12 need any
			// row from sub2, with a retry on the first admission date for dmdType "3". Other forms
			// skip this sub-check.
			if (freeMaclCd) {
				long outDate = getOutDate(recuFrDt, vdCnt);


				li_pva = 0;
				if (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 ||
						nFormCd == 13 || nFormCd == 20 || nFormCd == 21 || nFormCd == 99) {
					li_pva = new CExamInfo().getResultCnt11_09_sub1(ykiho, recuFrDt, ""+outDate);

					if (li_pva < 2) {
						errBean.setErrCmmt("\uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc \uc9c0\uc815\uae30\uad00\uc774 \uc544\ub2c8\uba74\uc11c \uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc\ubd84 \uccad\uad6c");
						errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
						insertDocErr(errBean, 0);
						return -1;
					}
					return 0;
				}

				if (nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 ||
						nFormCd == 9 || nFormCd == 10 || nFormCd == 12) {
					li_pva = new CExamInfo().getResultCnt11_09_sub2(ykiho, recuFrDt, ""+outDate);
					if (li_pva != 0) return 0;

					if (dmdType.equals("3") && fstInPatDt.trim().length() > 0) {
						li_pva = new CExamInfo().getResultCnt11_09_sub2(ykiho, ""+fstInPatDt, ""+outDate);
						if (li_pva == 0) {
							errBean.setErrCmmt("\uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc \uc9c0\uc815\uae30\uad00\uc774 \uc544\ub2c8\uba74\uc11c \uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc\ubd84 \uccad\uad6c");
							errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
							insertDocErr(errBean, 0);
							return -1;
						}
						return 0;
					}

					// dmdType "3" with a blank first admission date passes; every other dmdType
					// without a sub2 row is reported.
					if (dmdType.equals("3")) return 0;

					errBean.setErrCmmt("\uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc \uc9c0\uc815\uae30\uad00\uc774 \uc544\ub2c8\uba74\uc11c \uad6d\uac00\ubb34\ub8cc\uc9c4\ub8cc\ubd84 \uccad\uad6c");
					errBean.setErrTxt("\uc694\uc591\uae30\uad00\uae30\ud638(" + ykiho + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}

		} catch (SQLException e) {
			LOGGER.error("Select checkCode11_05$06$09 Error", e);
		}

		return 0;
	}


	/**
	 * 지급대상 오류 - 11.전체 - 11,12,13 <br>
	 */
	public static int checkCode11_11$12$13Error(String yKiho, String offcInjType, String insurerCd, int nFormCd, String recuFrDt, DocErrBean errBean){
		int liPvaB = 0;
		long lRecuFrDt = parseLong(recuFrDt);

		try {
			// The count for yKiho is fetched once and drives all three rules; an SQLException
			// returns -1 without recording.
			liPvaB = new CExamInfo().getResultCnt11(yKiho);

			// offcInjType B or D needs a positive count and a form among 2, 3, 4, 5, 9, 10 and 11;
			// failing either is reported.
			if (offcInjType.equals("B") || offcInjType.equals("D")) {
				if (!(liPvaB > 0 && (nFormCd == 2 || nFormCd == 3 || nFormCd == 4 || nFormCd == 5 ||
						nFormCd == 9 || nFormCd == 10 || nFormCd == 11))) {

					errBean.setErrCmmt("\ubcf4\ud6c8\ubcd1\uc6d0\uc774\uc678\uc758 \uc694\uc591\uae30\uad00\uc5d0\uc11c \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 \uc9c4\ub8cc\ubd84(\uacf5\uc0c1\ub4f1\uad6c\ubd84 B ,D \uae30\uc7ac\ub300\uc0c1\uc790) \uccad\uad6c");

					errBean.setErrTxt(CExamMsgList.getErrText(585, offcInjType));
					insertDocErr(errBean, -1);
					return -1;
				}
			}

			// With a positive count, insurer "7" before 20080101 is reported, including blank or
			// unparsable starts, which parse to 0 or -1. Insurers "4" and "5" with B are reported
			// only for starts between 0 and 20080101.
			if (liPvaB > 0 && ((insurerCd.equals("7") && lRecuFrDt < 20080101)
					|| ((insurerCd.equals("4") || insurerCd.equals("5")) && offcInjType.equals("B") && lRecuFrDt < 20080101 && lRecuFrDt > 0))) {

				errBean.setErrCmmt("\ubcf4\ud6c8\ubcd1\uc6d0 \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 2007\ub144 12\uc6d4 \uc774\uc804 \uc9c4\ub8cc\ubd84 \uccad\uad6c");

				errBean.setErrTxt(CExamMsgList.getErrText(586, recuFrDt, offcInjType));
				insertDocErr(errBean, -1);
				return -1;
			}

			// With a positive count, insurers "4" or "5" with D, or insurer "7" with neither B nor
			// D, are reported; precedence groups each && pair before the ||.
			if (liPvaB > 0 && ((insurerCd.equals("4") || insurerCd.equals("5")) && offcInjType.equals("D") ||
					insurerCd.equals("7") && !offcInjType.equals("B") && !offcInjType.equals("D"))) {

				errBean.setErrCmmt("\ubcf4\ud6c8\ubcd1\uc6d0 \ubcf4\ud6c8\uad6d\ube44\ud658\uc790 \u2018\uacf5\uc0c1\ub4f1\uad6c\ubd84\u2019 \uae30\uc7ac\ucc29\uc624 \ub610\ub294 \uae30\uc7ac\ub204\ub77d");


				errBean.setErrTxt(CExamMsgList.getErrText(587, offcInjType));
				insertDocErr(errBean, -1);
				return -1;
			}


		} catch (SQLException e) {
			LOGGER.error("Select checkCode15_11-12-13 Error()", e);
			return -1;
		}

		return 0;
	}


	/**
	 * 지급대상 오류 - 13.요양기관 명세서 - 01. 상해외인 <br>
	 */
	public static int checkCode13_01Error(String injOutPryFactor, String recuFrDt, int nFormCd, DocErrBean errBean){
		long lRecuFrDt = parseLong(recuFrDt);

		// Applies only to injOutPryFactor "J". From 20080701 it is reported on forms 2, 4, 6, 7,
		// 9, 10, 12, 20 and 99. Before that it is reported on any form with a positive start.
		// Forms 3, 5, 8, 11, 13 and 21 may carry J from 20080701.
		if (injOutPryFactor.equals("J") &&
			// 2008.07.01부터
			( (lRecuFrDt >= 20080701
					&& (nFormCd == 2 || nFormCd == 4 || nFormCd == 10 || nFormCd == 9
							|| nFormCd == 7 || nFormCd == 12 || nFormCd == 6
							|| nFormCd == 99 || nFormCd == 20))

			|| (lRecuFrDt > 0 && lRecuFrDt < 20080701))
		   ) {

			errBean.setErrCmmt("\uc0c1\ud574\uc678\uc778 \ucf54\ub4dc 'J'(\uc0ac\ud68c\ubcf5\uc9c0\uc2dc\uc124\uc758 \ucd09\ud0c1\uc758 \ub4f1 \uc9c4\ub8cc) \uae30\uc7ac \ub300\uc0c1 \uc774\uc678\uc758 \uc9c4\ub8cc\ubd84 \uccad\uad6c");
			errBean.setErrTxt(CExamMsgList.getErrText(607, nFormCd, recuFrDt));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 13.요양기관 명세서 - 02. 사고상병 <br>
	 */
	public static int checkCode13_02Error(String dmdType, long lRecuFrDt, int nFormCd,
			String insurerCd, String vscn, CExamComField comField, DocErrBean errBean){

		// 검사하지 않음
		return 0;
	}

	/**
	 * 유해 검사 여부  <br>
	 */
	public static void setCheckCode13_04(String code, CExamComField comField){
		// 이 조건은 항상 거짓이어서 etcDiagCnt 는 설정되지 않는다.
		if ((code.equals("AA2__080") || code.equals("AA900")) && !code.equals("AA2__080") && !code.equals("AA900")
				&& (subStr(code, 0, 3).equals("AA1") || subStr(code, 0, 3).equals("AA2"))) {
			comField.etcDiagCnt = 1;
		}
	}

	/**
	 * 지급대상 오류 - 13.요양기관 명세서 - 04. 질병분류기호 <br>
	 */
	public static int checkCode13_04Error(int nFormCd, String insurerCd, CExamComField comField, DocErrBean errBean){
		// Reads etcDiagCnt and injOutPryFactor from comField, so the set methods must have
		// processed the statement first. Only insurers 4, 5 and 7 on forms 3 and 5 with J are
		// checked.
		if (insurerCd.equals("4") || insurerCd.equals("5") || insurerCd.equals("7")) {
			if (comField.injOutPryFactor.equals("J") && (nFormCd == 3 || nFormCd == 5) && comField.etcDiagCnt > 0) {
				errBean.setErrCmmt("\uc0c1\ud574\uc678\uc778 \ucf54\ub4dc 'J'(\uc0ac\ud68c\ubcf5\uc9c0\uc2dc\uc124\uc758 \ucd09\ud0c1\uc758 \ub4f1 \uc9c4\ub8cc) \ub300\uc0c1 \uc9c4\ub8cc\ubd84\uacfc \uc774\uc678 \uc9c4\ub8cc\ubd84 \ubbf8\ubd84\ub9ac \uccad\uad6c");

				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * 지급대상 오류 - 15.공상등구분 - 01~03. '공상등구분'에 따른 지급대상 처리 <br>
	 */
	public static int checkCode15_01$02$03Error(int nFormCd, String vdCnt, String offcInjType, String recuFrDt, String insurerCd, DocErrBean errBean){
		long lRecuFrDt = parseLong(recuFrDt);

		// Only E and F are checked. A start at or after 20090401 for an insurer other than "4" or
		// "7" is reported first. Otherwise checkCode15_02Error runs before checkCode15_03Error, so
		// a stay that starts before 20090401 and runs past it gets the split message rather than
		// the early-start one.
		if (offcInjType.equals("E") || offcInjType.equals("F")) {

			if (!(lRecuFrDt < 20090401) && !(insurerCd.equals("4") || insurerCd.equals("7"))) {
				errBean.setErrCmmt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790\uc758 \uacf5\uc0c1\ub4f1 \uad6c\ubd84 'E' \ub610\ub294 'F'\uac00 \ubcf4\ud6c8\uba85\uc138\uc11c \ub610\ub294 \uc758\ub8cc\uae09\uc5ec\uba85\uc138\uc11c\uc5d0 \uae30\uc7ac");
				errBean.setErrTxt(CExamMsgList.getErrText(575, offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			} else if (checkCode15_02Error(nFormCd, recuFrDt, vdCnt, errBean) == -1) {
				return -1;
			} else if (checkCode15_03Error(offcInjType, recuFrDt, errBean) == -1) {
				return -1;
			}

		}

		return 0;
	}

	/**
	 * 입원명세서 2009.4.1 전후 진료 미분리 청구 <br>
	 */
	private static int checkCode15_02Error(int nFormCd, String recuFrDt, String vdCnt, DocErrBean errBean){
		// Only forms 2, 4, 6, 7 and 12 are checked: a start before 20090401 whose end, from
		// getOutDate, is on or after that date is reported with both dates.
		long lRecuFrDt = parseLong(recuFrDt);
		long outDate = getOutDate(recuFrDt, vdCnt);

		if (!(nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 12)) return 0;

		if (lRecuFrDt > 0 && lRecuFrDt < 20090401 && outDate >= 20090401) {
			errBean.setErrCmmt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790\uc758  \uc785\uc6d0\uba85\uc138\uc11c 2009.4.1\uc77c \uc804\u318d\ud6c4 \uc9c4\ub8cc \ubbf8\ubd84\ub9ac \uccad\uad6c");
			errBean.setErrTxt(CExamMsgList.getErrText(626, recuFrDt, "" +outDate));
			insertDocErr(errBean, 0);
			return -1;
		}
		return 0;
	}

	/**
	 * 2009.4.1 이전 진료분의 공상등구분 'E', 'F' 기재 <br>
	 */
	private static int checkCode15_03Error(String offcInjType, String recuFrDt, DocErrBean errBean){
		// Any positive start before 20090401 is reported; blank and unparsable starts are left
		// alone.
		long lRecuFrDt = parseLong(recuFrDt);

		if (lRecuFrDt > 0 && lRecuFrDt < 20090401) {
			errBean.setErrCmmt("2009\ub144 4\uc6d4 1\uc77c\uc804 \uc9c4\ub8cc\ubd84\uc5d0 \uacf5\uc0c1\ub4f1\uad6c\ubd84 'E'  \ub610\ub294 \u2019F' \uae30\uc7ac");

			errBean.setErrTxt(CExamMsgList.getErrText(576, recuFrDt, offcInjType));
			insertDocErr(errBean, -1);
			return -1;
		}
		return 0;
	}


	/**
	 * 지급대상 오류 - 15.공상등구분 - 07. 상병분류기호 <br>
	 */
	public static int checkCode15_07Error(String offcInjType, String insurerCd, long lRecuFrDt, int nFormCd,
			String mainSick, String spcDesc, DocErrBean errBean){
		// For E and F, F007 is reported only when the main symbol is not an F code and does not
		// start with G40 or G41; for other types F007 is reported whatever the symbol. Both need
		// insurer "4", a start from 20090401 and forms 2, 4, 7, 9, 10 or 12, and in the E/F case
		// mainSick must then be non-empty because its first character is read.
		mainSick = mainSick.trim().toUpperCase();

		if (offcInjType.equals("E") || offcInjType.equals("F")) {

			if (insurerCd.equals("4") && lRecuFrDt >= 20090401 &&
					(nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)) {
				//"F" 인 경우 아니면서 상병이 G40 -> 간질(뇌전증) 또는 G41-> 간질지속성은 특정내역기호 허용
				if (!(mainSick.charAt(0) == 'F' || compare(mainSick, "G40", 3) == 0 || compare(mainSick,  "G41",  3) == 0)) {
					if (compare(spcDesc, "F007", 4) == 0) {
						errBean.setErrCmmt("\uc0c1\ubcd1\ubd84\ub958\uae30\ud638 \uae30\uc7ac\uc624\ub958");

						errBean.setErrTxt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790 \uc815\uc2e0\uc9c8\ud658 \uc774\uc678\uc758 \uc0c1\ubcd1\uc73c\ub85c \uc785\uc6d0\uc9c4\ub8cc\uc2dc \ud2b9\uc815\uae30\ud638 (F007)\uae30\uc7ac");

						insertDocErr(errBean, -1);
						return -1;
					}

				}
			}
		}
		else {
			if (!(offcInjType.equals("E") || offcInjType.equals("F")) && lRecuFrDt >= 20090401 && insurerCd.equals("4") &&
					(nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)) {

				if (compare(spcDesc, "F007", 4) == 0) {
					errBean.setErrCmmt("\uc0c1\ubcd1\ubd84\ub958\uae30\ud638 \uae30\uc7ac\uc624\ub958");

					errBean.setErrTxt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790 \uc815\uc2e0\uc9c8\ud658 \uc774\uc678\uc758 \uc0c1\ubcd1\uc73c\ub85c \uc785\uc6d0\uc9c4\ub8cc\uc2dc \ud2b9\uc815\uae30\ud638 (F007)\uae30\uc7ac");

					insertDocErr(errBean, -1);
					return -1;
				}
			}


		}

		return 0;
	}


	/**
	 * 지급대상 오류 - 15.공상등구분 - 08. 특정내역기호 <br>
	 */
	public static int checkCode15_08Error(String spcDescTp, String spcDesc, String insurerCd, long lRecuFrDt, String offcInjType, DocErrBean errBean){
		// Only an MT001 description starting with 'H' is checked, for insurer "4" from 20090401
		// when offcInjType is neither E nor F; a blank type or description skips the check.
		if ( !isBlank(spcDescTp) && !isBlank(spcDesc) ) {
			if ( spcDescTp.equals("MT001") && spcDesc.charAt(0) == 'H' && !(offcInjType.equals("E") || offcInjType.equals("F")) &&
					lRecuFrDt >= 20090401 && insurerCd.equals("4")) {

				errBean.setErrCmmt("\ucc28\uc0c1\uc704\ubcf8\uc778\ubd80\ub2f4\uacbd\uac10\ub300\uc0c1\uc790\uac00 \uc544\ub2c8\uba74\uc11c \uc0c1\ud574\uc678\uc778\ucf54\ub4dc\u2018H' \uae30\uc7ac");

				errBean.setErrTxt(CExamMsgList.getErrText(578, offcInjType));
				insertDocErr(errBean, -1);
				return -1;
			}
		}

		return 0;
	}



    public static int checkCode16_01$03Error(String dmdType, String injOutPryFactor,
                                             String vscn, String recn, int nForm, int nFormCd, String insurerCd, String offcInjType, String recuFrDt, DocErrBean errBean) {
        // vscn must be non-zero unless one of the listed exemptions applies. Blank or "0" parses
        // to 0 and is reported, while non-numeric text parses to -1 and counts as present. The K
        // exemption tests today's date, not the start date.
        long lRecuFrDt = parseLong(recuFrDt);

        // Missing visit count is an error unless one of the exemptions below applies
        if (!(dmdType.equals("2")
                || dmdType.equals("8")
                || (recuFrDt.compareTo("20050101") >= 0 && injOutPryFactor.equals("D"))
                || parseInt(vscn) != 0
                || injOutPryFactor.equals("I")
                || injOutPryFactor.equals("E")
                || injOutPryFactor.equals("D")
                || injOutPryFactor.equals("C")
                || injOutPryFactor.equals("F")
                || (injOutPryFactor.equals("K")
                && (nForm == 2 || nForm == 4 || nForm == 6 || nForm == 7 || nForm == 9 || nForm == 10 || nForm == 12)
                && getToday().compareTo("20110401") >= 0)
                || (lRecuFrDt > 20070700 && insurerCd.equals("5") && (nForm == 3 || nForm == 5) && injOutPryFactor.equals("H"))
                || (insurerCd.equals("7") && offcInjType.equals("D") && injOutPryFactor.equals("H"))
                || (lRecuFrDt >= 20090401 && insurerCd.equals("4") && (offcInjType.equals("E") || offcInjType.equals("F")) && (injOutPryFactor.equals("H") || injOutPryFactor.equals("E")))
                || (nFormCd == 11 && lRecuFrDt > 20090100 && injOutPryFactor.equals("H"))
            )) {
            errBean.setErrCmmt("입(내)원일수 기재누락");
            errBean.setErrTxt("");
            insertDocErr(errBean, 0);
            return -1;
        } else if (!dmdType.equals("2") && !dmdType.equals("8") && parseInt(vscn) > parseInt(recn)) {
            // Outside dmdType 2 and 8 the visit count may not exceed recn: "12" against "10" is
            // reported with both values and the form code.
            errBean.setErrCmmt("내원(입원)일수가 요양급여일수 초과");
            errBean.setErrTxt(CExamMsgList.getErrText(509, nFormCd, vscn, recn));
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }

    public static int checkCode16_06Error(String dmdType, long lRecuFrDt, String yKiho, int nFormCd, int mprscCnt, int totPresDdCnt, DocErrBean errBean) {
        // Only form 11 starts between 20000700 and 20090101 are checked, outside dmdType "8" and
        // for a yKiho whose third character is not '8': a positive prescription count with zero
        // total prescription days is reported.
        if (!dmdType.equals("8")) {
            if (lRecuFrDt > 20000700
                    && yKiho.charAt(2) != '8') {
                if (nFormCd == 11) {
                    if (mprscCnt != 0 && totPresDdCnt == 0 && lRecuFrDt < 20090101) {
                        errBean.setErrCmmt("처방전 총 처방일수 기재누락");
                        errBean.setErrTxt("");
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                }
            }
        }

        return 0;
    }

    public static int checkCode16_09$10Error(int nFormCd, String vistDt, String recuFrDt, String diagYyyymm, String dmdType, DocErrBean errBean) {
        // For forms 3, 5, 13 and 20, and for forms 9 and 11 from 20090101, each '1' or '9' in
        // vistDt marks a day. Each marked day is built into diagYyyymm plus two digits and must be
        // a real date, and the first marked day must equal recuFrDt.
        long lRecuFrDt = parseLong(recuFrDt);
        String lcRecuDt;
        if (nFormCd == 3
                || nFormCd == 5
                || nFormCd == 20
                || nFormCd == 13
                || nFormCd == 9 && lRecuFrDt >= 20090101
                || nFormCd == 11 && lRecuFrDt >= 20090101
                ) {

            int cnt = 0;

            int Len = vistDt.length();
            for (int i = 0; i < Len; i++) {
                if (vistDt.charAt(i) == '1' || vistDt.charAt(i) == '9') {
                    cnt++;
                    // Day of month is the 1-based position in the visit string
                    lcRecuDt = diagYyyymm + (i < 9 ? "0" + (i + 1) : (i + 1));

                    // A mark past the end of the month is reported: with diagYyyymm "200902", a
                    // '1' at index 28 builds "20090229", which checkDateType rejects.
                    if (!checkDateType(lcRecuDt)) {
                        errBean.setErrCmmt("내원일자 기재착오, 방문일자(처방전)별 작성기관의 작성방법 (일자별 작성) 위반");
                        errBean.setErrTxt(CExamMsgList.getErrText(581, diagYyyymm, lcRecuDt));
                        insertDocErr(errBean, 0);
                        return -1;
                    }
                    // Only the first mark is compared with recuFrDt, and dmdType 8 and 2 and form
                    // 20 skip the comparison: a first mark at index 2 with recuFrDt "20090301"
                    // builds "20090303" and is reported.
                    if (!dmdType.equals("8") && !dmdType.equals("2")
                            && cnt == 1
                            && nFormCd != 20) {
                        String frDay = recuFrDt.substring(0, 6) + (i < 9 ? "0" + (i + 1) : (i + 1));
                        if (!frDay.equals(recuFrDt)) {
                            errBean.setErrCmmt("최초 내원일자와 요양개시일자 불일치");
                            errBean.setErrTxt(CExamMsgList.getErrText(582, frDay, recuFrDt));
                            insertDocErr(errBean, 0);
                            return -1;
                        }
                    }
                }
            }
        }

        return 0;
    }

    public static int checkCode16_11Error(int nFormCd, long lRecuFrDt, String dmdType, String visitDate, int vsCnt, String injOutPryFactor, String insurerCd, String offcInjType, DocErrBean errBean) {
        // Uses the same forms as checkCode16_09$10Error. The number of '1' and '9' marks must
        // equal vsCnt unless a dmdType, form or injOutPryFactor exemption applies; a dmdType of a
        // single space with no marks passes.
        if (nFormCd == 3
                || nFormCd == 5
                || nFormCd == 20
                || nFormCd == 13
                || nFormCd == 9 && lRecuFrDt >= 20090101
                || nFormCd == 11 && lRecuFrDt >= 20090101
                ) {
            int nCnt = 0;
            nCnt = sumVisitDate(visitDate);
            if (!dmdType.equals("8") && !dmdType.equals("2") && (nCnt != vsCnt)
                    && nFormCd != 20
                    && !injOutPryFactor.equals("I") && !injOutPryFactor.equals("C") && !injOutPryFactor.equals("F") && !injOutPryFactor.equals("H")
                    && !injOutPryFactor.equals("E")
                    && !(insurerCd.equals("7") && offcInjType.equals("D") && injOutPryFactor.equals("H"))
                    && !(lRecuFrDt >= 20090101 && insurerCd.equals("4") && (offcInjType.equals("E") || offcInjType.equals("F")) && (injOutPryFactor.equals("E") || injOutPryFactor.equals("H")))
                && !(dmdType.equals(" ") && nCnt <= 0))
            {
                errBean.setErrCmmt("내원일'란에 표기된 내원일자의 합과 내원일수  불일치");
                errBean.setErrTxt(CExamMsgList.getErrText(510, "" + nCnt, "" + vsCnt));
                insertDocErr(errBean, 0);
                return -1;
            }
        }

        return 0;
    }

    public static int checkCode21_07Error(String insurerCd, String dmdType, DocErrBean errBean) {
        // Insurer "7" with dmdType "8" is always reported.
        if (insurerCd.equals("7") && dmdType.equals("8")) {
            errBean.setErrCmmt("보훈국비환자 진료분에 약제상한차액 청구");
            errBean.setErrTxt(CExamMsgList.getErrText(612, insurerCd, dmdType));
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }

    public static int checkCode23_07Error(long lRecuFrDt, int nFormCd, String presMdcDt, String mprscGrantNo, DocErrBean errBean) {
        // Skipped when either value is blank or the grant number is not exactly 13 characters. For
        // form 21 after 20010301, the dispensing date must not sort before the grant number's
        // first 8 characters: "20090104" against a grant starting "20090105" is reported.
        long lCheckDate = 20010301;
        if (isBlank(presMdcDt)
                || isBlank(mprscGrantNo)
                || mprscGrantNo.length() != 13) {
            return 0;
        }
        if (lRecuFrDt > lCheckDate
                && nFormCd == 21
                && lRecuFrDt > 20000700
                && presMdcDt.compareTo(mprscGrantNo.substring(0, 8)) < 0) {
            errBean.setErrCmmt("약국 처방조제분의 처방전 교부일자가 조제투약일자 초과");
            errBean.setErrTxt(CExamMsgList.getErrText(577, mprscGrantNo, presMdcDt));
            insertDocErr(errBean, -1);
            return -1;
        }

        return 0;
    }

    public static int checkCode23_09Error(int nFormCd, String recuFrDt, String mprscGrantNo, DocErrBean errBean) {
        // Applies to forms 3, 5, 8 and 11 with an 8-character start and a grant number of at least
        // 8 characters. The grant's yyyyMM must equal the start's yyyyMM or the month after it. A
        // start of "20091231" with grant month "201001" passes across the year boundary, while
        // grant month "200911" is reported, with a separate comment for form 11.
        if ((nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11)
                && recuFrDt.length() == 8
                && mprscGrantNo.length() >= 8) {
            if (!recuFrDt.substring(0, 6).equals(mprscGrantNo.substring(0, 6))) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.KOREA);
                    Calendar cal = Calendar.getInstance();

                    cal.setTime(format.parse(recuFrDt.substring(0, 6)));
                    cal.add(Calendar.MONTH, 1);
                    String recuFrDtAddMonth = format.format(cal.getTime());

                    // Issue month may also be the month following the start month
                    if (recuFrDtAddMonth.equals(mprscGrantNo.substring(0, 6))) {
                        return 0;
                    } else {
                        if(nFormCd == 11) {
                            errBean.setErrCmmt("처방전 교부년월과 진료개시년월 불일치");
                        } else {
                            errBean.setErrCmmt("처방전 교부년월과 요양개시년월 불일치");
                        }
                        errBean.setErrTxt(CExamMsgList.getErrText(537, nFormCd, mprscGrantNo, recuFrDt));
                        insertDocErr(errBean, -1);
                        return -1;
                    }
                } catch (ParseException e) {
                    // A failure to parse the start month is logged, and the record passes.
                    LOGGER.error("checkCode23_09 데이터 파싱중 에러가 발생하였습니다.", e);
                }
            }
        }

        return 0;
    }

    public static int checkCode24_01$02$03Error(boolean freeMaclCd, int nFormCd, String yKiho, String vsCnt, String patJuminNo
            , CExamComField comField, DocErrBean errBean) {
        // Checks every collected sick symbol against its table row for sex and, under
        // injOutPryFactor "D", for age. The free pair with an earliest start between 0 and
        // 20060700 is skipped.
        String lvTblKbn = "";
        try {
            long lRecuFrDt = parseLong(comField.minRecuFrDt);
            if (freeMaclCd && lRecuFrDt > 0 && lRecuFrDt < 20060700) {
                return 0;
            }

            String recuFrDt;
            String sickSym;
            String iDiagDeptCd;
            // Walks the three parallel lists built by setRelatedSickSym by shared index; if their
            // lengths differ, the IndexOutOfBoundsException is caught below and the method returns
            // 0.
            int Len = comField.sickSymList.size();
            for (int i = 0; i < Len; i++) {
                recuFrDt = comField.sickRecuFrDtList.get(i);
                sickSym = comField.sickSymList.get(i);
                iDiagDeptCd = comField.iDiagDeptCdList.get(i);

                lvTblKbn = getTbjbm10OrTbjbm20(nFormCd, yKiho, iDiagDeptCd);

                CExamInfo info = new CExamInfo();

                CExamTbjbm10Bean tbjbm10 = info.getResult04(lvTblKbn, sickSym, recuFrDt, comField.minRecuFrDt, "" + nFormCd, vsCnt);
                if (tbjbm10 != null) {
                    // A sex mismatch is reported only when lvQ56Chk is set, that is, when some
                    // symbol of the statement started with Q56: a row of sex type "1" with
                    // comField.sexType 2, or "2" with 1.
                    if (tbjbm10.getSexType().equals("1") && comField.lvQ56Chk != 0 && comField.sexType == 2) {
                        errBean.setErrCmmt("성별과 다른 진료(남자에게만 발생하는 상병 기재)");
                        errBean.setErrTxt(CExamMsgList.getErrText(615, sickSym));
                        insertDocErr(errBean, 0);
                        return -1;
                    } else if (tbjbm10.getSexType().equals("2") && comField.lvQ56Chk != 0 && comField.sexType == 1) {
                        errBean.setErrCmmt("성별과 다른 진료(여자에게만 발생하는 상병 기재)");
                        errBean.setErrTxt(CExamMsgList.getErrText(615, sickSym));
                        insertDocErr(errBean, 0);
                        return -1;
                    }

                    // Age comes from the earliest start. Under "D", a sex-specific symbol needs an
                    // age from 10 to 55, so an age that getAge could not determine (0) is reported
                    // as well.
                    int age = getAge(patJuminNo, comField.minRecuFrDt);
                    if (comField.injOutPryFactor.equals("D")) {
                        if (tbjbm10.getSexType().equals("1") || tbjbm10.getSexType().equals("2")) {
                            if (10 > age || 55 < age) {
                                errBean.setErrCmmt("상해외인코드 'D' 착오 기재");
                                errBean.setErrTxt(CExamMsgList.getErrText(616, age + ""));
                                insertDocErr(errBean, 0);
                                return -1;
                            }
                        }
                    }
                }
            }

        } catch (SQLException se) {
            // SQL failures and index failures are logged and the method returns 0, so the
            // statement passes.
            LOGGER.error("Select checkCode24_01$02 Error", se);

        } catch (IndexOutOfBoundsException aioe) {
            LOGGER.error("IndexOutOfBoundsException checkCOde24_01$02$03 Error", aioe);
        }
        return 0;
    }

    public static int checkCode25_01Error(int dmdErrCd, String grantNo, String lnNo, DocErrBean errBean) {
        // Only the error code 65 supplied by the caller triggers the report; the grant number and
        // line number go into the text.
        if (dmdErrCd == 65) {
            errBean.setErrCmmt("동일 처방전교부번호내 처방내역 줄번호 기재착오");
            errBean.setErrTxt(CExamMsgList.getErrText(610, grantNo, lnNo));  // 처방전교부번호，줄번호
            insertDocErr(errBean, 0);
            return -1;
        }
        return 0;
    }

    public static int checkCode26_03$09Error(int nFormCd, String insurerCd, String recuFrDt, String vdCnt, String offcInjType, String spcSymType, String patJuminNo, String maclCd, String dmdType, DocErrBean errBean) {
        // Applies two separate rules. The first covers insurer "4" on forms 3, 5, 13, 20 and 21
        // from 20070801 with more than one day, an offcInjType other than 1 and 7, and a
        // description other than V193 and V194: a patient under 6 at the start and 6 or over at
        // the end must be split.
        long lRecuFrDt = parseLong(recuFrDt);
        long outDate = getOutDate(recuFrDt, vdCnt);
        if (insurerCd.equals("4") && compare(recuFrDt, "20070801", 8) >= 0 && parseInt(vdCnt) > 1
                && (nFormCd == 3 || nFormCd == 5 || nFormCd == 13 || nFormCd == 20 || nFormCd == 21)
                && !offcInjType.equals("1") && !offcInjType.equals("7")
                && compare(spcSymType, "V193", 4) != 0
                && compare(spcSymType, "V194", 4) != 0
        ) {
            // Age at start and at end of the treatment period
            int iAge1 = getAge(patJuminNo, recuFrDt);
            int iAge2 = getAge(patJuminNo, "" + outDate);

            // getAge returns 0 for an invalid end date, so a missing end never triggers this rule.
            // A patient aged 5 at the start and 6 at getOutDate is reported unless offcInjType C
            // from 20080401, E or F from 20090401, or a V description from 20090701 applies.
            if (iAge1 < 6 && iAge2 >= 6) {
                if ((lRecuFrDt >= 20080401 && offcInjType.equals("C"))
                        || (lRecuFrDt >= 20090401 && (offcInjType.equals("E") || offcInjType.equals("F")))
                        || (lRecuFrDt >= 20090701 && charAt(spcSymType, 0) == 'V')
                ) {
                } else {
                    errBean.setErrCmmt("건강보험 외래명세서 만6세미만 전.후 미분리 작성");
                    errBean.setErrTxt("");
                    insertDocErr(errBean, 0);
                    return -1;
                }
            }
        }

        // The second rule applies only to starts before 20090601.
        if (lRecuFrDt >= 20090601) return 0;
        // For forms 2, 4, 6, 7, 9, 10 and 12 with maclCd 2 or 6 and dmdType space, 0 or 1, a stay
        // ending on or after 20090601 is reported unless the description is one of the six listed.
        // An outDate of 0 becomes "0", which compare rejects as shorter than 8 characters.
        if ((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7
                || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)
                && (maclCd.equals("2") || maclCd.equals("6"))
                && (dmdType.equals(" ") || dmdType.equals("0") || dmdType.equals("1"))
                && compare(spcSymType, "F001", 4) != 0
                && compare(spcSymType, "F004", 4) != 0
                && compare(spcSymType, "V191", 4) != 0
                && compare(spcSymType, "V192", 4) != 0
                && compare(spcSymType, "V193", 4) != 0
                && compare(spcSymType, "V194", 4) != 0
                && compare("" + outDate, "20090601", 8) >= 0
            ) {
            errBean.setErrCmmt("의료급여 2종 수급권자 입원명세서 2009.6.1일 전.후 진료 미분리 청구");
            errBean.setErrTxt("진료개시일(" + recuFrDt + "), 진료종료일(" + outDate + ")");
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }

    public static int checkCode26_05Error(int nFormCd, String yKiho, String offcInjType, String diagSbjtCd
            , long lRecuFrDt, DocErrBean errBean) {
        // Needs an 8-character yKiho and a non-zero start. Forms 12 and 13, and a '7' institution
        // with department above 30, may not use offcInjType "H" before 20100101.
        if (yKiho.length() != 8 || lRecuFrDt == 0) return 0;

        if ((nFormCd == 12
                || nFormCd == 13
                || yKiho.charAt(2) == '7' && parseInt(diagSbjtCd) > 30
        ) && offcInjType.equals("H")
                && lRecuFrDt < 20100101) {
            errBean.setErrCmmt("공상등구분 기재오류");
            errBean.setErrTxt("한방명세서의 공상 등 구분란에 'H' 기재(2010.1.1 이전 진료분)");
            insertDocErr(errBean, -1);
            return -1;
        }

        return 0;
    }

    public static int checkCode26_06Error(String insurerCd, String offcInjType, DocErrBean errBean) {
        // offcInjType C, H and G are allowed only for insurer "4".
        if (!insurerCd.equals("4") && (offcInjType.equals("C") || offcInjType.equals("H") || offcInjType.equals("G"))) {
            errBean.setErrCmmt("건강보험 이외 명세서에 공상등구분 기재 오류");
            errBean.setErrTxt(CExamMsgList.getErrText(579, offcInjType));
            insertDocErr(errBean, 0);
            return -1;
        }

        return 0;
    }




	public static int checkCode26_07$08Error(
			int nFormCd,
			String visitDay,
			int iPatOutPat,
			String vdCnt,
			String recuFrDt,
			String offcInjType,
			DocErrBean errBean) {

		// Derives an end date by form group, then applies three date rules for offcInjType C, H
		// and G. Forms 2, 4, 6, 7, 9, 10 and 12 use getOutDate; forms 3, 5, 8, 11, 13, 20, 21 and
		// 99 use the last marked day of visitDay. liTmp records which group applied.
		long lRecuFrDt = parseLong(recuFrDt);

		String outDate = "";
		int liTmp = 0;	// 체크유무 지정변수
		// 입원
		if ((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12) &&
				!isBlankZero(recuFrDt)) {
			outDate = "" +  getOutDate(recuFrDt, vdCnt);
			liTmp = 2;
		}

		// 외래
		if ((nFormCd == 3 || nFormCd == 5 || nFormCd == 99 || nFormCd == 8 || nFormCd == 20 || nFormCd == 21 || nFormCd == 11 || nFormCd == 13)
				&& !isSpaceZero(visitDay)) {
			// The last position holding anything other than '0' or a space is the last visit day:
			// "1 0 1" gives index 5, so with recuFrDt "20080303" outDate becomes "20080305".
			liTmp = 1;
			int index=0;
			int Len = visitDay.length();
			for(int i=0; i<Len;i++){
				if(visitDay.charAt(i)=='0' || visitDay.charAt(i)==' ') continue;
				else index=i+1;
			}
			outDate = subStr(recuFrDt, 0, 6) + (index<10? "0"+index:index);
		}
		
		// An end that sorts before the start is replaced by the start. This also covers forms in
		// neither group, whose outDate is still empty, and first-group ends of "0".
		if(lRecuFrDt>0 && recuFrDt.compareTo(outDate)>0)
			outDate = recuFrDt;
		

		long lOutDate = parseLong(outDate);

		// offcInjType C on a first-group stay that starts before 20080401 and ends on or after it
		// is reported as not split.
		if (offcInjType.equals("C") && liTmp == 2 && lRecuFrDt < 20080401 && lOutDate >= 20080401) {
			errBean.setErrCmmt("차상위본인부담경감대상자 입원명세서 2008.4.1일 전,후 미분리 작성");
			errBean.setErrTxt("공상등구분 (C) 입원진료분  입원일(" + lRecuFrDt + ", 퇴원일(" + lOutDate + ")");
			insertDocErr(errBean, 0);

			return -1;
		}
		
		// With an end before 20080401, C is reported on any form, and H only when iPatOutPat is 2.
		if (lOutDate < 20080401 && lOutDate > 0) {
			if (offcInjType.equals("C")) {
				errBean.setErrCmmt("2008.04.01 이전 진료분에 공상구분 C 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(580,outDate+"",offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			}else if (iPatOutPat == 2 && offcInjType.equals("H")) {
				errBean.setErrCmmt("2008.04.01 이전 진료분에 공상구분 H 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(580,outDate+"",offcInjType));
				insertDocErr(errBean, 0);
				return -1;
			}
		}

		// G needs a start from 20110101; blank or unparsable starts skip this rule.
		if (lRecuFrDt > 0 && lRecuFrDt < 20110101) {
			if (offcInjType.equals("G")) {
				errBean.setErrCmmt("2011.01.01 이전 진료분에 공상구분 G 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(580,recuFrDt));
				insertDocErr(errBean, -1);
				return -1;
			}
		}
		
		return 0;
	}
	
	public static int checkCode26_10Error(
			String insurerCd,	// 보험자구분
			String spcDesc,		// 산정특례대상자 번호
			String recuFrDt,	// 요양개시일자
			String vdCnt,		// 요양일수
			String offcInjType, // 공상구분
			String maclCd,		// 의료보호분류기호
			int nFormCd,		// 명세서 구분
			int liMt014,		// 요양개시일기준 산정특례코드
			DocErrBean errBean) {

		CExamInfo examInfo;
		// Checks five rules in order, and each returns at its first report. outDate is the end of
		// the stay from getOutDate, or 0 when the day count is blank or zero.
		long lRecuFrDt = parseLong(recuFrDt);
		long outDate = getOutDate(recuFrDt, vdCnt);		// 퇴원일자

		// 1. 보험자구분이 건강보험, 산정특례대상자 번호가 V 이고
		//    요양개시일자가 2009년 7월 1일 전이고 퇴원일자가 2009년 7월 1일 후일 때 미분리
		if (insurerCd.equals("4") && spcDesc.length()>0 && spcDesc.charAt(0) == 'V' && lRecuFrDt < 20090701 && outDate >= 20090701) {
			
			try {
				int nSpcSymCnt = 0;
				examInfo = new CExamInfo();
				nSpcSymCnt = examInfo.getResultCnt26(spcDesc);
				
				// Rule 1 needs a positive lookup count and offcInjType 0, 4, H, E or F. Types 0, 4
				// and H go straight to the final test. E and F go on only when the code is outside
				// the nine listed or liMt014 is non-zero. The final test reports every code except
				// the seven listed. An SQLException is logged and checking continues with rule 2.
				if (nSpcSymCnt > 0 && (offcInjType.equals("0") || offcInjType.equals("4") || offcInjType.equals("H") || offcInjType.equals("E") || offcInjType.equals("F"))) { // 공상구분이 0, 4, H, E, F 인 경우
					if (!offcInjType.equals("E") && !offcInjType.equals("F") || 	// 0, 4, H 기재인 경우
							((compare(spcDesc, "V001", 4) != 0 && 					// 산정특례대상자 번호가 V001, V003, V005, V009, V012, V013, V014, V015, V117 이 아니거나
									compare(spcDesc, "V003", 4) != 0 && 
									compare(spcDesc, "V005", 4) != 0 && 
									compare(spcDesc, "V009", 4) != 0 && 
									compare(spcDesc, "V012", 4) != 0 && 
									compare(spcDesc, "V013", 4) != 0 && 
									compare(spcDesc, "V014", 4) != 0 && 
									compare(spcDesc, "V015", 4) != 0 &&
									compare(spcDesc, "V117", 4) != 0) || liMt014 != 0)) {	// 요양개시일기준 산정특례코드가 있는 경우

						// V191, V192, V193, V194, V008, V027, V231이 아니고 공상구분이 C, 7이 아닌 경우 미분리
						if (compare(spcDesc, "V191", 4) != 0 && compare(spcDesc, "V192", 4) != 0 && 
							compare(spcDesc, "V193", 4) != 0 && compare(spcDesc, "V194", 4) != 0 &&
							compare(spcDesc, "V008", 4) != 0 && compare(spcDesc, "V027", 4) != 0 &&
							compare(spcDesc, "V231", 4) != 0
								&& !offcInjType.equals("C") && !offcInjType.equals("7")
							) {
							errBean.setErrCmmt("산정특례대상자(암,화상환자,희귀난치질환자)의 본인부담률 변경 전.후 진료비명세서 미분리");
							errBean.setErrTxt(CExamMsgList.getErrText(590,spcDesc));
							insertDocErr(errBean, -1);
							return -1;
						}
					}
				}
			} catch (SQLException e) {
				LOGGER.error("Select checkCode26_10 Error() ", e);
			}
		}

		
		// 2. 보험자구분이 건강보험, 산정특례대상자 번호가 V101
		//    요양개시일자가 2010년 1월1일 이후 인 경우
		if (insurerCd.equals("4") && compare(spcDesc, "V101", 4) == 0 && lRecuFrDt >= 20100101) {
			errBean.setErrCmmt("산정특례대상자 특정기호 착오");
			errBean.setErrTxt("");
			insertDocErr(errBean, -1);
			return -1;
		}
		
		// 3. 보험자구분이 건강보험, 산정특례대상자 번호가 V246
		//    요양개시일자가 2010년 1월1일 전 인 경우
		if (insurerCd.equals("4") && spcDesc.equals("V246") && lRecuFrDt < 20100101) {
			// Unlike the other rules, V246 is matched with equals, so the description must be
			// exactly those four characters.
			errBean.setErrCmmt("산정특례대상자 특정기호 착오");
			errBean.setErrTxt("");
			insertDocErr(errBean, -1);
			return -1;
		}
		
		// 4. 보험자구분이 건강보험, 산정특례대상자 번호가 V247, V248, V249, V250, V251
		//    요양개시일자가 2010년 7월 1일 전이고 퇴원일자가 2010년 7월 1일 후일 때 미분리
		if (insurerCd.equals("4") && (compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0 ||
				compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0) && lRecuFrDt < 20100701 && outDate >= 20100701) {
			errBean.setErrCmmt("산정특례대상 2009.07.01 전.후 미분리");
			errBean.setErrTxt(CExamMsgList.getErrText(590, spcDesc));
			insertDocErr(errBean, -1);
			return -1;
		}

		// 5. 보험자구분이 의료보호, 의료보호종별코드가 무상이 아닌 경우 아래 조건을 체크함
		//    명세서가 입원일 때, 의료보호코드가 1, 2, 6 이면서
		//       산정특례대상자 번호가 V247, V248, V249, V250, V251
		//       요양개시일자가 2010년 7월 1일 전이고 퇴원일자가 2010년 7월 1일 후일 때 미분리
		//    명세서가 외래일 때, 의료보호코드가 2, 6, 8 이면서
		//       산정특례대상자 번호가 V247, V248, V249, V250, V251
		//       요양개시일자가 2010년 7월 1일 전이고 퇴원일자가 2010년 7월 1일 후일 때 미분리
		if (insurerCd.equals("5") && !getFreeMaclCd(insurerCd, maclCd)) {
			// Rule 5 covers insurer "5" outside the free pair, codes V247 to V251, and either
			// forms 2, 4, 6, 7, 9, 10 and 12 with maclCd 1, 2 or 6, or forms 3, 5, 8, 11 and 13
			// with maclCd 2, 6 or 8. The same 20100701 split test as rule 4 then decides.
			if (((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12) && (maclCd.equals("1") || maclCd.equals("2") || maclCd.equals("6")) &&
					(compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0 ||
							compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0)) ||
					((nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 13) && (maclCd.equals("2") || maclCd.equals("6") || maclCd.equals("8")) &&
							(compare(spcDesc, "V247", 4) == 0 || compare(spcDesc, "V248", 4) == 0 || compare(spcDesc, "V249", 4) == 0 ||
									compare(spcDesc, "V250", 4) == 0 || compare(spcDesc, "V251", 4) == 0))
					) {
				
				if (lRecuFrDt < 20100701 && outDate >= 20100701) {
					errBean.setErrCmmt("산정특례대상 2009.07.01 전.후 미분리");
					errBean.setErrTxt(CExamMsgList.getErrText(590, spcDesc));
					insertDocErr(errBean, -1);
					return -1;
				}
			}
		}

		return 0;
	}

	public static int checkCode26_12Error(
			int nFormCd,
			String recuFrDt, 
			String vdCnt,
			DocErrBean errBean) {

		// Forms 12 and 13 whose stay starts before 20100101 and ends on or after that date are
		// reported; an outDate of 0 never triggers.
		long lRecuFrDt = parseLong(recuFrDt);
		long outDate = getOutDate(recuFrDt, vdCnt);		// 퇴원일자
		
		if ((nFormCd == 12 || nFormCd == 13) && lRecuFrDt < 20100101 && outDate >= 20100101) {
			errBean.setErrCmmt("한방 입원명세서 개정 전후 진료비명세서 미분리 청구(2010.1.1 전ㆍ후 진료분)");
			errBean.setErrTxt("요양개시일(" + lRecuFrDt + "), 진료종료일(" + outDate + ")" );
			insertDocErr(errBean, -1);
			
			return -1;
		}
		
		return 0;
	}
	
	public static int checkCode28_02Error(
			String dmdType,
			String fstInPatDt,
			String recuFrDt,
			String injOutPryFactor,
			DocErrBean errBean) {

		// [1] 청구구분이 3, 7이면 최초입원개시일이 공란이 아니어야함
		if (dmdType.equals("3") || dmdType.equals("7")) {
			if (isBlank(fstInPatDt)) {
				errBean.setErrCmmt("청구구분 최초입원개시일 부재오류");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}

			// [2] 최초입원개시일의 날짜형식과 요양개시일자 이후 여부 체크
			if (!checkDateType(fstInPatDt)) {
				errBean.setErrCmmt("청구구분 최초입원개시일 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(26,fstInPatDt));
				insertDocErr(errBean, 0);
				return -1;
			}

			// fstInPatDt and recuFrDt are compared as strings, so both must be yyyyMMdd. A first
			// admission after the start is accepted only with injOutPryFactor H or J.
			if (fstInPatDt.compareTo(recuFrDt)>0) {
				if (!injOutPryFactor.equals("H") && !injOutPryFactor.equals("J")){
					errBean.setErrCmmt("청구구분 최초입원개시일 기재오류");
					errBean.setErrTxt(CExamMsgList.getErrText(26,fstInPatDt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}


		return 0;
	}

	public static int checkCode28_03Error(
			String bfPaynReasonCd,
			DocErrBean errBean) {

		// 1.사유코드가 공란이면 오류
		if (isBlank(bfPaynReasonCd)) {
			errBean.setErrCmmt("청구구분 사유코드 부재오류");
			errBean.setErrTxt(CExamMsgList.getErrText(25));
			insertDocErr(errBean, 0);
			return -1;
		}

		// 사유코드 CHECK
		int rslt = 0;
		try {
			// A non-blank reason code must have a non-zero lookup count. An SQLException is logged
			// with the claim and statement numbers, and the code passes.
			rslt = new CExamInfo().getResultCnt28(bfPaynReasonCd);

			if(rslt!=0) return 0;
			errBean.setErrCmmt("청구구분 사유코드 오류");
			errBean.setErrTxt(CExamMsgList.getErrText(25,bfPaynReasonCd));
			insertDocErr(errBean, 0);
			return -1;

		} catch (SQLException e) {
			LOGGER.error("청구번호 (" + errBean.getDmdNo() + ") 명세서일련번호(" +  errBean.getNmSno() + ")"
					+ " checkCode28_03 SQLException", e);
		}

		return 0;
	}

	public static int checkCode28_04Error(
			String dmdType,
			String insurerCd,
			String offcInjType,
			String yKiho,
			String recuFrDt,
			String bfRecvNo,
			String bfSpecSeqNo,
			DocErrBean errBean) {

		// The lookup runs on every call, before the dmdType test. For dmdType 0 or space, a
		// positive count, insurer "7" and offcInjType D, a missing receipt number and a missing
		// sequence number are recorded as separate entries, and the method returns -1 once for
		// both. An SQLException returns -1 without recording.
		try {
			CExamInfo examInfo;
			int liPavB = 0;
			examInfo = new CExamInfo();
			liPavB = examInfo.getResultCnt60(yKiho, recuFrDt);

			// 보험자구분이 7, 공상구분이 D 이고 1차명세서 접수번호 또는 명일련번호 부재
			if ((dmdType.equals("0") || dmdType.equals(" ")) && liPavB > 0 && insurerCd.equals("7") && offcInjType.equals("D")) {
				if (isBlank(bfRecvNo) || isBlank(bfSpecSeqNo)) {
					if (isBlank(bfRecvNo)) {
						errBean.setErrCmmt("보훈병원 국비보험(급여) 2차 명세서분의 1차명세서 접수번호 기재누락");
						errBean.setErrTxt(CExamMsgList.getErrText(623,bfRecvNo));
						insertDocErr(errBean, 0);
					}
					if (isBlank(bfSpecSeqNo)) {
						errBean.setErrCmmt("보훈병원 국비보험(급여) 2차 명세서분의 1차명세서 명일련번호 기재누락");
						errBean.setErrTxt(CExamMsgList.getErrText(624,bfSpecSeqNo));
						insertDocErr(errBean, 0);
					}
					return -1;
				}
			}

		} catch (SQLException e) {
			LOGGER.error("Select checkCOde28_04 Error", e);
			return -1;
		}

		return 0;
	}

	public static int checkCode30_02Error(
			String specDmdType,
			String dmdType,
			CExamCodeList codeList,
			DocErrBean errBean) {

		// Works like checkCode01_14Error: the mapping for the statement's claim type may be one
		// code or an array, and an unmapped type is not checked.
		Object value = codeList.getMappingValue("dmdTp", specDmdType);
		if(value != null){
			if(!isContains(value, dmdType)){
				errBean.setErrCmmt("청구구분 불일치");
				errBean.setErrTxt(CExamMsgList.getErrText(563,dmdType,specDmdType));
				insertDocErr(errBean, -1);
				return -1;
			}
		}

		return 0;
	}

	
	public static int checkCode33_01$05$06$07Error(
			String insurerCd,
			String dmdType,
			String diagYyyymm,
			String yKiho,
			int iPatOutPatFlag,
			String dfrgrdDgcn,
			long dfrgrdStdFeeDmdAmt,
			long totDmdAmt,
			long dfrgrdExpn,
			DocErrBean errBean) {

		// Applies only to insurer "4" with dmdType space, 0, 2 or 8 from yyyyMM "200107",
		// excluding iPatOutPatFlag 1, and only to the five classification codes the lookup can
		// return. After the blank test, the amount and index tests compare today's date, not the
		// treatment date, with 20070601. An SQLException is logged and the record passes.
		try {

			// 1.건강보험, 청구구분 ' ', 0, 2, 8 이고 2001.07 진료분부터 적용
			if (!insurerCd.equals("4") || (
					!dmdType.equals(" ") && 
					!dmdType.equals("0") && 
					!dmdType.equals("2") && 
					!dmdType.equals("8"))
					|| (diagYyyymm.compareTo("200107") < 0)) {
				return 0;
			}

			// 외래에 대해서는 기재여부 체크하지 않음
			if (iPatOutPatFlag == 1) {
				return 0;
			}

			// 2.요양기관 종별코드가 31, 51, 81, 93, 75 인 경우만 체크
			String lvClsfcCd;
			CExamInfo dao = new CExamInfo();
			lvClsfcCd = dao.getResultValue78(yKiho);

			if (!"31".equals(lvClsfcCd) && 
					!"51".equals(lvClsfcCd) && 
					!"81".equals(lvClsfcCd) && 
					!"93".equals(lvClsfcCd) && 
					!"75".equals(lvClsfcCd)) {
				return 0;
			}

			String recuDt = getToday();

			// 가.차등수가 진료(조제)일수가 공란인 경우
			if (isSpaceZero(dfrgrdDgcn)) {
				
				errBean.setErrCmmt("차등수가 적용구분 진료(조제)일수 기재누락");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);

				return -1;
			}

			// 나.차등수가 청구액이 '0' 이하인 경우
			if (dfrgrdStdFeeDmdAmt <= 0 && totDmdAmt > 0 && recuDt.compareTo("20070601") >= 0) {
				errBean.setErrCmmt("차등수가 청구액이 '0' 이하인 경우");
				errBean.setErrTxt(CExamMsgList.getErrText(14,dfrgrdStdFeeDmdAmt+""));
				insertDocErr(errBean, 0);
				return -1;
			}

			// 다.차등수가 청구액이 명세서의 청구액보다 큰경우
			if (dfrgrdStdFeeDmdAmt > totDmdAmt && recuDt.compareTo("20070601") >= 0) {
				
				errBean.setErrCmmt("차등수가청구액이 청구액 초과");
				errBean.setErrTxt(CExamMsgList.getErrText(614,totDmdAmt+"",dfrgrdStdFeeDmdAmt+""));
				insertDocErr(errBean, 0);
				return -1;
			}

			// 라.청구차등지수가 '0'인 경우
			if (dfrgrdExpn == 0) {
				if (recuDt.compareTo("20070601") >= 0) {
					errBean.setErrCmmt("청구차등지수가'0'인 경우");
					errBean.setErrTxt("");
					insertDocErr(errBean, 0);

					return -1;
				}
			}

		} catch (SQLException e) {
			LOGGER.error("Select CheckCode 33_01$05$06$07 Error()", e);
		}
		
		return 0;
	}

	public static int checkCode34_02Error(
			String szDiagType,
			String maclCd,
			int nFormCd,
			String minRecuFrDt,
			String daigYYYYMM,
			DocErrBean errBean) {

		// 1) 일반종별 CHECK
		if (!getDtgtType(szDiagType, maclCd).equals("9") &&
				(nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 13 || nFormCd == 20 || nFormCd == 21) &&
				(minRecuFrDt.length() == 8) && !minRecuFrDt.substring(0, 6).equals(daigYYYYMM)) {
			
			// getDtgtType receives maclCd as its second argument, so a maclCd of "9" exempts the
			// record. Forms 3, 5, 8, 13, 20 and 21 must have an earliest start whose yyyyMM equals
			// the claim's.
			errBean.setErrCmmt("청구서 진료년월과 명세서 요양개시년월 불일치");
			errBean.setErrTxt(CExamMsgList.getErrText(526, nFormCd, daigYYYYMM, minRecuFrDt));
			insertDocErr(errBean, -1);
			
			return -1;
		}

		return 0;
	}

	public static int checkCode34_03Error(
			int nFormCd,
			String presMdcDt,
			String diagYYYYMM,
			String dtgtType,
			DocErrBean errBean) {

		// 조제명세서만 체크
		if (nFormCd != 21) {
			return 0;
		}

		// compare returns -1 when presMdcDt is shorter than 6 characters, so a short or blank
		// dispensing date is reported unless dtgtType is "9".
		if (compare(presMdcDt, diagYYYYMM, 6) != 0 && !dtgtType.equals("9")) {
			
			errBean.setErrCmmt("청구서 진료년월과 명세서조제투약년월 불일치");
			errBean.setErrTxt(CExamMsgList.getErrText(533, diagYYYYMM, subStr(presMdcDt,0,6)));
			insertDocErr(errBean, 0);
			
			return -1;
		}

		return 0;
	}



	
	/**
	 *
	 *   의료급여 진료확인번호 기재 점검
	 */
	public static int checkCode36_02Error(boolean freeMaclCd, String recuFrDt, String insurerCd, CExamComField comField, DocErrBean errBean)
	{
		// For insurer "5" outside the free pair and after 20070700, at least one MT019 entry must
		// exist. After that, every stored MT019 value of an insurer "5" record is checked for its
		// format.
		final long LCONST_501_DATE3 	=	20070700;
		
		if (insurerCd.equals("5"))
		{ 
			
			long lRecuFrDt = parseLong(recuFrDt);
	
			if (!freeMaclCd && comField.liMt019 < 1 && lRecuFrDt > LCONST_501_DATE3) {
				errBean.setErrCmmt("의료급여 진료확인번호 기재누락");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}
		
			if (!freeMaclCd && insurerCd.equals("5")
					&& lRecuFrDt > LCONST_501_DATE3 
					&& comField.liMt019 == 0 )
			{
				errBean.setErrCmmt("의료급여 진료확인번호 기재누락");
				errBean.setErrTxt("");
				insertDocErr(errBean, 0);
				return -1;
			}

			
			/* 진료확인번호 기재형식 점검		*/
			for (String lvSpcDesc : comField.liMt019SpcDesc)	
			{
			   	 // Each value must be 13 digits whose first six, read as yyMMdd with "20" in
			   	 // front, form a valid date: "0903150000012" builds "20090315" and passes, while a
			   	 // value with month "13" fails.
			   	 String lcCfrDate = "20" + subStr(lvSpcDesc,0,6);
			   	if (lvSpcDesc.length() != 13
			   		|| !checkDateType(lcCfrDate) 
					|| !checkNumberType(lvSpcDesc))
				{
					errBean.setErrCmmt("의료급여 진료확인번호 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(628, lvSpcDesc));
					insertDocErr(errBean, 0);
					return -1;
				}
		    }
		}    
		return 0;
	}
	
	/**
	 * 연령비교 검증
	 */
	public static int checkCode38_01$02Error(boolean freeMaclCd, int nFormCd, String minRecuFrDt, String vdCnt, String insurerCd, String maclCd,
											 String patJuminNo, String ykiho, String fstInPatDt, String offcInjType, String dmdFamtFrtType, String patDivCd, DocErrBean errBean, CExamComField comField)
	{
		// Compares the patient's age with the age limits stored per symbol and with rules for
		// certain specific descriptions. Age comes from the earliest start. The free pair, form 21
		// after 20000700, insurer "5" with maclCd 4, and two insurer "5" patJuminNo patterns are
		// excluded first.
		final long LCONST_D40_DATE		= 20060116;

		CExamTbjbm10Bean mTbjbm10	 =  null;

		int sickSymLen = 0;
		
		int age 				= getAge(patJuminNo, minRecuFrDt); //나이
		String iDiagDeptCd		= "";
		long lRecuFrDt 			= parseLong(minRecuFrDt);
		String specDesc			= comField.specDesc;

		/* 점검 제외 대상			*/
		if (freeMaclCd) return 0;
		if (nFormCd == 21) {
			if (lRecuFrDt > 20000700) {
				return 0;
			}
		}
		if (insurerCd.equals("5") && maclCd.equals("4")) {
			return 0;
		}
		if (insurerCd.equals("5") && (charAt(patJuminNo, 6) == '5' || charAt(patJuminNo, 6) == '6') && (lRecuFrDt < 20070101)){
			return 0;
		}
		if (insurerCd.equals("5") && (charAt(patJuminNo, 2) == '3') && (lRecuFrDt >= 20070101)){
			return 0;
		}

		sickSymLen = comField.sickSymList.size(); // 상병기호 개수

		for (int i = 0; i < sickSymLen; i++) {
			String sickSym = comField.sickSymList.get(i);
			
            iDiagDeptCd = getDiagDeptCd(nFormCd, comField.iDiagDeptCdList.get(i));
            
            String lvTblKbn	= "";
            
            String recuFrDt = comField.sickRecuFrDtList.get(i);
            
            // P220 is skipped for offcInjType H when the patient is 2 or older.
            if (sickSym.equals("P220") && offcInjType.equals("H") && age >= 2 ) {
            	continue;
            }
            
            lvTblKbn =  getTbjbm10OrTbjbm20(nFormCd, ykiho, comField.iDiagDeptCdList.get(i));
            
            try {
            	
            	mTbjbm10 = new CExamInfo().getResult04(lvTblKbn, sickSym, recuFrDt, minRecuFrDt, nFormCd + "", vdCnt);
            	
            }
            catch (SQLException e) {
            	
            	LOGGER.error("select checkCode38_01 Error", e);
            	
                // Unlike checkCode24_01$02$03Error, an SQLException here returns -1 without
                // recording an error.
                return -1;
            }
            
			if (mTbjbm10 != null) {
				
				if(errBean.getRecLnNo().equals("1285"))
				{
					System.out.println("최대" +  mTbjbm10.getMaxAge());
					System.out.println("최소" +  mTbjbm10.getMinAge());
					
				}
				// An age outside [minAge, maxAge] is reported only when the age is known (above 0)
				// and the row has at least one non-zero limit. Symbols starting with F00 are
				// exempt except exactly "F001", and those starting with F02 or F03 are exempt
				// entirely.
				if (	(mTbjbm10.getMinAge() > age || mTbjbm10.getMaxAge() < age)
						&& age > 0 && (mTbjbm10.getMinAge() != 0 || mTbjbm10.getMaxAge() != 0)
						&& ((compare(sickSym, "F00", 3) != 0 || sickSym.equals("F001"))
								&& compare(sickSym, "F02", 3) != 0
								&& compare(sickSym, "F03", 3) != 0)
						) {

					errBean.setErrCmmt("연령비교 납득 곤란한 상병");
					errBean.setErrTxt("상병기호(" + sickSym + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}

		// The department tests below use the first collected department code, or an empty string
		// when no symbol was collected. From 20050100, an age under 10 or over 55, including an
		// unknown age of 0, is reported for F001 or for the listed institution and department
		// combinations.
		iDiagDeptCd = comField.iDiagDeptCdList.size() > 0 ? comField.iDiagDeptCdList.get(0) : "";

		/* -- 특정기호 연령비교 */
		if (lRecuFrDt > 20050100 && (age < 10 || age > 55) && (specDesc.equals("F001")
			|| ((charAt(ykiho, 2) == '7') && (charAt(ykiho, 3) != '7') && (iDiagDeptCd.equals("13")))
			|| ((charAt(ykiho, 2) == '6') && (iDiagDeptCd.equals("21") || iDiagDeptCd.equals("22") || iDiagDeptCd.equals("23")))
		)
		)
		{
			errBean.setErrCmmt("연령비교 납득 곤란한 상병");
			errBean.setErrTxt("특정기호(" + specDesc + ")");
			insertDocErr(errBean, 0);

			return -1;
		}

		// F002 is allowed only up to age 1. When the start is at or before 20060100, the age is
		// recomputed from a valid first admission date before the final test, which also requires
		// a start after 20050100.
		if (age > 1 && lRecuFrDt <= 20060100 && specDesc.equals("F002")) {
			if (!isBlank(fstInPatDt) && checkDateType(fstInPatDt) )
			   age = getAge(patJuminNo, fstInPatDt);
			if (age > 1 && (lRecuFrDt > 20050100)) {
				errBean.setErrCmmt("연령비교 납득 곤란한 상병");
				errBean.setErrTxt("특정기호(" + specDesc + ")");
				insertDocErr(errBean, 0);
				return -1;
			}
		}

		/* 만 6세 이상 특정기호 'F004' 기재 점검	*/
		if (((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)
				&& (insurerCd.equals("4"))&& specDesc.equals("F004") 
			)) {
			// For insurer "4" on forms 2, 4, 6, 7, 9, 10 and 12 with F004, the ages at the end and
			// at the start are both computed. An age of 6 or more at either point is reported
			// unless offcInjType C from 20080401 or the excluded dmdFamtFrtType or patDivCd values
			// apply; the message shows the end age when it is 6 or more.
			long lvDate = getOutDate(minRecuFrDt, vdCnt);		//퇴원일자

			if (lRecuFrDt >= LCONST_D40_DATE || lvDate >= LCONST_D40_DATE) {
				int iAge1 = getAge(patJuminNo, lvDate + "");
				int iAge2 = getAge(patJuminNo, minRecuFrDt);
				if ( (iAge1 >= 6 || iAge2 >= 6 ) && (lRecuFrDt < 20080401 || !offcInjType.equals("C"))
						&& !dmdFamtFrtType.equals("3") && !dmdFamtFrtType.equals("4") && !dmdFamtFrtType.equals("5")
						&& !patDivCd.equals("93") && !patDivCd.equals("94") && !patDivCd.equals("95")  ) {
					errBean.setErrCmmt("만 6세 이상이면서 특정기호 'F004' 기재(신포괄 포함)");
					errBean.setErrTxt("특정기호(" + specDesc + "), 나이(" + ((iAge1 >= 6) ? iAge1 : iAge2) + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		else if ((nFormCd == 2 || nFormCd == 4 || nFormCd == 6 || nFormCd == 7 || nFormCd == 9 || nFormCd == 10 || nFormCd == 12)	&& (insurerCd.equals("5"))
				&& (maclCd.equals("2") || maclCd.equals("6"))
				&& specDesc.equals("F004") 	) {
			// The insurer "5" variant with maclCd 2 or 6 uses 20060101 as its cutoff and has no
			// dmdFamtFrtType exemption.
			long lvDate = getOutDate(minRecuFrDt, vdCnt);		//퇴원일자

			if (lRecuFrDt >= 20060101 || lvDate >= 20060101) {
				int iAge1 = getAge(patJuminNo, lvDate + "");
				int iAge2 = getAge(patJuminNo, minRecuFrDt);
				if ((iAge1 >= 6 || iAge2 >= 6 ) && (lRecuFrDt < 20080401 || !offcInjType.equals("C"))
						&& !patDivCd.equals("93") && !patDivCd.equals("94") && !patDivCd.equals("95")) {
					errBean.setErrCmmt("만 6세 이상이면서 특정기호 'F004' 기재(신포괄 포함)");
					errBean.setErrTxt("특정기호("	+ specDesc + "), 나이(" + ((iAge1 >= 6) ? iAge1 : iAge2) + ")");
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}

		return 0;
	}
	
	/*
	 * 정신질환 이외 상병에 대한 의료급여 정신과정액 진료비 청구 점검
	 * */
	public static int checkCode40_01Error(int nFormCd, String sickSym, String sickRecuFrDt, String recuFrDt, String vscn, DocErrBean errBean)
	{
		// Always searches "tbjbm10", whatever the form. A row whose LinfcSickType is not "X" is
		// recorded, but the method returns 0 either way; an SQLException leaves the row null, so
		// nothing is recorded.
		CExamTbjbm10Bean mTbjbm10	 =  null;

		try {
				mTbjbm10 = new CExamInfo().getResult04("tbjbm10", sickSym.trim().toUpperCase(), sickRecuFrDt, recuFrDt, nFormCd +"", vscn);
		} catch (SQLException e) {
				LOGGER.error("Select checkCode40_01 Error()", e);
		}

		if (mTbjbm10 != null) {
			if (!mTbjbm10.getLinfcSickType().equals("X")) {
				errBean.setErrCmmt("정신질환 이외 상병 진료 후 의료급여 정신과정액 진료비 청구");
				errBean.setErrTxt(CExamMsgList.getErrText(613, sickSym.trim().toUpperCase()));
				insertDocErr(errBean, 0);
			}
		}

		return 0;
	}
	
	/**
	 *		의약품 용법 기재 오류
	 * */
	public static int checkCode49_01Error(int nFormCd, String lnNo, String ddMqtyFreqQty, DocErrBean errBean)
	{

		if (parseInt(lnNo) != 1) return 0;
		
		int ddMqtyFreq = parseInt(subStr(ddMqtyFreqQty, 0, 5));
		
		if (nFormCd == 12 || nFormCd == 13) {
			if (ddMqtyFreq <= 0) {
				ddMqtyFreq =1;
			}
			if (ddMqtyFreq != 0 && ddMqtyFreq != 1) {
				errBean.setErrCmmt("한방 1회투약량 기재 오류");
				errBean.setErrTxt("1회투약량 '0', '1' 기재사항. 청구 1회투여량(" + ddMqtyFreq + ")");
				insertDocErr(errBean, 0);

				return -1;

			}
		}
		
		return 0;	
	}
	
	/**
	 * 내원일수/투약일수와 요양급여일수 불일치
	 * */
	public static int checkCode50_51$52Error(int iPatOrOpatFlag, String recuFrDt, int mdcDdCnt, int vscn, int recn, DocErrBean errBean)
	{

		// Applies only to iPatOrOpatFlag 2 from "20000701". Without a medication day count (below
		// 1), vscn must equal recn; otherwise mdcDdCnt must equal recn.
		if (iPatOrOpatFlag == 2 && recuFrDt.compareTo("20000701") >= 0) {
			if (mdcDdCnt < 1) {
				if (vscn != recn) {
					errBean.setErrCmmt("내원일수와 요양급여일수 불일치");
					errBean.setErrTxt(CExamMsgList.getErrText(530, vscn + "", recn + ""));
					insertDocErr(errBean, 0);
					return -1;
				}
			} else {
				if (mdcDdCnt != recn) {
					errBean.setErrCmmt("투약일수와 요양급여일수 불일치");
					errBean.setErrTxt(CExamMsgList.getErrText(532, mdcDdCnt + "", recn + ""));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		
		return 0;
	}
	

	
	/* 입원 적용수가 변경일(2008.10.01) 전·후 미분리 청구 점검	*/
	public static int checkCode52_07Error(int nFormCd, String insurerCd, String maclCd, String vdCnt, String recuFrDt, DocErrBean errBean)
	{
		
		long lRecuFrDt = parseLong(recuFrDt);
		
		// Insurer "5" on forms 9 and 10, with maclCd other than 9 and a start before 20081001,
		// must not end after 20080930.
		if (insurerCd.equals("5") && lRecuFrDt > 0	&& lRecuFrDt < 20081001 && !maclCd.equals("9") && (nFormCd == 9 || nFormCd == 10)) {
			long outDate = getOutDate(recuFrDt, vdCnt);
	
			if (outDate > 20080930 && outDate > 0) {
				errBean.setErrCmmt("입원 적용수가 변경 전\u318d후 미분리 청구 오류(2008.10.1일 전·후)");
				errBean.setErrTxt(CExamMsgList.getErrText(598, recuFrDt, outDate + ""));
				insertDocErr(errBean, 0);

				return -1;
			}
		}
		
		return 0;
	}
	
	/*
	 * 진료비총액, 요양급여비용총액 10원 미만 청구 점검
	 * */
	public static int checkCode60_01Error(boolean freeMaclCd, String yKiho, int nFluCount, String dtgtType, String dmdType, long dmdJbrdnAmt, int vsCnt, String insurerCd, int nFormCd, String recuFrDt, String injOutPryFactor, long dmdTdamt, int mprscCnt, long dmdTramt, String offcInjType, DocErrBean errBean)
	{
		
		// The threshold of 10 is applied to dmdTdamt for offcInjType 4 and 7, to dmdTramt for
		// other types, and to dmdTdamt again for insurer "7" with B or D. The lookup for yKiho
		// runs before the exemptions are tested, and an SQLException is logged and the record
		// passes.
		final long		dmd_Tdamt = 10;
		
		long	lRecuFrDt;
		int	liPvaB = 0;
		
		try{
			lRecuFrDt = parseLong(recuFrDt);

			if (freeMaclCd) {
				return 0;
			}
			
			// The exemptions are: type A outside dmdType 2 and 8 with zero dmdJbrdnAmt and one
			// visit; type B; a positive count for insurers 4 or 5 with offcInjType B under 10;
			// form 11 with H after 20090100; and a positive nFluCount.
			liPvaB = new CExamInfo().getResultCnt60(yKiho, recuFrDt);
			
			/* 점검 제외 대상 */
			if ((dtgtType.equals("A") == true && dmdType.equals("2") == false && dmdType.equals("8") == false
	        && dmdJbrdnAmt == 0 && vsCnt == 1)
	        || dtgtType.equals("B")
	        || liPvaB > 0 && (insurerCd.equals("4")|| insurerCd.equals("5"))
	        && offcInjType.equals("B") && dmdTdamt < dmd_Tdamt
	        || (nFormCd == 11 && lRecuFrDt > 20090100 && injOutPryFactor.equals("H"))
	        || nFluCount > 0)
			{

				return 0;
			}

			// Each branch passes statements with prescriptions on forms 3, 5, 8, 11, 2, 4, 7 or
			// 10: dmdTdamt 9 for offcInjType 4 on form 5 with mprscCnt 1 is accepted, while the
			// same values on form 20 are reported.
			if (dmdTdamt < dmd_Tdamt
					&& (offcInjType.equals("4") || offcInjType.equals("7"))) {

				if (mprscCnt > 0 && (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 10)) 
	            {
	                return 0;
	            }
				
				errBean.setErrCmmt("진료비총액 10원 미만 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(515, dmdTdamt + ""));
				insertDocErr(errBean, 0);
				return -1;
			}

			if (dmdTramt < dmd_Tdamt && !(offcInjType.equals("4")	|| offcInjType.equals("7")) 
	            ) {
	            
				if (mprscCnt > 0 && (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 10)) {
	                return 0;
	            }
				errBean.setErrCmmt("요양급여비용총액 10원 미만 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(514, dmdTramt + ""));
				insertDocErr(errBean, 0);

				return -1;
			}
			
			if (dmdTdamt < dmd_Tdamt 
				&& insurerCd.equals("7") 
	            && (offcInjType.equals("B") || offcInjType.equals("D")) ) 
	            {
				if (mprscCnt > 0 && (nFormCd == 3 || nFormCd == 5 || nFormCd == 8 || nFormCd == 11 || nFormCd == 2 || nFormCd == 4 || nFormCd == 7 || nFormCd == 10)) {
	                return 0;
	            }
					errBean.setErrCmmt("진료비총액 10원 미만 청구 오류");
					errBean.setErrTxt(CExamMsgList.getErrText(515, dmdTdamt + ""));
					insertDocErr(errBean, 0);
					
					return -1;
			}
		} catch (SQLException e) {
			LOGGER.error("Select CheckCode60_01 Error()", e);
		}
		
		return 0;
	}
	
	/*
	 * 대불금, 장애인기금 동시청구 점검
	 * */
	public static int checkCode60_02Error(String insurerCd, String maclCd, long dmdSbstpoAmt, long dmdOprsnFnd, DocErrBean errBean)
	{

		if (getFreeMaclCd(insurerCd, maclCd) == false && insurerCd.equals("5") && (maclCd.equals("2") || maclCd.equals("6"))) {
			if (dmdSbstpoAmt > 0 && dmdOprsnFnd > 0) {

				errBean.setErrCmmt("대불금, 장애인기금 동시청구(의료급여 2종,의료급여 2종장애인 2차진료분)");
				errBean.setErrTxt(CExamMsgList.getErrText(516, dmdSbstpoAmt+"", dmdOprsnFnd+""));
				insertDocErr(errBean, -1);
				return -1;
			}
		}
		
		return 0;
	}


	
	/*===========================================================================*/
	/**
	 * int checkCode60_03Error( boolean freeMaclCd, String insurerCd,int nFormCd,
	                                    long dmdTdamt, long dmdTramt,    long dmdPbrdnAmt, String recuFrDt, String injOutPryFactor, long dmdSbrdnAmt,
		                                  long dmdJbrdnAmt, String offcInjType, String yKiho, DocErrBean errBean )
		                                  
	 */
	/*===========================================================================*/
	public static int checkCode60_03Error(boolean freeMaclCd, String insurerCd,int nFormCd,
                                        long dmdTdamt, long dmdTramt,    long dmdPbrdnAmt, String recuFrDt, String injOutPryFactor,
                                      	  long dmdSbrdnAmt, long dmdJbrdnAmt, String offcInjType, String yKiho, DocErrBean errBean ){
	    // Two tolerance checks with a margin of 9. For insurer "7", dmdPbrdnAmt or dmdTramt may
	    // exceed dmdTdamt by at most 9: with dmdTdamt 1000, a dmdTramt of 1009 passes, and 1010 is
	    // reported unless the lookup count is positive with offcInjType D. liPvaB is queried only
	    // in that branch, so for other insurers it stays 0.
	    int liPvaB = 0;
	    long lRecuFrDt = parseLong(recuFrDt);
	    try {
	        if( freeMaclCd )
	           return 0;
	        if ( insurerCd.equals("7") ) {
	          if ( (dmdTdamt+9L) < dmdPbrdnAmt || (dmdTdamt+9L) < dmdTramt ) { // 보훈청구액 및 보훈명세서(요양급여비용총액) 체크
	              liPvaB = new CExamInfo().getResultCnt60(yKiho,recuFrDt);
	              if( liPvaB <= 0 || !offcInjType.equals("D") ) {
                      if( !( nFormCd == 11 && lRecuFrDt > 20090100L && injOutPryFactor.equals("H")) ) { // 서식 11, 2009년 이후 'H' 건은 체크 배제
                          String szErrCmmt = "";
                          String szErrTxt = "";
                          if ((dmdTdamt+9L) < dmdPbrdnAmt ){
                              szErrCmmt = "보훈청구액이 청구액 초과 오류";
                          }
                          else if( (dmdTdamt+9L) < dmdTramt ){
                              szErrCmmt = "보훈명세서 요양급여비용총액이 청구액 초과 오류";
                              szErrTxt = CExamMsgList.getErrText(604, ""+dmdTramt, "" +dmdTdamt);
                          }
                          errBean.setErrCmmt(szErrCmmt);
                          errBean.setErrTxt(szErrTxt);
                          insertDocErr(errBean, 0);
                          return -1;
                      }	                      
                    }
                }
	        }
	            
	        // dmdTramt must be at least both dmdSbrdnAmt and dmdJbrdnAmt; the plain comparisons
	        // decide the outcome. The report is skipped for a positive liPvaB with offcInjType D
	        // and for form 11 with H after 20090100, and the dmdSbrdnAmt message wins when both
	        // amounts are exceeded.
	        if ((dmdTramt >= dmdSbrdnAmt) && 
	            (dmdTramt >= dmdJbrdnAmt) &&
	            (dmdTramt + 9L >= dmdSbrdnAmt) && 
	            (dmdTramt + 9L >= dmdJbrdnAmt) ) {
	            // OK
	        }
	        else {
	            if( !(liPvaB > 0 && offcInjType.equals("D") ) ){
	                if( !( nFormCd == 11 && lRecuFrDt > 20090100L && injOutPryFactor.equals("H")) ) // 서식 11, 2009년 이후 'H' 건은 체크 배제
	                {
	                    String szErrCmmt = "";
	                    String szErrTxt = "";
	                    if ((dmdTramt < dmdSbrdnAmt) || ((dmdTramt + 9L) < dmdSbrdnAmt) ){
	                        szErrCmmt = "본인일부부담금이 요양급여비용총액 초과 오류";
	                        szErrTxt = CExamMsgList.getErrText(505, "" +dmdSbrdnAmt, "" + dmdTramt );
	                    }
	                    else if ( (dmdTramt < dmdJbrdnAmt)  || ((dmdTramt + 9L) < dmdJbrdnAmt) ){
	                        szErrCmmt = "청구액이 요양급여비용총액 초과 오류";
	                        szErrTxt = CExamMsgList.getErrText(506, "" +dmdJbrdnAmt, "" + dmdTramt );
	                    }
	                    errBean.setErrCmmt(szErrCmmt);
	                    errBean.setErrTxt(szErrTxt);
	                    insertDocErr(errBean, 0);
	                    return -1;
	                }
	            }
	        }
	    }
	    catch (SQLException e) {
	        LOGGER.error("Select Code60_03 Error()", e);
	    }
	    return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_04Error( boolean freeMaclCd,int nFormCd,
	                            long tramt, long ctTotAmt, long mriTotAmt, long spcOtftTotAmt, long lRecuFrDt,  
		                                    DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode60_04Error( boolean freeMaclCd,int nFormCd,
                                            long tramt, long ctTotAmt, long mriTotAmt, long spcOtftTotAmt, long lRecuFrDt, 
                                            DocErrBean errBean ){
		
		// tramt + 9 is the allowance. The CT total is tested before MRI, and MRI before the third
		// total, and only the first excess is reported, with yoyangTamt and that total in the
		// text. Forms 9, 10 and 11 are checked only for starts at or below 20090100, and the free
		// pair skips the whole check.
		long yoyangTamt = tramt + 9L;
		
		int examIndex = -1;
		long examSpcAmt = 0;
		
		if ( freeMaclCd == false ) {
			
			if ((nFormCd != 9) && (nFormCd != 10) && (nFormCd != 11)
						|| lRecuFrDt <= 20090100L) {
				
				if(yoyangTamt < ctTotAmt) {
					examIndex = 559;
					examSpcAmt = ctTotAmt;
				}
				else if(yoyangTamt < mriTotAmt) {
					examIndex = 560;
					examSpcAmt = mriTotAmt;
				}
				else if(yoyangTamt < spcOtftTotAmt) {
					examIndex = 561;
					examSpcAmt = spcOtftTotAmt;
				}
				
				if(examIndex != -1) {
					errBean.setErrCmmt("특수장비총액(CT,MRI,PET)이 의료급여비용총액 초과");
					errBean.setErrTxt(CExamMsgList.getErrText(examIndex, "" + yoyangTamt, "" + examSpcAmt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_05Error(boolean freeMaclCd, int nFluCount
	                         long dmdJbrdnAmt, long dmdSbrdnAmt, String dtgtType, String dmdType, int vsCnt, 
	                             String offcInjType, int mprscCnt, int nFormCd,  String insurerCd,
		                         long lRecuFrDt, String injOutPryFactor, String bfRecvNo, String bfSpecSeqNo, DocErrBean errBean)
		                                   
	 */
	/*===========================================================================*/
 public static int checkCode60_05Error(boolean freeMaclCd, int nFluCount,
	                      long dmdJbrdnAmt, long dmdSbrdnAmt, String dtgtType, String dmdType, int vsCnt, 
	                          String offcInjType, int mprscCnt, int nFormCd,  String insurerCd,
		                      long lRecuFrDt, String injOutPryFactor, String bfRecvNo, String bfSpecSeqNo, DocErrBean errBean){


        // dmdJbrdnAmt and dmdSbrdnAmt both zero is reported unless an exemption holds. The
        // second-to-last exemption compares today's date with 20091201, so the result can change
        // with the run date.
        if ( freeMaclCd == false ) {
            long lRecvDt = parseLong(getToday());
            if ((dmdJbrdnAmt == 0L) && (dmdSbrdnAmt == 0L) && nFluCount <= 0
                    && !(dtgtType.equals("A") && (!(dmdType.equals("2")) && !(dmdType.equals("8"))) && dmdJbrdnAmt == 0L && vsCnt == 1)
                    && !(dtgtType.equals("B"))
                    && !(offcInjType.equals("4")) && !(offcInjType.equals("7")) && (mprscCnt <= 0 || (nFormCd != 3 && nFormCd != 5 && nFormCd != 8 && nFormCd != 11 && nFormCd != 2 && nFormCd != 4 && nFormCd != 7 && nFormCd != 10)) 
                    && !( insurerCd.equals("7") && offcInjType.equals("B") ) 
                    && !( insurerCd.equals("7") && offcInjType.equals("D") && ( dmdType.equals("2") || dmdType.equals("8") ) )
                    && !( (lRecvDt >= 20091201L && insurerCd.equals("7") && offcInjType.equals("D")) && (isBlank(bfRecvNo) && isBlank(bfSpecSeqNo))  )
                    && !( ( nFormCd == 11 && lRecuFrDt > 20090100L && injOutPryFactor.equals("H")) )   )
            {  
            	errBean.setErrCmmt("청구액 및 본인일부부담금 '0' 기재 오류");
                errBean.setErrTxt("");
                insertDocErr(errBean, 0);
                return -1;
            }
        }
        return 0;
    }
	/*===========================================================================*/
	/**
	 * int checkCode60_15Error(String insurerCd, String maclCd, long dmdTramt, long dmdSbrdnMaxAmt, DocErrBean errBean)
		                                   
	 */
	/*===========================================================================*/
	public static int checkCode60_15Error(String insurerCd, String maclCd, long dmdTramt, long dmdSbrdnMaxAmt, DocErrBean errBean){

		// The error is recorded when dmdSbrdnMaxAmt exceeds dmdTramt, but the method returns 0 in
		// every case.
		if ( CEcom.getFreeMaclCd(insurerCd, maclCd) == false ) {
				if(dmdTramt < dmdSbrdnMaxAmt){
						errBean.setErrCmmt("본인부담상한액초과금이 요양급여비용총액 초과");
						errBean.setErrTxt(CExamMsgList.getErrText(517, ""+dmdTramt, ""+dmdSbrdnMaxAmt));					
						insertDocErr(errBean, 0);
				}
		}
		
		return 0;
	}



	/*===========================================================================*/
	/**
	 * int checkCode60_18Error( long dmdSbrdnAmt, String offInjType 
	                            ,String maclCd, DocErrBean errBean )	                                        
	 */
	/*===========================================================================*/
	public static int checkCode60_18Error(long dmdSbrdnAmt, String offInjType,
            String maclCd, DocErrBean errBean ){
		
		// Any non-zero dmdSbrdnAmt is reported for offcInjType 4, 7, B or D, or maclCd 9.
		if(dmdSbrdnAmt != 0L){
			if(offInjType.equals("4") || offInjType.equals("7") || maclCd.equals("9")
			    || offInjType.equals("B") || offInjType.equals("D") ){
				errBean.setErrCmmt("보훈국비환자,소외계층무료진료 본인일부부담금 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(595, ""+dmdSbrdnAmt));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_19Error( long dmdTdamt, long dmdTramt, String offInjType,
	                              String maclCd, String insurerCd, String yKiho, String recuFrDt, DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode60_19Error( long dmdTdamt, long dmdTramt, 
				String offInjType, String maclCd, String insurerCd, String yKiho, String recuFrDt, DocErrBean errBean )
	{
		int liPvaB = 0;
		try {
			// The lookup runs only when dmdTdamt is below dmdTramt for offcInjType 4 or 7 or
			// maclCd 9. A positive count for insurers 4 or 5 with offcInjType B is exempt, and an
			// SQLException returns -1 without recording.
			if(dmdTdamt < dmdTramt && (offInjType.equals("4") || offInjType.equals("7") || maclCd.equals("9") ) ){
				liPvaB = new CExamInfo().getResultCnt60(yKiho,recuFrDt);
				if( !(liPvaB > 0 && ( insurerCd.equals("4") || insurerCd.equals("5") ) && offInjType.equals("B") ) )
				{
					errBean.setErrCmmt("보훈국비환자 요양급여비용총액이 진료분 진료비총액  초과" );
					errBean.setErrTxt(CExamMsgList.getErrText(589, "" +dmdTdamt, "" +dmdTramt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}  
		} 
		catch (SQLException e) {
            LOGGER.error("Select CheckCode60_19 Error()", e);
            return -1;
        }
        return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_24Error( String offcInjType, long sbrdnAmt, long sbrdnMaxAmt, long surptAmt, DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode60_24Error( String offcInjType, long sbrdnAmt, 
				long sbrdnMaxAmt, long surptAmt, DocErrBean errBean )
	{
		// For H, a record whose sbrdnAmt equals sbrdnMaxAmt and that has no support amount passes
		// at once. Otherwise, when both sbrdnMaxAmt and surptAmt are positive, sbrdnAmt must equal
		// their sum: 5000 = 3000 + 2000 passes, 5000 with 3000 and 1000 is reported, and a
		// positive amount on only one side is reported.
		if( offcInjType.equals("H") ){
			if( (sbrdnAmt != sbrdnMaxAmt) || (surptAmt != 0L) )
			{
			    if((sbrdnAmt > 0L && surptAmt == 0L)
			        || ( sbrdnAmt == 0L && surptAmt > 0L )
			        || (sbrdnAmt > sbrdnMaxAmt && surptAmt == 0L )      // --본인일부부담금이 지원금 초과(본인부담액 초과)
			        || (sbrdnMaxAmt > 0L && surptAmt > 0L && (sbrdnAmt != sbrdnMaxAmt + surptAmt)) //--지원금이 있는 경우 본인일부부담금이 (본인부담속대액)+지원금 같은지 비교
			    )
			    { 
					errBean.setErrCmmt("희귀,난치성질환(공상등구분'H') 지원금 누락 또는 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(518, ""+surptAmt, ""+sbrdnAmt, ""+sbrdnMaxAmt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		else if (offcInjType.equals("G") )
		{
			// For G, the support amount must be positive and no more than sbrdnAmt - sbrdnMaxAmt:
			// with 5000 and 3000 the limit is 2000, so 2000 passes and 2500 is reported.
			if( surptAmt == 0L || surptAmt > sbrdnAmt || surptAmt > sbrdnAmt-sbrdnMaxAmt )
			{
				errBean.setErrCmmt("긴급복지 의료비지원(공상등구분 'G') 관련 지원금 기재착오");
				errBean.setErrTxt(CExamMsgList.getErrText(518, "" + surptAmt, "" + sbrdnAmt, "" + sbrdnMaxAmt));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}
	/*===========================================================================*/
		/**
		 * int checkCode66_01Error( String useDtCnt, DocErrBean errBean )
		 */
	/*===========================================================================*/
	public static int checkCode66_01Error( String useDtCnt, DocErrBean errBean )
	{
	    // Blank and negative values are recorded with different comments, but the method returns 0
	    // in every case.
	    if (isBlank(useDtCnt)) {
            errBean.setErrCmmt("사용기간 부재오류");
            errBean.setErrTxt("");
            insertDocErr(errBean, -1);
        }
	    else {
            if (parseInt(useDtCnt) < 0) {
                errBean.setErrCmmt("약국 처방조제분 '처방전 사용기간' 기재착오");
                errBean.setErrTxt(CExamMsgList.getErrText(596, useDtCnt));
                insertDocErr(errBean, -1);
            }
        }
	    return 0;
	}
	
	
	/*===========================================================================*/
	/**
	 * int checkCode78_01$02$11Error( String dmdInsurerCd, String maclCd, long lRecuFrDt, String mprscIssueAdmin,
	 *                                int nFormCd, String offcInjType, String mprscGrantNo, DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode78_01$02$11Error( String dmdInsurerCd, String maclCd, long lRecuFrDt, String mprscIssueAdmin,
	                      int nFormCd, String offcInjType, String mprscGrantNo, DocErrBean errBean )
	{
	    try {
	        // Runs only outside the free pair, outside insurer "5" starts before 20000700, for an
	        // issuing institution other than "12345678", and on form 21. An SQLException returns
	        // -1 without recording.
	        if ( CEcom.getFreeMaclCd(dmdInsurerCd, maclCd) == false) {
	            if(!(dmdInsurerCd.equals("5") && lRecuFrDt < 20000700L)) {
	                if(!mprscIssueAdmin.equals("12345678")) {
	                        if (nFormCd == 21) {
	                            if (isBlank(mprscIssueAdmin)) {
	                                errBean.setErrCmmt("처방전교부기관기호 부재오류");
	                                errBean.setErrTxt("");
	                                insertDocErr(errBean, -1);
	                                return -1;
	                            }
	                            else {
	                                String liClsfcCd = null;
	                                liClsfcCd = new CExamInfo().getResultValue78(mprscIssueAdmin); 
	                                // A null classification means the lookup does not know the
	                                // issuing code. Codes 61, 73, 81, 93 and 94, and 91 or 92
	                                // before 20100200, are reported with the same getErrText
	                                // number, 594.
	                                if (liClsfcCd == null) {
	                                    errBean.setErrCmmt("약국 처방조제분 '처방전 발행기관기호' 기재착오");
	                                    errBean.setErrTxt(CExamMsgList.getErrText(594, mprscIssueAdmin));
	                                    insertDocErr(errBean, 0);
	                                    return -1;
	                                }
	                                else {
	                                    if (liClsfcCd.equals("61") ||
	                                            liClsfcCd.equals("73") ||
	                                            liClsfcCd.equals("81") ||
	                                            (liClsfcCd.equals("91") && lRecuFrDt < 20100200L) ||
	                                            (liClsfcCd.equals("92") && lRecuFrDt < 20100200L) ||
	                                            liClsfcCd.equals("93") ||
	                                            liClsfcCd.equals("94")
	                                    )
	                                    {
	                                        errBean.setErrCmmt("처방전 발행기관이 조산원, 보건진료소, 한방(의원), 약국인 경우");
	                                        errBean.setErrTxt(CExamMsgList.getErrText(594, mprscIssueAdmin));
	                                        insertDocErr(errBean, 0);
	                                        return -1;
	                                    }
	                                }
	                                
	                                // For offcInjType 7, the issuing institution and grant number
	                                // must have a non-zero count; other types pass once the
	                                // classification test is done.
	                                if ( offcInjType.equals("7")  ) {
	                                    int nCount = new CExamInfo().getResultCnt78_11(mprscIssueAdmin, mprscGrantNo);
	                                    if(nCount != 0) {
	                                        return 0;
	                            
	                                    }
	                                    else {
	                                        errBean.setErrCmmt("처방전 교부기관 기재오류");
	                                        errBean.setErrTxt("보훈국비환자 처방조제분의 처방전발행기관("+mprscIssueAdmin+")이 보훈위탁 미지정 기관");
	                                        insertDocErr(errBean, 0);
	                                        return -1;
	                                    }
	                                }
	                            }
	                        }
	                }
	            }
	        }
	    }
	    catch (SQLException e) {
	        LOGGER.error("Select checkCode78_01 Error()", e);
	        return -1;
	    }
	    return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode78_07Error(String insurerCd, String maclCd, int nForm, int nYoyangType, long lRecuFrDt, String offcInjType, DocErrBean errBean)
	 */
	/*===========================================================================*/
	public static int checkCode78_07Error(String insurerCd, String maclCd, int nForm, int nYoyangType, long lRecuFrDt, String offcInjType, DocErrBean errBean){
		// Insurer "5" with maclCd 6 on forms 3 and 5 is recorded for institution types 3, 5 and
		// 15, and for type 11 after 20011000; the method returns 0 even when it records.
		if ( insurerCd.equals("5") && CEcom.getFreeMaclCd(insurerCd, maclCd) == false ){
			if ( maclCd.equals("6") )	{
				if (nForm == 3 || nForm == 5){
					if (nYoyangType == 3 || nYoyangType == 5 || nYoyangType == 15 ) {
						errBean.setErrCmmt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						errBean.setErrTxt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						insertDocErr(errBean, -1);
						} // if
					else if (nYoyangType == 11 && lRecuFrDt > 20011000L) {
						errBean.setErrCmmt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						errBean.setErrTxt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						insertDocErr(errBean, -1);
					} // else if
				
				}
			}
		}
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode78_08Error(String insurerCd, String maclCd, int nForm, DocErrBean errBean)
	 */
	/*===========================================================================*/
	public static int checkCode78_08Error(String insurerCd, String maclCd, int nForm, DocErrBean errBean){
		
		if ( (insurerCd.equals("5") && CEcom.getFreeMaclCd(insurerCd, maclCd) == false) ){
			if ( maclCd.equals("8") ){
				// The double negation means forms 2 and 4: maclCd 8 for insurer "5" outside the
				// free pair is reported on those forms.
				if(!((nForm != 2) && (nForm != 4))) {
					errBean.setErrCmmt("의료급여 2종 장애인 1차진료(의료급여 종별구분'8')건의 입원진료분 청구");
					errBean.setErrTxt("의료급여 2종 장애인 1차진료(의료급여 종별구분'8')건의 입원진료분 청구");
					insertDocErr(errBean, -1);
					return -1;
				} // if
			}
		}
		
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode78_09Error(String insurerCd, String maclCd, int nYoyangType, long lRecuFrDt, DocErrBean errBean)
	 */
	/*===========================================================================*/
    public static int checkCode78_09Error(String insurerCd, String maclCd, int nYoyangType, long lRecuFrDt, DocErrBean errBean) {
        if ( (insurerCd.equals("5") && CEcom.getFreeMaclCd(insurerCd, maclCd) == false) ){
            if ( maclCd.equals("8") ){
                // maclCd 8 is reported for institution types 1, 2, 4, 13 and 14 at any date, and
                // for type 11 with a start between 0 and 20011000.
                if(nYoyangType == 1 || nYoyangType == 2 || nYoyangType == 4 || nYoyangType == 13 || nYoyangType == 14){
                    errBean.setErrCmmt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    errBean.setErrTxt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    insertDocErr(errBean, 0);
                    return -1;
                }
                else if ( nYoyangType == 11 && lRecuFrDt < 20011000L && lRecuFrDt > 0L) {
                    errBean.setErrCmmt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    errBean.setErrTxt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    insertDocErr(errBean, 0);
                    return -1;
                }
            }
        }
        return 0;
	}



	/**
	 * └78-10: 장애인 의료비 청구 오류
	 * @param insurerCd
	 * @param yPayOrMaidFlag
	 * @param freeMaclCd
	 * @param maclCd
	 * @param oprsnFnd
	 * @return Result.
	 */
	public static int checkCode78_10Error(String insurerCd, int yPayOrMaidFlag, boolean freeMaclCd, String maclCd, long oprsnFnd, DocErrBean errBean){

		if(insurerCd.equals("5")) {//건보
			if(!freeMaclCd)
			if(yPayOrMaidFlag == 2 /*장애인*/) {//장애인의 경우
			if(!maclCd.equals("6") && !maclCd.equals("8")) { // 수급권자 종별 6, 8이 아닌 경우
				if( oprsnFnd > 0) {
					int errCode = 519;
					errBean.setErrCmmt("장애인 의료비 청구 오류");
					errBean.setErrTxt( CExamMsgList.getErrText(errCode, oprsnFnd+"") );
					CEcom.insertDocErr( errBean, -1 );
					return -1;
				}
			}
		}

		}

		return 0;
	}

	/**
	 * └79: 약제상한차액총액 기재 오류
	 * @param szFormNo
	 * @param nFormCd
	 * @param fgDgmMxDfTamt
	 * @param fgPatTramt
	 * @param fgTramt
	 * @param szDmdType
	 * @param insurerCd
	 * @param maclCd
	 * @param offcInjType
	 * @param szYkiho
	 * @param szDiagForm
	 * @param freeLiDgmMxDfamtCnt
	 * @param vWLiDgmMxDfamtCnt
	 * @return 오류이면 -1, else result.
	 */
	public static int checkCode79Error(String szFormNo, int nFormCd, long fgDgmMxDfTamt, long fgPatTramt, long fgTramt, String szDmdType, String insurerCd, String maclCd, String offcInjType, String szYkiho, String szDiagForm, int freeLiDgmMxDfamtCnt, int vWLiDgmMxDfamtCnt, DocErrBean errBean){

		long lRecvDt = parseLong(  CEcom.getToday() );
		String szDtgtType = "";
		szDtgtType = getDtgtType( szDiagForm, maclCd );

if(szFormNo.compareTo("080")>=0 || (szFormNo.compareTo("072")>=0 && szDtgtType.equals("P")) ) {

		//--------------------------------------------------------------------
if( fgDgmMxDfTamt > 0L && nFormCd != 2 && nFormCd != 3 && nFormCd != 4 && nFormCd != 5 && nFormCd != 9 && nFormCd != 10 && nFormCd != 11 && nFormCd != 20 && nFormCd != 21)
{
		int errCode = 565;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt(CExamMsgList.getErrText(errCode, fgDgmMxDfTamt+"" ));

		CEcom.insertDocErr( errBean, -1 );
		return -1;
}
if((nFormCd == 2 || nFormCd == 3 || nFormCd == 4 || nFormCd == 5 || nFormCd == 20 || nFormCd == 21) && fgTramt != fgDgmMxDfTamt + fgPatTramt)
{
	{
		int errCode = 566;

		errBean.setErrCmmt("요양급여비용총액 계산 오류");
		errBean.setErrTxt(CExamMsgList.getErrText(errCode, fgTramt+"", (fgDgmMxDfTamt + fgPatTramt)+""));

		CEcom.insertDocErr( errBean , 0);
		return -1;
	}
}
if(szDmdType.equals("8") && fgDgmMxDfTamt != fgTramt) {
		int errCode = 567;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
}
if(!szDmdType.equals("8") ) {
	if(fgDgmMxDfTamt == fgTramt && fgDgmMxDfTamt != 0L){
		int errCode = 568;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
	}
}
if(  ( insurerCd.equals("7")) ||
	( (insurerCd.equals("5")) && (maclCd.equals("9") ))
		&& ((nFormCd == 2)||(nFormCd == 3)||(nFormCd == 4)||(nFormCd == 5) ||(nFormCd == 20) ||(nFormCd == 21))
){
	if( fgDgmMxDfTamt > 0L){
		int errCode = 569;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
	}
	if(freeLiDgmMxDfamtCnt > 0){
		int errCode = 570;

		errBean.setErrCmmt("약제상한차액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
	}
}

if(vWLiDgmMxDfamtCnt > 0){
		int errCode = 571;

		errBean.setErrCmmt("약제상한차액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
}
if(lRecvDt >= 20101129L)
		{
		// 요양기관기호의 3, 4번째 자리로 대상 기관 판별
		if(fgDgmMxDfTamt > 0L &&
		 (szYkiho.getBytes()[2] == (byte)'3'||szYkiho.getBytes()[2] == (byte)'5'  ||szYkiho.getBytes()[2] == (byte)'8'||(szYkiho.getBytes()[2] == (byte)'7'&&szYkiho.getBytes()[3] == (byte)'7'))){
			if((fgDgmMxDfTamt >= fgPatTramt)&&(!szDmdType.equals("2"))&&(!szDmdType.equals("8"))){
		int errCode = 564;

		errBean.setErrCmmt("약제상한차액총액이 수진자요양급여비용총액 초과");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode, fgDgmMxDfTamt+"", fgPatTramt+"") );
		CEcom.insertDocErr( errBean, 0 );
		return -1;
			}
		}
}

}

return 0;
}

	/**
	 *
	 * @param insurerCd
	 * @param maclCd
	 * @param nFormCd
	 * @param lnNo
	 * @param fgDgmMxDfTamt
	 * @param m_nDgmMxDfamt
	 * @param m_nLiDgmMxDfamtCnt
	 * @return 이미 집계되었거나 대상이면 1, 아니면 m_nLiDgmMxDfamtCnt
	 */
	public static int checkCode79_05Error(String insurerCd, String maclCd, int nFormCd, String lnNo, long fgDgmMxDfTamt, long m_nDgmMxDfamt, int m_nLiDgmMxDfamtCnt){

		if(m_nLiDgmMxDfamtCnt > 0){
			return 1;
		}

		if((insurerCd.equals("7")) ||
			( (insurerCd.equals("5")) && (maclCd.equals("9") ))
				&& ((nFormCd == 2)||(nFormCd == 3)||(nFormCd == 4)||(nFormCd == 5)||
																																					(nFormCd == 20) ||(nFormCd == 21))
		){
			// 줄번호 9000 미만만 대상
			if(parseLong(lnNo) < 9000L) {
				if(m_nDgmMxDfamt > 0L) //명세서 산정 약제상한금액총액 // 약제상한액총액 기재오류 점검로직으로 사용
					m_nLiDgmMxDfamtCnt = 1;
			}

		}//if end
		return m_nLiDgmMxDfamtCnt;
	}

	/**
	 *
	 * @param insurerCd
	 * @param offcInjType
	 * @param nFormCd
	 * @param clauseCd
	 * @param lnNo
	 * @param m_nDgmMxDfamt
	 * @param m_nLiDgmMxDfamtCnt
	 * @return 이미 집계되었거나 대상이면 1, 아니면 m_nLiDgmMxDfamtCnt
	 */
	public static int checkCode79_06Error(String insurerCd, String offcInjType, int nFormCd, String clauseCd, String lnNo, long m_nDgmMxDfamt, int m_nLiDgmMxDfamtCnt){

		if(m_nLiDgmMxDfamtCnt > 0) {
			return 1;
		}

		if( (insurerCd.equals("4") || insurerCd.equals("5"))
			&& (offcInjType.equals("3")||offcInjType.equals("4")||offcInjType.equals("5")||offcInjType.equals("6")
			||offcInjType.equals("B")||offcInjType.equals("D"))){
			if((nFormCd == 2) || (nFormCd == 3) || (nFormCd == 4)
			|| (nFormCd == 5) || (nFormCd == 20) || (nFormCd == 21)){
				if((clauseCd.equals("V ") || clauseCd.equals("W "))){
					if( parseInt(lnNo) < 9000 ) {
						if(m_nDgmMxDfamt > 0L) //명세서 산정 약제상한금액총액 // 약제상한액총액 기재오류 점검로직으로 사용
							m_nLiDgmMxDfamtCnt = 1;
					}
				}
			}
		}

		return m_nLiDgmMxDfamtCnt;
	}



	/**
	 * └92-2: 행려환자, 성병무료진료 대상자 진료분 본인일부부담금 청구 오류
	 * @param insurerCd
	 * @param maclCd
	 * @param dmdSbrdnAmt
	 * @param lRecuFrDt
	 * @return Result
	 */
	public static int checkCode92_02Error(String insurerCd, String maclCd, long dmdSbrdnAmt, long lRecuFrDt, DocErrBean errBean){

		if(insurerCd.equals("5")  /*=="건보"*/
		&&((maclCd.equals( "1" ) || //= 1종
			maclCd.equals( "4" ) || //= 4종
			maclCd.equals( "5" ) )) &&  //= 5종
			( dmdSbrdnAmt != 0L) &&
			(!maclCd.equals( "1" ) || lRecuFrDt <= 20070700L) )
		{
			int errCode = 520;

			errBean.setErrCmmt("행려환자, 성병무료진료 대상자 진료분 본인일부부담금 청구 오류");
			errBean.setErrTxt(CExamMsgList.getErrText(errCode, dmdSbrdnAmt +""));


			CEcom.insertDocErr( errBean , 0);
			return -1;
		}


		return 0;

	}

	/**
	 * └92-3: 의료급여 2종 외래 진료분 대불금 청구 오류
	 * └92-4: 의료급여 2종 수급권자가 아니면서 대불금 청구 오류
	 * @param freeMaclCd
	 * @param m_nForm
	 * @param maclCd
	 * @param iMaidType
	 * @param dmdSbstpoAmt
	 * @return Result
	 */
	public static int checkCode92_03$04Error(boolean freeMaclCd, int m_nForm, String maclCd, int iMaidType, long dmdSbstpoAmt, DocErrBean errBean){

		if(!freeMaclCd) {
			if(maclCd.equals("2")) {//= 2종
				if(iMaidType == 2 ||
				   m_nForm == 2 ||
				   m_nForm == 4) {
					;
				} else {
					if( dmdSbstpoAmt != 0L ) {
						int errCode = 521;

						errBean.setErrCmmt("의료급여 2종 외래 진료분 대불금 청구 오류");
						errBean.setErrTxt(CExamMsgList.getErrText(errCode, dmdSbstpoAmt +""));

						CEcom.insertDocErr( errBean , 0);
						return -1;
					}
				}
			}else if( dmdSbstpoAmt != 0L ) {
				int errCode = 522;

				errBean.setErrCmmt("의료급여 2종 수급권자가 아니면서 대불금 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, dmdSbstpoAmt +""));

				CEcom.insertDocErr( errBean , 0);
				return -1;
			}
		}
		return 0;
	}

	/**
     * └92-6: 본인부담구분부호 기재 오류
     * @param freeMaclCd
     * @param nFormCd
     * @param sbrdnAdptType 본인부담구분코드
     * @param maclCd
     * @param injOutPryFactor
	 * @param lRecuFrDt
	 * @return Result
     */
	public static int checkCode92_06Error(boolean freeMaclCd, int nFormCd, String sbrdnAdptType, String maclCd, String injOutPryFactor, long lRecuFrDt, DocErrBean errBean) {

        if( !freeMaclCd
         && nFormCd != 2
         && nFormCd != 4
         && nFormCd != 6
         && nFormCd != 7
         && nFormCd != 9
         && nFormCd != 10
         && nFormCd != 12

         && sbrdnAdptType.length() != 0
         && !maclCd.equals("4")
           )


		{
            // 기간별로 허용된 본인부담구분코드가 아니면 오류
            if( maclCd.equals("1") && lRecuFrDt > 20070700L //1종 수급권자
                && (lRecuFrDt >= 20080700L
                        ||  !(//--------------------------  대상부호
                            sbrdnAdptType.equals("M001")
                         || sbrdnAdptType.equals("M002")
                         || sbrdnAdptType.equals("M003")
                         || sbrdnAdptType.equals("M004")
                         || sbrdnAdptType.equals("M005")
                         || sbrdnAdptType.equals("M006")
                         || sbrdnAdptType.equals("M007")
                         || sbrdnAdptType.equals("M008")
                         || sbrdnAdptType.equals("M009")
                         || sbrdnAdptType.equals("M010")
                         || sbrdnAdptType.equals("B005")
                         || sbrdnAdptType.equals("B006")

                         )) &&

                      (  lRecuFrDt <= 20080700L
                       ||(
                            injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("M001")
                               || sbrdnAdptType.equals("M002")
                               || sbrdnAdptType.equals("M003")
                               || sbrdnAdptType.equals("M004")
                               || sbrdnAdptType.equals("M005")
                               || sbrdnAdptType.equals("M006")
                               || sbrdnAdptType.equals("M007")
                               || sbrdnAdptType.equals("M008")
                               || sbrdnAdptType.equals("M009")
                               || sbrdnAdptType.equals("M010")
                               || sbrdnAdptType.equals("B005")
                               || sbrdnAdptType.equals("B006")
                               || sbrdnAdptType.equals("B007"))

                          )) &&

                      (  lRecuFrDt <= 20080700L
                       || !injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("M001")
                               || sbrdnAdptType.equals("M002")
                               || sbrdnAdptType.equals("M003")
                               || sbrdnAdptType.equals("M004")
                               || sbrdnAdptType.equals("M005")
                               || sbrdnAdptType.equals("M006")
                               || sbrdnAdptType.equals("M007")
                               || sbrdnAdptType.equals("M008")
                               || sbrdnAdptType.equals("B007")

                           ))

                      && !((lRecuFrDt >= 20091022L && lRecuFrDt <= 20100331L) && sbrdnAdptType.equals("B099"))
                      && !sbrdnAdptType.equals("M011")
                      && !sbrdnAdptType.equals("B008")
                      && !sbrdnAdptType.equals("B009")
                         )
            {
                int errCode = 593;

                errBean.setErrCmmt("본인부담구분코드 기재 오류");
                errBean.setErrTxt(CExamMsgList.getErrText(errCode, sbrdnAdptType +""));

                CEcom.insertDocErr( errBean , 0);
                return -1;
            }
            else if((maclCd.equals( "2" )|| //2종 수급권자
                     maclCd.equals( "6" )|| //6종 수급권자
                     maclCd.equals( "8" ))  //8종 수급권자

                    && lRecuFrDt > 20070700L
                    && ( lRecuFrDt >= 20080700L
                         || !(//--------------------------  대상부호
                            sbrdnAdptType.equals("B001")
                         || sbrdnAdptType.equals("B002")
                         || sbrdnAdptType.equals("B003")
                         || sbrdnAdptType.equals("B004")
                         || sbrdnAdptType.equals("B005")
                         || sbrdnAdptType.equals("B006")

                         )) &&

                       (  lRecuFrDt <= 20080700L
                       ||(
                            injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("B001")
                               || sbrdnAdptType.equals("B002")
                               || sbrdnAdptType.equals("B003")
                               || sbrdnAdptType.equals("B004")
                               || sbrdnAdptType.equals("B005")
                               || sbrdnAdptType.equals("B006")
                               || sbrdnAdptType.equals("B007"))
                          ))

                      && (  lRecuFrDt <= 20080700L
                       || !injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("B001")
                               || sbrdnAdptType.equals("B002")
                               || sbrdnAdptType.equals("B007"))
                           )

                      && !((lRecuFrDt >= 20091022L && lRecuFrDt <= 20100331L) && sbrdnAdptType.equals("B099"))
                      && !sbrdnAdptType.equals("B008")
                      && !sbrdnAdptType.equals("B009")
                    )
                {
                int errCode = 593;

                errBean.setErrCmmt("본인부담구분코드 기재 오류");
                errBean.setErrTxt(CExamMsgList.getErrText(errCode, sbrdnAdptType +""));

                CEcom.insertDocErr( errBean , 0);
                return -1;
            }
        }

		return 0;
	}

	public static int checkCode95_05Error(){

		return 0;

	}

	/**
	 * 정신과 정액 서식(nFormCd 9, 10, 11)의 수가코드 기재 점검
	 * @param nFormCd
	 * @param lRecuFrDt
	 * @param injOutPryFactor
	 * @param cfield setCode95_05$06$07에서 집계한 건수
	 * @return 오류이면 -1, else 0
	 */
	public static int checkCode95_05$06$07Error(int nFormCd, long lRecuFrDt, String injOutPryFactor, CExamComField cfield, DocErrBean errBean){

		// AR501 수가코드와 사용불가 수가코드가 함께 기재된 경우
		if( (nFormCd == 9 || nFormCd == 10 || nFormCd == 11) && lRecuFrDt > 20090100L
			&& (nFormCd == 9 || nFormCd == 10) && cfield.mdFeeCnt < 1 && cfield.mdFeeCnt2 > 0)
		{
			errBean.setErrCmmt("의료급여 정신과정액 서식 비교 수가코드 착오기재");
			errBean.setErrTxt("'AR501' 수식코드와 사용불가 수가코드 기재");

			CEcom.insertDocErr( errBean , 0);
			return -1;
		}

		// X항 정액수가 누락 또는 X항에 행위별수가 기재
		if( (nFormCd == 9 || nFormCd == 10 || nFormCd == 11) && lRecuFrDt > 20090100L
			&& !injOutPryFactor.equals("H") && (cfield.liXCnt == 0 || cfield.liEtcCnt > 0))
		{
			if(cfield.liXCnt == 0){
				int errCode = 618;
				errBean.setErrCmmt("의료급여 정신과정액 X항의 정액수가 누락");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liXCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			if(cfield.liEtcCnt > 0){
				int errCode = 619;
				errBean.setErrCmmt("의료급여 정신과정액  X항에 행위별수가 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liEtcCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			return -1;
		}

		// 1항~S항 행위별 청구내역 점검
		if( (nFormCd == 9 || nFormCd == 10 || nFormCd == 11) && lRecuFrDt > 20090100L
			&& (cfield.liNxCnt == 0 || cfield.liYCnt > 0 || cfield.liArCnt > 0))
		{
			if(cfield.liNxCnt == 0){
				int errCode = 620;
				errBean.setErrCmmt("행위별청구내역(1항~S항) 정신과행위별총액 누락");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liNxCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			if(cfield.liYCnt > 0){
				int errCode = 621;
				errBean.setErrCmmt("행위별청구내역(1항~S항) 정신과정액수가 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liYCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			if(cfield.liArCnt > 0){
				int errCode = 622;
				errBean.setErrCmmt("행위별청구내역(1항~S항) 건강보험식대 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liArCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			return -1;
		}

		return 0;
	}

	/**
	 * checkCode95_05$06$07Error에서 사용할 건수를 명세서 줄마다 집계
	 * @param nFormCd
	 * @param lRecuFrDt
	 * @param clauseCd
	 * @param divTypeCd
	 * @param code
	 * @param lnNo
	 * @param comField
	 */
	public static void setCode95_05$06$07(int nFormCd, long lRecuFrDt, String clauseCd, String divTypeCd, String code, String lnNo, CExamComField comField){

		String divCd = subStr(code, 0, 3);
		String divCd2 = subStr(code, 0, 5);

		if(divTypeCd.equals("1")) {
			if( nFormCd == 9 && (divCd.equals("AR1") || divCd.equals("AR2") || divCd.equals("AR4"))
			 || nFormCd == 10 && (divCd.equals("AR1") || divCd.equals("AR2"))
			 || nFormCd == 11 && (divCd.equals("AR2") || divCd.equals("AR3") || divCd.equals("AR4")) ) {
				comField.mdFeeCnt = 1;
			}
			if( (nFormCd == 9 || nFormCd == 10) && divCd2.equals("AR501") ) {
				comField.mdFeeCnt2 = 1;
			}
		}

		if(lRecuFrDt > 20090100L) {
			// X항: AR 정액수가와 그 외 수가 건수
			if(clauseCd.equals("X ") && divTypeCd.equals("1")) {
				if( !isBlank(divCd) && trim(divCd).length() >= 3
					&& (divCd.equals("AR1") || divCd.equals("AR2") || divCd.equals("AR3") || divCd.equals("AR4") || divCd.equals("AR5")) ) {
					comField.liXCnt++;
				} else {
					comField.liEtcCnt++;
				}
			}
			// X항 외 줄번호 9000 미만
			if(!clauseCd.equals("X ") && parseInt(lnNo) < 9000) {
				comField.liNxCnt++;
				if(divCd.equals("AR1") || divCd.equals("AR2") || divCd.equals("AR3") || divCd.equals("AR4") || divCd.equals("AR5")) {
					comField.liArCnt++;
				}
			}
			if( !clauseCd.equals("X ") && divTypeCd.equals("1") && parseInt(lnNo) < 9000
				&& ( (code.trim().compareTo("Y0000") >= 0 && code.trim().compareTo("Y1111") <= 0)
				  || (code.trim().compareTo("T0000") >= 0 && code.trim().compareTo("T1111") <= 0)
				  || (code.trim().compareTo("Z0000") >= 0 && code.trim().compareTo("Z9999") <= 0) ) ) {
				comField.liYCnt++;
			}
		}
	}

	/**
	 * └98-17: 신포괄질병군 명세서 L항, (82~86)목의 총투여일수 '0' 이외 기재
	 */
	public static int checkCode98_17Error(String dmdFamtFrtType, String clauseCd, int isln, int mdcn_exec_freq, DocErrBean errBean){

		if( (dmdFamtFrtType.equals("3") ||
			 dmdFamtFrtType.equals("4") ||
			 dmdFamtFrtType.equals("5") ||
			 dmdFamtFrtType.equals("6")
		) &&
		(clauseCd.equals("L")) &&
		(isln >= 82 && isln <= 86) &&
		(mdcn_exec_freq != 0)

		){
			errBean.setErrCmmt("신포괄질병군 명세서 L항, (82~86)목의 총투여일수 '0' 이외 기재");
			errBean.setErrTxt("총투여일수(" + mdcn_exec_freq + ")");

			CEcom.insertDocErr( errBean , 0);
			return -1;
		}
		return 0;
	}
}
