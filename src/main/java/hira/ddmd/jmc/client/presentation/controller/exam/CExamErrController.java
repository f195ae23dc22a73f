package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.ExamRequestDocumentDAO;
import hira.ddmd.jmc.client.dao.SqlManager;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.presentation.form.exam.CExamErrorFrm;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;

import java.sql.SQLException;

/**
 * Handles a check that ended with errors: registers the blocked document and shows the outcome
 * dialogs. Counterpart of CExamSuccessController.
 */
public class CExamErrController {

    public void alertErrFrm() {
        new CExamErrorFrm();
    }

    // dmd_doc_list 업데이트
    public void insertDmdDocList(RequestDocument requestDocument) throws SQLException {
        ExamRequestDocumentDAO requestDocDAO = new ExamRequestDocumentDAO();
        requestDocDAO.insertRequestDocument(SqlManager.getInstanceDdmdData(), requestDocument);
    }

    /**
     * Tells the user that the checked documents hold errors that still allow sending.
     */
    public void msgSendYesOrNoQue() {
        SgMessageHnd.msgCommonView(null, "점검 결과 청구 가능한 오류가 있습니다.\n오류내역을 참조하세요.");
    }
}
