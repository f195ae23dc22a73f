/*
 * Deletes the file at a target path, then rewrites stored part file paths in BF_MXS_PART_INFO with
 * one prepared UPDATE. The static movePath wraps the DataSource held by ResourceContainer in a
 * short-lived instance and calls its private wrappers in order: connect, prepare, bind two
 * parameters, execute, commit, then close the statement and connection. Each wrapper turns an
 * SQLException into a DataAccessException with its own numeric code.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.dao.DataAccessException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.regex.Matcher;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * MXS Part Info테이블 관리 Utility
 */
public class MxsPartInfoUtils {

	private static final Logger logger = Logger.getLogger(MxsPartInfoUtils.class);

	private static final String UPDATE_MXS_PART_INFO_PATH = 
			  "UPDATE BF_MXS_PART_INFO SET part_file_path = ? WHERE part_file_path = ?";

	private DataSource dataSource;

	private MxsPartInfoUtils(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	public static void movePath(String source, String target) throws DdmdException {
		
		// The target file is removed before any database work, so it is gone even if the update
		// later fails.
		FileUtils.deleteQuietly(new File(target));
		
		MxsPartInfoUtils utils = new MxsPartInfoUtils(
				ResourceContainer.getInstance().getObject(DataSource.class));

		PreparedStatement ps = null;
		String query = null;
		// The connection is obtained before the try, so if connecting fails there is nothing to
		// close.
		Connection conn = utils.getConnection();
		try {
			ps = utils.prepareStatement(conn, UPDATE_MXS_PART_INFO_PATH);
			if (logger.isDebugEnabled()) { query = UPDATE_MXS_PART_INFO_PATH; }
			
			// Parameters are bound by position: the first placeholder is the SET value and the
			// second the WHERE value, so rows whose path equals target get source as their new
			// path.
			int i = 0;
			// Separators become '/', so on Windows "a\b" is stored and matched as "a/b".
			source = source.replace(File.separatorChar, '/');
			utils.setString(ps, ++i, source);
			// Builds a readable copy of the query for the debug log only; quoteReplacement stops a
			// '$' or '\' in the path from being read as a group reference.
			if (logger.isDebugEnabled()) { query = query.replaceFirst("[?]", Matcher.quoteReplacement(source)); }
			
			target = target.replace(File.separatorChar, '/');
			utils.setString(ps, ++i, target);
			if (logger.isDebugEnabled()) { query = query.replaceFirst("[?]", Matcher.quoteReplacement(target)); }

			int res = utils.executeUpdate(ps);
			if (logger.isDebugEnabled()) { logger.debug("Execute update: " + query + ", Result: " + res); }

			// Commits on the same connection; if the update or commit throws, the finally block
			// still closes both resources.
			utils.commit(conn);
		} finally {
			utils.closeQuietly(ps);
			utils.closeQuietly(conn);
		}
	}
	
	private Connection getConnection() throws DataAccessException {
		try {
			return dataSource.getConnection();
		} catch (SQLException e) {
			throw new DataAccessException(7020, "데이터 접근 연결에 실패하였습니다.", e);
		}
	}

	private PreparedStatement prepareStatement(Connection conn, String stmt) throws DataAccessException {
		try {
			return conn.prepareStatement(stmt);
		} catch (SQLException e) {
			throw new DataAccessException(7021, "쿼리 준비 도중 오류가 발생하였습니다.", e);
		}
	}

	private void setString(PreparedStatement stmt, int parameterIndex, String x) throws DataAccessException {
		try {
			stmt.setString(parameterIndex, x);
		} catch (SQLException e) {
			throw new DataAccessException(7022,
					"올바르지 않은 쿼리 파라미터입니다. index: " + parameterIndex + ", parameter: " + x, e);
		}
	}

	private int executeUpdate(PreparedStatement stmt) throws DataAccessException {
		try {
			return stmt.executeUpdate();
		}
		catch (SQLException e) {
			throw new DataAccessException(7010, "쿼리 수행 도중 오류가 발생하였습니다.", e);
		}
	}
	
	/**
	 * 트랜잭션 Commit 수행
	 * 
	 * @param conn DB연결
	 * @throws DataAccessException Commit 수행 시 오류가 발생할 경우
	 */
	private void commit(Connection conn) throws DataAccessException {
		try {
			conn.commit();
		} catch (SQLException e) {
			throw new DataAccessException(7023, "트랜잭션 처리에 실패하였습니다.", e);
		}
	}

	/**
	 * Statement나 Connection, Resultset, ConnFactory 등의 close()를 무조건호출
	 * 
	 * @param obj close()를 수행할 object
	 */
	private void closeQuietly(Object obj) {
		if (obj != null) {
			try {
				// Calls a public no-argument close() by reflection, so any closable type works;
				// objects without one, and failures while closing, are silently ignored.
				obj.getClass().getMethod("close").invoke(obj);
			} catch (Exception e) { // ignore
			}
		}
	}
}
