// Stand-in for the MSI attachment store (not the maker's code): a directory with in/<uuid>/<name>
// for received attachments and partial/<checksum> for unfinished resumable uploads.
package kr.co.bizframe.msi.registry;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class SimpleAttachmentReferenceRegistry implements AttachmentReferenceRegistry {

	private File directory;

	public void setDirectory(File directory) throws IOException {
		FileUtils.forceMkdir(directory);
		this.directory = directory;
	}

	public File createFile(String name) throws IOException {
		File dir = new File(directory, "in/" + UUID.randomUUID());
		FileUtils.forceMkdir(dir);
		return new File(dir, FilenameUtils.getName(name));
	}

	public File getPartialFile(String checksum) {
		return new File(directory, "partial/" + FilenameUtils.getName(checksum));
	}
}
