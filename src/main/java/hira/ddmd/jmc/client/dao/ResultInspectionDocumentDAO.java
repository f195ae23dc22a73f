/*
 * Runs named iBATIS mapped statements through a caller-supplied SqlMapClient and returns the
 * single result, cast to an int count, a String or a bean. One-value lookups pass the string
 * straight through as the parameter object. Multi-value lookups pack their arguments into a
 * HashMap whose keys must match the statement's named parameters. The class keeps no state between
 * calls. SUPPORTS propagation joins a Spring transaction already in progress and otherwise runs
 * without one.
 */
package hira.ddmd.jmc.client.dao;

import com.ibatis.sqlmap.client.SqlMapClient;

import hira.ddmd.jmc.client.model.dto.exam.CExamTbjbm10Bean;
import hira.ddmd.jmc.client.model.dto.exam.CExamTbjda030Bean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ResultInspectionDocumentDAO {
	// 원내내복약 중복처방 - 동일한 invoice 내에 처방전 발행 아닌 처방
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt07(SqlMapClient sqlMap, String ykiho) throws SQLException {
		// The statement must return a non-null number, because the result is cast to Integer and
		// unboxed to the int return type.
		return (Integer) sqlMap.queryForObject("selectCnt_07_15", ykiho);
	}

	// 2개 이상 주상병 - MstRow에 2개 이상 존재
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt10(SqlMapClient sqlMap, String sickSym, String recuFrDt) throws SQLException {
		// The key names "sickSym" and "recuFrDt" must match the placeholders in selectCnt_10_09,
		// or those parameters are not bound.
		Map paramMap = new HashMap();
		paramMap.put("sickSym", sickSym);
		paramMap.put("recuFrDt", recuFrDt);
		return (Integer) sqlMap.queryForObject("selectCnt_10_09", paramMap);
	}

	/**
	 * Counts rows via selectCnt_11_05 for the institution code and start date, passed under the
	 * keys "ykiho" and "frDt".
	 */
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt11_05$06(SqlMapClient sqlMap, String ykiho, String frDt) throws SQLException {
		Map paramMap = new HashMap();
		paramMap.put("ykiho", ykiho);
		paramMap.put("frDt", frDt);
		return (Integer) sqlMap.queryForObject("selectCnt_11_05", paramMap);
	}

	// PRC-MST 외래 급여 적용시작일 이후 query 찾기
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt11_09_sub1(SqlMapClient sqlMap, String ykiho, String frDt, String outDate) throws SQLException {
		// This method and getResultCnt11_09_sub2 build the same three-key map but run different
		// statements, so their counts can differ for identical input.
		Map paramMap = new HashMap();
		paramMap.put("ykiho", ykiho);
		paramMap.put("frDt", frDt);
		paramMap.put("outDate", outDate);
		return (Integer) sqlMap.queryForObject("selectCnt_11_09_sub1", paramMap);
	}
	/**
	 * Same parameters as getResultCnt11_09_sub1, but executes selectCnt_11_09_sub2.
	 */
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt11_09_sub2(SqlMapClient sqlMap, String ykiho, String frDt, String outDate) throws SQLException {
		Map paramMap = new HashMap();
		paramMap.put("ykiho", ykiho);
		paramMap.put("frDt", frDt);
		paramMap.put("outDate", outDate);
		return (Integer) sqlMap.queryForObject("selectCnt_11_09_sub2", paramMap);
	}
	// BCL-MST SPL행위코드인 경우 해당 요양기관에서 신생아 청구 건이 아닌 경우
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt16(SqlMapClient sqlMap, String ykiho) throws SQLException {
		return (Integer) sqlMap.queryForObject("selectCnt_16_16", ykiho);
	}
	// ICD-100(MST) Table에서 영문 상병코드의 alphabetical 타이핑 오타 확인
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt26(SqlMapClient sqlMap, String sickSym) throws SQLException {
		return (Integer) sqlMap.queryForObject("selectCnt_26_10", sickSym);
	}
	// PRC-MST Table에서 처방전 발급시 사용되는 본인부담율 필드 확인
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt28(SqlMapClient sqlMap, String commCd) throws SQLException {
		return (Integer) sqlMap.queryForObject("selectCnt_28_03", commCd);
	}
	// 요양기관업무포탈(TBJBM10) 테이블에서 해당 요양기관(ykiho)에서 삭제된 Table에 Fetch 되는지 여부
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt11(SqlMapClient sqlMap, String ykiho) throws SQLException {
		return (Integer) sqlMap.queryForObject("selectCnt_11_01", ykiho);
	}
	// 요양기관업무포탈(TBJBM10) 테이블에서 해당 요양기관(ykiho)에서 영업/미영업 Table에 Fetch 되는지 여부
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt60(SqlMapClient sqlMap, String ykiho, String recuFrDt) throws SQLException {
		Map paramMap = new HashMap();
		paramMap.put("ykiho", ykiho);
		paramMap.put("recuFrDt", recuFrDt);
		return (Integer) sqlMap.queryForObject("selectCnt_60_19", paramMap);
	}
	// MST(R)에서 명세서교부번호(mprscIssueAdmin)에 해당하는 행정구역값 가져오기
	@Transactional(propagation=Propagation.SUPPORTS)
	public String getResultValue78(SqlMapClient sqlMap, String mprscIssueAdmin) throws SQLException {
		// iBATIS queryForObject returns null when no row matches, so callers can receive null here
		// rather than an empty string.
		return (String) sqlMap.queryForObject("selectValue_78_01", mprscIssueAdmin);
	}
	// 처방(R)에서 명세서교부번호대역(mprscIssueAdmin)/처방전교부번호(mprscGrantNo)에 해당하는 invoice 수 가져오기
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultCnt78_11(SqlMapClient sqlMap, String mprscIssueAdmin, String mprscGrantNo) throws SQLException {
		// Both keys are bound by name in selectCnt_78_11, and the count covers only rows matching
		// both values.
		Map paramMap = new HashMap();
		paramMap.put("mprscIssueAdmin", mprscIssueAdmin);
		paramMap.put("mprscGrantNo", mprscGrantNo);
		return (Integer) sqlMap.queryForObject("selectCnt_78_11", paramMap);
	}
	/**
	 * The result map of selectValue_02_01 must produce a CExamTbjda030Bean, or the cast fails;
	 * with no matching row the method returns null.
	 */
	@Transactional(propagation=Propagation.SUPPORTS)
	public CExamTbjda030Bean getResultValue02(SqlMapClient sqlMap, String suppAdmSym) throws SQLException {
		return (CExamTbjda030Bean) sqlMap.queryForObject("selectValue_02_01", suppAdmSym);
	}
	/**
	 * The caller builds the parameter map itself, so its keys must already match the names that
	 * selectValue_04_04 expects.
	 */
	@Transactional(propagation=Propagation.SUPPORTS)
	public CExamTbjbm10Bean getResultValue04(SqlMapClient sqlMap, Map<String, String> paramMap) throws SQLException {
		return (CExamTbjbm10Bean) sqlMap.queryForObject("selectValue_04_04", paramMap);
	}
	// 기관유형코드 점검용
	@Transactional(propagation=Propagation.SUPPORTS)
	public String getResultValueOrgTpCd(SqlMapClient sqlMap, String ykiho) throws SQLException {
		return (String) sqlMap.queryForObject("selectValueOrgTpCd", ykiho);
	}

	// SPC_DESC 전용 match count
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultSpcDescCnt(SqlMapClient sqlMap, String spcDesc) throws SQLException {
		return (Integer) sqlMap.queryForObject("selectSpcDescCnt", spcDesc);
	}

	/**
	 * Like getResultSpcDescCnt, but it takes a caller-built map so the statement can filter on
	 * more than the single code.
	 */
	@Transactional(propagation=Propagation.SUPPORTS)
	public int getResultSpcDescCnt2(SqlMapClient sqlMap, Map<String, String> pMap) throws SQLException {
		return (Integer) sqlMap.queryForObject("selectSpcDescCnt2", pMap);
	}
}
