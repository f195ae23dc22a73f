/*
 * A signature hook that neither signs nor verifies. sign only logs each payload file's path and
 * length and returns true. verify returns true for every message. Both ignore the security config.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import java.io.File;
import java.util.Iterator;

import kr.co.bizframe.mxs.security.MxsSecurityConfig;
import kr.co.bizframe.mxs.security.MxsSignature;
import kr.co.bizframe.mxs.security.MxsSignatureException;
import kr.co.bizframe.mxs.soap.PayloadContainer;
import kr.co.bizframe.mxs.soap.SOAPMessage;

import org.apache.log4j.Logger;

public class MxsDdmdSignature extends MxsSignature {
	private Logger logger = Logger.getLogger(this.getClass());
	
    public MxsDdmdSignature() {
    }

    public boolean sign(SOAPMessage msg, MxsSecurityConfig conf) throws MxsSignatureException {
        Iterator<PayloadContainer> it = msg.getPayloadContainers().iterator();
        while (it.hasNext()) {
            PayloadContainer pc = it.next();
            // File.length() returns 0 for a missing file, so an absent payload shows as length 0
            // rather than causing an error.
            File file = new File(pc.getContentPath());
            logger.debug("Content Path: " + file + ", Length: " + file.length());
        }
        return true;
    }

    public boolean verify(SOAPMessage msg, MxsSecurityConfig conf) throws MxsSignatureException {
        return true;
    }
}
