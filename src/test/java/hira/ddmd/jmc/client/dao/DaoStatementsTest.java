/*
 * Runs the DAOs' SQL statements against real SQLite files in a temporary home that is built once
 * per class. The home gets data/ddmd_data.db3, copied from the classpath, and five reference
 * databases created by running the scripts in src/main/sql. It also gets the client.home and
 * resource container properties, plus an SqlMapConfig placed on the classpath by RelayJobSupport.
 * All tests share these databases, so each test uses its own ids and deletes what it inserted.
 * execute writes directly over plain JDBC, count reads through the container's DataSource, and
 * monthsAgo makes timestamps relative to now.
 */
package hira.ddmd.jmc.client.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hira.ddmd.jmc.agent.spi.bizframe.mxs.MxsPartInfoUtils;
import hira.ddmd.jmc.client.model.dto.ErrorInfo;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.client.model.dto.ResultDocument;
import hira.ddmd.jmc.client.model.dto.TransferMessage;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjbm10Bean;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjda030Bean;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.dao.DataAccessException;
import hira.ddmd.jmc.common.dto.DmdRef;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibatis.sqlmap.client.SqlMapClient;

/**
 * Runs the DAOs' statements against the shipped schema: def/ddmd_data.db3 from the classpath (as
 * ApplicationBootstrap copies it) and the reference databases built from src/main/sql, in a fresh
 * home. The client DAOs come from the resource container (Spring context), the exam DAOs run on
 * SqlManager's clients.
 */
public class DaoStatementsTest {

	/**
	 * Shared by all tests; created in createHome and deleted in closeContainer.
	 */
	private static File home;
	/**
	 * The file returned by sqlMapConfigOnClasspath, deleted once all tests have run.
	 */
	private static File classpathProperties;

	@BeforeClass
	public static void createHome() throws Exception {
		home = Files.createTempDirectory("ddmd-home").toFile();
		new File(home, "conf").mkdirs(); // as ApplicationBootstrap makes them
		File data = new File(home, "data");
		data.mkdirs();
		InputStream in = DaoStatementsTest.class.getClassLoader().getResourceAsStream(
				"hira/ddmd/jmc/client/resources/def/ddmd_data.db3");
		FileUtils.copyInputStreamToFile(in, new File(data, "ddmd_data.db3"));
		// Each name maps to a script, src/main/sql/<name>.sql, and to a database, data/<name>.db.
		for (String name : new String[] { "tbjcc010", "tbjbm10", "tbjcg180", "tbjcg010", "tbjda030" }) {
			String script = FileUtils.readFileToString(new File("src/main/sql/" + name + ".sql"), "UTF-8");
			// Line comments are stripped before splitting on semicolons. For example, "CREATE
			// TABLE T (A); -- x\n" becomes "CREATE TABLE T (A)" plus a blank fragment, and execute
			// skips the blank one.
			execute(new File(data, name + ".db"), script.replaceAll("--[^\n]*", "").split(";"));
		}
		// Both properties are set before any test reaches ResourceContainer.getInstance or
		// SqlManager.
		System.setProperty("client.home", home.getPath());
		System.setProperty(ResourceContainer.RESOURCE_CONTAINER_PROPERTY,
				"hira.ddmd.jmc.client.resources.ClientResourceContainer");
		classpathProperties = RelayJobSupport.sqlMapConfigOnClasspath(home);
	}

	@AfterClass
	public static void closeContainer() throws Exception {
		// Closes the container that the tests opened through getInstance.
		ResourceContainer.getInstance().close();
		System.clearProperty("client.home");
		System.clearProperty(ResourceContainer.RESOURCE_CONTAINER_PROPERTY);
		FileUtils.deleteQuietly(classpathProperties);
		FileUtils.deleteQuietly(home);
	}

	private static void execute(File db, String... statements) throws Exception {
		// The jdbc:sqlite: prefix selects the SQLite driver. A new JDBC connection starts in
		// auto-commit mode, so each statement persists without an explicit commit.
		Connection conn = DriverManager.getConnection("jdbc:sqlite:" + db.getPath());
		try {
			Statement st = conn.createStatement();
			for (String sql : statements) {
				// Skips the blank fragments left over from the split in createHome.
				if (sql.trim().length() > 0) {
					st.executeUpdate(sql);
				}
			}
		} finally {
			conn.close();
		}
	}

	private static int count(String sql) throws Exception {
		// Reads through the same DataSource the DAOs use. A plain read needs no commit.
		Connection conn = ResourceContainer.getInstance().<DataSource> getObject(DataSource.class).getConnection();
		try {
			ResultSet rs = conn.createStatement().executeQuery(sql);
			// Assumes the query returns at least one row, as a COUNT(*) does.
			rs.next();
			return rs.getInt(1);
		} finally {
			conn.close();
		}
	}

	private static String monthsAgo(int months) {
		Calendar c = Calendar.getInstance();
		// Calendar clamps the day to the last day of the target month when needed.
		c.add(Calendar.MONTH, -months);
		// Uses the same text form as the timestamps the tests write into their rows.
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
	}

	/** Launcher.load(): history older than three months goes, then vacuum. */
	@Test
	public void transferMessageHousekeeping() throws Exception {
		TransferMessageDAO dao = ClientDAOHolder.getTransferMessageDAO();
		TransferMessage old = new TransferMessage();
		old.setMsgId("M-OLD");
		old.setRefId("DMDhouse1");
		// Four months back lies before the three-month cut-off applied below; M-NEW's one month
		// does not.
		old.setStaDt(monthsAgo(4));
		dao.insertTransferMessage(old);
		TransferMessage recent = new TransferMessage();
		recent.setMsgId("M-NEW");
		recent.setRefId("DMDhouse1");
		recent.setStaDt(monthsAgo(1));
		dao.insertTransferMessage(recent);
		recent.setEndDt(monthsAgo(0));
		// M-NEW's end date and status are set through the update, and the status is checked again
		// after the cleanup.
		recent.setTrnsStatCd(1);
		dao.updateTrnsResMessage(recent);
		ClientDAOHolder.getErrorInfoDAO().insertErrorInfo("DMDhouse1", 1, new IllegalStateException("x"));
		DataSource ds = ResourceContainer.getInstance().getObject(DataSource.class);
		Connection conn = ds.getConnection();
		try {
			// A second error row for the ref, with a timestamp far older than the cut-off.
			conn.createStatement().executeUpdate("INSERT INTO ERROR_INFO (REF_ID, ERR_TP_CD, REG_DT) VALUES ('DMDhouse1', 1, '2000-01-01 00:00:00')");
			// This commit is needed because the container's connections are in manual-commit mode.
			conn.commit();
		} finally {
			conn.close();
		}

		Calendar cutOff = Calendar.getInstance();
		cutOff.add(Calendar.MONTH, -3);
		// With the cut-off three months back, M-OLD (four months old) is deleted and M-NEW (one
		// month old) remains.
		dao.deleteExpiredTransferMessages(cutOff.getTime());
		// The vacuum statement is sent through the DAO's generic update.
		dao.update("vacuum");

		List<TransferMessage> left = dao.selectTransferMessage("DMDhouse1");
		assertEquals(1, left.size());
		assertEquals("M-NEW", left.get(0).getMsgId());
		assertEquals(1, left.get(0).getTrnsStatCd());
		// Only one of the ref's two ERROR_INFO rows remains, so the expiry also removed one error
		// row.
		assertEquals(1, ClientDAOHolder.getErrorInfoDAO().selectErrByRefId("DMDhouse1").size());

		// The argument is a ready-made SQL list of quoted ids. 'other' matches nothing.
		dao.deleteTransferMessagesByRefIdList("'DMDhouse1','other'");
		assertEquals(0, dao.selectTransferMessage("DMDhouse1").size());
	}

	@Test
	public void errorInfo() throws Exception {
		ErrorInfoDAO dao = ClientDAOHolder.getErrorInfoDAO();
		TransferMessage msg = new TransferMessage();
		msg.setMsgId("M-ERR");
		msg.setStaDt(monthsAgo(0));
		ClientDAOHolder.getTransferMessageDAO().insertTransferMessage(msg);
		// The message-based insert produces the error type 3 and code "7010" that are checked
		// through M-ERR below.
		dao.insertErrorInfo(msg, new DataAccessException(7010, "first"));
		// The apostrophe in the ref id shows the insert and select handle quotes in values.
		dao.insertErrorInfo("NTCo'k", 2, new DataAccessException(7011, "second"));
		dao.insertErrorInfo("NTCo'k", 2, new DataAccessException(7012, "third"));

		ErrorInfo byMsg = dao.selectRecentErrByRefId("M-ERR");
		assertEquals(3, byMsg.getErrTpCd());
		assertEquals("7010", byMsg.getErrCd());
		assertEquals(2, dao.selectErrByRefId("NTCo'k").size());
		// Of the two rows for NTCo'k, the most recent one is the third insert.
		assertEquals("third", dao.selectRecentErrByRefId("NTCo'k").getErrRs());

		// the list as RequestDocumentDAO/ResultDocumentDAO build it, quotes doubled
		assertEquals(2, dao.deleteErrorInfosByRefIdList("'NTCo''k','NTCo'"));
		assertNull(dao.selectRecentErrByRefId("NTCo'k"));
	}

	/**
	 * Builds a sendable DMD row with fixed branch, type, dates, status 2, total size 100, three
	 * documents and one attachment.
	 */
	private static RequestDocument requestDocument(String id, String dmdNos) {
		RequestDocument rd = new RequestDocument();
		rd.setDmdDocId(id);
		rd.setSwHbrCd("HBR1");
		rd.setDmdTpCd("0");
		rd.setDmdTtl("title " + id);
		rd.setExmDt("2026-01-02 10:00:00");
		rd.setRegDt("2026-01-02 10:05:00");
		rd.setExmStatCd(2);
		rd.setSndYn("Y");
		rd.setTotFileSz(100);
		rd.setDmdDocCnt(3);
		rd.setApndFileCnt(1);
		rd.setDmdNos(dmdNos);
		return rd;
	}

	/**
	 * Parameters for one send-history row of a document, with the status given as a string.
	 */
	private static Map<String, Object> send(String id, int stat) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dmdDocId", id);
		params.put("dmdTpCd", "0");
		params.put("dmdHbrCd", "HBR1");
		params.put("ykiho", "12345678");
		params.put("dmdStatCd", String.valueOf(stat));
		params.put("sndStaDt", "2026-01-03 09:00:00");
		params.put("sndEndDt", "2026-01-03 09:01:00");
		return params;
	}

	@Test
	public void requestDocument() throws Exception {
		RequestDocumentDAO dao = ClientDAOHolder.getRequestDocumentDAO();
		RequestDocumentInfo info = new RequestDocumentInfo();
		info.setRefDmdDocId("DMDreq1");
		info.setDmdDocTp(1);
		info.setDocNm("a.jpg");
		info.setFileSz(20);
		Map<String, Object> docs = new HashMap<String, Object>();
		// insertRequestDocuments expects the info list under "rdInfos" and the document under
		// "rd".
		docs.put("rdInfos", Collections.singletonList(info));
		docs.put("rd", requestDocument("DMDreq1", "0000000001"));
		dao.insertRequestDocuments(docs);
		dao.insertRequestDocument(requestDocument("DMDreq2", "0000000001"));

		Map<String, String> params = new HashMap<String, String>();
		params.put("fromSDate", "2026-01-01");
		params.put("toSDate", "2026-01-31");
		params.put("ykiho", "12345678");
		params.put("dmdStatCd", "0");
		// Before any send rows exist, both documents match status "0" within the date range.
		assertEquals(2, dao.getRequestDocuments(params).size());

		dao.insertDmdDocSnd(send("DMDreq1", 2));
		// DMDreq1 now has two send rows, with statuses 2 and then 1.
		dao.insertDmdDocSnd(send("DMDreq1", 1));
		params.put("dmdStatCd", "1");
		List<RequestDocument> sent = dao.getRequestDocuments(params);
		assertEquals(1, sent.size());
		// 120 is the document's own 100 plus the 20 of its single info row, and the end date comes
		// from the send row.
		assertEquals(120L, sent.get(0).getTotFileSz());
		assertEquals("2026-01-03 09:01:00", sent.get(0).getSndEndDt());
		assertEquals(1, dao.getSendSuccList().size());

		Map<String, Object> cnt = new HashMap<String, Object>();
		cnt.put("dmdDocId", "DMDreq1");
		cnt.put("dmdTpCd", "0");
		cnt.put("ykiho", "12345678");
		assertEquals(2, dao.getSndCnt(cnt));
		cnt.put("statList", Arrays.asList("1", "3"));
		// Without statList both send rows are counted. With statList 1 and 3, only the status-1
		// row counts.
		assertEquals(1, dao.getSndCnt(cnt));

		RequestDocument other = dao.getRequestDocumentsByDmdDocIds("12345678", Arrays.asList("DMDreq2")).get(0);
		// The ykiho is set on the row read back before it is passed to getDpSndList.
		other.setYkiho("12345678");
		// Both documents share dmdNos "0000000001", and the lookup for DMDreq2 answers the sent
		// DMDreq1.
		assertEquals("DMDreq1", dao.getDpSndList(other).get(0).getDmdDocId());

		DmdRef ref = new DmdRef();
		ref.setDmdDocId("DMDreq1");
		ref.setBrokerStat(3);
		// A broker status of 3 changes DMDreq1's status, so the filter on "3" now finds it.
		dao.updateDmdStatus(Arrays.asList(ref));
		params.put("dmdStatCd", "3");
		assertEquals(1, dao.getRequestDocuments(params).size());

		Map<String, String> infoParams = new HashMap<String, String>();
		infoParams.put("dmdDocId", "DMDreq1");
		assertEquals("a.jpg", dao.getRequestDocumentInfos(infoParams).get(0).getDocNm());

		RequestDocument blocked = requestDocument("DMDreq3", "0000000002");
		blocked.setSndYn("N");
		dao.insertRequestDocument(blocked);
		// DMDreq3 is not sendable. After deleteReqDoc and deleteAllReqDoc, getReqDocs returns
		// nothing.
		dao.deleteReqDoc("DMDreq3");
		dao.deleteAllReqDoc();
		assertTrue(dao.getReqDocs().isEmpty());

		dao.deleteRequestDocument(Arrays.asList("DMDreq1", "DMDreq2"));
		params.put("dmdStatCd", "-1");
		// After the delete, filtering on status "-1" finds no documents, and the info rows are
		// gone too.
		assertEquals(0, dao.getRequestDocuments(params).size());
		assertEquals(0, dao.getRequestDocumentInfos(infoParams).size());
	}

	/** The DAOs are transactional: a failed document insert takes its info rows back. */
	@Test
	public void requestDocumentsRollBackTogether() throws Exception {
		RequestDocumentDAO dao = ClientDAOHolder.getRequestDocumentDAO();
		// DMDdup already exists, so the second insert of the same id below must fail.
		dao.insertRequestDocument(requestDocument("DMDdup", "9"));
		RequestDocumentInfo info = new RequestDocumentInfo();
		info.setRefDmdDocId("DMDdup");
		info.setDocNm("H010");
		info.setDocCnt(1);
		Map<String, Object> docs = new HashMap<String, Object>();
		docs.put("rdInfos", Collections.singletonList(info));
		docs.put("rd", requestDocument("DMDdup", "9"));
		try {
			dao.insertRequestDocuments(docs);
			fail("duplicate document inserted");
		} catch (DataAccessException expected) {
		}
		Map<String, String> infoParams = new HashMap<String, String>();
		infoParams.put("dmdDocId", "DMDdup");
		// No info row is left for DMDdup, so the info insert did not survive the failed document
		// insert.
		assertEquals(0, dao.getRequestDocumentInfos(infoParams).size());
		dao.deleteRequestDocument(Arrays.asList("DMDdup"));
	}

	@Test
	public void resultDocument() throws Exception {
		ResultDocumentDAO dao = ClientDAOHolder.getResultDocumentDAO();
		ResultDocument rd = new ResultDocument();
		rd.setNtcDocId("NTC1");
		rd.setDmdTpCd("0");
		rd.setYkiho("12345678");
		rd.setHbrCd("HBR1");
		rd.setNtcTtl("notice");
		rd.setNtcDocCnt(2);
		rd.setNtcFileLen(300);
		rd.setNtcStatCd("0");
		rd.setRecpEndDt("2026-02-01 11:00:00");
		dao.insertNtc(rd);
		rd.setNtcTtl("notice again");
		// Inserting the same notice id again replaces the title, as the read-back shows.
		dao.insertNtc(rd);
		assertEquals("notice again", dao.getResultDocument(rd).getNtcTtl());

		assertTrue(dao.updateResultDocumentTransState(rd, true));
		Map<String, String> params = new HashMap<String, String>();
		// A from-date equal to the to-date still matches the receipt end timestamp on that day.
		params.put("fromDt", "2026-02-01");
		params.put("toDt", "2026-02-01");
		params.put("ykiho", "12345678");
		// After updateResultDocumentTransState the notice has status "1" and a transfer date.
		params.put("ntcStatCd", "1");
		List<ResultDocument> list = dao.getResultDocuments(params);
		assertEquals(1, list.size());
		assertEquals(300L, list.get(0).getNtcFileLen());
		assertTrue(list.get(0).getTrfDt() != null);
		// NTC9 does not exist, so only NTC1 comes back.
		assertEquals(1, dao.getResultDocumentsByNtcDocIds("12345678", Arrays.asList("NTC1", "NTC9")).size());
		// No result info rows were ever inserted.
		assertEquals(0, dao.getResultDocumentInfos(params).size());

		rd.setNtcDocId("NTC2");
		dao.insertResultDocument(rd);
		dao.deleteResultDocuments(Arrays.asList("NTC1", "NTC2"));
		// Without the status filter, the date range matches nothing after both notices are
		// deleted.
		params.remove("ntcStatCd");
		assertEquals(0, dao.getResultDocuments(params).size());
	}

	/** The exam's statements on ddmd_data.db3 through SqlManager. */
	@Test
	public void examRequestDocumentAndDocErr() throws Exception {
		// The exam DAOs take the SqlMapClient for ddmd_data.db3 on every call instead of holding
		// one themselves.
		SqlMapClient sqlMap = SqlManager.getInstanceDdmdData();
		ExamRequestDocumentDAO reqDao = new ExamRequestDocumentDAO();
		DocErrDAO errDao = new DocErrDAO();

		RequestDocument blocked = requestDocument("DMDexam1", "1");
		blocked.setSndYn("N");
		reqDao.insertRequestDocument(sqlMap, blocked);
		RequestDocumentInfo info = new RequestDocumentInfo();
		info.setRefDmdDocId("DMDexam2");
		info.setDocNm("H010");
		info.setDocCnt(5);
		Map<String, Object> docs = new HashMap<String, Object>();
		docs.put("rdInfos", Collections.singletonList(info));
		docs.put("rd", requestDocument("DMDexam2", "2"));
		reqDao.insertRequestDocuments(sqlMap, docs);
		// The same info row is written a second time through the single-row insert.
		reqDao.insertRequestDocumentInfo(sqlMap, info);

		List<DocErrBean> errs = new ArrayList<DocErrBean>();
		for (String id : new String[] { "DMDexam1", "DMDexam2" }) {
			DocErrBean err = new DocErrBean();
			err.setDmdDocId(id);
			err.setErrSeq(1);
			err.setErrCmmt("comment " + id);
			errs.add(err);
		}
		errDao.insertDocErrList(sqlMap, errs);
		DocErrBean second = new DocErrBean();
		second.setDmdDocId("DMDexam2");
		second.setErrSeq(2);
		// A second error for DMDexam2, so it has errors with sequence numbers 1 and 2.
		errDao.insertDocErr(sqlMap, second);

		// Both exam runs are listed before either is deleted.
		assertEquals(2, reqDao.getReqDocs(sqlMap).size());
		assertEquals(2, errDao.getDocErrList(sqlMap, "DMDexam2").size());
		assertEquals("comment DMDexam1", errDao.getDocErr(sqlMap, "DMDexam1", 1).getErrCmmt());

		// errors of a sendable run go; the run itself stays for sending
		errDao.deleteDocErrList(sqlMap, "DMDexam2");
		reqDao.deleteReqDoc(sqlMap, "DMDexam2");
		assertEquals(1, reqDao.getReqDocs(sqlMap).size());
		// The row stays visible through the client DAO, with a null ykiho, even though getReqDocs
		// no longer lists it.
		assertEquals(1, ClientDAOHolder.getRequestDocumentDAO().getRequestDocumentsByDmdDocIds(null, Arrays.asList("DMDexam2")).size());

		errDao.deleteDocErrList(sqlMap, "DMDexam1");
		Map<String, Object> delIds = new HashMap<String, Object>();
		delIds.put("dmdDocIds", Arrays.asList("DMDexam1"));
		// deleteReqDocList takes its ids as a list under "dmdDocIds".
		reqDao.deleteReqDocList(sqlMap, delIds);
		assertEquals(0, count("SELECT COUNT(*) FROM DMD WHERE DMD_DOC_ID = 'DMDexam1'"));
		// Removes both exam rows so later tests see none of them.
		ClientDAOHolder.getRequestDocumentDAO().deleteRequestDocument(Arrays.asList("DMDexam1", "DMDexam2"));
	}

	/** Every reference statement, once with the code present and once without. */
	@Test
	public void resultInspection() throws Exception {
		File data = new File(home, "data");
		// Reference rows are written straight into the databases in each table's column order.
		execute(new File(data, "tbjcc010.db"),
				"INSERT INTO TBJCC010 VALUES ('11111111', '28', '07', 'Y')",
				"INSERT INTO TBJCC010_CMM_CD VALUES ('A1', 'reason')");
		execute(new File(data, "tbjbm10.db"),
				"INSERT INTO TBJBM20 VALUES ('F200', '20000101', '99991231', '1', 10, 60, 'X')",
				"INSERT INTO TBJBM10_SPC_SYM VALUES ('V191', '20090101', '20191231')");
		execute(new File(data, "tbjcg180.db"), "INSERT INTO TBJCG180 VALUES ('11111111', '20000101', '99991231')");
		execute(new File(data, "tbjcg010.db"),
				"INSERT INTO TBJCG010 VALUES ('11111111', '1', '20000101', '99991231')",
				"INSERT INTO TBJCG010 VALUES ('11111111', '2', '20200101', '20200131')",
				"INSERT INTO TBJCG010_MPRSC VALUES ('22222222', '0001')");
		execute(new File(data, "tbjda030.db"), "INSERT INTO TBJDA030 VALUES ('1352000', '01', '9')");

		ResultInspectionDocumentDAO dao = new ResultInspectionDocumentDAO();
		SqlMapClient cc = SqlManager.getInstanceTbjcc010();
		assertEquals(1, dao.getResultCnt07(cc, "11111111"));
		assertEquals(0, dao.getResultCnt07(cc, "99999999"));
		assertEquals(1, dao.getResultCnt16(cc, "11111111"));
		assertEquals(1, dao.getResultCnt28(cc, "A1"));
		assertEquals("28", dao.getResultValue78(cc, "11111111"));
		assertNull(dao.getResultValue78(cc, "99999999"));
		assertEquals("07", dao.getResultValueOrgTpCd(cc, "11111111"));
		// An absent code gives an empty string here, while getResultValue78 above gives null.
		assertEquals("", dao.getResultValueOrgTpCd(cc, "99999999"));

		SqlMapClient bm = SqlManager.getInstanceTbjbm10();
		Map<String, String> p = new HashMap<String, String>();
		// tblKbn selects the table to search. F200 exists only in TBJBM20, so switching to tbjbm10
		// below yields null.
		p.put("tblKbn", "tbjbm20");
		p.put("sickSym", "F200");
		p.put("recuFrDt40", "20200101");
		p.put("recuFrDt20", "20200101");
		CExamTbjbm10Bean bean = dao.getResultValue04(bm, p);
		assertEquals("1", bean.getSexType());
		assertEquals(60, bean.getMaxAge());
		assertEquals("X", bean.getLinfcSickType());
		p.put("tblKbn", "tbjbm10");
		assertNull(dao.getResultValue04(bm, p));
		// V191 is valid from 20090101 to 20191231, so 20100101 counts and 20200101 does not.
		assertEquals(1, dao.getResultCnt10(bm, "V191", "20100101"));
		assertEquals(0, dao.getResultCnt10(bm, "V191", "20200101"));
		assertEquals(1, dao.getResultCnt26(bm, "V191"));
		assertEquals(1, dao.getResultSpcDescCnt(bm, "V191"));
		Map<String, String> spc = new HashMap<String, String>();
		spc.put("spcDesc", "V191");
		spc.put("recuFrDt", "20080101");
		// 20080101 lies before V191's validity starts.
		assertEquals(0, dao.getResultSpcDescCnt2(bm, spc));

		SqlMapClient cg180 = SqlManager.getInstanceTbjcg180();
		assertEquals(1, dao.getResultCnt11(cg180, "11111111"));
		assertEquals(1, dao.getResultCnt60(cg180, "11111111", "20200101"));

		SqlMapClient cg010 = SqlManager.getInstanceTbjcg010();
		assertEquals(1, dao.getResultCnt11_05$06(cg010, "11111111", "20200101"));
		// The range 20200105 to 20200120 lies within both rows, giving 2. Extending it to 20200205
		// passes the second row's end, 20200131, leaving 1.
		assertEquals(2, dao.getResultCnt11_09_sub1(cg010, "11111111", "20200105", "20200120"));
		assertEquals(1, dao.getResultCnt11_09_sub1(cg010, "11111111", "20200105", "20200205"));
		// sub2 gives the opposite result: 1 for the range inside both rows and 0 once the range
		// passes the second row's end.
		assertEquals(1, dao.getResultCnt11_09_sub2(cg010, "11111111", "20200105", "20200120"));
		assertEquals(0, dao.getResultCnt11_09_sub2(cg010, "11111111", "20200105", "20200205"));
		assertEquals(1, dao.getResultCnt78_11(cg010, "22222222", "0001"));

		CExamTbjda030Bean da = dao.getResultValue02(SqlManager.getInstanceTbjda030(), "1352000");
		assertEquals("01", da.getPlcTyCd());
		assertEquals("9", da.getAsgClsTpCd());
	}

	/** ExamSqlProperties rewrites a key that stands twice in the file with its value on both lines. */
	@Test
	public void examSqlPropertiesKeepsRepeatedKey() throws Exception {
		File file = new File(home, "conf/SqlMapConfig.properties");
		// The final true appends the two identical lines to the existing file.
		FileUtils.writeStringToFile(file, "driver = org.sqlite.JDBC\ndriver = org.sqlite.JDBC\n", "UTF-8", true);
		ExamSqlProperties.getController().ReadSqlProerties();
		// After the rewrite, the text "null" must not appear anywhere in the file.
		assertEquals(-1, FileUtils.readFileToString(file, "UTF-8").indexOf("null"));
	}

	/** The DataSource resource hands out manual-commit connections; MxsPartInfoUtils commits itself. */
	@Test
	public void mxsPartInfoPathMove() throws Exception {
		DataSource ds = ResourceContainer.getInstance().getObject(DataSource.class);
		Connection conn = ds.getConnection();
		try {
			// The stored path uses forward slashes on every platform.
			conn.createStatement().executeUpdate("INSERT INTO BF_MXS_PART_INFO VALUES ('P1', 'M1', '"
					+ new File(home, "part/b").getPath().replace(File.separatorChar, '/') + "')");
			// This commit is needed because the container's connections are in manual-commit mode.
			conn.commit();
		} finally {
			conn.close();
		}
		String source = new File(home, "part/a").getPath();
		MxsPartInfoUtils.movePath(source, new File(home, "part/b").getPath());
		// After the move, the row's path reads part/a in forward-slash form.
		assertEquals(1, count("SELECT COUNT(*) FROM BF_MXS_PART_INFO WHERE PART_FILE_PATH = '"
				+ source.replace(File.separatorChar, '/') + "'"));
	}
}
