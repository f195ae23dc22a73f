/*
 * Reads and writes result notice rows through iBATIS mapped statements, keyed by notice id, type
 * code and ykiho. Writes run in REQUIRED transactions that roll back on any Throwable. insertNtc
 * picks insert or update from a row count, and the transfer-state update stamps a time only on
 * success. deleteResultDocuments builds a quoted id list and removes dependent error infos and
 * transfer messages through their DAOs before the notice rows.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.client.model.dto.ResultDocument;
import hira.ddmd.jmc.common.dao.DataAccessException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kr.co.bizframe.util.TimeUtil;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ResultDocumentDAO extends IbatisDAO {
    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<ResultDocument> getResultDocuments(Map<String, String> params) throws DataAccessException {
        return (List<ResultDocument>) queryForList("selectAllResultDocuments", params);
    }

    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<ResultDocument> getResultDocumentsByNtcDocIds(String ykiho, Collection<String> ntcDocIds) throws DataAccessException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ykiho", ykiho);
        params.put("ntcDocIds", ntcDocIds);
    	
        return (List<ResultDocument>) queryForList("selectAllResultDocumentsByNtcDocIds", params);
    }

    @Transactional(propagation = Propagation.SUPPORTS)
    public List<RequestDocumentInfo> getResultDocumentInfos(Map<String, String> params) throws DataAccessException {
        if (params == null) {
            throw new IllegalArgumentException();
        }
        
        @SuppressWarnings("unchecked")
		List<RequestDocumentInfo> list = (List<RequestDocumentInfo>) queryForList("selectResultDocumentInfos", params);
        return list;
    }

    @Transactional(propagation = Propagation.SUPPORTS)
    public ResultDocument getResultDocument(ResultDocument rd) throws DataAccessException {
    	// All three keys must be non-null or IllegalArgumentException is thrown before any query.
    	// They are copied into a fresh map for selectResultDocumentById.
    	String ntcDocId = rd.getNtcDocId();
    	String dmdTpCd = rd.getDmdTpCd();
    	String ykiho = rd.getYkiho();
    	
        if (ntcDocId == null || dmdTpCd == null || ykiho == null) {
        	throw new IllegalArgumentException();
        }
        
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("ntcDocId", ntcDocId);
    	params.put("dmdTpCd", dmdTpCd);
    	params.put("ykiho", ykiho);
    	
        return (ResultDocument) queryForObject("selectResultDocumentById", params);
    }
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertResultDocument(ResultDocument resultDocument) throws DataAccessException {
        if (resultDocument == null) {
            throw new IllegalArgumentException();
        }
        
        insert("insertResultDocument", resultDocument);
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void deleteResultDocuments(List<String> delIds) throws DataAccessException {
        // A null or empty list is rejected before any delete runs.
        if(delIds == null || delIds.size() == 0) {
        	throw new IllegalArgumentException();
        }
        
        // Builds the same IN-list body as the request side, with quotes doubled and each id
        // wrapped and comma-joined, so [N1, N2] gives 'N1','N2'.
        String inStr = "";
        for(Iterator<String> i = delIds.iterator(); i.hasNext();){
            String id = String.valueOf(i.next()).replace("'", "''");

            if(inStr.length() == 0) {
                inStr = inStr + "'" + id + "'";
            } else {
                inStr = inStr + ",'" + id + "'";
            }
        }
        
    	// Error infos and transfer messages that refer to these ids are deleted first, then the
    	// notice rows.
    	ErrorInfoDAO errorInfoDAO = ClientDAOHolder.getErrorInfoDAO();
    	errorInfoDAO.deleteErrorInfosByRefIdList(inStr);
    	
    	TransferMessageDAO transferMessageDAO = ClientDAOHolder.getTransferMessageDAO();
    	transferMessageDAO.deleteTransferMessagesByRefIdList(inStr);
    	
        delete("deleteNtc", inStr);
        logger.info("Delete DB NtcInfo ("+inStr+") ");
    }
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertNtc(ResultDocument rd) throws DataAccessException {
        if (rd == null) {
            throw new IllegalArgumentException();
        }
        
        // Upsert by count: 0 matching rows inserts, and any other count updates. A null count
        // would throw NullPointerException on unboxing.
        int cnt = (Integer)queryForObject("selectResultDocumentCnt", rd);
        if (cnt == 0){
            insert("insertResultDocument", rd);
        }else {
            update("updateResultDocument", rd);
        }
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public boolean updateResultDocumentTransState(ResultDocument rd, boolean transState) throws DataAccessException {
    	Map<String, String> map = new HashMap<String, String>();
    	map.put("ntcDocId", rd.getNtcDocId());
        map.put("dmdTpCd", rd.getDmdTpCd());
        map.put("ykiho", rd.getYkiho());
        // Status "1" marks a successful transfer and "2" a failed one. Only a success stamps trfDt
        // with the current time in "yyyy-MM-dd HH:mm:ss" form.
        map.put("ntcStatCd", Integer.toString(transState ? 1 : 2));
        if (transState == true)
        	map.put("trfDt", TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        
        // Returns true only when exactly one row changed; zero matches or several matches both
        // give false.
        return update("updateResultDocumentTransState", map) == 1;
    }
}
