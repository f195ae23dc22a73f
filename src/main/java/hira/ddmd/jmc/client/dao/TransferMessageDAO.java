/*
 * Stores, updates and deletes transfer message rows through iBATIS mapped statements, with writes
 * in REQUIRED transactions that roll back on any Throwable. The other DAOs call it while recording
 * errors and deleting documents by quoted id list. It also purges expired error infos together
 * with expired messages.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.model.dto.TransferMessage;
import hira.ddmd.jmc.common.dao.DataAccessException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository("transferMessageDAO")
public class TransferMessageDAO extends IbatisDAO {
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void insertTransferMessage(TransferMessage transferMessage) throws DataAccessException {
        if (transferMessage == null) {
            throw new IllegalArgumentException();
        }
        insert("insertTransferMessage", transferMessage);
    }
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
    public void updateTrnsResMessage(TransferMessage transferMessage) throws DataAccessException {
        if (transferMessage == null) {
            throw new IllegalArgumentException();
        }
        update("updateTrnsResMessage", transferMessage);
    }

	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
	public int deleteTransferMessagesByRefIdList(String refIdList) throws DataAccessException {
        return delete("deleteTrnsMessagesByRefIdList", refIdList);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Throwable.class)
	public void deleteExpiredTransferMessages(Date date) throws DataAccessException {
			// Formats the cutoff once as "yyyy-MM-dd HH:mm:ss" and passes the same string to both
			// deletes. Error infos are removed before the transfer messages.
			String value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
			delete("deleteExpiredErrorInfos", value);
			delete("deleteExpiredTrnsMessages", value);
	}
	
	@SuppressWarnings("unchecked")
    public List<TransferMessage> selectTransferMessage(String params) throws DataAccessException {
        // Passes the string straight to the selectDymanic statement and returns its rows; this
        // method carries no transaction annotation.
        return (List<TransferMessage>) queryForList("selectDymanic", params);
	}
}
