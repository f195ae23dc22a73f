package hira.ddmd.jmc.client.presentation.form.samview;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * SAM 파일 선택창의 파일 필터. 파일 이름 전체 또는 확장자를 대소문자 구분 없이 비교하며, 폴더는 항상 보인다.
 */
public class MakeFileFilter extends FileFilter {
	private final String description;
	private final boolean byExtension;
	private final String[] names;

	/** 파일 이름 전체가 names 중 하나와 같은 파일만 보인다. */
	public MakeFileFilter(String description, String... names) {
		this(description, Boolean.FALSE, names);
	}

	/** byExtension 이 참이면 names 를 확장자로 비교한다. */
	public MakeFileFilter(String description, Boolean byExtension, String... names) {
		this.description = description;
		this.byExtension = byExtension.booleanValue();
		this.names = names;
	}

	public boolean accept(File f) {
		if (f.isDirectory())
			return true;
		String name = f.getName().toUpperCase(Locale.ENGLISH);
		for (int i = 0; i < names.length; i++) {
			String n = names[i].toUpperCase(Locale.ENGLISH);
			if (byExtension ? name.endsWith("." + n) : name.equals(n))
				return true;
		}
		return false;
	}

	public String getDescription() {
		return description;
	}
}
