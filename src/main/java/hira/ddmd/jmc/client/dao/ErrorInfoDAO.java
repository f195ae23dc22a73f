/*
 * Writes and reads error rows keyed by a reference id through iBATIS mapped statements. Both
 * insert paths pass the cause through DdmdException.laundryThrowable and store its numeric code as
 * text along with its message text. The transfer-message variant first writes the message's
 * response through TransferMessageDAO, then works out the reference and error type from the
 * message. Deletes take an id list that is already quoted and comma-joined, as built by the
 * request and result document DAOs.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.model.dto.ErrorInfo;
import hira.ddmd.jmc.client.model.dto.TransferMessage;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.dao.DataAccessException;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ErrorInfoDAO extends IbatisDAO {
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertErrorInfo(TransferMessage transferMessage, Throwable cause) throws DataAccessException {
        TransferMessageDAO transferMessageDao = ClientDAOHolder.getTransferMessageDAO();
        // The transfer message's response is updated before the error row is built; rollbackFor
        // covers every Throwable, so checked failures roll back the transaction too.
        transferMessageDao.updateTrnsResMessage(transferMessage);
        
        ErrorInfo errorInfo = new ErrorInfo();
        String refId = transferMessage.getRefId();
        // error type follows the reference prefix; without a reference the message id is used
        int errTpCd = -1;
        if (refId != null){
        	if (refId.startsWith("DMD")){
        		errTpCd = 1;
        	}
        	else if (refId.startsWith("NTC")){
        		errTpCd = 2;
        	}
        }else{
        	refId = transferMessage.getMsgId();
        	errTpCd = 3;
        }
        errorInfo.setRefId(refId);
        errorInfo.setErrTpCd(errTpCd);

        DdmdException de = DdmdException.laundryThrowable(cause);
        // Concatenating with an empty string turns the int code into text, so 1710 becomes "1710".
        String errCd = ""+de.getErrorCode();
        String errRs = de.getMessageOnly();

        errorInfo.setErrCd(errCd);
        errorInfo.setErrRs(errRs);
        
        insert("insertErrorInfo", errorInfo);
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertErrorInfo(String docId, int tpCd, Throwable cause) throws DataAccessException {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setErrTpCd(tpCd);
        errorInfo.setRefId(docId);

        DdmdException de = DdmdException.laundryThrowable(cause);
        String errCd = ""+de.getErrorCode();
        String errRs = de.getMessageOnly();

        errorInfo.setErrCd(errCd);
        errorInfo.setErrRs(errRs);
        
        insert("insertErrorInfo", errorInfo);
    }
    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public List<ErrorInfo> selectErrByRefId(String refId) throws DataAccessException {
        return (List<ErrorInfo>) queryForList("selectErrByRefId", refId);
    }
    @Transactional(propagation = Propagation.SUPPORTS)
    @SuppressWarnings("unchecked")
    public ErrorInfo selectRecentErrByRefId(String refId) throws DataAccessException {
        // Returns the first row of the statement's result, or null when the list is null or empty.
        List<ErrorInfo> l = (List<ErrorInfo>) queryForList("selectRecentErrByRefId", refId);
        if (l != null && l.size() > 0){
        	return l.get(0);
        }
        return null;
    }

	/**
	 * Expects refIdList to be already quoted and comma-joined, such as "'A','B'". Returns the
	 * number of rows the delete removed.
	 */
	public int deleteErrorInfosByRefIdList(String refIdList) throws DataAccessException {
        return delete("deleteErrorInfosByRefIdList", refIdList);
	}
}
