/*
 * A singleton that supplies the data for the check-error screen. init loads the checked documents,
 * queryErrDocList loads one document's errors and remembers its id, and queryErrDocDtl uses that
 * id to fetch a single error. Each failure is logged and then shown through the form, so setForm
 * must be called before any query. Deletion removes each document's errors, then the document row,
 * and then reloads the list.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.DocErrDAO;
import hira.ddmd.jmc.client.dao.ExamRequestDocumentDAO;
import hira.ddmd.jmc.client.dao.SqlManager;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.presentation.form.exam.CExamErrorListFrm;
import hira.ddmd.jmc.common.util.StringCipherUtils;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 점검오류조회 화면(CExamErrorListFrm)의 데이터: 점검 문서 목록, 문서별 오류 목록, 오류 상세, 문서 삭제.
 */
public class CExamErrorListController {
    private static final Logger LOGGER = Logger.getLogger(CExamErrorListController.class);

    private static final CExamErrorListController CONTROLLER = new CExamErrorListController();

    private CExamErrorListFrm form;
    /** 오류 목록을 보여 주고 있는 문서 */
    private String dmdDocId;

    public static CExamErrorListController getController() {
        return CONTROLLER;
    }

    /** 점검오류조회 화면을 연다. */
    public static void main(String[] args) throws Exception {
        ClientContext.getInstance().getFrame().showPanel("exam.error.list");
    }

    public void setForm(CExamErrorListFrm form) {
        this.form = form;
    }

    public void init() {
        try {
            form.setReqDocList(new ExamRequestDocumentDAO().getReqDocs(SqlManager.getInstanceDdmdData()));
        } catch (Exception e) {
            LOGGER.error("점검 문서 목록 조회중 오류가 발생하였습니다.", e);
            form.showErrMessage("점검 문서 목록을 조회할 수 없습니다.");
        }
    }

    public void queryErrDocList(String dmdDocId) {
        // The id is stored before the query runs, so a later detail lookup uses this document even
        // if the list query fails.
        this.dmdDocId = dmdDocId;
        try {
            form.setDocErrList(new DocErrDAO().getDocErrList(SqlManager.getInstanceDdmdData(), dmdDocId));
        } catch (Exception e) {
            LOGGER.error("오류 목록 조회중 오류가 발생하였습니다.", e);
            form.showErrMessage("오류 목록을 조회할 수 없습니다.");
        }
    }

    public void queryErrDocDtl(Integer errSeq) {
        try {
            DocErrBean bean = new DocErrDAO().getDocErr(SqlManager.getInstanceDdmdData(), dmdDocId, errSeq);
            // When no error row matches, the description stays empty and a null bean is still
            // handed to the form.
            String samFileNmDesc = "";
            if (bean != null) {
                samFileNmDesc = bean.getSamFileNm();
                // 주민등록번호는 암호화되어 저장된다 (CEcom.insertDocErr).
                if (!CEcom.isBlank(bean.getPatJno())) {
                    // The number is decrypted in place on the bean, so the form gets the plain
                    // value; blank values are left as they are.
                    bean.setPatJno(StringCipherUtils.decryptString(bean.getPatJno()));
                }
            }
            form.setDocErrDtl(bean, samFileNmDesc);
        } catch (Exception e) {
            LOGGER.error("오류 상세 조회중 오류가 발생하였습니다.", e);
            form.showErrMessage("오류 상세 정보를 조회할 수 없습니다.");
        }
    }

    /** 선택한 점검 문서와 그 오류를 지우고 목록을 다시 읽는다. */
    public void deleteSelectedDocList(List<String> dmdDocIds) {
        try {
            ExamRequestDocumentDAO requestDocDAO = new ExamRequestDocumentDAO();
            for (String id : dmdDocIds) {
                // Errors are removed before their document row. An SQLException stops the loop and
                // leaves the remaining ids, but the list is still reloaded below.
                deleteDocErrList(id);
                requestDocDAO.deleteReqDoc(SqlManager.getInstanceDdmdData(), id);
            }
        } catch (SQLException e) {
            LOGGER.error("점검 문서 삭제중 오류가 발생하였습니다.", e);
            form.showErrMessage("점검 문서를 삭제할 수 없습니다.");
        }
        init();
    }

    /** 한 점검의 오류를 모두 지운다 (점검 취소, 문서 삭제). */
    public void deleteDocErrList(String dmdDocId) throws SQLException {
        new DocErrDAO().deleteDocErrList(SqlManager.getInstanceDdmdData(), dmdDocId);
    }
}
