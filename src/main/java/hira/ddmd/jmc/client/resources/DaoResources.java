/*
 * Builds access to the local SQLite database for the client resource container. One singleton
 * Spring context is loaded from dao-context.xml, with the database URL supplied as the property
 * ddmd.data.url. Each DAO resource and the DataSource resource fetch their bean from that context
 * through ResourceContainer, so they only work when the context resource is registered in the same
 * container. The container calls close on the context when it shuts down.
 */
package hira.ddmd.jmc.client.resources;

import hira.ddmd.jmc.client.dao.ErrorInfoDAO;
import hira.ddmd.jmc.client.dao.RequestDocumentDAO;
import hira.ddmd.jmc.client.dao.ResultDocumentDAO;
import hira.ddmd.jmc.client.dao.TransferMessageDAO;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.ResourceContainer;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;

import javax.sql.DataSource;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.jdbc.datasource.DelegatingDataSource;

import com.ibatis.common.resources.Resources;

/**
 * Resource definitions for the local database (<home>/data/ddmd_data.db3): one Spring context
 * (dao-context.xml: DataSource, SqlMapClient, transaction manager, DAO beans) and the DAOs and
 * DataSource taken from it.
 */
class DaoResources {

	private static final String CONTEXT_LOCATION = "classpath:hira/ddmd/jmc/client/resources/dao-context.xml";

	/**
	 * Fetches the shared context from the container instead of building one, so every DAO comes
	 * from the same context. If the container returns null for the context type, this line throws
	 * NullPointerException.
	 */
	private static <T> T getBean(Class<T> type) {
		ConfigurableApplicationContext context = ResourceContainer.getInstance().getObject(ConfigurableApplicationContext.class);
		return context.getBean(type);
	}

	/**
	 * The context is closed when the container closes.
	 */
	static class DaoContextResource extends Resource<ConfigurableApplicationContext> {

		public DaoContextResource() {
			super(ConfigurableApplicationContext.class, true);
		}

		@Override
		public ConfigurableApplicationContext getResource() throws Exception {
			// The path follows the home directory current at creation time. For a home of C:\ddmd
			// the URL becomes jdbc:sqlite:C:/ddmd/data/ddmd_data.db3, because backslashes are
			// replaced with forward slashes.
			File dataFile = new File(SystemInfoController.getHomeDirectory(), "data/ddmd_data.db3");
			String url = "jdbc:sqlite:" + dataFile.getPath().replace(File.separatorChar, '/');

			ClassLoader cl = DaoResources.class.getClassLoader();
			// iBATIS loads the sql maps and result classes through this loader, as SqlManager does.
			Resources.setDefaultClassLoader(cl);
			GenericXmlApplicationContext context = new GenericXmlApplicationContext();
			context.setClassLoader(cl);
			// The property source is added first, so this URL wins over any other source that
			// defines ddmd.data.url when placeholders in the XML naming that key are resolved.
			context.getEnvironment().getPropertySources().addFirst(
					new MapPropertySource("dao", Collections.<String, Object> singletonMap("ddmd.data.url", url)));
			// load must come before refresh, because refresh creates the beans from the loaded
			// definitions. The URL property source must already be registered at that point.
			context.load(CONTEXT_LOCATION);
			context.refresh();
			return context;
		}

		@Override
		public void close(ConfigurableApplicationContext context) throws Exception {
			context.close();
		}
	}

	static class RequestDocumentDAOResource extends Resource<RequestDocumentDAO> {

		public RequestDocumentDAOResource() {
			super(RequestDocumentDAO.class, true);
		}

		@Override
		public RequestDocumentDAO getResource() throws Exception {
			return getBean(RequestDocumentDAO.class);
		}
	}

	static class ResultDocumentDAOResource extends Resource<ResultDocumentDAO> {

		public ResultDocumentDAOResource() {
			super(ResultDocumentDAO.class, true);
		}

		@Override
		public ResultDocumentDAO getResource() throws Exception {
			return getBean(ResultDocumentDAO.class);
		}
	}

	static class TransferMessageDAOResource extends Resource<TransferMessageDAO> {

		public TransferMessageDAOResource() {
			super(TransferMessageDAO.class, true);
		}

		@Override
		public TransferMessageDAO getResource() throws Exception {
			return getBean(TransferMessageDAO.class);
		}
	}

	static class ErrorInfoDAOResource extends Resource<ErrorInfoDAO> {

		public ErrorInfoDAOResource() {
			super(ErrorInfoDAO.class, true);
		}

		@Override
		public ErrorInfoDAO getResource() throws Exception {
			return getBean(ErrorInfoDAO.class);
		}
	}

	/**
	 * The same database for plain JDBC users (MxsPartInfoUtils). They commit by themselves, so
	 * the connections handed out start in manual-commit mode.
	 */
	static class DataSourceResource extends Resource<DataSource> {

		public DataSourceResource() {
			super(DataSource.class, true);
		}

		@Override
		public DataSource getResource() throws Exception {
			// Wraps the context's DataSource so that connections from the no-argument
			// getConnection start with auto-commit off. getConnection(user, password) is not
			// overridden and passes through unchanged.
			return new DelegatingDataSource(getBean(DataSource.class)) {
				@Override
				public Connection getConnection() throws SQLException {
					Connection conn = super.getConnection();
					// With auto-commit on, each statement would commit by itself, and a caller's
					// own commit or rollback would have nothing left to cover.
					conn.setAutoCommit(false);
					return conn;
				}
			};
		}
	}
}
