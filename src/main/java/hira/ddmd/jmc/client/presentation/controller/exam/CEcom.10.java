package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.model.dto.exam.CExamComField;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;

/**
 * <p>Title: CEcom</p>
 * <p>Description: 업무에 필요한 Validation Check 기능제공</p>
 */
public class CEcom {

	/**
	 * └78-10: 장애인 의료비 청구 오류
	 * @param insurerCd
	 * @param yPayOrMaidFlag
	 * @param freeMaclCd
	 * @param maclCd
	 * @param oprsnFnd
	 * @return Result.
	 */
	public static int checkCode78_10Error(String insurerCd, int yPayOrMaidFlag, boolean freeMaclCd, String maclCd, long oprsnFnd, DocErrBean errBean){

		if(insurerCd.equals("5")) {//건보
			// This unbraced if governs only the disabled-person block below it, so when freeMaclCd
			// is true nothing is checked and 0 is returned.
			if(!freeMaclCd)
			if(yPayOrMaidFlag == 2 /*장애인*/) {//장애인의 경우
			if(!maclCd.equals("6") && !maclCd.equals("8")) { // 수급권자 종별 6, 8이 아닌 경우
				if( oprsnFnd > 0) {
					int errCode = 519;
					errBean.setErrCmmt("장애인 의료비 청구 오류");
					errBean.setErrTxt( CExamMsgList.getErrText(errCode, oprsnFnd+"") );
					CEcom.insertDocErr( errBean, -1 );
					return -1;
				}
			}
		}

		}

		return 0;
	}

	/**
	 * └79: 약제상한차액총액 기재 오류
	 * @param szFormNo
	 * @param nFormCd
	 * @param fgDgmMxDfTamt
	 * @param fgPatTramt
	 * @param fgTramt
	 * @param szDmdType
	 * @param insurerCd
	 * @param maclCd
	 * @param offcInjType
	 * @param szYkiho
	 * @param szDiagForm
	 * @param freeLiDgmMxDfamtCnt
	 * @param vWLiDgmMxDfamtCnt
	 * @return 오류이면 -1, else result.
	 */
	public static int checkCode79Error(String szFormNo, int nFormCd, long fgDgmMxDfTamt, long fgPatTramt, long fgTramt, String szDmdType, String insurerCd, String maclCd, String offcInjType, String szYkiho, String szDiagForm, int freeLiDgmMxDfamtCnt, int vWLiDgmMxDfamtCnt, DocErrBean errBean){

		// The 20101129 cut-off below is compared against the run date, not the treatment date, so
		// the same claim can pass or fail depending on when it is checked.
		long lRecvDt = parseLong(  CEcom.getToday() );
		String szDtgtType = "";
		szDtgtType = getDtgtType( szDiagForm, maclCd );

// Form numbers are compared as strings, so this follows numeric order only for equal-length
// zero-padded values such as "072" and "080".
if(szFormNo.compareTo("080")>=0 || (szFormNo.compareTo("072")>=0 && szDtgtType.equals("P")) ) {

		//--------------------------------------------------------------------
if( fgDgmMxDfTamt > 0L && nFormCd != 2 && nFormCd != 3 && nFormCd != 4 && nFormCd != 5 && nFormCd != 9 && nFormCd != 10 && nFormCd != 11 && nFormCd != 20 && nFormCd != 21)
{
		// Each check returns on its first hit, so at most one error is recorded per call and the
		// order of the checks decides which one.
		int errCode = 565;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt(CExamMsgList.getErrText(errCode, fgDgmMxDfTamt+"" ));

		CEcom.insertDocErr( errBean, -1 );
		return -1;
}
// For the listed forms the total must be the sum of its parts, e.g. 10,000 + 90,000 must equal
// 100,000.
if((nFormCd == 2 || nFormCd == 3 || nFormCd == 4 || nFormCd == 5 || nFormCd == 20 || nFormCd == 21) && fgTramt != fgDgmMxDfTamt + fgPatTramt)
{
	{
		int errCode = 566;

		errBean.setErrCmmt("요양급여비용총액 계산 오류");
		errBean.setErrTxt(CExamMsgList.getErrText(errCode, fgTramt+"", (fgDgmMxDfTamt + fgPatTramt)+""));

		CEcom.insertDocErr( errBean , 0);
		return -1;
	}
}
// Demand type "8" needs the drug-ceiling difference to equal the whole total.
if(szDmdType.equals("8") && fgDgmMxDfTamt != fgTramt) {
		int errCode = 567;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
}
// Any other demand type must not have the two amounts equal, unless both are zero.
if(!szDmdType.equals("8") ) {
	if(fgDgmMxDfTamt == fgTramt && fgDgmMxDfTamt != 0L){
		int errCode = 568;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
	}
}
// && binds tighter than ||, so insurer "7" enters this block for every nFormCd; the form-code list
// only narrows insurer "5" with maclCd "9".
if(  ( insurerCd.equals("7")) ||
	( (insurerCd.equals("5")) && (maclCd.equals("9") ))
		&& ((nFormCd == 2)||(nFormCd == 3)||(nFormCd == 4)||(nFormCd == 5) ||(nFormCd == 20) ||(nFormCd == 21))
){
	if( fgDgmMxDfTamt > 0L){
		int errCode = 569;

		errBean.setErrCmmt("약제상한차액총액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
	}
	if(freeLiDgmMxDfamtCnt > 0){
		int errCode = 570;

		errBean.setErrCmmt("약제상한차액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
	}
}

if(vWLiDgmMxDfamtCnt > 0){
		int errCode = 571;

		errBean.setErrCmmt("약제상한차액 기재오류");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode) );
		CEcom.insertDocErr( errBean, -1 );
		return -1;
}
// Short-circuit evaluation reads the bytes of szYkiho only when fgDgmMxDfTamt is positive. szYkiho
// then needs at least three bytes, and four when the third is '7', or the index throws.
if(lRecvDt >= 20101129L)
		{
		// 요양기관기호의 3, 4번째 자리로 대상 기관 판별
		if(fgDgmMxDfTamt > 0L &&
		 (szYkiho.getBytes()[2] == (byte)'3'||szYkiho.getBytes()[2] == (byte)'5'  ||szYkiho.getBytes()[2] == (byte)'8'||(szYkiho.getBytes()[2] == (byte)'7'&&szYkiho.getBytes()[3] == (byte)'7'))){
			// This fails when the drug-ceiling difference reaches the patient total, e.g. 50,000
			// against 50,000; demand types "2" and "8" are exempt.
			if((fgDgmMxDfTamt >= fgPatTramt)&&(!szDmdType.equals("2"))&&(!szDmdType.equals("8"))){
		int errCode = 564;

		errBean.setErrCmmt("약제상한차액총액이 수진자요양급여비용총액 초과");
		errBean.setErrTxt( CExamMsgList.getErrText(errCode, fgDgmMxDfTamt+"", fgPatTramt+"") );
		CEcom.insertDocErr( errBean, 0 );
		return -1;
			}
		}
}

}

return 0;
}

	/**
	 *
	 * @param insurerCd
	 * @param maclCd
	 * @param nFormCd
	 * @param lnNo
	 * @param fgDgmMxDfTamt
	 * @param m_nDgmMxDfamt
	 * @param m_nLiDgmMxDfamtCnt
	 * @return 이미 집계되었거나 대상이면 1, 아니면 m_nLiDgmMxDfamtCnt
	 */
	public static int checkCode79_05Error(String insurerCd, String maclCd, int nFormCd, String lnNo, long fgDgmMxDfTamt, long m_nDgmMxDfamt, int m_nLiDgmMxDfamtCnt){

		// A positive count from an earlier line short-circuits to 1, so once set the flag stays
		// set as the caller feeds the result back in.
		if(m_nLiDgmMxDfamtCnt > 0){
			return 1;
		}

		// The grouping is the same as in checkCode79Error: insurer "7" qualifies whatever nFormCd
		// is.
		if((insurerCd.equals("7")) ||
			( (insurerCd.equals("5")) && (maclCd.equals("9") ))
				&& ((nFormCd == 2)||(nFormCd == 3)||(nFormCd == 4)||(nFormCd == 5)||
																																					(nFormCd == 20) ||(nFormCd == 21))
		){
			// 줄번호 9000 미만만 대상
			if(parseLong(lnNo) < 9000L) {
				if(m_nDgmMxDfamt > 0L) //명세서 산정 약제상한금액총액 // 약제상한액총액 기재오류 점검로직으로 사용
					m_nLiDgmMxDfamtCnt = 1;
			}

		}//if end
		return m_nLiDgmMxDfamtCnt;
	}

	/**
	 *
	 * @param insurerCd
	 * @param offcInjType
	 * @param nFormCd
	 * @param clauseCd
	 * @param lnNo
	 * @param m_nDgmMxDfamt
	 * @param m_nLiDgmMxDfamtCnt
	 * @return 이미 집계되었거나 대상이면 1, 아니면 m_nLiDgmMxDfamtCnt
	 */
	public static int checkCode79_06Error(String insurerCd, String offcInjType, int nFormCd, String clauseCd, String lnNo, long m_nDgmMxDfamt, int m_nLiDgmMxDfamtCnt){

		if(m_nLiDgmMxDfamtCnt > 0) {
			return 1;
		}

		if( (insurerCd.equals("4") || insurerCd.equals("5"))
			&& (offcInjType.equals("3")||offcInjType.equals("4")||offcInjType.equals("5")||offcInjType.equals("6")
			||offcInjType.equals("B")||offcInjType.equals("D"))){
			if((nFormCd == 2) || (nFormCd == 3) || (nFormCd == 4)
			|| (nFormCd == 5) || (nFormCd == 20) || (nFormCd == 21)){
				// Clause codes are two-character padded values, so "V" without the trailing space
				// does not match.
				if((clauseCd.equals("V ") || clauseCd.equals("W "))){
					if( parseInt(lnNo) < 9000 ) {
						if(m_nDgmMxDfamt > 0L) //명세서 산정 약제상한금액총액 // 약제상한액총액 기재오류 점검로직으로 사용
							m_nLiDgmMxDfamtCnt = 1;
					}
				}
			}
		}

		return m_nLiDgmMxDfamtCnt;
	}



	/**
	 * └92-2: 행려환자, 성병무료진료 대상자 진료분 본인일부부담금 청구 오류
	 * @param insurerCd
	 * @param maclCd
	 * @param dmdSbrdnAmt
	 * @param lRecuFrDt
	 * @return Result
	 */
	public static int checkCode92_02Error(String insurerCd, String maclCd, long dmdSbrdnAmt, long lRecuFrDt, DocErrBean errBean){

		// Types 4 and 5 are checked for any date, type 1 only up to 20070700, that is through June
		// 2007, since no real date falls on day 00.
		if(insurerCd.equals("5")  /*=="건보"*/
		&&((maclCd.equals( "1" ) || //= 1종
			maclCd.equals( "4" ) || //= 4종
			maclCd.equals( "5" ) )) &&  //= 5종
			( dmdSbrdnAmt != 0L) &&
			(!maclCd.equals( "1" ) || lRecuFrDt <= 20070700L) )
		{
			int errCode = 520;

			errBean.setErrCmmt("행려환자, 성병무료진료 대상자 진료분 본인일부부담금 청구 오류");
			errBean.setErrTxt(CExamMsgList.getErrText(errCode, dmdSbrdnAmt +""));


			CEcom.insertDocErr( errBean , 0);
			return -1;
		}


		return 0;

	}

	/**
	 * └92-3: 의료급여 2종 외래 진료분 대불금 청구 오류
	 * └92-4: 의료급여 2종 수급권자가 아니면서 대불금 청구 오류
	 * @param freeMaclCd
	 * @param m_nForm
	 * @param maclCd
	 * @param iMaidType
	 * @param dmdSbstpoAmt
	 * @return Result
	 */
	public static int checkCode92_03$04Error(boolean freeMaclCd, int m_nForm, String maclCd, int iMaidType, long dmdSbstpoAmt, DocErrBean errBean){

		// With freeMaclCd set, both checks are skipped.
		if(!freeMaclCd) {
			if(maclCd.equals("2")) {//= 2종
				// Type 2 may claim the amount when iMaidType is 2 or the form is 2 or 4. Otherwise
				// any nonzero amount is error 521, and any nonzero amount on another type is 522.
				if(iMaidType == 2 ||
				   m_nForm == 2 ||
				   m_nForm == 4) {
					;
				} else {
					if( dmdSbstpoAmt != 0L ) {
						int errCode = 521;

						errBean.setErrCmmt("의료급여 2종 외래 진료분 대불금 청구 오류");
						errBean.setErrTxt(CExamMsgList.getErrText(errCode, dmdSbstpoAmt +""));

						CEcom.insertDocErr( errBean , 0);
						return -1;
					}
				}
			}else if( dmdSbstpoAmt != 0L ) {
				int errCode = 522;

				errBean.setErrCmmt("의료급여 2종 수급권자가 아니면서 대불금 청구 오류");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, dmdSbstpoAmt +""));

				CEcom.insertDocErr( errBean , 0);
				return -1;
			}
		}
		return 0;
	}

	/**
     * └92-6: 본인부담구분부호 기재 오류
     * @param freeMaclCd
     * @param nFormCd
     * @param sbrdnAdptType 본인부담구분코드
     * @param maclCd
     * @param injOutPryFactor
	 * @param lRecuFrDt
	 * @return Result
     */
	public static int checkCode92_06Error(boolean freeMaclCd, int nFormCd, String sbrdnAdptType, String maclCd, String injOutPryFactor, long lRecuFrDt, DocErrBean errBean) {

        // An empty sbrdnAdptType, maclCd "4", or any of the listed forms skips the code check
        // entirely.
        if( !freeMaclCd
         && nFormCd != 2
         && nFormCd != 4
         && nFormCd != 6
         && nFormCd != 7
         && nFormCd != 9
         && nFormCd != 10
         && nFormCd != 12

         && sbrdnAdptType.length() != 0
         && !maclCd.equals("4")
           )


		{
            // 기간별로 허용된 본인부담구분코드가 아니면 오류
            if( maclCd.equals("1") && lRecuFrDt > 20070700L //1종 수급권자
                && (lRecuFrDt >= 20080700L
                        ||  !(//--------------------------  대상부호
                            sbrdnAdptType.equals("M001")
                         || sbrdnAdptType.equals("M002")
                         || sbrdnAdptType.equals("M003")
                         || sbrdnAdptType.equals("M004")
                         || sbrdnAdptType.equals("M005")
                         || sbrdnAdptType.equals("M006")
                         || sbrdnAdptType.equals("M007")
                         || sbrdnAdptType.equals("M008")
                         || sbrdnAdptType.equals("M009")
                         || sbrdnAdptType.equals("M010")
                         || sbrdnAdptType.equals("B005")
                         || sbrdnAdptType.equals("B006")

                         )) &&

                      (  lRecuFrDt <= 20080700L
                       ||(
                            injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("M001")
                               || sbrdnAdptType.equals("M002")
                               || sbrdnAdptType.equals("M003")
                               || sbrdnAdptType.equals("M004")
                               || sbrdnAdptType.equals("M005")
                               || sbrdnAdptType.equals("M006")
                               || sbrdnAdptType.equals("M007")
                               || sbrdnAdptType.equals("M008")
                               || sbrdnAdptType.equals("M009")
                               || sbrdnAdptType.equals("M010")
                               || sbrdnAdptType.equals("B005")
                               || sbrdnAdptType.equals("B006")
                               || sbrdnAdptType.equals("B007"))

                          )) &&

                      (  lRecuFrDt <= 20080700L
                       || !injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("M001")
                               || sbrdnAdptType.equals("M002")
                               || sbrdnAdptType.equals("M003")
                               || sbrdnAdptType.equals("M004")
                               || sbrdnAdptType.equals("M005")
                               || sbrdnAdptType.equals("M006")
                               || sbrdnAdptType.equals("M007")
                               || sbrdnAdptType.equals("M008")
                               || sbrdnAdptType.equals("B007")

                           ))

                      && !((lRecuFrDt >= 20091022L && lRecuFrDt <= 20100331L) && sbrdnAdptType.equals("B099"))
                      && !sbrdnAdptType.equals("M011")
                      && !sbrdnAdptType.equals("B008")
                      && !sbrdnAdptType.equals("B009")
                         )
            {
                int errCode = 593;

                errBean.setErrCmmt("본인부담구분코드 기재 오류");
                errBean.setErrTxt(CExamMsgList.getErrText(errCode, sbrdnAdptType +""));

                CEcom.insertDocErr( errBean , 0);
                return -1;
            }
            else if((maclCd.equals( "2" )|| //2종 수급권자
                     maclCd.equals( "6" )|| //6종 수급권자
                     maclCd.equals( "8" ))  //8종 수급권자

                    && lRecuFrDt > 20070700L
                    && ( lRecuFrDt >= 20080700L
                         || !(//--------------------------  대상부호
                            sbrdnAdptType.equals("B001")
                         || sbrdnAdptType.equals("B002")
                         || sbrdnAdptType.equals("B003")
                         || sbrdnAdptType.equals("B004")
                         || sbrdnAdptType.equals("B005")
                         || sbrdnAdptType.equals("B006")

                         )) &&

                       (  lRecuFrDt <= 20080700L
                       ||(
                            injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("B001")
                               || sbrdnAdptType.equals("B002")
                               || sbrdnAdptType.equals("B003")
                               || sbrdnAdptType.equals("B004")
                               || sbrdnAdptType.equals("B005")
                               || sbrdnAdptType.equals("B006")
                               || sbrdnAdptType.equals("B007"))
                          ))

                      && (  lRecuFrDt <= 20080700L
                       || !injOutPryFactor.equals("J")
							|| !(sbrdnAdptType.equals("B001")
                               || sbrdnAdptType.equals("B002")
                               || sbrdnAdptType.equals("B007"))
                           )

                      && !((lRecuFrDt >= 20091022L && lRecuFrDt <= 20100331L) && sbrdnAdptType.equals("B099"))
                      && !sbrdnAdptType.equals("B008")
                      && !sbrdnAdptType.equals("B009")
                    )
                {
                int errCode = 593;

                errBean.setErrCmmt("본인부담구분코드 기재 오류");
                errBean.setErrTxt(CExamMsgList.getErrText(errCode, sbrdnAdptType +""));

                CEcom.insertDocErr( errBean , 0);
                return -1;
            }
        }

		return 0;
	}

	public static int checkCode95_05Error(){

		return 0;

	}

	/**
	 * 정신과 정액 서식(nFormCd 9, 10, 11)의 수가코드 기재 점검
	 * @param nFormCd
	 * @param lRecuFrDt
	 * @param injOutPryFactor
	 * @param cfield setCode95_05$06$07에서 집계한 건수
	 * @return 오류이면 -1, else 0
	 */
	public static int checkCode95_05$06$07Error(int nFormCd, long lRecuFrDt, String injOutPryFactor, CExamComField cfield, DocErrBean errBean){

		// AR501 수가코드와 사용불가 수가코드가 함께 기재된 경우
		if( (nFormCd == 9 || nFormCd == 10 || nFormCd == 11) && lRecuFrDt > 20090100L
			&& (nFormCd == 9 || nFormCd == 10) && cfield.mdFeeCnt < 1 && cfield.mdFeeCnt2 > 0)
		{
			errBean.setErrCmmt("의료급여 정신과정액 서식 비교 수가코드 착오기재");
			errBean.setErrTxt("'AR501' 수식코드와 사용불가 수가코드 기재");

			CEcom.insertDocErr( errBean , 0);
			return -1;
		}

		// X항 정액수가 누락 또는 X항에 행위별수가 기재
		if( (nFormCd == 9 || nFormCd == 10 || nFormCd == 11) && lRecuFrDt > 20090100L
			&& !injOutPryFactor.equals("H") && (cfield.liXCnt == 0 || cfield.liEtcCnt > 0))
		{
			if(cfield.liXCnt == 0){
				int errCode = 618;
				errBean.setErrCmmt("의료급여 정신과정액 X항의 정액수가 누락");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liXCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			if(cfield.liEtcCnt > 0){
				int errCode = 619;
				errBean.setErrCmmt("의료급여 정신과정액  X항에 행위별수가 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liEtcCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			return -1;
		}

		// 1항~S항 행위별 청구내역 점검
		if( (nFormCd == 9 || nFormCd == 10 || nFormCd == 11) && lRecuFrDt > 20090100L
			&& (cfield.liNxCnt == 0 || cfield.liYCnt > 0 || cfield.liArCnt > 0))
		{
			// All three conditions are tested, so one call can record up to three errors.
			if(cfield.liNxCnt == 0){
				int errCode = 620;
				errBean.setErrCmmt("행위별청구내역(1항~S항) 정신과행위별총액 누락");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liNxCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			if(cfield.liYCnt > 0){
				int errCode = 621;
				errBean.setErrCmmt("행위별청구내역(1항~S항) 정신과정액수가 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liYCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			if(cfield.liArCnt > 0){
				int errCode = 622;
				errBean.setErrCmmt("행위별청구내역(1항~S항) 건강보험식대 기재");
				errBean.setErrTxt(CExamMsgList.getErrText(errCode, cfield.liArCnt+""));
				CEcom.insertDocErr( errBean , 0);
			}
			return -1;
		}

		return 0;
	}

	/**
	 * checkCode95_05$06$07Error에서 사용할 건수를 명세서 줄마다 집계
	 * @param nFormCd
	 * @param lRecuFrDt
	 * @param clauseCd
	 * @param divTypeCd
	 * @param code
	 * @param lnNo
	 * @param comField
	 */
	public static void setCode95_05$06$07(int nFormCd, long lRecuFrDt, String clauseCd, String divTypeCd, String code, String lnNo, CExamComField comField){

		String divCd = subStr(code, 0, 3);
		String divCd2 = subStr(code, 0, 5);

		if(divTypeCd.equals("1")) {
			if( nFormCd == 9 && (divCd.equals("AR1") || divCd.equals("AR2") || divCd.equals("AR4"))
			 || nFormCd == 10 && (divCd.equals("AR1") || divCd.equals("AR2"))
			 || nFormCd == 11 && (divCd.equals("AR2") || divCd.equals("AR3") || divCd.equals("AR4")) ) {
				// These two are flags set to 1, while the counters below only ever grow; nothing
				// in this method resets comField, so counts build up across the lines of a
				// statement.
				comField.mdFeeCnt = 1;
			}
			if( (nFormCd == 9 || nFormCd == 10) && divCd2.equals("AR501") ) {
				comField.mdFeeCnt2 = 1;
			}
		}

		// 20090100 has day 00, so every date from 20090101 on qualifies.
		if(lRecuFrDt > 20090100L) {
			// X항: AR 정액수가와 그 외 수가 건수
			if(clauseCd.equals("X ") && divTypeCd.equals("1")) {
				if( !isBlank(divCd) && trim(divCd).length() >= 3
					&& (divCd.equals("AR1") || divCd.equals("AR2") || divCd.equals("AR3") || divCd.equals("AR4") || divCd.equals("AR5")) ) {
					comField.liXCnt++;
				} else {
					comField.liEtcCnt++;
				}
			}
			// X항 외 줄번호 9000 미만
			if(!clauseCd.equals("X ") && parseInt(lnNo) < 9000) {
				comField.liNxCnt++;
				if(divCd.equals("AR1") || divCd.equals("AR2") || divCd.equals("AR3") || divCd.equals("AR4") || divCd.equals("AR5")) {
					comField.liArCnt++;
				}
			}
			// The range tests are lexical on the trimmed code, e.g. "Y0500" counts but "Y2000"
			// does not.
			if( !clauseCd.equals("X ") && divTypeCd.equals("1") && parseInt(lnNo) < 9000
				&& ( (code.trim().compareTo("Y0000") >= 0 && code.trim().compareTo("Y1111") <= 0)
				  || (code.trim().compareTo("T0000") >= 0 && code.trim().compareTo("T1111") <= 0)
				  || (code.trim().compareTo("Z0000") >= 0 && code.trim().compareTo("Z9999") <= 0) ) ) {
				comField.liYCnt++;
			}
		}
	}

	/**
	 * └98-17: 신포괄질병군 명세서 L항, (82~86)목의 총투여일수 '0' 이외 기재
	 */
	public static int checkCode98_17Error(String dmdFamtFrtType, String clauseCd, int isln, int mdcn_exec_freq, DocErrBean errBean){

		// Only items 82 to 86 inclusive of clause "L" on demand types 3 to 6 are checked; any
		// nonzero administration count there is an error.
		if( (dmdFamtFrtType.equals("3") ||
			 dmdFamtFrtType.equals("4") ||
			 dmdFamtFrtType.equals("5") ||
			 dmdFamtFrtType.equals("6")
		) &&
		(clauseCd.equals("L")) &&
		(isln >= 82 && isln <= 86) &&
		(mdcn_exec_freq != 0)

		){
			errBean.setErrCmmt("신포괄질병군 명세서 L항, (82~86)목의 총투여일수 '0' 이외 기재");
			errBean.setErrTxt("총투여일수(" + mdcn_exec_freq + ")");

			CEcom.insertDocErr( errBean , 0);
			return -1;
		}
		return 0;
	}



}
