// Stand-in for the MSI attachment store (not the maker's code): where received attachments and
// partial (resumable) uploads are kept.
package kr.co.bizframe.msi.registry;

import java.io.File;
import java.io.IOException;

public interface AttachmentReferenceRegistry {

	/**
	 * A new file for a received attachment of that name (its own folder, so names never clash).
	 */
	File createFile(String name) throws IOException;

	/**
	 * The partial upload file kept for a checksum (may not exist yet).
	 */
	File getPartialFile(String checksum);
}
