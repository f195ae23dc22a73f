package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Static checks that validate exam claim fields and record errors on a DocErrBean.
 */
public class CEcom
{
	private static final Logger LOGGER = Logger.getLogger(CEcom.class);
	
	/*===========================================================================*/
	/**
	 * int checkCode60_03Error( boolean freeMaclCd, String insurerCd,int nFormCd,
	                                    long dmdTdamt, long dmdTramt,    long dmdPbrdnAmt, String recuFrDt, String injOutPryFactor, long dmdSbrdnAmt,
		                                  long dmdJbrdnAmt, String offcInjType, String yKiho, DocErrBean errBean )
		                                  
	 */
	/*===========================================================================*/
	public static int checkCode60_03Error(boolean freeMaclCd, String insurerCd,int nFormCd,
                                        long dmdTdamt, long dmdTramt,    long dmdPbrdnAmt, String recuFrDt, String injOutPryFactor,
                                      	  long dmdSbrdnAmt, long dmdJbrdnAmt, String offcInjType, String yKiho, DocErrBean errBean ){
	    // This stays 0 unless the insurer "7" lookup below runs. So the exemption in the second
	    // check can only apply after that lookup returned a positive count.
	    int liPvaB = 0;
	    long lRecuFrDt = parseLong(recuFrDt);
	    try {
	        // The early return sits inside the try, before any lookup or amount check runs.
	        if( freeMaclCd )
	           return 0;
	        if ( insurerCd.equals("7") ) {
	          // The claimed amount may exceed dmdTdamt by up to 9 before an error is raised. For
	          // example, with dmdTdamt 1000, a dmdPbrdnAmt of 1009 passes and 1010 fails.
	          if ( (dmdTdamt+9L) < dmdPbrdnAmt || (dmdTdamt+9L) < dmdTramt ) { // 보훈청구액 및 보훈명세서(요양급여비용총액) 체크
	              liPvaB = new CExamInfo().getResultCnt60(yKiho,recuFrDt);
	              if( liPvaB <= 0 || !offcInjType.equals("D") ) {
                      // Dates are compared as yyyymmdd numbers. Because 20090100 sits below day
                      // 01, every day of that month and later counts as "after".
                      if( !( nFormCd == 11 && lRecuFrDt > 20090100L && injOutPryFactor.equals("H")) ) { // 서식 11, 2009년 이후 'H' 건은 체크 배제
                          String szErrCmmt = "";
                          String szErrTxt = "";
                          // In this branch szErrTxt stays empty. Only the dmdTramt case fills in
                          // the message text.
                          if ((dmdTdamt+9L) < dmdPbrdnAmt ){
                              szErrCmmt = "보훈청구액이 청구액 초과 오류";
                          }
                          else if( (dmdTdamt+9L) < dmdTramt ){
                              szErrCmmt = "보훈명세서 요양급여비용총액이 청구액 초과 오류";
                              szErrTxt = CExamMsgList.getErrText(604, ""+dmdTramt, "" +dmdTdamt);
                          }
                          errBean.setErrCmmt(szErrCmmt);
                          errBean.setErrTxt(szErrTxt);
                          insertDocErr(errBean, 0);
                          return -1;
                      }	                      
                    }
                }
	        }
	            
	        // This passes only when dmdTramt is at least both amounts. The plain comparisons are
	        // tested alongside the +9 ones, so no 9-unit margin is left here.
	        if ((dmdTramt >= dmdSbrdnAmt) && 
	            (dmdTramt >= dmdJbrdnAmt) &&
	            (dmdTramt + 9L >= dmdSbrdnAmt) && 
	            (dmdTramt + 9L >= dmdJbrdnAmt) ) {
	            // OK
	        }
	        else {
	            if( !(liPvaB > 0 && offcInjType.equals("D") ) ){
	                if( !( nFormCd == 11 && lRecuFrDt > 20090100L && injOutPryFactor.equals("H")) ) // 서식 11, 2009년 이후 'H' 건은 체크 배제
	                {
	                    String szErrCmmt = "";
	                    String szErrTxt = "";
	                    // dmdSbrdnAmt is tested first. If both amounts exceed dmdTramt, only
	                    // message 505 is recorded.
	                    if ((dmdTramt < dmdSbrdnAmt) || ((dmdTramt + 9L) < dmdSbrdnAmt) ){
	                        szErrCmmt = "본인일부부담금이 요양급여비용총액 초과 오류";
	                        szErrTxt = CExamMsgList.getErrText(505, "" +dmdSbrdnAmt, "" + dmdTramt );
	                    }
	                    else if ( (dmdTramt < dmdJbrdnAmt)  || ((dmdTramt + 9L) < dmdJbrdnAmt) ){
	                        szErrCmmt = "청구액이 요양급여비용총액 초과 오류";
	                        szErrTxt = CExamMsgList.getErrText(506, "" +dmdJbrdnAmt, "" + dmdTramt );
	                    }
	                    errBean.setErrCmmt(szErrCmmt);
	                    errBean.setErrTxt(szErrTxt);
	                    insertDocErr(errBean, 0);
	                    return -1;
	                }
	            }
	        }
	    }
	    catch (SQLException e) {
	        // A lookup failure is only logged, and the method falls through to return 0, so the
	        // claim is treated as passing. checkCode60_19Error returns -1 in the same case.
	        LOGGER.error("Select Code60_03 Error()", e);
	    }
	    return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_04Error( boolean freeMaclCd,int nFormCd,
	                            long tramt, long ctTotAmt, long mriTotAmt, long spcOtftTotAmt, long lRecuFrDt,  
		                                    DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode60_04Error( boolean freeMaclCd,int nFormCd,
                                            long tramt, long ctTotAmt, long mriTotAmt, long spcOtftTotAmt, long lRecuFrDt, 
                                            DocErrBean errBean ){
		
		// The 9-unit margin is folded into the total. This widened value, not tramt, is the one
		// shown in the message.
		long yoyangTamt = tramt + 9L;
		
		int examIndex = -1;
		long examSpcAmt = 0;
		
		if ( freeMaclCd == false ) {
			
			// && binds tighter than ||, so this reads as (form is not 9, 10 or 11) OR (lRecuFrDt
			// <= 20090100). Forms 9, 10 and 11 are checked only when lRecuFrDt is at or below
			// 20090100.
			if ((nFormCd != 9) && (nFormCd != 10) && (nFormCd != 11)
						|| lRecuFrDt <= 20090100L) {
				
				// The order is CT, then MRI, then the third total. Only the first one that exceeds
				// the total is reported.
				if(yoyangTamt < ctTotAmt) {
					examIndex = 559;
					examSpcAmt = ctTotAmt;
				}
				else if(yoyangTamt < mriTotAmt) {
					examIndex = 560;
					examSpcAmt = mriTotAmt;
				}
				else if(yoyangTamt < spcOtftTotAmt) {
					examIndex = 561;
					examSpcAmt = spcOtftTotAmt;
				}
				
				if(examIndex != -1) {
					errBean.setErrCmmt("특수장비총액(CT,MRI,PET)이 의료급여비용총액 초과");
					errBean.setErrTxt(CExamMsgList.getErrText(examIndex, "" + yoyangTamt, "" + examSpcAmt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_05Error(boolean freeMaclCd, int nFluCount
	                         long dmdJbrdnAmt, long dmdSbrdnAmt, String dtgtType, String dmdType, int vsCnt, 
	                             String offcInjType, int mprscCnt, int nFormCd,  String insurerCd,
		                         long lRecuFrDt, String injOutPryFactor, String bfRecvNo, String bfSpecSeqNo, DocErrBean errBean)
		                                   
	 */
	/*===========================================================================*/
 public static int checkCode60_05Error(boolean freeMaclCd, int nFluCount,
	                      long dmdJbrdnAmt, long dmdSbrdnAmt, String dtgtType, String dmdType, int vsCnt, 
	                          String offcInjType, int mprscCnt, int nFormCd,  String insurerCd,
		                      long lRecuFrDt, String injOutPryFactor, String bfRecvNo, String bfSpecSeqNo, DocErrBean errBean){


        if ( freeMaclCd == false ) {
            // The 20091201 threshold below is tested against today's date, not against lRecuFrDt.
            long lRecvDt = parseLong(getToday());
            // An error is raised only when both amounts are zero, nFluCount is not positive, and
            // none of the listed exemptions match. A positive mprscCnt exempts only forms 2, 3, 4,
            // 5, 7, 8, 10 and 11. Every String parameter is dereferenced with equals, so a null
            // value throws NullPointerException.
            if ((dmdJbrdnAmt == 0L) && (dmdSbrdnAmt == 0L) && nFluCount <= 0
                    && !(dtgtType.equals("A") && (!(dmdType.equals("2")) && !(dmdType.equals("8"))) && dmdJbrdnAmt == 0L && vsCnt == 1)
                    && !(dtgtType.equals("B"))
                    && !(offcInjType.equals("4")) && !(offcInjType.equals("7")) && (mprscCnt <= 0 || (nFormCd != 3 && nFormCd != 5 && nFormCd != 8 && nFormCd != 11 && nFormCd != 2 && nFormCd != 4 && nFormCd != 7 && nFormCd != 10)) 
                    && !( insurerCd.equals("7") && offcInjType.equals("B") ) 
                    && !( insurerCd.equals("7") && offcInjType.equals("D") && ( dmdType.equals("2") || dmdType.equals("8") ) )
                    && !( (lRecvDt >= 20091201L && insurerCd.equals("7") && offcInjType.equals("D")) && (isBlank(bfRecvNo) && isBlank(bfSpecSeqNo))  )
                    && !( ( nFormCd == 11 && lRecuFrDt > 20090100L && injOutPryFactor.equals("H")) )   )
            {  
            	errBean.setErrCmmt("청구액 및 본인일부부담금 '0' 기재 오류");
                errBean.setErrTxt("");
                insertDocErr(errBean, 0);
                return -1;
            }
        }
        return 0;
    }
	/*===========================================================================*/
	/**
	 * int checkCode60_15Error(String insurerCd, String maclCd, long dmdTramt, long dmdSbrdnMaxAmt, DocErrBean errBean)
		                                   
	 */
	/*===========================================================================*/
	public static int checkCode60_15Error(String insurerCd, String maclCd, long dmdTramt, long dmdSbrdnMaxAmt, DocErrBean errBean){

		if ( CEcom.getFreeMaclCd(insurerCd, maclCd) == false ) {
				// The error is recorded, but the method still returns 0, so callers cannot detect
				// it from the return value.
				if(dmdTramt < dmdSbrdnMaxAmt){
						errBean.setErrCmmt("본인부담상한액초과금이 요양급여비용총액 초과");
						errBean.setErrTxt(CExamMsgList.getErrText(517, ""+dmdTramt, ""+dmdSbrdnMaxAmt));					
						insertDocErr(errBean, 0);
				}
		}
		
		return 0;
	}



	/*===========================================================================*/
	/**
	 * int checkCode60_18Error( long dmdSbrdnAmt, String offInjType 
	                            ,String maclCd, DocErrBean errBean )	                                        
	 */
	/*===========================================================================*/
	public static int checkCode60_18Error(long dmdSbrdnAmt, String offInjType,
            String maclCd, DocErrBean errBean ){
		
		// A zero amount is never flagged, whatever the type codes are.
		if(dmdSbrdnAmt != 0L){
			if(offInjType.equals("4") || offInjType.equals("7") || maclCd.equals("9")
			    || offInjType.equals("B") || offInjType.equals("D") ){
				errBean.setErrCmmt("보훈국비환자,소외계층무료진료 본인일부부담금 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(595, ""+dmdSbrdnAmt));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_19Error( long dmdTdamt, long dmdTramt, String offInjType,
	                              String maclCd, String insurerCd, String yKiho, String recuFrDt, DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode60_19Error( long dmdTdamt, long dmdTramt, 
				String offInjType, String maclCd, String insurerCd, String yKiho, String recuFrDt, DocErrBean errBean )
	{
		int liPvaB = 0;
		try {
			// The outer test requires offInjType "4" or "7", or maclCd "9". The "B" exemption
			// below can therefore only apply through maclCd "9". No 9-unit margin is allowed here.
			if(dmdTdamt < dmdTramt && (offInjType.equals("4") || offInjType.equals("7") || maclCd.equals("9") ) ){
				liPvaB = new CExamInfo().getResultCnt60(yKiho,recuFrDt);
				if( !(liPvaB > 0 && ( insurerCd.equals("4") || insurerCd.equals("5") ) && offInjType.equals("B") ) )
				{
					errBean.setErrCmmt("보훈국비환자 요양급여비용총액이 진료분 진료비총액  초과" );
					errBean.setErrTxt(CExamMsgList.getErrText(589, "" +dmdTdamt, "" +dmdTramt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}  
		} 
		catch (SQLException e) {
            LOGGER.error("Select CheckCode60_19 Error()", e);
            // Unlike checkCode60_03Error, a failed lookup rejects the claim.
            return -1;
        }
        return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode60_24Error( String offcInjType, long sbrdnAmt, long sbrdnMaxAmt, long surptAmt, DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode60_24Error( String offcInjType, long sbrdnAmt, 
				long sbrdnMaxAmt, long surptAmt, DocErrBean errBean )
	{
		if( offcInjType.equals("H") ){
			// An exact match of sbrdnAmt to sbrdnMaxAmt with no surptAmt skips all checks.
			if( (sbrdnAmt != sbrdnMaxAmt) || (surptAmt != 0L) )
			{
			    if((sbrdnAmt > 0L && surptAmt == 0L)
			        || ( sbrdnAmt == 0L && surptAmt > 0L )
			        || (sbrdnAmt > sbrdnMaxAmt && surptAmt == 0L )      // --본인일부부담금이 지원금 초과(본인부담액 초과)
			        || (sbrdnMaxAmt > 0L && surptAmt > 0L && (sbrdnAmt != sbrdnMaxAmt + surptAmt)) //--지원금이 있는 경우 본인일부부담금이 (본인부담속대액)+지원금 같은지 비교
			    )
			    { 
					errBean.setErrCmmt("희귀,난치성질환(공상등구분'H') 지원금 누락 또는 기재착오");
					errBean.setErrTxt(CExamMsgList.getErrText(518, ""+surptAmt, ""+sbrdnAmt, ""+sbrdnMaxAmt));
					insertDocErr(errBean, 0);
					return -1;
				}
			}
		}
		else if (offcInjType.equals("G") )
		{
			// surptAmt must lie between 1 and sbrdnAmt - sbrdnMaxAmt. For example, with sbrdnAmt
			// 3000 and sbrdnMaxAmt 1000, values from 1 to 2000 pass. If sbrdnMaxAmt is larger than
			// sbrdnAmt, every positive surptAmt fails.
			if( surptAmt == 0L || surptAmt > sbrdnAmt || surptAmt > sbrdnAmt-sbrdnMaxAmt )
			{
				errBean.setErrCmmt("긴급복지 의료비지원(공상등구분 'G') 관련 지원금 기재착오");
				// Only surptAmt is passed here, while the 'H' case passes three values.
				errBean.setErrTxt(CExamMsgList.getErrText(518, "" + surptAmt));
				insertDocErr(errBean, 0);
				return -1;
			}
		}
		return 0;
	}
	/*===========================================================================*/
		/**
		 * int checkCode66_01Error( String useDtCnt, DocErrBean errBean )
		 */
	/*===========================================================================*/
	public static int checkCode66_01Error( String useDtCnt, DocErrBean errBean )
	{
	    if (isBlank(useDtCnt)) {
            errBean.setErrCmmt("사용기간 부재오류");
            errBean.setErrTxt("");
            insertDocErr(errBean, -1);
        }
	    else {
            if (parseInt(useDtCnt) < 0) {
                errBean.setErrCmmt("약국 처방조제분 '처방전 사용기간' 기재착오");
                errBean.setErrTxt(CExamMsgList.getErrText(596, useDtCnt));
                insertDocErr(errBean, -1);
            }
        }
	    // The method always returns 0, and errors are recorded with -1 as the second insertDocErr
	    // argument. parseInt is reached only for non-blank input.
	    return 0;
	}
	
	
	/*===========================================================================*/
	/**
	 * int checkCode78_01$02$11Error( String dmdInsurerCd, String maclCd, long lRecuFrDt, String mprscIssueAdmin,
	 *                                int nFormCd, String offcInjType, String mprscGrantNo, DocErrBean errBean )
	 */
	/*===========================================================================*/
	public static int checkCode78_01$02$11Error( String dmdInsurerCd, String maclCd, long lRecuFrDt, String mprscIssueAdmin,
	                      int nFormCd, String offcInjType, String mprscGrantNo, DocErrBean errBean )
	{
	    try {
	        if ( CEcom.getFreeMaclCd(dmdInsurerCd, maclCd) == false) {
	            // Insurer "5" claims with lRecuFrDt below 20000700 are not checked.
	            if(!(dmdInsurerCd.equals("5") && lRecuFrDt < 20000700L)) {
	                // This issuer value bypasses every remaining check.
	                if(!mprscIssueAdmin.equals("12345678")) {
	                        // Only form 21 is checked. Every other form returns 0.
	                        if (nFormCd == 21) {
	                            if (isBlank(mprscIssueAdmin)) {
	                                errBean.setErrCmmt("처방전교부기관기호 부재오류");
	                                errBean.setErrTxt("");
	                                insertDocErr(errBean, -1);
	                                return -1;
	                            }
	                            else {
	                                String liClsfcCd = null;
	                                liClsfcCd = new CExamInfo().getResultValue78(mprscIssueAdmin); 
	                                // A null result means no classification was found for the
	                                // issuer. That is reported as an error, separately from the
	                                // blank case above.
	                                if (liClsfcCd == null) {
	                                    errBean.setErrCmmt("약국 처방조제분 '처방전 발행기관기호' 기재착오");
	                                    errBean.setErrTxt(CExamMsgList.getErrText(594, mprscIssueAdmin));
	                                    insertDocErr(errBean, 0);
	                                    return -1;
	                                }
	                                else {
	                                    // Codes 91 and 92 are rejected only when lRecuFrDt is
	                                    // below 20100200. The other listed codes are rejected
	                                    // regardless of date.
	                                    if (liClsfcCd.equals("61") ||
	                                            liClsfcCd.equals("73") ||
	                                            liClsfcCd.equals("81") ||
	                                            (liClsfcCd.equals("91") && lRecuFrDt < 20100200L) ||
	                                            (liClsfcCd.equals("92") && lRecuFrDt < 20100200L) ||
	                                            liClsfcCd.equals("93") ||
	                                            liClsfcCd.equals("94")
	                                    )
	                                    {
	                                        errBean.setErrCmmt("처방전 발행기관이 조산원, 보건진료소, 한방(의원), 약국인 경우");
	                                        errBean.setErrTxt(CExamMsgList.getErrText(594, mprscIssueAdmin));
	                                        insertDocErr(errBean, 0);
	                                        return -1;
	                                    }
	                                }
	                                
	                                // This is reached only after the issuer's classification has
	                                // passed. For offcInjType "7", a nonzero count returns 0
	                                // immediately.
	                                if ( offcInjType.equals("7")  ) {
	                                    int nCount = new CExamInfo().getResultCnt78_11(mprscIssueAdmin, mprscGrantNo);
	                                    if(nCount != 0) {
	                                        return 0;
	                            
	                                    }
	                                    else {
	                                        errBean.setErrCmmt("처방전 교부기관 기재오류");
	                                        errBean.setErrTxt("보훈국비환자 처방조제분의 처방전발행기관("+mprscIssueAdmin+")이 보훈위탁 미지정 기관");
	                                        insertDocErr(errBean, 0);
	                                        return -1;
	                                    }
	                                }
	                            }
	                        }
	                }
	            }
	        }
	    }
	    catch (SQLException e) {
	        LOGGER.error("Select checkCode78_01 Error()", e);
	        return -1;
	    }
	    return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode78_07Error(String insurerCd, String maclCd, int nForm, int nYoyangType, long lRecuFrDt, String offcInjType, DocErrBean errBean)
	 */
	/*===========================================================================*/
	public static int checkCode78_07Error(String insurerCd, String maclCd, int nForm, int nYoyangType, long lRecuFrDt, String offcInjType, DocErrBean errBean){
		// Errors are recorded, but this method always returns 0.
		if ( insurerCd.equals("5") && CEcom.getFreeMaclCd(insurerCd, maclCd) == false ){
			if ( maclCd.equals("6") )	{
				if (nForm == 3 || nForm == 5){
					if (nYoyangType == 3 || nYoyangType == 5 || nYoyangType == 15 ) {
						errBean.setErrCmmt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						errBean.setErrTxt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						insertDocErr(errBean, -1);
						} // if
					else if (nYoyangType == 11 && lRecuFrDt > 20011000L) {
						errBean.setErrCmmt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						errBean.setErrTxt("의료급여 종별구분‘6’(의료급여 2종 장애인 2차 진료)건의 의원급 외래 진료분 청구");
						insertDocErr(errBean, -1);
					} // else if
				
				}
			}
		}
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode78_08Error(String insurerCd, String maclCd, int nForm, DocErrBean errBean)
	 */
	/*===========================================================================*/
	public static int checkCode78_08Error(String insurerCd, String maclCd, int nForm, DocErrBean errBean){
		
		if ( (insurerCd.equals("5") && CEcom.getFreeMaclCd(insurerCd, maclCd) == false) ){
			if ( maclCd.equals("8") ){
				// The double negation is true only when nForm is 2 or 4.
				if(!((nForm != 2) && (nForm != 4))) {
					errBean.setErrCmmt("의료급여 2종 장애인 1차진료(의료급여 종별구분'8')건의 입원진료분 청구");
					errBean.setErrTxt("의료급여 2종 장애인 1차진료(의료급여 종별구분'8')건의 입원진료분 청구");
					insertDocErr(errBean, -1);
					return -1;
				} // if
			}
		}
		
		return 0;
	}
	/*===========================================================================*/
	/**
	 * int checkCode78_09Error(String insurerCd, String maclCd, int nYoyangType, long lRecuFrDt, DocErrBean errBean)
	 */
	/*===========================================================================*/
    public static int checkCode78_09Error(String insurerCd, String maclCd, int nYoyangType, long lRecuFrDt, DocErrBean errBean) {
        if ( (insurerCd.equals("5") && CEcom.getFreeMaclCd(insurerCd, maclCd) == false) ){
            if ( maclCd.equals("8") ){
                if(nYoyangType == 1 || nYoyangType == 2 || nYoyangType == 4 || nYoyangType == 13 || nYoyangType == 14){
                    errBean.setErrCmmt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    errBean.setErrTxt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    insertDocErr(errBean, 0);
                    return -1;
                }
                else if ( nYoyangType == 11 && lRecuFrDt < 20011000L && lRecuFrDt > 0L) {
                    errBean.setErrCmmt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    errBean.setErrTxt("의료급여 종별구분‘8’(의료급여 2종 장애인 1차 진료)이면서 2차 진료기관 진료분 청구");
                    insertDocErr(errBean, 0);
                    return -1;
                }
            }
        }
        return 0;
	}
}
