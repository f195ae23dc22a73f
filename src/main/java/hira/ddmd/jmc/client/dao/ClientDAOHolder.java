/*
 * Gives static access to the DAO beans by fetching them from the shared ResourceContainer by
 * class, and the DAOs use it to reach one another. Every getter goes through one private lookup,
 * so any lookup failure shows up as the same runtime exception.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.common.DdmdRuntimeException;
import hira.ddmd.jmc.common.ResourceContainer;

public final class ClientDAOHolder {
	private ClientDAOHolder() {}
	
    public static RequestDocumentDAO getRequestDocumentDAO() {
        return getDAO(RequestDocumentDAO.class);
    }
    
    public static TransferMessageDAO getTransferMessageDAO() {
        return getDAO(TransferMessageDAO.class);
    }
    
    public static ResultDocumentDAO getResultDocumentDAO() {
        return getDAO(ResultDocumentDAO.class);
    }

    public static ErrorInfoDAO getErrorInfoDAO() {
        return getDAO(ErrorInfoDAO.class);
    }
    
    /**
     * Any Throwable from the container lookup, Errors included, is wrapped in a
     * DdmdRuntimeException with code 1710 and a fixed message, with the original kept as the
     * cause.
     */
    private static final <T> T getDAO(Class<T> klass) {
        try {
            return ResourceContainer.getInstance().getObject(klass);
        } catch (Throwable cause) {
            throw new DdmdRuntimeException(1710,
                    "\ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc811\uadfc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                    cause);
        }
    }
}
