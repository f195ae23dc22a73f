/*
 * Sends the client's log messages to a java.util.logging logger named ApplicationLogger, turning
 * the three level names into JUL levels.
 */
package hira.ddmd.jmc.client;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ApplicationLogger {
    private static Logger logger;
    private static Map<String, Level> levels;

    static {
        logger = Logger.getLogger(ApplicationLogger.class.getSimpleName());
        levels = new HashMap<String, Level>();
        // DEBUG maps to CONFIG, so debug output only appears when the logger's threshold is CONFIG
        // or finer.
        levels.put("DEBUG", Level.CONFIG);
        levels.put("INFO", Level.INFO);
        levels.put("ERROR", Level.SEVERE);
    }
    
    public static void debug(String msg) {
        log("DEBUG", msg, null);
    }

    public static void info(String msg) {
        log("INFO", msg, null);
    }

    public static void error(String msg) {
        log("ERROR", msg, null);
    }

    public static void error(Throwable err) {
        log("ERROR", null, err);
    }
    
    public static void error(String msg, Throwable err) {
        log("ERROR", msg, err);
    }

    /**
     * Picks the JUL level by name; error(Throwable) passes a null message along with the
     * exception.
     */
    private static void log(String level, String msg, Throwable err) {
        Level lvl = levels.get(level);
        if (err == null) {
            logger.log(lvl, msg);
        } else {
            logger.log(lvl, msg, err);
        }
    }
}
