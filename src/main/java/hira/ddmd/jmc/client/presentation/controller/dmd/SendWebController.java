/*
 * Answers calls from a JApplet-hosted page about request documents: searches, sending, the latest
 * error text, per-document contents, resend counts and deletion. Each query goes through a DAO
 * from ClientDAOHolder and comes back as a JSONArray of JSONObject rows. Codes in those rows are
 * turned into display names through the DmdSWInfoContainer from ClientContext and through
 * ClientMessageResources. The ykiho passed to the constructor scopes searches, sends and counts.
 * Sending is handed to SendController, and deletion to ClientController with document type 0.
 */
package hira.ddmd.jmc.client.presentation.controller.dmd;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.dao.ClientDAOHolder;
import hira.ddmd.jmc.client.dao.RequestDocumentDAO;
import hira.ddmd.jmc.client.model.dto.ErrorInfo;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.RequestDocumentInfo;
import hira.ddmd.jmc.client.presentation.controller.ClientController;
import hira.ddmd.jmc.client.presentation.controller.WebController;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.dao.DataAccessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JApplet;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class SendWebController extends WebController {
  
  private Logger logger = Logger.getLogger("DMD");
  
  public SendWebController(JApplet parent, String ykiho) {
    super(parent, ykiho);
  }
  

  /**
   * Same search as searchList, but restricted to request type "1".
   */
  public Object searchPreExamList(String fromDate, String toDate, int dmdStat, String hbrCd) throws DdmdException {
    return searchList(fromDate, toDate, dmdStat, hbrCd, true);
  }

  public Object searchList(String fromDate, String toDate, int dmdStat, String hbrCd) throws DdmdException {
    return searchList(fromDate, toDate, dmdStat, hbrCd, false);
  }

  /**
   * Both dates must start with text the lenient yyyy-MM-dd format accepts, or an
   * IllegalArgumentException is thrown. The original strings, not the parsed values, go into the
   * query parameters.
   */
  public Object searchList(String fromDate, String toDate, int dmdStat, String hbrCd, boolean isPreExam) throws DdmdException {
    logger.debug("생성일자: " + fromDate + " ~ " + toDate);
    logger.debug("사전점검여부: " + isPreExam);
    
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    try {
      formatter.parse(fromDate);
    } catch (ParseException e) {
      throw new IllegalArgumentException("생성일자 형식이 잘못되었습니다. " + fromDate);
    }
    try {
      formatter.parse(toDate);
    } catch (ParseException e) {
      throw new IllegalArgumentException("생성일자 형식이 잘못되었습니다. " + toDate);
    }

    Map<String, String> params = new HashMap<String, String>();
    params.put("fromSDate", fromDate);
    params.put("toSDate", toDate);
    params.put("ykiho", getYkiho());
    params.put("hbrCd", hbrCd);
    params.put("dmdStatCd", ""+dmdStat);
    // Without the pre-exam flag no type filter is set, so rows of every request type come back.
    if (isPreExam)
      params.put("dmdTpCd", "1");
    
    RequestDocumentDAO requestDocumentDAO = ClientDAOHolder.getRequestDocumentDAO();
    List<RequestDocument> requestDocuments = requestDocumentDAO.getRequestDocuments(params);
    JSONArray rows = new JSONArray();
    DmdSWInfoContainer swInfos = ClientContext.getInstance().getDmdSWInfoContainer();
    for (RequestDocument requestDocument : requestDocuments) {
      JSONObject rowData = new JSONObject();
      
      // The hbrCd argument is reused here to hold each row's code; the filter value was already
      // copied into params.
      hbrCd = requestDocument.getHbrCd();
      // A code missing from the container map gives null, and org.json's put with a null value
      // leaves that key out of the row.
      String hbrCdName = swInfos.getHbrInfos().get(hbrCd);
      String statTxt = ClientMessageResources.getString("ddmd.agent.combo.dmdstat."+requestDocument.getDmdStatCd());
      
      rowData.put("dmdTtl", requestDocument.getDmdTtl());
      // Several keys hold display text while a sibling key keeps the raw code: dmdTpCd is paired
      // with dmdTpCdVal and stat with statCd.
      rowData.put("hbrCd", hbrCdName);
      rowData.put("dmdTpCd", swInfos.getDmdTps().get(requestDocument.getDmdTpCd()));
      rowData.put("regDt", requestDocument.getRegDt());
      rowData.put("sndDt", requestDocument.getSndEndDt());
      rowData.put("stat", statTxt);
      rowData.put("dmdDocCnt", requestDocument.getDmdDocCnt());
      rowData.put("totFileSz", requestDocument.getTotFileSz());
      rowData.put("dmdDocId", requestDocument.getDmdDocId());
      rowData.put("apndFileCnt", requestDocument.getApndFileCnt());
      rowData.put("sndStaDt", requestDocument.getSndStaDt());
      rowData.put("statCd", requestDocument.getDmdStatCd());
      rowData.put("dmdNos", requestDocument.getDmdNos());
      rowData.put("diagFrDd", requestDocument.getDiagFrDd());
      rowData.put("diagEndDd", requestDocument.getDiagEndDd());
      rowData.put("dmdTpCdVal", requestDocument.getDmdTpCd());
      rowData.put("swHbrCd", requestDocument.getSwHbrCd());
      rows.put(rowData);
    }

    return rows;
  }
  
  /**
   * Loads the documents for the given ids under this ykiho and overwrites each one's request type
   * in memory before sending. Ids with no matching document are simply absent from the send.
   * Always returns null once sendDmdDocs returns.
   */
  public String send(String dmdTpCd, String[] dmdDocIds) throws DdmdException {
    
    String ykiho = getYkiho();
    RequestDocumentDAO requestDocumentDAO = ClientDAOHolder.getRequestDocumentDAO();
    List<RequestDocument> requestDocuments = requestDocumentDAO.getRequestDocumentsByDmdDocIds(ykiho, Arrays.asList(dmdDocIds));
    for (RequestDocument requestDocument : requestDocuments) {
      requestDocument.setDmdTpCd(dmdTpCd);
    }
    
    SendController sendController = new SendController(null);
    sendController.sendDmdDocs(requestDocuments);

    return null;
  }
  
  /**
   * Looks up the most recent error recorded for the document id. Returns a one-row array whose
   * errStr is that error's reason, or an empty string when no error exists.
   */
  public Object setDetailErr(String dmdDocId) throws DdmdException {

    Map<String, String> params = new HashMap<String, String>();
    ErrorInfo errInfo = ClientDAOHolder.getErrorInfoDAO().selectRecentErrByRefId(dmdDocId);
    String errStr="";
    if(errInfo!=null) {
      errStr=errInfo.getErrRs();
    }
    JSONArray rows = new JSONArray();
    JSONObject rowData = new JSONObject();
    rowData.put("errStr", errStr);
    rows.put(rowData);
    return rows;
  }
  
  /**
   * Builds one row per info record. Doc-type records fill docName and docCnt, and attachment
   * records fill attDocName and docSize. Any other type still adds an empty row, so the row count
   * always equals the record count.
   */
  public Object setInfoListTp(String dmdDocId) throws DdmdException {

    logger.debug(dmdDocId+" setInfoListTp.");
    Map<String, String> params = new HashMap<String, String>();
    params.put("dmdDocId", dmdDocId);

    RequestDocumentDAO requestDocumentDAO = ClientDAOHolder.getRequestDocumentDAO();
    List<RequestDocumentInfo> requestDocuments = requestDocumentDAO.getRequestDocumentInfos(params);
    JSONArray rows = new JSONArray();
    DmdSWInfoContainer swInfos = ClientContext.getInstance().getDmdSWInfoContainer();
    int len=requestDocuments.size();
    for (int ii = 0;ii < len;ii++) {
      JSONObject rowData = new JSONObject();
      RequestDocumentInfo rd = requestDocuments.get(ii);
      switch (rd.getDmdDocTp()) {
      case ClientConstants.DMD_INFO_TP_DOC: // 의무기록 doc 
        rowData.put("docName", rd.getDocNm());
        rowData.put("docCnt", rd.getDocCnt());
        break;
      case ClientConstants.DMD_INFO_TP_ATTACH: // 의무기록 addFile
        rowData.put("attDocName", rd.getDocNm());
        rowData.put("docSize", rd.getFileSz());
        break;
      }
      rows.put(rowData);
    }
    return rows;
  }

  public Object searchSndCnt(String dmdDocId, String dmdTpCd, boolean isSndSucc) throws DataAccessException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("dmdDocId", dmdDocId);
    params.put("dmdTpCd", dmdTpCd);
    params.put("ykiho", getYkiho());
    // With isSndSucc set, only records whose status is "1" or "3" are counted.
    if (isSndSucc) {
      List<String> statList = new ArrayList<String>();
      statList.add("1");
      statList.add("3");
      params.put("statList", statList);
    }
    JSONArray rows = new JSONArray();
    RequestDocumentDAO requestDocumentDAO = ClientDAOHolder.getRequestDocumentDAO();
    try {
      // A DAO failure is logged here and not rethrown, so the caller receives an empty array
      // instead of a row.
      int sndCnt = requestDocumentDAO.getSndCnt(params);
      // Counts above one are reduced by one: 3 becomes 2, while 1 and 0 are returned unchanged.
      if (sndCnt > 1)
        sndCnt--;
      JSONObject rowData = new JSONObject();
      rowData.put("reSndCnt", sndCnt);
      rows.put(rowData);
    } catch (DataAccessException e) {
      logger.error("[청구문서아이디="+dmdDocId+", 청구구분="+dmdTpCd+"]재전송 횟수 조회 실패", e);
    }
    return rows;
  }

  /**
   * Removes request-document rows and their files; the count returned by deleteList is discarded.
   */
  public void deletes(String[] dmdDocIds) throws DdmdException {
    new ClientController().deleteList(Arrays.asList(dmdDocIds), 0);
  }
}
