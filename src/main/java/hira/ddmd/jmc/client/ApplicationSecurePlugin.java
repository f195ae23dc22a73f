/*
 * Binds the native library aossdkrad.dll under lib/security/aos through JNA and drives it from a
 * background thread. The static initializer throws IllegalStateException on non-Windows platforms,
 * so class initialization fails there before any method runs. On a supported OS name, begin starts
 * a daemon thread that calls setAsyncUpdate(false) and setUpdateUIVisible(true) before startAOS. A
 * start failure is logged on that thread instead of reaching the caller.
 */
package hira.ddmd.jmc.client;

import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.win32.StdCallLibrary;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApplicationSecurePlugin {
    
    private static final String UNIQUEKEY = "YOUR_AOS_UNIQUE_KEY";
    private static final String TERMINATEKEY = "id:hira_java_app";

    private static final String PRODUCTKEY = "YOUR_AOS_PRODUCT_KEY";
    
    /**
     * Turns native error codes into messages for startAOS; a code not listed gives a null message
     * in the exception text.
     */
    private static Map<Integer, String> errorMappingTable = new HashMap<Integer, String>();
    static {
        errorMappingTable.put(0x32A1000B, "Could not connect to AOS server");
    }
    private static AOSSDK reference;
    static {
        synchronized (ApplicationSecurePlugin.class) {
            if (Platform.isWindows() == false) {
                throw new IllegalStateException("Unsupported OS: " + System.getProperty("os.name"));
            }
            
            File dll = new File(ApplicationBootstrap.getHomeDirectory(), "lib/security/aos/aossdkrad.dll");
            // The library is bound once, when the class initializes; StdCallLibrary selects the
            // stdcall calling convention for the DLL's functions.
            reference = Native.loadLibrary(dll.getAbsolutePath(), AOSSDK.class);
            
            ApplicationLogger.debug("AOS.loadLibrary(" + dll + ")");
        }
    }
    
    private void setAsyncUpdate(boolean asyncUpdate) {
        ApplicationLogger.debug("AOS.setAsyncUpdate(" + asyncUpdate + ")");
        reference.Aossdkrad_15(asyncUpdate);
    }

    private void setAuthServicePath(String authServerPath) {
        ApplicationLogger.debug("AOS.setAuthServicePath(" + authServerPath + ")");
        reference.Aossdkrad_13_A(authServerPath);
    }

    private void setUpdateUIVisible(boolean visible) {
        ApplicationLogger.debug("AOS.setUpdateUIVisible(" + visible + ")");
        // The native function takes an int, so the flag is passed as 1 or 0.
        reference.Aossdkrad_14((visible ? 1 : 0));
    }

    private boolean shutdownAOS() {
        ApplicationLogger.debug("AOS.shutdownAOS()");
        return reference.Aossdkrad_16_A(0x80, TERMINATEKEY);
    }

    /**
     * When the native start call returns false, throws with the hex error code and its mapped
     * message, e.g. 0x32A1000B gives "[AOS_ERR_32a1000b] Could not connect to AOS server".
     */
    private void startAOS() throws Exception {
        ApplicationLogger.debug("AOS.startAOS()");
        
        final IntByReference pErrorCode = new IntByReference();
        boolean started = ApplicationSecurePlugin.reference.Aossdkrad_11_A(PRODUCTKEY, UNIQUEKEY, null,
                pErrorCode);
        if (started == false) {
            int code = pErrorCode.getValue();
            String message = errorMappingTable.get(code);
            throw new Exception("[AOS_ERR_" + Integer.toHexString(code) + "] " + message);
        }
    }

    /**
     * Accepts only lowercased names that start with "windows" and contain "xp", "vista" or "7";
     * e.g. "Windows 7" passes and "Windows 10" does not.
     */
    private boolean isSupportedOS() {
        String osName = System.getProperty("os.name", "");
        ApplicationLogger.debug("'os.name' property : " + osName);
        
        osName = osName.toLowerCase().trim();
        if (osName.startsWith("windows") == false) {
            return false;
        }
        
        if (osName.contains("xp") || osName.contains("vista") || osName.contains("7")) {
        } else {
            return false;
        }
        return true;
    }
    
    public void begin() {
        if (isSupportedOS()) {
            Thread aosThread = new Thread(new Runnable() {
                
                @Override
                public void run() {
                    
                    setAsyncUpdate(false);
                    setUpdateUIVisible(true);
                    
                    try {
                        startAOS();
                    } catch (Exception e) {
                        ApplicationLogger.error("AOS 플러그인 로딩 실패", e);
                    }
                }
            }, "AOS-DaemonThread");
            // As a daemon the thread does not keep the JVM alive, and begin returns without
            // waiting for the native start to complete.
            aosThread.setDaemon(true);
            aosThread.start();
        }
    }
    
    public void shutdown() {
    }
    
    /**
     * JNA binds each method to the DLL export of the same name and converts String arguments to
     * native strings.
     */
    private interface AOSSDK extends StdCallLibrary {
        
        boolean Aossdkrad_11_A(String productKey, String serverCert, WinDef.HWND hResOwner,
                IntByReference errorCode);
        
        void Aossdkrad_13_A(String url);
        
        void Aossdkrad_14(int visible);
        
        void Aossdkrad_15(boolean async);
        
        boolean Aossdkrad_16_A(int type, String format);
    }
}
