// Stand-in for the messaging engine's signature exception (not the maker's code).
package kr.co.bizframe.mxs.security;

import kr.co.bizframe.mxs.MxsException;

public class MxsSignatureException extends MxsException {

	private static final long serialVersionUID = 1L;

	public MxsSignatureException(String message) {
		super(message);
	}
}
