// Stand-in for the messaging engine's licence reader (not the maker's code). It ALWAYS refuses:
// no licence is accepted by this build.
package kr.co.bizframe.mxs.license;

import kr.co.bizframe.mxs.MxsException;
import kr.co.bizframe.mxs.dto.LicenseVO;

public class LicenseHandler {

	public LicenseVO loadLicense(byte[] license) throws MxsException {
		throw new MxsException("License refused: this build carries a licence stand-in that accepts no licence");
	}
}
