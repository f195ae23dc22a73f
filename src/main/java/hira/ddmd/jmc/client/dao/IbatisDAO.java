/*
 * Runs iBATIS statements through a SqlMapClientTemplate and converts any RuntimeException into
 * DataAccessException 7010 whose message names the statement. setSqlMapClient must be called
 * before any query, because the template is built there. The overloads without a parameter pass
 * null as the parameter object.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.common.dao.DataAccessException;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

import com.ibatis.sqlmap.client.SqlMapClient;

/**
 * iBATIS 문장을 실행하는 DAO들의 상위 클래스. Spring의 SqlMapClientTemplate을 통해 실행하므로 진행 중인 Spring
 * 트랜잭션에 참여하며, 실행 오류는 DataAccessException(7010)으로 바꾸어 던진다.
 */
public class IbatisDAO {
	protected final Logger logger = Logger.getLogger(getClass());

	private SqlMapClientTemplate sqlMapClientTemplate;

	public void setSqlMapClient(SqlMapClient sqlMapClient) {
		// A new template is built on each call, replacing the previous one.
		this.sqlMapClientTemplate = new SqlMapClientTemplate(sqlMapClient);
	}

	protected Object insert(String statementName, Object parameterObject) throws DataAccessException {
		try {
			return sqlMapClientTemplate.insert(statementName, parameterObject);
		} catch (RuntimeException e) {
			throw failed(statementName, e);
		}
	}

	public int update(String statementName) throws DataAccessException {
		return update(statementName, null);
	}

	public int update(String statementName, Object parameterObject) throws DataAccessException {
		try {
			return sqlMapClientTemplate.update(statementName, parameterObject);
		} catch (RuntimeException e) {
			throw failed(statementName, e);
		}
	}

	protected int delete(String statementName) throws DataAccessException {
		return delete(statementName, null);
	}

	protected int delete(String statementName, Object parameterObject) throws DataAccessException {
		try {
			return sqlMapClientTemplate.delete(statementName, parameterObject);
		} catch (RuntimeException e) {
			throw failed(statementName, e);
		}
	}

	protected List<?> queryForList(String statementName) throws DataAccessException {
		return queryForList(statementName, null);
	}

	protected List<?> queryForList(String statementName, Object parameterObject) throws DataAccessException {
		try {
			return sqlMapClientTemplate.queryForList(statementName, parameterObject);
		} catch (RuntimeException e) {
			throw failed(statementName, e);
		}
	}

	protected Object queryForObject(String statementName, Object parameterObject) throws DataAccessException {
		try {
			return sqlMapClientTemplate.queryForObject(statementName, parameterObject);
		} catch (RuntimeException e) {
			throw failed(statementName, e);
		}
	}

	/**
	 * Callback failures carry the label "callback" in place of a statement name.
	 */
	protected Object execute(SqlMapClientCallback<?> action) throws DataAccessException {
		try {
			return sqlMapClientTemplate.execute(action);
		} catch (RuntimeException e) {
			throw failed("callback", e);
		}
	}

	/**
	 * Returns the exception rather than throwing it, so callers write "throw failed(...)" and the
	 * compiler sees that the method ends there.
	 */
	private DataAccessException failed(String statementName, RuntimeException e) {
		// For statement "selectDocErr" the message ends with "(selectDocErr)"; the original
		// exception is kept as the cause.
		return new DataAccessException(7010, "쿼리 수행 도중 오류가 발생하였습니다. (" + statementName + ")", e);
	}
}
