package hira.ddmd.jmc.client.dao;

import com.ibatis.sqlmap.client.SqlMapClient;

import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 점검 오류(DOC_ERR 테이블)를 다루는 DAO. 호출하는 쪽이 넘겨준 SqlMapClient(ddmd_data.db3)로 실행한다.
 */
public class DocErrDAO {

	public void insertDocErr(SqlMapClient sqlMap, DocErrBean docErr) throws SQLException {
		sqlMap.insert("insertDocErr", docErr);
	}

	/**
	 * 목록 전체를 한 트랜잭션에서 일괄(batch) 입력한다.
	 */
	public void insertDocErrList(SqlMapClient sqlMap, List<DocErrBean> docErrList) throws SQLException {
		try {
			sqlMap.startTransaction();
			sqlMap.startBatch();
			for (DocErrBean docErr : docErrList) {
				sqlMap.insert("insertDocErr", docErr);
			}
			sqlMap.executeBatch();
			sqlMap.commitTransaction();
		} finally {
			sqlMap.endTransaction();
		}
	}

	/**
	 * 점검 한 건(dmdDocId)의 오류 목록을 오류 순번 순으로 조회한다.
	 */
	@SuppressWarnings("unchecked")
	public List<DocErrBean> getDocErrList(SqlMapClient sqlMap, String dmdDocId) throws SQLException {
		return sqlMap.queryForList("selectDocErrList", dmdDocId);
	}

	/**
	 * 오류 한 건을 조회한다. 없으면 null.
	 */
	public DocErrBean getDocErr(SqlMapClient sqlMap, String dmdDocId, int errSeq) throws SQLException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dmdDocId", dmdDocId);
		params.put("errSeq", errSeq);
		return (DocErrBean) sqlMap.queryForObject("selectDocErr", params);
	}

	public void deleteDocErrList(SqlMapClient sqlMap, String dmdDocId) throws SQLException {
		sqlMap.delete("deleteDocErrList", dmdDocId);
	}
}
