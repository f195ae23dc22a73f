// Stand-in for the messaging engine's signature plug-in base (not the maker's code): the engine
// calls sign on every message it sends and verify on every message it receives.
package kr.co.bizframe.mxs.security;

import kr.co.bizframe.mxs.soap.SOAPMessage;

public abstract class MxsSignature {

	public abstract boolean sign(SOAPMessage msg, MxsSecurityConfig conf) throws MxsSignatureException;

	public abstract boolean verify(SOAPMessage msg, MxsSecurityConfig conf) throws MxsSignatureException;
}
