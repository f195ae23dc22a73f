// Stand-in for the messaging engine's licence holder (not the maker's code). It only keeps what it is
// given; LicenseHandler never gives it anything.
package kr.co.bizframe.mxs.license;

import kr.co.bizframe.mxs.dto.LicenseVO;

public class LicenseManager {

	private static final LicenseManager instance = new LicenseManager();

	private LicenseVO licenseVO;

	public static LicenseManager getInstance() {
		return instance;
	}

	public void setLicenseVO(LicenseVO licenseVO) {
		this.licenseVO = licenseVO;
	}
}
