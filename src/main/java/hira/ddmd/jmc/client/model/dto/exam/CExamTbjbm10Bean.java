package hira.ddmd.jmc.client.model.dto.exam;

/**
 * 상병 기준(TBJBM10/TBJBM20) 조회 결과: 성별, 나이 제한과 상병 구분.
 */
public class CExamTbjbm10Bean {
	private String sexType;			// 성별 제한 ("1" 남, "2" 여, 그 외 제한 없음)
	private int minAge;				// 최소 나이 (0 제한 없음)
	private int maxAge;				// 최대 나이 (0 제한 없음)
	private String linfcSickType;	// 상병 구분 ("X" 정신과)

	public String getSexType() { return sexType; }
	public void setSexType(String sexType) { this.sexType = sexType; }
	public int getMinAge() { return minAge; }
	public void setMinAge(int minAge) { this.minAge = minAge; }
	public int getMaxAge() { return maxAge; }
	public void setMaxAge(int maxAge) { this.maxAge = maxAge; }
	public String getLinfcSickType() { return linfcSickType; }
	public void setLinfcSickType(String linfcSickType) { this.linfcSickType = linfcSickType; }
}
