// Stand-in for the messaging engine's licence record (not the maker's code). No instance is ever made.
package kr.co.bizframe.mxs.dto;

public class LicenseVO {

	private LicenseVO() {
	}
}
