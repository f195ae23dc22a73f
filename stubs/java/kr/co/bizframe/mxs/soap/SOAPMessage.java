// Stand-in for the engine's SOAP-with-attachments message (not the maker's code).
package kr.co.bizframe.mxs.soap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SOAPMessage {

	private final List<PayloadContainer> payloadContainers = new ArrayList<PayloadContainer>();

	public Collection<PayloadContainer> getPayloadContainers() {
		return payloadContainers;
	}
}
