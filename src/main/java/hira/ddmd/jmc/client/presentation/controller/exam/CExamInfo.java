/*
 * Forwards database lookups and inserts to two DAOs. Each method picks a SqlManager instance and
 * passes its arguments along. The DAO's result comes back unchanged, and any SQLException
 * propagates to the caller. Both DAOs are static, so every CExamInfo instance shares them. Inserts
 * go to the getInstanceDdmdData instance, and lookups go to instances named after individual
 * tables.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.DocErrDAO;
import hira.ddmd.jmc.client.dao.ResultInspectionDocumentDAO;
import hira.ddmd.jmc.client.dao.SqlManager;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjbm10Bean;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjda030Bean;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CExamInfo {
	/**
	 * Shared by all instances; used only by the two insert methods.
	 */
	private static DocErrDAO docDao = new DocErrDAO();
	/**
	 * Public and static, so other classes can reach the same lookup DAO directly.
	 */
	public static ResultInspectionDocumentDAO reDao = new ResultInspectionDocumentDAO();
	
	public void insertDocErr(DocErrBean bean) throws SQLException{
		// Writes one error record; insertDocErrList below writes a whole list in one call to the
		// same instance.
		docDao.insertDocErr(SqlManager.getInstanceDdmdData(),bean);
	}
	
	public void insertDocErrList(List<DocErrBean> docErrList) throws SQLException{
		docDao.insertDocErrList(SqlManager.getInstanceDdmdData(),docErrList);
	}
	
	public int getResultCnt07(String ykiho) throws SQLException{
		return reDao.getResultCnt07(SqlManager.getInstanceTbjcc010(),ykiho);
	}
	
	public int getResultCnt10(String sickSym, String recuFrDt) throws SQLException{
		return reDao.getResultCnt10(SqlManager.getInstanceTbjbm10(),sickSym,recuFrDt);
	}
	
	/**
	 * The `$` is a legal identifier character and the name matches the DAO method it calls.
	 */
	public int getResultCnt11_05$06(String ykiho, String frDt) throws SQLException{
		return reDao.getResultCnt11_05$06(SqlManager.getInstanceTbjcg010(),ykiho,frDt);
	}
	
	/**
	 * This method and sub2 take the same arguments and instance and differ only in the DAO query
	 * they call.
	 */
	public int getResultCnt11_09_sub1(String ykiho, String frDt,String outDate) throws SQLException{
		return reDao.getResultCnt11_09_sub1(SqlManager.getInstanceTbjcg010(),ykiho,frDt,outDate);
	}
	
	public int getResultCnt11_09_sub2(String ykiho, String frDt,String outDate) throws SQLException{
		return reDao.getResultCnt11_09_sub2(SqlManager.getInstanceTbjcg010(),ykiho,frDt,outDate);
	}
	
	public int getResultCnt16(String ykiho) throws SQLException{
		return reDao.getResultCnt16(SqlManager.getInstanceTbjcc010(),ykiho);
	}
	
	public int getResultCnt26(String sickSym) throws SQLException{
		return reDao.getResultCnt26(SqlManager.getInstanceTbjbm10(),sickSym);
	}
	
	public int getResultCnt28(String commCd) throws SQLException{
		return reDao.getResultCnt28(SqlManager.getInstanceTbjcc010(),commCd);
	}
	
	public int getResultCnt11(String ykiho) throws SQLException{
		return reDao.getResultCnt11(SqlManager.getInstanceTbjcg180(),ykiho);
	}
	
	public int getResultCnt60(String ykiho, String recuFrDt) throws SQLException{
		return reDao.getResultCnt60(SqlManager.getInstanceTbjcg180(),ykiho,recuFrDt);
	}
	
	/**
	 * Unlike the count methods, it returns a String value read from the Tbjcc010 instance.
	 */
	public String getResultValue78(String mprscIssueAdmin) throws SQLException{
		return reDao.getResultValue78(SqlManager.getInstanceTbjcc010(),mprscIssueAdmin);
	}
	
	public int getResultCnt78_11(String mprscIssueAdmin, String mprscGrantNo) throws SQLException{
		return reDao.getResultCnt78_11(SqlManager.getInstanceTbjcg010(),mprscIssueAdmin,mprscGrantNo);
	}
	
	public CExamTbjda030Bean getResultValue02(String suppAdmSym) throws SQLException{
		return reDao.getResultValue02(SqlManager.getInstanceTbjda030(),suppAdmSym);
	}
	
	public CExamTbjbm10Bean getResult04(String tblKbn, String sickSym, String recuFrDt40, String recuFrDt20, String formCd, String scn) throws SQLException{
		// The map keys must match the parameter names the DAO query expects; a mistyped key would
		// send no value for that parameter.
		Map<String, String> params = new HashMap<String, String>();
		params.put("tblKbn", tblKbn);
		params.put("sickSym", sickSym);
		params.put("recuFrDt40", recuFrDt40);
		params.put("recuFrDt20", recuFrDt20);
		params.put("formCd", formCd);
		params.put("scn", scn);
		return reDao.getResultValue04(SqlManager.getInstanceTbjbm10(),params);
	}
	
	public String getResultValueOrgTpCd(String ykiho) throws SQLException{
		return reDao.getResultValueOrgTpCd(SqlManager.getInstanceTbjcc010(),ykiho);
	}
	
	public int getResultSpcDescCnt(String spcDesc) throws SQLException{
		return reDao.getResultSpcDescCnt(SqlManager.getInstanceTbjbm10(),spcDesc);
	}
	
	public int getResultSpcDescCnt2(String spcDesc, String recuFrDt) throws SQLException{
		// Uses a map for the same reason as getResult04, while getResultSpcDescCnt above passes
		// its single argument directly.
		Map<String, String> params = new HashMap<String, String>();
		params.put("spcDesc", spcDesc);
		params.put("recuFrDt", recuFrDt);
		return reDao.getResultSpcDescCnt2(SqlManager.getInstanceTbjbm10(),params);
	}
}
