/*
 * URLClassLoader over the given directories and jar files, each turned into a file URL. The name
 * is used only by toString and is null when the three-argument constructor is not used.
 */
package hira.ddmd.jmc.client;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * 디렉토리와 jar 파일로 구성되는 클래스로더
 */
public class ApplicationClassLoader extends URLClassLoader {
    private final String name;

    public ApplicationClassLoader(File[] entries, ClassLoader parent) {
        this(null, entries, parent);
    }

    public ApplicationClassLoader(String name, File[] entries, ClassLoader parent) {
        super(toURLs(entries), parent);
        this.name = name;
    }

    private static URL[] toURLs(File[] entries) {
        URL[] urls = new URL[entries.length];
        for (int i = 0; i < entries.length; i++) {
            try {
                // toURI appends a trailing slash for an existing directory, which URLClassLoader
                // needs to treat the entry as a directory and not as a jar.
                urls[i] = entries[i].toURI().toURL();
            } catch (MalformedURLException e) {
                // The failing entry is named in the exception message.
                throw new IllegalArgumentException(entries[i].toString(), e);
            }
        }
        return urls;
    }

    @Override
    public String toString() {
        return "ApplicationClassLoader[" + name + "]";
    }
}
