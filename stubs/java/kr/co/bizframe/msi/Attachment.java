// Stand-in for the MSI attachment type (not the maker's code): a named file with string headers,
// a resumable flag and the resolver that computes its checksum.
package kr.co.bizframe.msi;

import java.io.File;
import java.util.Map;

public interface Attachment {

	String getName();

	File getFile();

	void setHeader(String name, Object value);

	Map<String, String> getHeaders();

	void setResumable(boolean resumable);

	boolean isResumable();

	void setChecksumResolver(ChecksumResolver checksumResolver);

	ChecksumResolver getChecksumResolver();
}
