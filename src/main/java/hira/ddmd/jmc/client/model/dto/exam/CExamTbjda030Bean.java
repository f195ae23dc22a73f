package hira.ddmd.jmc.client.model.dto.exam;

/**
 * 보장기관(TBJDA030) 조회 결과.
 */
public class CExamTbjda030Bean {
	private String plcTyCd;			// 기관 구분 ("01", "02" 시·도)
	private String asgClsTpCd;		// 지정 구분 ("9" 통합 전 기호)

	public String getPlcTyCd() { return plcTyCd; }
	public void setPlcTyCd(String plcTyCd) { this.plcTyCd = plcTyCd; }
	public String getAsgClsTpCd() { return asgClsTpCd; }
	public void setAsgClsTpCd(String asgClsTpCd) { this.asgClsTpCd = asgClsTpCd; }
}
