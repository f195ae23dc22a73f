/*
 * Deletes stored documents of one kind, choosing the request-document or notification-document
 * table by a type code, then removing their files and returning the number of ids given.
 */
package hira.ddmd.jmc.client.presentation.controller;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.RequestDocumentDAO;
import hira.ddmd.jmc.client.dao.ResultDocumentDAO;
import hira.ddmd.jmc.client.util.FileUtil;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.dao.DataAccessException;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Client 전체에서 사용될 수 있는 Controller
 */
public class ClientController {
	
	/**
	 * Table rows are deleted before files. A DataAccessException from the DAO is rethrown as
	 * DdmdException 1105, so a failed row delete leaves the files in place. A delDocType other
	 * than 0 or 1 matches no case and goes straight to the file step.
	 */
	public int deleteList(List<String> delIds, int delDocType) throws DdmdException {
		
		Logger logger = null;
		switch (delDocType) {
		case 0: // 청구문서
			logger = ClientContext.getInstance().getDdmdLogger("DMD");
			logger.info("청구 문서 삭제 : "+delIds.toString());

			// 청구문서 테이블
			RequestDocumentDAO dDao = ClientDAOHolder.getRequestDocumentDAO();

			try {
				dDao.deleteRequestDocument(delIds);
			} catch (DataAccessException e) {
				throw new DdmdException(1105, "청구문서를 삭제하지 못했습니다.", e);
			}
			break;
		case 1: // 통보문서
			logger = ClientContext.getInstance().getDdmdLogger("NTC");
			logger.info("통보 문서 삭제 : "+delIds.toString());
			
			ResultDocumentDAO nDao = ClientDAOHolder.getResultDocumentDAO();
			
			try {
			nDao.deleteResultDocuments(delIds);
			} catch (DataAccessException e) {
				throw new DdmdException(1105, "통보문서를 삭제하지 못했습니다.", e);
			}
			break;
		}
		
		// 문서파일 삭제
		FileUtil.deleteDocFiles(delIds, delDocType);

		// Returns the number of ids passed in, not a count reported by the DAO; three ids give 3.
		return delIds.size();
	}
}
