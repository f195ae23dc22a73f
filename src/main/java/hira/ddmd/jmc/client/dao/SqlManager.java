/*
 * Builds six iBATIS SqlMapClient instances once, when the class is first initialised, each from
 * its own XML configuration under exam/ on the classpath, and hands out the shared instances
 * through static getters. The static block first has ExamSqlProperties read its SQL properties,
 * then points iBATIS resource loading at this class's loader, then builds the clients in a fixed
 * order. Any failure is rethrown as a RuntimeException, so class initialisation fails and no
 * getter can be reached.
 */
package hira.ddmd.jmc.client.dao;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import org.apache.log4j.Logger;

/**
 * <b><i>IBatis Sql를 매니징하는 클래스</i></b>
 */
public class SqlManager {

	private static final Logger LOGGER = Logger.getLogger(SqlManager.class);
	private static final SqlMapClient sqlMapDdmdData;
	private static final SqlMapClient sqlMapTbjcc010;
	private static final SqlMapClient sqlMapTbjbm10;
	private static final SqlMapClient sqlMapTbjcg180;
	private static final SqlMapClient sqlMapTbjcg010;
	private static final SqlMapClient sqlMapTbjda030;

	// 객체생성에 필요한 설정파일을 읽어오도록 static으로 초기화
	// Static Block
	static {
		// properties에서 sql찾도록 설정
		ExamSqlProperties prop = ExamSqlProperties.getController();
		// Runs before any client is built, so whatever it loads is in place when the XML
		// configurations are parsed.
		prop.ReadSqlProerties();
		try {
			// Makes Resources resolve the exam/ paths through the loader that loaded SqlManager,
			// which matters when the thread context loader sees a different classpath.
			Resources.setDefaultClassLoader(SqlManager.class.getClassLoader());
			sqlMapDdmdData = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("exam/SqlMapConfigDdmdData.xml"));
			sqlMapTbjcc010 = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("exam/SqlMapConfig_tbjcc010.xml"));
			sqlMapTbjbm10  = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("exam/SqlMapConfig_tbjbm10.xml"));
			sqlMapTbjcg180 = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("exam/SqlMapConfig_tbjcg180.xml"));
			sqlMapTbjcg010 = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("exam/SqlMapConfig_tbjcg010.xml"));
			sqlMapTbjda030 = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("exam/SqlMapConfig_tbjda030.xml"));
		} catch (Exception e) {
			// Because the static finals cannot be left unassigned, any build error must abort
			// class initialisation; the JVM then reports an initialiser error on first use.
			throw new RuntimeException("Error initializing class. Cause:" + e);
		}
	}

	// SqlManager getInstance
	public static SqlMapClient getInstanceDdmdData() {
		return sqlMapDdmdData;
	}

	// SqlManager getInstance
	public static SqlMapClient getInstanceTbjcc010() {
		return sqlMapTbjcc010;
	}
	
	// SqlManager getInstance
	public static SqlMapClient getInstanceTbjbm10() {
		return sqlMapTbjbm10;
	}

	// SqlManager getInstance
	public static SqlMapClient getInstanceTbjcg180() {
		return sqlMapTbjcg180;
	}

	// SqlManager getInstance
	public static SqlMapClient getInstanceTbjcg010() {
		return sqlMapTbjcg010;
	}

	public static SqlMapClient getInstanceTbjda030() {
		return sqlMapTbjda030;
	}
}
