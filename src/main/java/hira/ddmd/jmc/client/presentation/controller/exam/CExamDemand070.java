/*
 * Checks one fixed-width claim header record, read from a byte buffer, field by field and records
 * each problem it finds in a shared DocErrBean. A caller first runs init(), which calls
 * setRowData() to slice the buffer into the public Dmd070Field and check the record length. It
 * then runs exam(), which calls setFlag() to choose the insurer or medical-aid rules from the form
 * number, runs the per-item and cross-item checks, and saves the parsed totals. The checks share
 * inherited state: errFlag, yPayOrMaidFlag, fileId, errBean and the controller's fileCodeId.
 */
package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamDmdComField;
import hira.ddmd.jmc.client.model.dto.exam.Dmd070Field;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

import org.apache.log4j.Logger;

public class CExamDemand070 extends CExamDmdComField {
    
    
    private final static Logger LOGGER = Logger.getLogger(CExamDemand070.class);
    
    /**
     * File IDs for which exam() skips the list lookup of the diagnosis field type (DIAG_FLD_TP),
     * even when that field holds a non-zero value.
     */
    private final String[] fldTpChkFieldId= {"H024","H020","K020","H040"};
    /**
     * Holds the sliced fields of the current record; setRowData() overwrites it on each call, and
     * exam() and saveTotPay() read from it.
     */
    public Dmd070Field dField;
    
    
    public CExamDemand070() {
        
        // The controller, code list and field object must exist before init() is called, because
        // setRowData() writes to dField and ctl, and the list checks read codeList. setCodeMap(70)
        // loads the code set that the form-70 list lookups in exam() use.
        ctl = CExamController.getExamController();
        
        dField = new Dmd070Field();
        codeList = CExamCodeList.getCodeList();
        codeList.setCodeMap(70);
    }
    
    /** 필드클래스 setbuff 및 성분검사 */
    public int init(byte[] buf, String fileId, DocErrBean errBean) {
        // fileId and errBean are stored before parsing because setRowData() and every later check
        // write errors into this same bean and branch on fileId.
        this.fileId= fileId;
        this.errBean= errBean;
        // Returns whatever record-length check result setRowData() produced, so the caller can
        // decide whether to go on to exam().
        errChk = setRowData(buf);
        
        return errChk;
    }
    
    /** 01.버퍼값을 필드에 넣고 길이값정합성 검사 */
    public int setRowData (byte[] buf) {
        
        // Fields are contiguous fixed-width slices: each offset equals the previous offset plus
        // its length. For example, DMD_NO starts at 6 with length 10, so it covers bytes 6–15, and
        // FOM_NO begins at 16. The last fixed field, SUB_DMD_GRP, ends at byte 274. Changing any
        // length means shifting every later offset.
        dField.DMD_FOM_VER        = CEcom.arrCp(buf,0,     3);
        dField.SPEC_FOM_VER       = CEcom.arrCp(buf,3,     3);
        dField.DMD_NO             = CEcom.arrCp(buf,6,     10);
        dField.FOM_NO             = CEcom.arrCp(buf,16,     4);
        dField.YOYANG_KIHO        = CEcom.arrCp(buf,20,     8);
        dField.RECP_AMD           = CEcom.arrCp(buf,28,     1);
        dField.INSR_CL_TP         = CEcom.arrCp(buf,29,     1);
        dField.DMD_TP             = CEcom.arrCp(buf,30,     1);
        dField.DMD_UNIT_TP        = CEcom.arrCp(buf,31,     1);
        dField.DIAG_TP            = CEcom.arrCp(buf,32,     1);
        dField.DIAG_FLD_TP        = CEcom.arrCp(buf,33,     1);
        dField.DIAG_FOM           = CEcom.arrCp(buf,34,     1);
        dField.DIAG_YEAR_MONTH    = CEcom.arrCp(buf,35,     6);
        dField.CNT                = CEcom.arrCp(buf,41,     6);
        dField.RPE_TOT_AMT        = CEcom.arrCp(buf,47,     12);
        dField.SPART_BR_AMT       = CEcom.arrCp(buf,59,     12);
        dField.SBRD_MX_AMT_EC_AMT = CEcom.arrCp(buf,71,     12);
        dField.DMD_AMT            = CEcom.arrCp(buf,83,     12);
        dField.SPT_AMT            = CEcom.arrCp(buf,95,     12);       
        dField.HNDP_ME_AMT        = CEcom.arrCp(buf,107,     12);       
        dField.DIAG_AMT_TOT_AMT   = CEcom.arrCp(buf,119,     12);       
        dField.PVA_DMD_AMT        = CEcom.arrCp(buf,131,     12);       
        dField.DF_GRD_DIAG_DT_CNT = CEcom.arrCp(buf,143,     6);      
        dField.DF_GRD_DR_CNT      = CEcom.arrCp(buf,149,     4);      
        dField.DF_GRD_IDX         = CEcom.arrCp(buf,153,     8);      
        dField.DF_GRD_DMD_AMT     = CEcom.arrCp(buf,161,     12);      
        dField.DMD_DATE           = CEcom.arrCp(buf,173,     8);      
        dField.DMD_PRSN_NM        = CEcom.arrCp(buf,181,     20);      
        dField.WRT_PRSN           = CEcom.arrCp(buf,201,     20);       
        dField.WRT_PRSN_YYMMDD    = CEcom.arrCp(buf,221,     13);      
        dField.EXM_ADMT_NO        = CEcom.arrCp(buf,234,     35);     
        dField.SUB_DMD_GRP        = CEcom.arrCp(buf,269,     5);      
        
        // Any bytes past dField.lastPos go into REF_COL. For a 300-byte buffer, REF_COL takes 300
        // − lastPos bytes. When the buffer is not longer than lastPos, REF_COL keeps whatever
        // value it already had.
        if(buf.length > dField.lastPos){
            dField.REF_COL        = CEcom.arrCp(buf,dField.lastPos,     buf.length - dField.lastPos);    
        }
        
        // The claim number is copied into the error bean and the controller's status bean before
        // the length check, so a length error that gets recorded is already tagged with this
        // claim.
        errBean.setDmdNo(dField.DMD_NO);
        ctl.statusBean.setDmdNo(dField.DMD_NO);        
        ctl.setExamForm();
        // The length check runs after all the slices are copied, so dField is filled even when the
        // record length is outside minSize to maxSize. Callers must look at the returned code
        // rather than at dField.
        this.errChk = CEcom.checkRecodeLenErr(buf, dField.minSize, dField.maxSize, errBean);
        
        return this.errChk;
    }
    
    /** 영역별 성분검사 */
    public int exam() {
        // The log text means "checking the claim on line N".
        LOGGER.trace(row + "번째 줄 청구서 점검");
        
        // setFlag() must run before the checks, because checkItem key 3 and the
        // insurer/medical-aid checks further down read yPayOrMaidFlag.
        setFlag();    //보험자/의료급여 플래그 설정
        
        checkItemFromList(dField.DMD_FOM_VER  , 0, "dmdFormVer", "청구서서식버전", errBean);
        checkItemFromList(dField.SPEC_FOM_VER , 0, "specFormVer", "명세서 서식버전", errBean);
        // Only the two form-version checks come before this early exit. If either version is not
        // found in its code list, exam() returns -1 without checking the rest or saving totals.
        // This method does not clear errFlag, so a true value left over from before also triggers
        // this exit.
        if(errFlag) return -1;   //일치하지않으면 -1 리턴
        
      
        if("D020".equals(fileId)){
            checkItem(1, dField.DMD_NO                 , "청구번호",errBean); 
        }else{
            checkItem(1, dField.DMD_NO                 , "청구번호",errBean);
        }

        
        checkItem(3, dField.YOYANG_KIHO            , "요양기관기호",errBean); 
        checkItemFromList(dField.RECP_AMD   , 0, "recpAdm", "수신기관", errBean);
        
        // The claim unit type is optional, so it is looked up only when present. Calling CEcom
        // directly, rather than this class's wrapper, records a mismatch without setting errFlag.
        if(!CEcom.isBlank(dField.DMD_UNIT_TP)) //필수가 아니기에 있으면 체크
            CEcom.checkItemFromList(dField.DMD_UNIT_TP, 0, "dmdUnitTp", "청구단위구분", errBean);      
        
        // Key 87 checks the care type against the value allowed for the controller's fileCodeId,
        // so ctl must already have its form set by setRowData().
        checkItem(87, dField.DIAG_TP               , "진료구분",errBean);
        
        //지정된 파일ID일 때는 체크 안함.
        if(!"0".equals(dField.DIAG_FLD_TP) && !CEcom.isBlank(dField.DIAG_FLD_TP) && !CEcom.isContains(fldTpChkFieldId, fileId)){
            CEcom.checkItemFromList(dField.DIAG_FLD_TP, 0, "diagFldTp", "진료분야구분", errBean);    
        }
         
        checkItem(4, dField.DIAG_FOM               , "진료형태",errBean);        
        checkItem(5, dField.DIAG_YEAR_MONTH        , "진료년월",errBean);        
        checkItem(6, dField.CNT                    , "건수",errBean);        
        checkItem(7, dField.RPE_TOT_AMT            , "요양급여비용총액",errBean);        
        checkItem(8, dField.SPART_BR_AMT           , "본인일부부담금",errBean);        
        checkItem(9, dField.SBRD_MX_AMT_EC_AMT     , "본인부담상한액초과금",errBean);        
        checkItem(10, dField.DMD_AMT               , "청구액",errBean);        
        // Key 33 treats the disabled-person medical expense as optional, and a bad number is
        // recorded without setting errFlag.
        checkItem(33, dField.HNDP_ME_AMT           , "장애인의료비",errBean);        
        
        // The four differential-fee items (keys 11–14) are checked only when the file is neither
        // H020 nor H040 and the form number is not H011. Each of those items is optional inside
        // checkItem.
        if(fileId.equals("H020") || fileId.equals("H040")){
           //체크 안함
        }else if(dField.FOM_NO.equals("H011")){ //의료급여 서식일 때는 안함    
           //체크 안함
        }else{
            checkItem(11, dField.DF_GRD_DIAG_DT_CNT    , "차등수가 적용구분 진료(조제)일수",errBean);
            checkItem(12, dField.DF_GRD_DR_CNT         , "차등수가 적용구분 의(약)사수",errBean);
            checkItem(13, dField.DF_GRD_IDX            , "차등수가 적용구분 차등지수",errBean);
            checkItem(14, dField.DF_GRD_DMD_AMT        , "차등수가 적용구분 차등수가청구액",errBean);            
        }
        
        checkItem(15, dField.DMD_DATE              , "청구일자",errBean);
        checkItem(16, dField.DMD_PRSN_NM           , "청구인성명",errBean);                
        checkItem(17, dField.WRT_PRSN              , "작성자성명",errBean);
        checkItem(18, dField.WRT_PRSN_YYMMDD       , "작성자생년월일",errBean);
        
        // With form H010, INSR_CL_TP must appear in D_INSRCL_TP_ARR. With form H011 (below), it
        // must appear in D_MAIDCL_TP_ARR. Any other form number gives flag 0 and neither check
        // runs. A mismatch is recorded, but errFlag is left as it is.
        if(yPayOrMaidFlag == 1) { //보험자 청구서서식
          if(!CEcom.isContains(CExamCodeList.D_INSRCL_TP_ARR, dField.INSR_CL_TP)){
              errBean.setErrCmmt("서식번호와 보험자종별구분 불일치");
              errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 보험자 종별구분(" + dField.INSR_CL_TP + ")");
              CEcom.insertDocErr(errBean, -1);
          }
        }
        
        if(yPayOrMaidFlag == 2) { //의료급여 청구서서식
          if(!CEcom.isContains(CExamCodeList.D_MAIDCL_TP_ARR, dField.INSR_CL_TP)){   
              errBean.setErrCmmt("서식번호와 의료급여 진료구분 불일치");
              errBean.setErrTxt("서식번호(" + dField.FOM_NO + "), 의료급여진료구분(" + dField.INSR_CL_TP + ")");
              CEcom.insertDocErr(errBean, -1);
          }    
        }
        
        // 501 compares the first six characters of the care year-month with those of tomorrow's
        // date and reports when compareDate returns 1.
        checkTwoItemsCompare(501, dField.DIAG_YEAR_MONTH, "", "진료년월이 현재일 이후 년월", errBean);
        // Runs the shared care-form/year-month/institution check, which records its own errors.
        CEcom.checkCode07_15Error (dField.DIAG_FOM,dField.DIAG_YEAR_MONTH,dField.YOYANG_KIHO,errBean);               
        // 504 compares the care year-month with the first six characters of the claim date, so
        // DMD_DATE must have at least six characters by this point.
        checkTwoItemsCompare(504, dField.DIAG_YEAR_MONTH, dField.DMD_DATE, "진료년월이 청구일자 이후 년월", errBean);
        
        // Totals are saved even if earlier item checks failed. exam() still returns 0 in that
        // case, so callers learn about those failures only through errBean and errFlag.
        saveTotPay();
        return 0;
    }
    
    /** 총금액 보관 */
    public void saveTotPay () {            
        // Each amount string is parsed into the inherited totals, which outlive this call so that
        // later checks can compare against them. The parse behaviour on blank or non-numeric text
        // is whatever CEcom.parseLong does.
        totRpeTAmt        = CEcom.parseLong (dField.RPE_TOT_AMT);//요양급여비용총액
        totSpartBrAmt     = CEcom.parseLong (dField.SPART_BR_AMT);//본인일부부담금
        totSbrdnMxamtEcAmt= CEcom.parseLong (dField.SBRD_MX_AMT_EC_AMT);//본인부담상한액초과금
        totDmdAmt         = CEcom.parseLong (dField.DMD_AMT);//청구액
        totSptAmt         = CEcom.parseLong (dField.SPT_AMT);//공단일부부담금
        totHndpMeAmt      = CEcom.parseLong (dField.HNDP_ME_AMT);//장애인의료비
        totDiagAmt        = CEcom.parseLong (dField.DIAG_AMT_TOT_AMT);//진찰료총액
        totPvaDmdAmt      = CEcom.parseLong (dField.PVA_DMD_AMT);//비급여총청구액
    }

    /** 항목 하나씩 검사 */
    public void checkItem(int itemKey, String itemStr, String errMsg, DocErrBean errBean ) {
        // Each case follows the same pattern. A blank value is recorded with the label plus "
        // 부재오류" (missing), and a badly formatted value with the label plus " 오류" (error). Before
        // each insertDocErr, the shared errBean is overwritten with that comment and text. Most
        // cases also set errFlag, and the comments below note where they do not.
        String errMsgCode = errMsg;
        switch (itemKey) {
        
            case 1://  "청구번호"
                if ( CEcom.isBlank( itemStr ) ) {
                         errBean.setErrCmmt(errMsgCode + " 부재오류");
                         errBean.setErrTxt(itemStr);
                         CEcom.insertDocErr(errBean, -1);
                         errFlag = true;
                    } else if( !CEcom.checkDateType(itemStr.substring(0,6)) ) {
                         errBean.setErrCmmt(errMsgCode + " 오류");
                         errBean.setErrTxt(itemStr);
                         CEcom.insertDocErr(errBean, -1);
                         errFlag = true;
                    }
                break;
                
            case 2:
                 if ( CEcom.isBlank( itemStr ) ) {
                         errBean.setErrCmmt(errMsgCode + " 부재오류");
                         errBean.setErrTxt(itemStr);
                         CEcom.insertDocErr(errBean, -1);
                         errFlag = true;
                    } else if( !CEcom.checkDateType (itemStr.substring( 0, 6 )) &&  !"D".equals(itemStr.charAt( 6 ))) {
                         errBean.setErrCmmt(errMsgCode + " 오류");
                         errBean.setErrTxt(itemStr);
                         CEcom.insertDocErr(errBean, -1);
                         errFlag = true;
                    }
                    break;
                    
            case 3://"요양기관기호"
                // For medical-aid forms (flag 2, set by setFlag()), errors on this field are
                // labelled "의료급여기관기호" instead of the caller's label.
                if(yPayOrMaidFlag == 2)
                    errMsgCode="의료급여기관기호";    
                    
                if ( CEcom.isBlank( itemStr ) ) {
                         errBean.setErrCmmt(errMsgCode + " 부재오류");
                         errBean.setErrTxt(itemStr);
                         CEcom.insertDocErr(errBean, -1);
                         errFlag = true;
                    } else if( itemStr.trim().length() != 8 ) {
                         errBean.setErrCmmt(errMsgCode + " 오류");
                         errBean.setErrTxt(itemStr);
                         CEcom.insertDocErr(errBean, -1);
                         errFlag = true;
                    }
                    break;
                    
            case 4: // "진료형태"
                if ( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;
                
            case 5: // "진료년월"
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if(!CEcom.checkDateType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;
                
            case 6: // "건수"
                // isBlankZero treats a zero count the same as a missing one, so a count of zero is
                // reported as absent rather than passing the number check.
                if( CEcom.isBlankZero( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if(!CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }                
                break;

            case 7: // "요양급여비용총액"
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if(!CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;
                
            case 8: // "본인일부부담금"
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;            
                
            case 9:// 본인부담상한액초과금
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;                
                
            case 10:// 청구액
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;                
                
            case 33:// 장애인의료비
                // Blank is allowed and returns at once. A non-numeric value is recorded but,
                // unlike the other amount keys, does not set errFlag.
                if( CEcom.isBlank( itemStr ) ) { return; }
                if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                }
                break;
                
            case 11://  "차등수가가 적용되는 경우 진료/조제 일수"
                // Keys 11 to 14 are optional: blank returns without an error, and only a present,
                // non-numeric value is recorded and sets errFlag.
                if( CEcom.isBlank( itemStr ) ) { return; }
                if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;
                
            case 12://"차등수가가 적용되는 경우 의(약)사 수"
                if( CEcom.isBlank( itemStr ) ) { return; }
                if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }                
                break;
            
            case 13://"차등수가가 적용되는 경우  차등지수"
                if( CEcom.isBlank( itemStr ) ) { return; }
                if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }                
                break;
            
            case 14://"차등수가가 적용되는 경우  차등수가청구액"
                if( CEcom.isBlank( itemStr ) ) { return; }
                if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }                
                break;
                
            case 15://청구일자
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if(!CEcom.checkDateType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;
                
            case 16://청구인성명
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;

            case 17:// 작성자성명
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;

            case 18: // 작성자생년월일
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else if( !CEcom.checkNumberType(itemStr)) {
                     errBean.setErrCmmt(errMsgCode + " 오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;
                
            case 19:
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                }
                break;
                
            case 87:// 진료구분
                if( CEcom.isBlank( itemStr ) ) {
                     errBean.setErrCmmt(errMsgCode + " 부재오류");
                     errBean.setErrTxt(itemStr);
                     CEcom.insertDocErr(errBean, -1);
                     errFlag = true;
                } else {
                    boolean diagTyErr = false;
                    // The allowed care type depends on the controller's fileCodeId. Code 1 accepts
                    // "1" or "2"; codes 2, 3, 4, 5 and 6 accept only "8", "7", "9", "1" and "5" in
                    // that order. For example, fileCodeId 2 with DIAG_TP "1" is an error. Any
                    // other fileCodeId only logs a debug message, and no error is recorded.
                    switch (ctl.fileCodeId){
                        case 1: if(!itemStr.equals("1") && !itemStr.equals("2")){
                            diagTyErr = true;
                        }
                            break;
                        case 2: if(!itemStr.equals("8")) diagTyErr = true;
                            break;
                            
                        case 3: if(!itemStr.equals("7")) diagTyErr = true;
                            break;
                            
                        case 4: if(!itemStr.equals("9")) diagTyErr = true;
                            break;
                        
                        case 5: if(!itemStr.equals("1")){
                            diagTyErr = true;
                           }
                            break;
                            
                        case 6: if(!itemStr.equals("5")){
                            diagTyErr = true;
                           }
                            break;
                            
                        default: LOGGER.debug("점검 서식 오류");
                            break;
                    } 
                    if(diagTyErr){
                        errBean.setErrCmmt(errMsgCode + " 오류");
                        errBean.setErrTxt(itemStr);
                        CEcom.insertDocErr(errBean, -1);
                        errFlag = true;
                    }
                }
                
                break;
                    
            default:
            
                break;
        }
    }



    /** codeList에서 존재하는지 검사후 사용한다.*/
    public void checkItemFromList(String itemStr, int mapSeparator, String subSeparator, String errMsgCode,DocErrBean errBean ) {
        // Wraps the shared list lookup so that a -1 result (value not found) also sets errFlag.
        // That is what lets exam() stop after the version checks.
        if( CEcom.checkItemFromList(itemStr, mapSeparator, subSeparator, errMsgCode, errBean) == -1 ) {
            errFlag = true;
        }
    }







    /** 서로 다른  항목 비교 */
    public void checkTwoItemsCompare(int itemKey, String itemStr, String itemStr2, String errMsgCode, DocErrBean errBean ) {
        // Keys that do not match a case fall to default and record nothing. Key 502 (claim date
        // after today) is not among the keys exam() passes.
        switch (itemKey) {
            case 501 : //진료년월이 현재일자 이후 년월인지
                // Both sides are cut to year-month before the comparison, so a care month equal to
                // the month of tomorrow's date is not reported.
                if(CEcom.compareDate(itemStr.substring(0, 6), CEcom.getTomorrow().substring(0, 6)) == 1) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt(CExamMsgList.getErrText(501, itemStr));
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
                
            case 502 : //청구일자가 현재일자 이후 
                if(CEcom.compareDate(itemStr, CEcom.getTomorrow()) == 1) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("청구일자(" + itemStr + ")");
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
                
            case 504 : //진료년월이 청구일자 이후 년월 
                // Only the second argument is cut to six characters. The first is passed whole, so
                // it is expected to be a six-character year-month already.
                if(CEcom.compareDate(itemStr, itemStr2.substring(0, 6)) == 1) {
                    errBean.setErrCmmt(errMsgCode);
                    errBean.setErrTxt("진료년월(" + itemStr + "), 청구일자("+itemStr2+")");
                    CEcom.insertDocErr(errBean, -1);
                    errFlag = true;
                }
                break;
                
            default:
                break;
         }
    }
    
    /**
     * Maps the form number to yPayOrMaidFlag: 1 for H010, 2 for H011, 0 otherwise. It then derives
     * insurerCd from the class type, and the institution-code type from the institution code.
     */
    public void setFlag(){
        
        if ( dField.FOM_NO.equals ( "H010" ) ) {//보험자  "H010"
            yPayOrMaidFlag = 1; //보험자
        } else if(dField.FOM_NO.equals ( "H011" )) {//의료급여  "H011"
            yPayOrMaidFlag = 2; //의료급여 
        } else {
            yPayOrMaidFlag = 0; //보험자/의료급여 아님
        }
        insurerCd = CEcom.getInsurerTypeOrMaclType(dField.INSR_CL_TP);
        nYoyangKihoType = CEcom.getYkihoType(dField.YOYANG_KIHO);
        // The medical-aid type is derived from nYoyangKihoType, so it must be computed after the
        // line above.
        iMaidType= CEcom.getMaidType(nYoyangKihoType);
        
    }
}
