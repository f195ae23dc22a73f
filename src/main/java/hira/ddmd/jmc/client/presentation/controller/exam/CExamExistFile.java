/*
 * Checks the SAM files already in the configured SAM directory before an exam starts, and records
 * its findings on the shared CExamController singleton `ctl` (fileCodeId, medlogFileName, rd,
 * statusBean, frm). exam() first validates the directory and the file code. For code 11 it needs
 * LABINFO.ENC. For every other code it reads MEDLOG.ENC through examMedlogFile, or opens an input
 * form when that file is absent. Successful paths queue ctl.examChoise on ClientContext rather
 * than running it inline, while every error path ends in a dialog, ctl.examFlag() and disposal of
 * ctl.frm. getExamGroupFiles separately collects files by name pattern and returns them only if
 * every file's version is accepted.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.MedlogDAO;
import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.DmdSWInfo;
import hira.ddmd.jmc.client.model.dto.exam.MedlogBean;
import hira.ddmd.jmc.client.presentation.form.exam.CExamFrm;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

public class CExamExistFile {
	
	/**
	 * Holds the names from the SAM directory; exam() fills it and the scans for LABINFO.ENC and
	 * MEDLOG.ENC read it.
	 */
	private ArrayList<String> fileList;	/** 선택된 파일 리스트 */
	private String docNoNm;
	private String dtlDocSeqNm;
	
	/**
	 * Shared controller whose fields carry the state between these methods and the queued exam
	 * task.
	 */
	public CExamController ctl = CExamController.getExamController();
	
	/** 기존 SAM 파일이 존재 시 점검 업무 */
	public boolean exam() throws UnsupportedEncodingException{
		
		SamDAO dao = new SamDAO();
		if(!dao.isSAMFileDirectory(dao.getSAMDir())){
			showErrMsgDialog("디렉토리를 찾을 수 없습니다.("+dao.getSAMDir()+")"+"\n"+
					"① 청구 SAM파일 경로가 존재하지 않습니다.\n"+
					"② 환경설정에서 경로 설정 변경 후 점검작업을 수행하세요.\n"+
					"③ 지속적인 오류 발생 시 심사평가원으로 문의하세요.");
			return false;
		}
		
		fileList = dao.getFileList(dao.getSAMDir());
		// A code of 0 from getSamFileCode is treated below as no usable SAM file, the same as an
		// empty directory.
		ctl.fileCodeId = CExamCodeList.getCodeList().getSamFileCode(fileList);
		
		//파일 존재 체크/////////////////////////////////////////////////
		if(fileList.size() == 0 || ctl.fileCodeId == 0){
			showErrMsgDialog("점검을 위한 SAM파일을 찾을 수 없습니다.\n\n"+
					"① 점검에 필요한 SAM파일이 존재하지 않습니다.\n"+
					"② 청구프로그램에서 SAM파일 생성(자료집계)후 점검작업을 수행하세요.\n"+
					"③ 지속적인 오류 발생시 협력업체(청구프로그램업체)로 문의하세요.");
			return false;
		}
		
		/**
		 * 선택된 업무에 따라 업무 시작
		 * 코드 11 업무는 LABINFO.ENC 파일이 있으면 바로 업무시작
		 * 그 외 업무는 MEDLOG.ENC 파일을 읽어 점검하고, 없으면 청구정보 입력화면을 띄움
		 */
		
		if(ctl.fileCodeId == 11){
			// Takes the first case-insensitive match and stores it with its on-disk casing; the
			// null check after the loop relies on ctl.medlogFileName being null on entry.
			for(Iterator<String> it = fileList.iterator(); it.hasNext();){
				String fileName = it.next();
				if(fileName.equalsIgnoreCase("LABINFO.ENC")){
					ctl.medlogFileName = fileName;
					break;
				}
			}
			
			if(ctl.medlogFileName == null){
				showErrMsgDialog("청구정보(LABINFO.ENC) 부재오류"+"\n"+"① 청구정보이 존재하지 않습니다.\n"+
						"② 청구프로그램에서 청구정보 생성 후 점검작업을 수행하세요.\n"+"③ 지속적인 오류 발생시 협력업체(청구프로그램업체)로 문의하세요."); 
				return false;
			}
			
		}else{
			for(Iterator<String> it = fileList.iterator(); it.hasNext();){
				String fileName = it.next();
				if(fileName.equalsIgnoreCase("MEDLOG.ENC")){
					ctl.medlogFileName = fileName;
					break;
				}
			}
			
			if(ctl.medlogFileName != null){
				return examMedlogFile();
			}else{ // MEDLOG 파일 부재
				// The default name is set before the input form opens so later steps have a file
				// name; true is returned even though no exam is queued here.
				ctl.medlogFileName = "MEDLOG.ENC";
				new CExamMedlogController().createMedlogFrm("MEDLOG.ENC");
				return true;
			}
		}
		
		//업무 시작
		ClientContext.execute(new Runnable() {
			// Runs later through ClientContext; an encoding failure in examChoise is only printed,
			// because exam() has already returned true.
			public void run() {
				try {
					ctl.examChoise(ctl.fileCodeId);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
			}
		});
		return true;
	}
	
	public boolean examMedlogFile() throws UnsupportedEncodingException {

		/** MEDLOG 파일 읽기 */
		MedlogBean medlogInfo = null;
			
		MedlogDAO medlogDAO = new MedlogDAO();
		// A null result is rejected by checkMedlogInfo without any dialog.
		medlogInfo = medlogDAO.getMedlogInfo(ctl.medlogFileName);
		
		//청구정보에 문제가 있으면
		if(!checkMedlogInfo(medlogInfo)){
			return false;
		}
		// checkMedlogInfo may shorten the title in place, so the title passed on below is the
		// truncated one; a null swInfo is handled by setRequestDocumentFromDmdSWInfo with blank
		// codes.
		DmdSWInfo swInfo = medlogDAO.getDmdSWInfo(medlogInfo.getCltId().trim());		// 청구 SW 정보 가져오기//////////////
		
		/** 청구 SW정보 읽어서 요청서 설정 */
		setRequestDocumentFromDmdSWInfo(swInfo, medlogInfo.getDocTtl());
		// 양식변경//////////////////
		setSelectedForm(ctl.fileCodeId, medlogInfo.getDocTtl());

		//업무 시작
		ClientContext.execute(new Runnable() {
			
			public void run() {
				try {
					ctl.examChoise(ctl.fileCodeId);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
			}
		});
		
		return true;
		
	}
	
	/** 청구 정보 체크 업무 */
	public boolean checkMedlogInfo(MedlogBean medlogInfo) throws UnsupportedEncodingException {
		
		MedlogDAO medlogDAO = new MedlogDAO();
		// Codes 1 to 6 skip the client-id checks; other codes fail on a blank id or when
		// checkDmdSWEndpoint returns true.
		if(medlogInfo==null) return false;
		
		// 청구 정보 체크//////////////
		if(1 == ctl.fileCodeId || 2 == ctl.fileCodeId || 3 == ctl.fileCodeId
				|| 4 == ctl.fileCodeId || 5 == ctl.fileCodeId || 6 == ctl.fileCodeId){
			
		
		 }else{
			if(CEcom.isBlank(medlogInfo.getCltId())){

				showErrMsgDialog("청구정보(MEDLOG.ENC) 부재오류"+"\n"+
						"① 청구프로그램에서 생성한 청구정보에 오류가 존재합니다.\n"+
						"② 청구프로그램에서 청구정보 생성 후 점검작업을 수행하세요.\n"+
						"③ 지속적인 오류 발생시협력업체(청구프로그램업체)로 문의하세요.");
				return false;
				
			}else if(medlogDAO.checkDmdSWEndpoint(medlogInfo.getCltId().trim())){

				showErrMsgDialog("청구정보(MEDLOG.ENC) 오류"+"\n"+
						"① 청구프로그램에서 생성한 청구정보에 오류가 존재합니다.\n"+
						"② 청구프로그램에서 청구정보 생성 후 점검작업을 수행하세요.\n"+
						"③ 지속적인 오류 발생시협력업체(청구프로그램업체)로 문의하세요.");
				return false;
			}
		}

		
		/** 문서제목 Null/Blank check */
		if(CEcom.isBlank(medlogInfo.getDocTtl())){

			showErrMsgDialog("문서제목 입력오류(MEDLOG.ENC)"+"\n"+
					"① 청구프로그램에서 생성한 청구정보에 오류가 존재합니다.\n"+
					"② 청구프로그램에서 청구정보 생성 후 점검작업을 수행하세요.\n"+
					"③ 지속적인 오류 발생시협력업체(청구프로그램업체)로 문의하세요.");
			return false;
		}else {
			
			/** 200Byte 초과하면 200Byte로 구성함 */
			if(medlogInfo.getDocTtl().getBytes("MS949").length > 200){
				
				// Drops one character at a time until the MS949 encoding fits, e.g. 101 Hangul
				// characters at 2 bytes each make 202 bytes, so one is removed to reach 200; the
				// bean is updated so later getDocTtl calls see the short title.
				String newDocTtl = medlogInfo.getDocTtl();
				while(newDocTtl.getBytes("MS949").length > 200){
					newDocTtl = newDocTtl.substring(0, newDocTtl.length() - 1);
				}
				medlogInfo.setDocTtl(newDocTtl);
				
			}
		}
		return true;
	}
	
	/** 청구 SW정보 읽어서 요청서 설정 */
	public void setRequestDocumentFromDmdSWInfo(DmdSWInfo swInfo, String docTitle) {
		
		// Without SW info, both codes are cleared to empty strings so no value from an earlier run
		// remains in ctl.rd.
		if(swInfo != null){ // hbr_cd가 db에 있는 경우
			ctl.rd.setSwHbrCd(swInfo.getHbrCd());
			ctl.rd.setDmdTpCd(""+swInfo.getDmdTp());
		}else{ // hbr_cd가 db에 없는 경우
			ctl.rd.setSwHbrCd("");
			ctl.rd.setDmdTpCd("");
		}	
		ctl.rd.setDmdTtl(docTitle);
	}
	
	/** 명세서/통보서/이의신청서/제출서별로 양식 변경( 문서번호/일련번호/기관명 명칭) */
	public void setSelectedForm(int fileCodeId, String docTitle){
		// A code outside 1 to 12 leaves both labels at their previous values, which are null on a
		// new instance.
		switch (fileCodeId) {

		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			docNoNm = "청구 번호 :";
			dtlDocSeqNm = "명세서 일련번호:";
			break;
		case 7:
		case 8:
		case 9:
		case 10:
			docNoNm = "신청 번호 :";
			dtlDocSeqNm = "";
			break;
		case 11:
			docNoNm = "통보 번호 :";
			dtlDocSeqNm = "일련번호:";
			break;
		case 12:
			docNoNm = "제출 번호 :";
			dtlDocSeqNm = "제출  일련번호:";
			break;

		}
		ctl.statusBean.setPlcNm(docTitle);
		// Builds a new exam frame and replaces ctl.frm, which later dialogs use as their parent.
		ctl.frm = new CExamFrm(docNoNm, dtlDocSeqNm);
	}

	public void showFileVersionNotFound(String fileName, String version) {
		
		JOptionPane.showMessageDialog(ctl.frm, "생성한 SAM파일의 버전(" + version +" Ver)이 올바르지 않습니다.\n\n"+
			"① 청구서 SAM파일 버전을 확인하세요.\n"+
				"② 청구프로그램에서 올바른 SAM파일 버전 생성(자료집계)후 점검작업을 수행하세요.\n"+
				"③ 지속적인 오류 발생시 협력업체(청구프로그램업체)로 문의하세요.", 
				"점검 오류", 
				JOptionPane.INFORMATION_MESSAGE);
		// The dialog is modal, so the frame is disposed and the exam flag is reset only after the
		// user dismisses it.
		if(ctl.frm != null) ctl.frm.dispose();
		ctl.examFlag();
	}
	
	public void showErrMsgDialog(String msg) {
		
		// ctl.frm may be null here, in which case the dialog has no owner window.
		JOptionPane.showMessageDialog(ctl.frm, msg, "점검 오류", JOptionPane.INFORMATION_MESSAGE);
		ctl.examFlag();
		if(ctl.frm != null) ctl.frm.dispose();
		
	}

	public List<File> getExamGroupFiles() throws UnsupportedEncodingException {

		// Returns null as soon as one file fails the version check; an empty directory gives an
		// empty list, not null.
		List<File> groupFiles = getGroupFiles();
		if(checkGroupFileVersion(groupFiles))
			return groupFiles;
		return null;
	}

	private List<File> getGroupFiles(){
		
		
		SamDAO samDao = new SamDAO();
		ArrayList<String> fileList = samDao.getFileList(samDao.getSAMDir());

		ArrayList<String> filePatten = new ArrayList<String>();
		// matches() needs the whole name to fit, e.g. "A.B01" or "A.c61" match the first pattern
		// and "A.GHP" matches the second.
		filePatten.add(".+?[.][B,b,c,C][0,6][0,1]$");
		filePatten.add(".+?[.][g,G][h,H][p,P]$");
		List<File> group = new ArrayList<File>();
		
		for (Iterator<String> ite = fileList.iterator(); ite.hasNext();) {
			File f = new File(samDao.getSAMDir(), ite.next());
			if(f.getName().matches(filePatten.get(0))||f.getName().matches(filePatten.get(1))) 
				group.add(f);
		}
		return group;
	}
		
	private boolean checkGroupFileVersion(List<File> group) throws UnsupportedEncodingException {

		// Stops at the first file with an unlisted version, after its dialog; a file with no first
		// line also fails.
		for (Iterator<File> iterator = group.iterator(); iterator.hasNext();) {
			File f = iterator.next();
			String version = getVersion(f);
			if("081".equals(version)|| "080".equals(version)|| "071".equals(version) ||"069".equals(version)||"067".equals(version)||"066".equals(version)||"065".equals(version)){
				continue;
			}else{
				showFileVersionNotFound(f.getName(), version);
				return false;
			}
		}
		return true;
	}

	private String getVersion(File f) throws UnsupportedEncodingException {
		SamDAO samDAO = new SamDAO();
		samDAO.createBufferedReader(new File[] { f });
		try {
			// Only the first line is read, and its first three MS949 bytes are the version.
			String readLine = samDAO.getLine(0);
			if (readLine == null)
				return "";
			// 첫 줄의 앞 3바이트가 버전
			String version = CEcom.arrCp(readLine.getBytes("MS949"), 0, 3);
			return version;
		} finally {
			// The reader is disposed even when reading or encoding throws.
			samDAO.dispose();
		}
			
	}
}
