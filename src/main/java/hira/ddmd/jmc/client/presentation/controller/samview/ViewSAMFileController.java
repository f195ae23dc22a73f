package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.presentation.form.samview.ViewSAMFileFrm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * 심사분할조사용 청구파일 조회 실행 컨트롤러
 * 
 */
public class ViewSAMFileController {
	/**
	 * 청구파일 실행
	 * 
	 * @param arg
	 *            청구파일 실행 구분값
	 */
	public ViewSAMFileController(String arg) {
		try {
			// The look and feel is set before any form is built so that every window uses it. On
			// failure the default stays and the run continues.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Keys are exact upper-case file names and values are document numbers kept as strings for
		// Integer.parseInt. Numbers 2, 10 and 17 never appear. 30 is used only for clinic specs,
		// which are not keys, and 15 is reused for LA files.
		Map<String, String> map = new HashMap<String, String>();

		map.put("H010", "1"); // 1-요양기관청구명세서 헤더
		map.put("H024.1", "3"); // 3-의약품사용내역 명세서
		map.put("H024.2", "3");
		map.put("H024.3", "3");
		map.put("H024.4", "3");
		map.put("H024.5", "3");
		map.put("H020.1", "4"); // 4-보건기관 명세서
		map.put("H020.2", "4");
		map.put("H020.3", "4");
		map.put("H020.4", "4");
		map.put("H020.5", "4");
		map.put("K020.1", "5"); // 5-한방요양급여비용 명세서
		map.put("K020.2", "5");
		map.put("K020.3", "5");
		map.put("K020.4", "5");
		map.put("D020.1", "6"); // 6-DRG 명세서 리스트
		map.put("D020.2", "6");
		map.put("D020.3", "6");
		map.put("D020.4", "6");
		map.put("H040.1", "7"); // 7-정신과 요양급여비용 명세서
		map.put("H040.2", "7");
		map.put("H040.3", "7");
		map.put("H040.4", "7");
		map.put("H040.5", "7");
		map.put("H080.1", "8"); // 8-의료급여기관 진료내역 조회서
		map.put("H080.2", "8");
		map.put("H080.3", "8");
		map.put("H090.1", "9"); // 9-진료비 계산서/영수증
		map.put("H090.2", "9");
		map.put("H090.3", "9");
		map.put("H060.1", "11"); // 11-중간진료비 심사조회서
		map.put("H060.2", "11");
		map.put("H060.3", "11");
		map.put("H070.1", "12"); // 12-요양기호환자진료비용명세서
		map.put("H070.2", "12");
		map.put("H070.3", "12");
		map.put("H061.1", "13"); // 13-재심사/재확인/기타 자료제출내역서
		map.put("H061.2", "13");
		map.put("H061.3", "13");
		map.put("F010.1", "14"); // 14-심사분반품내역서
		map.put("F010.2", "14");
		map.put("F010.3", "14");
		map.put("F020.1", "15"); // 15-요양급여비용 지급결정처리결과 통보서
		map.put("F020.2", "15");
		map.put("F020.3", "15");
		map.put("F020.4", "15");
		map.put("F020.5", "15");
		map.put("F020.6", "15");
		map.put("F020.7", "15");
		map.put("F060.1", "16"); // 16-의료급여 지급결정처리결과 통보서
		map.put("F060.2", "16");
		map.put("F060.3", "16");
		map.put("F060.4", "16");
		map.put("F060.5", "16");
		map.put("F060.6", "16");
		map.put("F110.1", "18"); // 18-요양기관 추가자료제출 받은 처방전 청구 내역
		map.put("F110.2", "18");
		map.put("F110.3", "18");
		map.put("F120.1", "19"); // 19-당사자 추가자료제출 받은 처방전 청구 내역
		map.put("F120.2", "19");
		map.put("F120.3", "19");
		map.put("F090.1", "20"); // 20-적용기준 점검 리스트
		map.put("F090.2", "20");
		map.put("F090.3", "20");
		map.put("F090.4", "20");
		map.put("F040.1", "21"); // 21-요양급여비용 사전점검 내역서
		map.put("F040.2", "21");
		map.put("F040.3", "21");
		map.put("F040.4", "21");
		map.put("F040.5", "21");
		map.put("F050.1", "22"); // 22-의료급여 사전점검 내역서
		map.put("F050.2", "22");
		map.put("F050.3", "22");
		map.put("F050.4", "22");
		map.put("F050.5", "22");
		map.put("F070.1", "23"); // 23-의료급여 처방전 심사결과 내역서
		map.put("F070.2", "23");
		map.put("F070.3", "23");
		map.put("F070.4", "23");
		map.put("F080.1", "24"); // 24-한방이외 요양급여심사결과 내역서
		map.put("F080.2", "24");
		map.put("F080.3", "24");
		map.put("F080.4", "24");
		map.put("F130.1", "25"); // 25-처방전 심사결과 내역서
		map.put("F130.2", "25");
		map.put("F130.3", "25");
		map.put("F000.1", "26"); // 26-사전점검데이타 상태정보
		map.put("F000.2", "26");
		map.put("F000.3", "26");

		// The loop reopens the file form after each failed pick and stops on the first true, which
		// comes from an opened viewer or an empty file name.
		Boolean bflag = true;
		do {
			// Each pass builds a new ViewSAMFileForm, and every false path disposes or leaves the
			// old one before looping.
			bflag = ViewVerionController(map, arg);
		} while (bflag == false);
	}

	public Boolean ViewVerionController(Map<String, String> map, String arg) {
		ViewSAMFileFrm view_form = new ViewSAMFileFrm(arg);
		String sVer = null;
		// Locale.ENGLISH keeps the upper-casing locale-independent, so the map keys and the
		// extension checks below match on every default locale.
		String filename = view_form.getFileName().toUpperCase(Locale.ENGLISH);

		String path = view_form.getPath();
		if (filename.length() > 0) {
			if (map.containsKey(filename)) {
				// Hashmap 에서 파일명 (Key)을 넣어주면 해당 코드값 (Value)을 반환
				int docNo = Integer.parseInt(map.get(filename));
				// For documents 14, 18, 19 and 26 getDmdVer has no case, so sVer is "null" and
				// those branches never look at it.
				sVer = String.valueOf(getDmdVer(docNo, path, filename));
				// Each case accepts only its listed versions: "081" with "080", "067" or "066", or
				// "080" alone for document 8. Any other value shows the version message and
				// returns false, which triggers another pick.
				switch (docNo) {

				case 1: // 1-요양기관청구명세서 헤더
					if (sVer.equals("081")) {
						SViewDemand081Controller.getController().init(path); // 081,080
					} else if (sVer.equals("080")) {
						SViewDemand080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 3: // 3-의약품사용내역 명세서
					if (sVer.equals("081")) {
						SViewDrugSpec081Controller.getController().init(path); // 081,080
					} else if (sVer.equals("080")) {
						SViewDrugSpec080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 4: // 4-보건기관 명세서
					if (sVer.equals("081")) {
						SViewHealthCenterSpec081Controller.getController().init(path); // 081,067
					} else if (sVer.equals("067")) {
						SViewHealthCenterSpec067Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 5: // 5-한방요양급여비용 명세서
					if (sVer.equals("081")) {
						SViewChineseSpec081Controller.getController().init(path);
					} else if (sVer.equals("080")) {
						SViewChineseSpec080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 6: // 6-DRG 명세서 리스트
					if (sVer.equals("081")) {
						SViewDRGSpec081Controller.getController().init(path);
					} else if (sVer.equals("080")) {
						SViewDRGSpec080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 7: // 7-정신과 요양급여비용 명세서
					if (sVer.equals("081")) {
						SViewPsychiatrySpec081Controller.getController().init(path);
					} else if (sVer.equals("080")) {
						SViewPsychiatrySpec080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 8: // 8-의료급여기관 진료내역 조회서
					if (sVer.equals("080")) {
						SViewMedicalBuyList080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				// Documents 11 to 13 read a version but open their viewer whatever it is.
				case 11: // 11-중간진료비 심사조회서
					SViewTreatmentDrugBuyNotice030Controller.getController().init(path);
					break;
				case 12: // 12-요양기호환자진료비용명세서
					SViewYoyangManifactureDrugNotice030Controller.getController().init(path);
					break;
				case 13: // 13-재심사/재확인/기타 자료제출내역서
					SViewSuppleDataSubmitList030Controller.getController().init(path);
					break;
				case 14: // 14-심사분반품내역서
					RViewReceiveReturn062Controller con_14 = RViewReceiveReturn062Controller.getController();
					con_14.init(path);
					break;
				case 15: // 15-요양급여비용 지급결정처리결과 통보서
					if (sVer.equals("081")) {
						RViewYoyangPayResult081Controller.getController().init(path);
					} else if (sVer.equals("080")) {
						RViewYoyangPayResult080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 16: // 16-의료급여 지급결정처리결과 통보서
					if (sVer.equals("081")) {
						RViewMedicalPayResult081Controller.getController().init(path);
					} else if (sVer.equals("080")) {
						RViewMedicalPayResult080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 18: // 18-요양기관 추가자료제출 받은 처방전 청구 내역
					RViewSuppleReq030Controller con_18 = RViewSuppleReq030Controller.getController();
					con_18.init(path);

					break;
				case 19: // 19-당사자 추가자료제출 받은 처방전 청구 내역
					RViewTrustConfrm030Controller con_19 = RViewTrustConfrm030Controller.getController();
					con_19.init(path);
					break;
				case 20: // 20-적용기준 점검 리스트
					if (sVer.equals("081")) {
						RViewOutPrescriptResult081Controller.getController().init(path);
					} else if (sVer.equals("067")) {
						RViewOutPrescriptResult067Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 21: // 21-요양급여비용 사전점검 내역서
					if (sVer.equals("081")) {
						RViewYoyangCorrectReview081Controller.getController().init(path);
					} else if (sVer.equals("080")) {
						RViewYoyangCorrectReview080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 22: // 22-의료급여 사전점검 내역서
					if (sVer.equals("081")) {
						RViewMedicalCorrectReview081Controller.getController().init(path);
					} else if (sVer.equals("080")) {
						RViewMedicalCorrectReview080Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 23: // 23-의료급여 처방전 심사결과 내역서
					if (sVer.equals("081")) {
						RViewOutPrescriptCorrectReview081Controller.getController().init(path);
					} else if (sVer.equals("067")) {
						RViewOutPrescriptCorrectReview067Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 24: // 24-한방이외 요양급여심사결과 내역서
					if (sVer.equals("081")) {
						RViewOutPrescriptETC081Controller.getController().init(path);
					} else if (sVer.equals("067")) {
						RViewOutPrescriptETC067Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 25: // 25-처방전 심사결과 내역서
					if (sVer.equals("081")) {
						RViewYoyangDecision081Controller.getController().init(path);
					} else if (sVer.equals("066")) {
						RViewYoyangDecision066Controller.getController().init(path);
					} else {
						this.showErrMessageBox(sVer, view_form);
						return false;
					}
					break;
				case 26: // 26-사전점검데이타 상태정보
					SViewBeforeInspectionController.getController().init(path);
					break;
				default:
					break;
				}
			} else { // 기존 프로그램으로 처리
				// Names that are not map keys must be longer than four characters, because the
				// last four are compared as an extension and the first four are read on the LA
				// path.
				if (filename.length() > 4) {
					int start = filename.length() - 4;
					String subname = filename.substring(start);

					if (subname.equals(".B00") || subname.equals(".B01") || subname.equals(".C00")
							|| subname.equals(".C01") || subname.equals(".B60") || subname.equals(".B61")
							|| subname.equals(".C60") || subname.equals(".C61") || subname.equals(".GHP")) {
						// 30-의원급명세서
						sVer = String.valueOf(getDmdVer(30, path, filename));
						if (sVer.equals("081")) {
							SViewMedicalDentalSpec081Controller.getDdmdsViewMedicalDentalSpec081Controller()
									.loadForm(path, filename);
						} else if (sVer.equals("080")) {
							SViewMedicalDentalSpec080Controller.getDdmdsViewMedicalDentalSpec080Controller()
									.loadForm(path, filename);
						} else {
							this.showErrMessageBox(sVer, view_form);
							return false;
						}
					} else { // 10-진료실적 요약정보, LA**.000

						// For a name such as "LA01.000", subname1 is "LA" and subname2 is "01".
						// Only the prefix is checked here, not the extension.
						String subname1 = filename.substring(0, 2);
						String subname2 = filename.substring(2, 4);
						if (subname1.equals("LA")) {
							// Document number 15 is passed only to reuse its lookup, which reads
							// "LA01.1" for the example above. Any version other than "081" opens
							// the 030 viewer.
							sVer = getDmdVer(15, path, filename);
							if ("081".equals(sVer)) {
								SViewSpecimenExamSupplyNotice081Controller.getController().init(path, subname2);
							} else {
								SViewSpecimenExamSupplyNotice030Controller.getController().init(path, subname2);
							}

						} else {
							JOptionPane.showMessageDialog(null, " " + "선택한 파일은 청구관련 SAM파일이 아닙니다. "
									+ "청구관련 파일을 선택하세요. ", "청구파일조회 오류", JOptionPane.PLAIN_MESSAGE);
							view_form.dispose();
							return false;
						}
					}

				} else {
					JOptionPane.showMessageDialog(null, " " + "선택한 파일은 청구관련 SAM파일이 아닙니다. 청구관련 파일을 선택하세요. ",
							"청구파일조회 오류", JOptionPane.PLAIN_MESSAGE);
					view_form.dispose();
					return false;
				}
			}
		} else { // filename.length() = 0 인경우, 의미없는 호출
			// An empty name opens nothing, so the form is closed and the method returns true to
			// end the loop.
			view_form.dispose();
		}

		return true;
	}

	/**
	 * 각 청구파일 버전 리턴
	 * 
	 * @param docNo
	 *            파일구분번호
	 * @param filepath
	 *            파일경로명
	 * @param filename
	 *            파일명
	 * @return 파일구분별 버전값
	 */
	public String getDmdVer(int docNo, String filepath, String filename) {

		SviewDAO dao = new SviewDAO();

		BufferedReader br = null;
		String dmdVer = null;
		File dmdFile = null;

		try {
			switch (docNo) {
			case 1: // 1-요양기관청구명세서 헤더
			case 3: // 3-의약품사용내역 명세서
			case 4: // 4-보건기관 명세서
			case 5: // 5-한방요양급여비용 명세서
			case 6: // 6-DRG 명세서 리스트
			case 7: // 7-정신과 요양급여비용 명세서
			case 8: // 8-의료급여기관 진료내역 조회서
			case 11: // 11-중간진료비 심사조회서
			case 12: // 12-요양기호환자진료비용명세서
			case 13: // 13-재심사/재확인/기타 자료제출내역서
				// Documents 1 to 13 take their version from the "H010" header file. It is looked
				// for in the SAM directory first, then next to the chosen file. File.length() is 0
				// for a missing file, so missing and empty files are both skipped.
				dmdFile = new File(dao.getSAMDir(), "H010");
				if (dmdFile.length() != 0) {
					br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile), "euc-kr"));
					String line = br.readLine();
					// The line is encoded back to EUC-KR, the charset it was read in, so the 0 and
					// 3 passed to CEcom.arrCp count bytes, not characters.
					dmdVer = CEcom.arrCp(line.getBytes("euc-kr"), 0, 3);
				} else {
					dmdFile = new File(filepath, "H010");
					if (dmdFile.length() != 0) {
						br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile), "euc-kr"));
						String line = br.readLine();
						dmdVer = CEcom.arrCp(line.getBytes("euc-kr"), 0, 3);
					}
				}
				break;
			case 15: // 15-요양급여비용 지급결정처리결과 통보서
			case 16: // 16-의료급여 지급결정처리결과 통보서
			case 20: // 20-적용기준 점검 리스트
			case 21: // 21-요양급여비용 사전점검 내역서
			case 22: // 22-의료급여 사전점검 내역서
			case 23: // 23-의료급여 처방전 심사결과 내역서
			case 24: // 24-한방이외 요양급여심사결과 내역서
			case 25: // 25-처방전 심사결과 내역서
				// 버전은 같은 종류의 ".1" 파일 첫 줄에서 읽는다
				String fname = ((filename.substring(0, 4))).concat(".1");
				dmdFile = new File(dao.getSAMDir(), fname);
				if (dmdFile.length() != 0) {
					br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile), "euc-kr"));
					String line = br.readLine();
					dmdVer = CEcom.arrCp(line.getBytes("euc-kr"), 0, 3);
				} else {
					dmdFile = new File(filepath, fname);
					if (dmdFile.length() != 0) {
						br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile), "euc-kr"));
						String line = br.readLine();
						dmdVer = CEcom.arrCp(line.getBytes("euc-kr"), 0, 3);
					}
				}
				break;
			case 30: // 30-의원급명세서
				dmdFile = new File(dao.getSAMDir(), filename);
				if (dmdFile.length() != 0) {
					br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile), "euc-kr"));
					String line = br.readLine();
					dmdVer = CEcom.arrCp(line.getBytes("euc-kr"), 0, 3);
				} else {
					dmdFile = new File(filepath, filename);
					if (dmdFile.length() != 0) {
						br = new BufferedReader(new InputStreamReader(new FileInputStream(dmdFile), "euc-kr"));
						String line = br.readLine();
						dmdVer = CEcom.arrCp(line.getBytes("euc-kr"), 0, 3);
					}
				}
				break;
			default:
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// At most one reader is opened per call, so closing br here releases every file this
			// method opened.
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The result is null when neither directory holds a non-empty file, when the document
		// number has no case, or when reading throws. Exceptions are only printed.
		return dmdVer;
	}

	/**
	 * SAM 파일 조회 버전별 처리 현황 오류 메세지
	 * 
	 * @param dmdVer
	 *            청구 버전
	 * @param view_form
	 *            조회 화면
	 * @return 항상 false (조회불가)
	 */
	public Boolean showErrMessageBox(String dmdVer, ViewSAMFileFrm view_form) {
		JOptionPane.showMessageDialog(new JFrame(),
				" " + "해당 청구파일 버전(" + dmdVer + ")은 조회 기능을 제공하지 않습니다.[080버전 이상 조회 가능] ", "청구파일조회 오류",
				JOptionPane.PLAIN_MESSAGE);
		// The form is disposed here, and callers return false right after, so the constructor loop
		// opens a fresh form.
		view_form.dispose();
		return false;
	}

	/**
	 * 심사분할조사용 청구파일 조회 실행
	 * @param args
	 *            첫 번째 값은 실행 구분값
	 *
	 * */
	public static void main(String[] args) {
		// A missing or non-numeric first argument (the toolbar passes none, ddmd.exe without a
		// code passes "standalone") starts the controller with "0". Errors of the run itself are
		// not caught here.
		String arg;
		try {
			arg = args[0];
			Integer.parseInt(arg);
		} catch (Exception e) {
			arg = "0";
		}
		new ViewSAMFileController(arg);
	}
}
