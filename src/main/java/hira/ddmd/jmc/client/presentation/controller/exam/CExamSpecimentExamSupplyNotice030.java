package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.LabInfoDAO;
import hira.ddmd.jmc.client.dao.SamDAO;
import hira.ddmd.jmc.client.model.dto.exam.LabInfoBean;

import java.io.File;

/**
 * <pre>
 * CExamSpecimentExamSupplyNotice030
 *
 * [SAM.LAxx] 검체검사 공급내역 통보서
 * [SAM.LAxx.1]  [SAM.LAxx.2]  [SAM.LAxx.3]
 * </pre>
 * LABINFO.ENC 첫 줄(SAM파일명 4, 거래처ID 12, 부서ID 8, 문서제목 30 바이트)에서 파일명과 요청서 정보를
 * 얻고, 세 파일은 앞 12바이트의 통보번호로 연결하여 자체조제.제제약 내역 통보서와 같이 점검한다.
 */
public class CExamSpecimentExamSupplyNotice030 extends CExamYoyangManufactureDrugNotice030 {

	public void init() {
		super.init();
		bujaeErrMsgs = new String[] { CExamMsgList.SPC_EXM_SMIT_NOTICE_FILE_BUJAE_ERR1,
				CExamMsgList.SPC_EXM_SMIT_NOTICE_FILE_BUJAE_ERR2, CExamMsgList.SPC_EXM_SMIT_NOTICE_FILE_BUJAE_ERR3 };
		keyNm = "통보번호";
		dupErrMsg = CExamMsgList.NTC_NO_DUPPLICATE_ERR;
	}

	/**
	 * 검체검사 정보를 읽어 요청서와 점검 진행창을 설정한 뒤 통보서 파일을 읽는다.
	 */
	public void readFiles() {
		LabInfoDAO labInfoDao = new LabInfoDAO();
		LabInfoBean labInfo = readLabInfo(labInfoDao);
		String samFileName = labInfo == null ? "" : labInfo.getSamFileName().trim();
		String docTtl = labInfo == null ? "" : labInfo.getDocTtl().trim();

		CExamExistFile cef = new CExamExistFile();
		cef.setRequestDocumentFromDmdSWInfo(
				labInfo == null ? null : labInfoDao.getDmdSWInfo(labInfo.getCltId().trim()), docTtl);
		cef.setSelectedForm(ctl.fileCodeId, docTtl);

		docNm = samFileName;
		fileNames = new String[] { samFileName + ".1", samFileName + ".2", samFileName + ".3" };
		super.readFiles();
	}

	private LabInfoBean readLabInfo(LabInfoDAO labInfoDao) {
		SamDAO dao = new SamDAO();
		File f = dao.getFile(dao.getSAMDir(), ctl.medlogFileName);
		dao.createBufferedReader(new File[] { f });
		try {
			String line = dao.getLine(0);
			return line == null ? null : labInfoDao.getLabInfo(line);
		} finally {
			dao.dispose();
		}
	}
}
