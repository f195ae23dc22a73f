/*
 * Prepares the messaging engine once Spring has set this bean's properties. It first reads
 * mxs.properties from the classpath into the shared ServerProperties instance. It then copies
 * selected values into the MSIProperties instance under msi.* names. Last, it reads a client
 * license resource and registers the parsed license with the LicenseManager instance. Properties
 * are loaded before the license check, and a failure in either step stops bean creation with a
 * DdmdException of code 6000.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import hira.ddmd.jmc.common.DdmdException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kr.co.bizframe.mxs.MxsException;
import kr.co.bizframe.mxs.dto.LicenseVO;
import kr.co.bizframe.mxs.license.LicenseHandler;
import kr.co.bizframe.mxs.license.LicenseManager;
import kr.co.bizframe.mxs.msi.MSIProperties;
import kr.co.bizframe.util.ServerProperties;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

public class MxsAgentInitializer implements InitializingBean {
	private static final String MXS_PROPERTIES_FILE_NAME = "mxs.properties";
	/**
	 * Builds the path from the MxsAgent package name, with dots turned into slashes, so the
	 * license is looked up as a classpath resource in that package's resources folder.
	 */
	private static final String CLIENT_LICENSE_FILE = (MxsAgent.class.getPackage().getName() + ".resources.").replace('.', '/') + "client_license.dat";
	private static final Logger logger = Logger.getLogger(MxsAgentInitializer.class);
	
	public void afterPropertiesSet() throws Exception {
		try {
			loadProperties();
			checkLicense();
		}
		catch(Throwable cause) {
			// Throwable is caught, so Errors thrown by the engine libraries are also reported as
			// code 6000.
			throw new DdmdException(6000, "전송 게이트웨이 초기화에 실패하였습니다.", cause);
		}
	}
	
	private void loadProperties() throws IOException {
		logger.trace("enter loadProperties()");
		
        InputStream in = this.getClass().getClassLoader().getResourceAsStream(MXS_PROPERTIES_FILE_NAME);
        if (in == null) {
            throw new FileNotFoundException("Properties [" + MXS_PROPERTIES_FILE_NAME + "] not found");
        }

        ServerProperties props = ServerProperties.getInstance();
        try {
        	props.load(in);
        }
        finally {
        	try {
        		in.close();
        	}
        	catch (IOException ignore) {
            }
        }
		

        // An MxsException from init() is swallowed, and the overrides below are still written
        // before setLoad(true).
        MSIProperties msiProps = MSIProperties.getInstance();
        try {
        	msiProps.init();
        }
        catch (MxsException ignore) {
        }
        // Each msi.* key takes the value of the mxs.* key with the same suffix. File copying on
        // send is always forced to false.
        msiProps.setProperty("msi.file.storage", props.getProperty("mxs.file.storage"));
        msiProps.setProperty("msi.files.per.directory", props.getProperty("mxs.files.per.directory"));
        msiProps.setProperty("msi.http.connection.timeout", props.getProperty("mxs.http.connection.timeout"));
        msiProps.setProperty("msi.http.timeout", props.getProperty("mxs.http.timeout"));
        msiProps.setProperty("msi.send.file.copy", "false");
        msiProps.setLoad(true);
		
	}

	private void checkLicense() throws IOException, MxsException {
		logger.trace("enter checkLicense()");

		InputStream in = this.getClass().getClassLoader().getResourceAsStream(CLIENT_LICENSE_FILE);
        if (in == null) {
            // A missing license resource is raised as NullPointerException, which
            // afterPropertiesSet still wraps as code 6000.
            throw new NullPointerException("License [" + CLIENT_LICENSE_FILE + "] not found");
        }

       	try {
       		// Reads the whole license into memory before parsing; the finally block closes the
       		// stream whether parsing succeeds or fails.
       		byte[] bytes = IOUtils.toByteArray(in);
        	LicenseVO license = new LicenseHandler().loadLicense(bytes);
            LicenseManager.getInstance().setLicenseVO(license);
		}
       	finally {
			try {
				in.close();
			}
			catch(IOException ignore) {
			}
		}
	}
}
