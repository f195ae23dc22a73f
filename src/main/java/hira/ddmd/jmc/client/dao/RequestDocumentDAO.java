/*
 * Reads and writes request documents, their file infos, send records and broker status through
 * iBATIS mapped statements, with each write in a REQUIRED transaction that rolls back on any
 * Throwable. Composite writes run in a fixed order. insertRequestDocuments stores every info
 * before the document that totals their sizes. deleteRequestDocument builds one quoted id list and
 * removes error infos and transfer messages through their DAOs before the send, info and document
 * rows. updateDmdStatus turns the filtered status list into one JDBC batch.
 */
package hira.ddmd.jmc.client.dao;

import com.ibatis.sqlmap.client.SqlMapExecutor;

import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.common.dao.DataAccessException;
import hira.ddmd.jmc.common.dto.DmdRef;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class RequestDocumentDAO extends IbatisDAO {
    private static final Logger LOGGER = Logger.getLogger(RequestDocumentDAO.class);
    
    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<RequestDocument> getRequestDocuments(Map<String, String> params) throws DataAccessException {
        return (List<RequestDocument>) queryForList("selectAllRequestDocuments", params);
    }

    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<RequestDocument> getRequestDocumentsByDmdDocIds(String ykiho, Collection<String> dmdDocIds) throws DataAccessException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ykiho", ykiho);
        params.put("dmdDocIds", dmdDocIds);
    	
        return (List<RequestDocument>) queryForList("selectAllRequestDocumentsByDmdDocIds", params);
    }

    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<RequestDocument> getSendSuccList() throws DataAccessException {
        return (List<RequestDocument>) queryForList("sendSuccList");
    }

    /**
     * Expects selectSndCnt to yield an Integer; a null result makes the unboxing throw
     * NullPointerException. This method carries no transaction annotation.
     */
    public int getSndCnt(Map<String, Object> params) throws DataAccessException {
        Object obj = queryForObject("selectSndCnt", params);  
        return ((Integer)obj).intValue();
    }

    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<RequestDocument> getDpSndList(RequestDocument rd) throws DataAccessException {
        // Returns the rows that the selectDpSndCnt statement produces for the given document.
        return (List<RequestDocument>) queryForList("selectDpSndCnt", rd);
    }
    
    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<RequestDocumentInfo> getRequestDocumentInfos(Map<String, String> params) throws DataAccessException {
        if (params == null) {
            throw new IllegalArgumentException();
        }

        return (List<RequestDocumentInfo>) queryForList("selectRequestDocumentInfos", params);
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertRequestDocument(RequestDocument requestDocument) throws DataAccessException {
    	if (requestDocument == null) {
    		throw new IllegalArgumentException();
    	}
    	
        insert("insertRequestDocument", requestDocument);
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertDmdDocSnd(Map<String, Object> params) throws DataAccessException {
        if (params == null) {
            throw new IllegalArgumentException();
        }
        
        // Existing send rows are updated by updateDmdDocSndOld before the new row is inserted, and
        // both roll back together on any Throwable.
        update("updateDmdDocSndOld", params);
        insert("insertDmdDocSnd", params);
    }
    
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void updateDmdStatus(List<DmdRef> res) throws DataAccessException {
        try {
            // Keeps only refs whose broker status is 3 and tags each one with dmdStatCd 3 for the
            // update statement; if none match, an empty batch runs.
            final List<DmdRef> dmdRefs = new ArrayList<DmdRef>();
            for (DmdRef dmdRef : res) {
            	if (dmdRef.getBrokerStat() == 3) {
                    dmdRef.setAttribute("dmdStatCd", 3);
                    dmdRefs.add(dmdRef);
            	}
            }
            
            // Queues one updateBrkStatByDmdRef per kept ref and executes them in a single batch;
            // the batch result is discarded.
            execute(new SqlMapClientCallback() {
                public Object doInSqlMapClient(SqlMapExecutor sqlMapExecutor) throws SQLException {
                    sqlMapExecutor.startBatch();
                    
                    for (DmdRef dmdRef : dmdRefs) {
                    	sqlMapExecutor.update("updateBrkStatByDmdRef", dmdRef);
                    }
                    
                    return sqlMapExecutor.executeBatch();
                }
            });
        } catch (Throwable e) {
        	// Any failure, checked or unchecked, including a NullPointerException from a null
        	// list, is rethrown unchanged instead of being wrapped.
        	throw rethrow(e);
        }
    }
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void deleteRequestDocument(List<String> delIds) throws DataAccessException {
        // Builds the body of an SQL IN list. Each id has its single quotes doubled, is wrapped in
        // quotes and is comma-joined, so [A1, B'2] gives 'A1','B''2'. An empty list leaves the
        // string empty, and a null list throws NullPointerException.
        String inStr = "";
        for(Iterator<String> i = delIds.iterator(); i.hasNext();){
            String id = String.valueOf(i.next()).replace("'", "''");

            if(inStr.length() == 0) {
                inStr = inStr + "'" + id + "'";
            } else {
                inStr = inStr + ",'" + id + "'";
            }
        }
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("inStr", inStr);
        
    	// Error infos and transfer messages that refer to these ids are deleted first, then the
    	// send info, the document info and finally the document rows.
    	ClientDAOHolder.getErrorInfoDAO().deleteErrorInfosByRefIdList(inStr);
    	ClientDAOHolder.getTransferMessageDAO().deleteTransferMessagesByRefIdList(inStr);
        
        delete("deleteDmdSndInfo", inStr);
        delete("deleteDmdInf", inStr);
        delete("deleteDmd", inStr);
        
        LOGGER.info("Delete DB DmdDocId ("+inStr+") ");
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertRequestDocumentInfo(RequestDocumentInfo requestDocumentInfo) throws DataAccessException {
        if (requestDocumentInfo == null) {
            throw new IllegalArgumentException();
        }

        insert("insertRequestDocumentInfo", requestDocumentInfo);
    }

    @SuppressWarnings("unchecked")
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<RequestDocument> getReqDocs() throws DataAccessException {
    	return (List<RequestDocument>) queryForList("selectReqDocs");
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void deleteReqDoc(String DmdDocId) throws DataAccessException {
        delete("deleteReqDoc", DmdDocId);
    }
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void deleteAllReqDoc() throws DataAccessException {
        delete("deleteAllReqDoc");
    }
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertRequestDocuments(Map<String, Object> params) throws DataAccessException {
        if (params == null) {
            throw new IllegalArgumentException();
        }
        
        // params must hold "rdInfos" and "rd"; if either is missing, a NullPointerException
        // follows. Each info's file size is added onto the document's existing total: a total of 0
        // with infos of 100 and 250 stores 350.
        List<RequestDocumentInfo> rdInfos = (List<RequestDocumentInfo>) params.get("rdInfos");
        RequestDocument rd = (RequestDocument) params.get("rd");
        long totFileSz = rd.getTotFileSz();
        
        // Every info insert goes through the instance fetched from the container rather than
        // through this, and the document row is inserted only after all infos.
        RequestDocumentDAO requestDocumentDAO = ClientDAOHolder.getRequestDocumentDAO();
        for (Iterator<RequestDocumentInfo> i = rdInfos.iterator(); i.hasNext();) {
        	RequestDocumentInfo rdi = i.next();

            requestDocumentDAO.insertRequestDocumentInfo(rdi);
            totFileSz += rdi.getFileSz();
        }
        
        rd.setTotFileSz(totFileSz);
        requestDocumentDAO.insertRequestDocument(rd);
    }
    
    @SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
