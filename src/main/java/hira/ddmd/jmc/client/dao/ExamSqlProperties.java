/*
 * Holds one shared Properties object with the database settings from conf/SqlMapConfig.properties
 * under the home directory. ReadSqlProerties is the entry point. It calls load to fill the map
 * from the file, creating an empty file if none exists. It then sets SQLite JDBC URLs and the home
 * path built from the same directory, and calls store to merge the map back into the file text.
 * The single instance is created eagerly and reached through getController.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.DdmdProperties;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/*
	db properties정보를 수정하기 위한 클래스입니다.
	
*/
public class ExamSqlProperties implements DdmdProperties {
	
    /**
     * The one map shared by all accessors and by load and store. load adds to it without clearing
     * it, so keys from earlier loads remain.
     */
    private final Properties properties = new Properties();
    private static ExamSqlProperties ctl = new ExamSqlProperties();
   
    private static final Logger LOGGER = Logger.getLogger(ExamSqlProperties.class);

    /**
     * Private, so the eager static instance is the only one.
     */
    private ExamSqlProperties() {
    }

    
    public static ExamSqlProperties getController() {
        return ctl;
    }

    /**
     * A null key returns null here, because Properties would throw on a null lookup.
     */
    public final String getProperty(String key) {
        if (key == null) {
			return null;
		} 
        return properties.getProperty(key);
    }

    /**
     * Changes only memory; the file is written only by store.
     */
    public final void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }

    private void load() {
    	//data
    	File dataFile = new File(SystemInfoController.getHomeDirectory(), "conf/SqlMapConfig.properties");

        try {
            LOGGER.info("db home directory:"+ SystemInfoController.getHomeDirectory());
            LOGGER.debug("db home directory:"+ SystemInfoController.getHomeDirectory());
            // An absent file is created empty, so the read below succeeds and simply adds no keys.
            if(!dataFile.exists()){
            	boolean bFile = dataFile.createNewFile();
            	LOGGER.debug("file Created "+bFile);
            }
            InputStream in = new FileInputStream(dataFile.getPath().replace(File.separatorChar, '/'));
            
               
            if (in == null) {
                throw new FileNotFoundException("SqlMapConfig.properties not found");
            }

            final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            try {
                int lineNo = 0;
                // Parses key=value lines by hand. Lines starting with # or [ and blank lines are
                // skipped, and so are lines with no =. Only the first = splits the line, so "a =
                // b=c" gives key a and value b=c.
                for ( String line = null; (line = reader.readLine())!= null;) {
                    lineNo++;
                    final String l = line.trim();
                    if (l.startsWith("#") || l.startsWith("[") || "".equals(l)) {
						continue;
					}

                    int equalIdx = l.indexOf('=');
                    if (equalIdx == -1) {
						continue;
					}

                    String key = l.substring(0, equalIdx).trim();
                    String value = l.substring(equalIdx + 1, l.length()).trim();
                    properties.setProperty(key, value);
                }

            } finally {
                IOUtils.closeQuietly(in);
            }
        } catch (Throwable t) {
        	 // Any failure, I/O included, is rethrown as an unchecked IllegalStateException with
        	 // the original as its cause.
        	 final IllegalStateException ise = new IllegalStateException("exam sqlproperties \uc124\uc815 \uc815\ubcf4 \ub97c \uc77d\ub294 \ub3c4\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
             ise.initCause(t);
             throw ise;
        }
    }
    
    /**
     * Rewrites the file while keeping its layout. The current text is read line by line into a
     * memory buffer, which then replaces the file contents. The file must already exist, because
     * it is opened for reading first.
     */
    private void store() throws IOException {
        final File file = new File(SystemInfoController.getHomeDirectory(), "conf/SqlMapConfig.properties");


        final ByteArrayOutputStream bout = new ByteArrayOutputStream();
        final PrintWriter out = new PrintWriter(bout);
        final BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        // The clone tracks keys not yet seen in the file. Each key found in the file is removed
        // from it, and whatever remains at the end is appended.
        final Properties clone = (Properties)properties.clone();
        try {
            int lineNo = 0;
            for (String line = null; (line = in.readLine())!= null;) {
                lineNo++;
                final String l = line.trim();


                // Lines starting with ## are dropped; single-# comments and blank lines are copied
                // through.
                if (l.startsWith("##")) {
					continue;
				}

                if (l.startsWith("#")) {
                    out.println(line);
                    continue;
                }
                if ("".equals(l)) {
                    out.println();
                    continue;
                }

                int equalIdx = l.indexOf('=');
                // Lines with no = are left out of the rewritten text.
                if (equalIdx == -1) {
					continue;
				}

                String key = l.substring(0, equalIdx).trim();
                String value = l.substring(equalIdx + 1, l.length()).trim();

                // If a key occurs twice in the file, the second occurrence is no longer in the
                // clone and falls back to the map value.
                String p = (String)clone.remove(key);
                if (p == null) {
                    p = properties.getProperty(key);
                }
                // A changed value is written in the normalized "key = value" form, while an
                // unchanged one keeps its original line, spacing included.
                if (!value.equals(p)) {
                    out.println(key + " = " + p);
                } else {
                    out.println(line);
                }
            }

            // New keys follow a blank line, in the iteration order of the Properties hash table
            // rather than the order they were set.
            if (clone.size() != 0) {
                lineNo++;
                out.println();
                for (Iterator<Map.Entry<Object, Object>> it = clone.entrySet().iterator(); it.hasNext(); ) {
                    lineNo++;
                    Map.Entry<Object, Object> entry = it.next();

                    out.println(entry.getKey() + " = "+ (entry.getValue().toString()));
                }
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }

        // The file is overwritten only after the whole new text is built, so an error while
        // reading leaves it as it was.
        final OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
        try {
            os.write(bout.toByteArray());
            os.flush();
        } finally {
            os.close();
        }

    }
    /**
     * Calls load first so the file's other settings survive when store merges them back.
     */
    public void ReadSqlProerties(){
        this.load();
        
    	File homeDir = SystemInfoController.getHomeDirectory();

    	//data0
    	File dataFile0 = new File(homeDir, "data/ddmd_data.db3");
    	
    	//surl/tbjcc010
    	File surlFile1 = new File(homeDir, "data/tbjcc010.db");
    	//surl/tbjbm10
    	File surlFile2 = new File(homeDir, "data/tbjbm10.db");
    	//surl/tbjcg180
    	File surlFile3 = new File(homeDir, "data/tbjcg180.db");
    	//surl/tbjcg010
    	File surlFile4 = new File(homeDir, "data/tbjcg010.db");
    	//surl/tbjda030
    	File surlFile5 = new File(homeDir, "data/tbjda030.db");
    	
    	
   	 // With home directory C:\app this gives jdbc:sqlite:C:/app/data/ddmd_data.db3, because
   	 // backslashes are turned into forward slashes.
   	 String surl0 = String.valueOf("jdbc:sqlite:"+dataFile0.getPath().replace(File.separatorChar, '/'));
   	 String surl_tbjcc010 = String.valueOf("jdbc:sqlite:"+surlFile1.getPath().replace(File.separatorChar, '/'));
   	 String surl_tbjbm10 = String.valueOf("jdbc:sqlite:"+surlFile2.getPath().replace(File.separatorChar, '/'));
   	 String surl_tbjcg180 = String.valueOf("jdbc:sqlite:"+surlFile3.getPath().replace(File.separatorChar, '/'));
   	 String surl_tbjcg010 = String.valueOf("jdbc:sqlite:"+surlFile4.getPath().replace(File.separatorChar, '/'));
   	 String surl_tbjda030 = String.valueOf("jdbc:sqlite:"+surlFile5.getPath().replace(File.separatorChar, '/'));

   	 properties.setProperty("url0",surl0 );
   	 properties.setProperty("url_tbjcc010",surl_tbjcc010 );
   	 properties.setProperty("url_tbjbm10",surl_tbjbm10 );
   	 properties.setProperty("url_tbjcg180",surl_tbjcg180 );
   	 properties.setProperty("url_tbjcg010",surl_tbjcg010 );
   	 properties.setProperty("url_tbjda030",surl_tbjda030 );
   	 // Unlike the URLs, home keeps the platform separators.
   	 properties.setProperty("home",homeDir.getPath() );
   	
   	 
   	 try {
			this.store();
		} catch (IOException ex) {
			// A write failure is printed and swallowed, so the map keeps the new URLs even when
			// the file was not updated.
			ex.printStackTrace();
		}
    }
    
   

}
