// Stand-in for the messaging library's checksum hook (not the maker's code): computes the checksum
// string that the MSI transport sends with an attachment and checks on receipt.
package kr.co.bizframe.msi;

import java.io.File;
import java.io.IOException;

public interface ChecksumResolver {

	String resolve(File file) throws IOException;
}
