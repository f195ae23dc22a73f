/*
 * Saves a claim request document together with its file entries through iBATIS statements, and
 * lists or deletes stored claim jobs. Every method takes its SqlMapClient from the caller, so each
 * statement runs on the client the caller supplies. insertRequestDocuments drives the insert path.
 * It inserts each file entry first, adds their sizes into the document's total, and then inserts
 * the document, so the stored total includes every entry.
 */
package hira.ddmd.jmc.client.dao;

import com.ibatis.sqlmap.client.SqlMapClient;

import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ExamRequestDocumentDAO extends IbatisDAO{

    private static final Logger LOGGER = Logger.getLogger(RequestDocumentDAO.class);


    /**
     * Declared SUPPORTS, so through the Spring proxy it joins a caller's transaction when one
     * exists but never starts one itself.
     */
    @Transactional(propagation = Propagation.SUPPORTS)
    public void insertRequestDocuments(SqlMapClient sqlMap, Map<String, Object> params) throws SQLException {

        if (params == null) {
            throw new IllegalArgumentException();
        }

        // The map must hold the entry list under rdInfos and the document under rd. A missing key
        // gives null, and the dereferences below then throw NullPointerException.
        List<RequestDocumentInfo> rdInfos = (List<RequestDocumentInfo>) params.get("rdInfos");
        RequestDocument rd = (RequestDocument) params.get("rd");
        // The sum starts from the document's existing total rather than zero. For example, a
        // starting value of 100 with entries of 20 and 30 ends as 150.
        long totFileSz = rd.getTotFileSz();

        // RequestDocumentInfo 들을 저장한다.
        Iterator<RequestDocumentInfo> it = rdInfos.iterator();
        while (it.hasNext()) {
            RequestDocumentInfo rdi = it.next();
            insertRequestDocumentInfo(sqlMap, rdi);

            // 총 파일 사이즈를 저장한다.
            totFileSz += rdi.getFileSz();
        }

        // Set before the document insert so that its row carries the summed size.
        rd.setTotFileSz(totFileSz);

        // RequestDocument 위 RequestDocumentInfo의 정보를 이용해서 setting한 후에 db에 저장한다.
        insertRequestDocument(sqlMap, rd);
    }


    /**
     * RequestDocumentInfo를 데이터베이스에 입력한다.
     *
     * @param requestDocumentInfo
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertRequestDocumentInfo(SqlMapClient sqlMap, RequestDocumentInfo requestDocumentInfo) throws SQLException {
        // A null entry is rejected here, before any statement runs.
        if (requestDocumentInfo == null) {
            throw new IllegalArgumentException();
        }

        sqlMap.insert("insertRequestDocumentInfo", requestDocumentInfo);
    }


    /**
     * RequestDocument을 데이터베이스에 입력한다.
     * @param requestDocument
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertRequestDocument(SqlMapClient sqlMap, RequestDocument requestDocument) throws SQLException {

        // A null document is rejected here, before any statement runs.
        if (requestDocument == null) {
            throw new IllegalArgumentException();
        }

        sqlMap.insert("insertRequestDocument", requestDocument);
    }


    /**
     * 데이터베이스에 저장된 청구 작업 목록을 조회한다.
     *
     * @return List
     */

    @SuppressWarnings("unchecked")
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<RequestDocument> getReqDocs(SqlMapClient sqlMap) throws SQLException {
        // The unchecked element type relies on the result mapping of the selectReqDocs statement.
        return sqlMap.queryForList("selectReqDocs");
    }

    /**
     * 데이터베이스에 저장되어 있던 청구 작업을 삭제한다.
     *
     * @param dmdDocId
     * @throws SQLException
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void deleteReqDoc(SqlMapClient sqlMap, String dmdDocId) throws SQLException {

        // Removes the job whose document id matches dmdDocId.
        sqlMap.delete("deleteReqDoc", dmdDocId);
    }


    /**
     * 데이터베이스에 저장되어 있던 청구작업을 삭제한다.
     *
     * @param delIds
     * @throws SQLException
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void deleteReqDocList(SqlMapClient sqlMap, Map delIds) throws SQLException {

        // The map goes to the statement unchanged, so its keys must match the names
        // deleteReqDocList refers to.
        sqlMap.delete("deleteReqDocList", delIds);
    }

}
