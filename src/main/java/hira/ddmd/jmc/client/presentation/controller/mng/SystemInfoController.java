package hira.ddmd.jmc.client.presentation.controller.mng;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.client.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 프로그램 폴더, 설정(ddmd.properties) 값과 PC 정보를 제공한다.
 */
public final class SystemInfoController {

	/** 청구 방식 설정 키. true이면 심사평가원 진료비청구포털서비스 이용 모드, false이면 KT EDI서비스 이용 모드. */
	static final String HIRA_DMD_MODE_KEY = "client.dmd.mode.hira";
	/** KT EDI 프로그램이 설치된 폴더 설정 키. 값이 없거나 폴더가 없으면 청구 방식 선택을 보이지 않는다. */
	static final String EDI_BASE_DIRECTORY_KEY = "edi.base.dir";

	// ------------------------------------------------------------ directories

	/**
	 * 프로그램 홈 폴더. 시스템 속성 client.home, 없으면 현재 폴더.
	 */
	public static File getHomeDirectory() {
		String home = System.getProperty("client.home");
		return new File(home != null ? home : System.getProperty("user.dir"));
	}

	/**
	 * 프로세스 잠금 파일을 두는 임시 폴더 ${java.io.tmpdir}/ddmd. 없으면 만든다.
	 */
	public static File getTemporaryDirectory() {
		File dir = new File(System.getProperty("java.io.tmpdir"), "ddmd");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getUpdateDirectory() {
		return new File(getHomeDirectory(), "update");
	}

	public static File getUpdateDownloadsDirectory() {
		return new File(getUpdateDirectory(), "downloads");
	}

	public static File getUpdateBackupDirectory() {
		return new File(getUpdateDirectory(), "backup");
	}

	/**
	 * 업데이트 때 받은 심사평가원 암호화용 인증서를 저장하는 파일.
	 */
	public static File getCenterCertificateFile() {
		return new File(getHomeDirectory(), "conf/" + ClientConstants.CENTER_KEY_ENCIPHERMENT_CERTIFICATE_KEY + ".der");
	}

	/**
	 * 문서 백업 화면의 기본 백업 결과 폴더. 없으면 만든다.
	 */
	public static String getBackupDirectoryPath() {
		File dir = new File(getHomeDirectory(), "backup");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getPath();
	}

	/** 청구문서 폴더. */
	public static String getDmdDirectoryPath() {
		return new File(getHomeDirectory(), "DMD").getPath();
	}

	/** 통보문서 폴더. */
	public static String getNtcDirectoryPath() {
		return new File(getHomeDirectory(), "NTC").getPath();
	}

	/** 청구서 인터페이스(SAM) 폴더 경로. */
	public static String getDmdIfDirectoryPath() {
		return ifDirectoryPath(ClientConstants.DMD_COMPATIBILITY_DIRECTORY_PROPERTY_KEY, "SAM/DMD");
	}

	/** 통보서 인터페이스(SAM) 폴더 경로. */
	public static String getNtcIfDirectoryPath() {
		return ifDirectoryPath(ClientConstants.NTC_COMPATIBILITY_DIRECTORY_PROPERTY_KEY, "SAM/NTC");
	}

	private static String ifDirectoryPath(String key, String defaultPath) {
		String path = ClientProperties.getInstance().getProperty(key, "").trim();
		return path.length() > 0 ? path : new File(getHomeDirectory(), defaultPath).getPath();
	}

	/** 청구서 인터페이스 폴더. 없으면 만든다. */
	public static File getDmdIfDirectory() throws IOException {
		return openDirectory(getDmdIfDirectoryPath());
	}

	/** 통보서 인터페이스 폴더. 없으면 만든다. */
	public static File getNtcIfDirectory() throws IOException {
		return openDirectory(getNtcIfDirectoryPath());
	}

	private static File openDirectory(String path) throws IOException {
		File dir = new File(path);
		if (!dir.exists()) {
			FileUtils.forceMkdir(dir);
		}
		return dir.getCanonicalFile();
	}

	// ------------------------------------------------------------ settings

	public static String getYkiho() {
		return ClientProperties.getInstance().getProperty(ClientConstants.USER_ID_PROPERTY_KEY, "").trim();
	}

	/**
	 * 요양기관기호의 종류 (8자리 미만이면 0).
	 */
	public static int getYkihoType(String ykiho) {
		return CEcom.getYkihoType(ykiho != null ? ykiho : "");
	}

	/**
	 * 요양기관기호는 8자리 숫자이다.
	 */
	public static boolean validateYkiho(String ykiho) {
		if (ykiho == null) {
			return false;
		}
		ykiho = ykiho.trim();
		if (ykiho.length() != 8) {
			return false;
		}
		for (int i = 0; i < ykiho.length(); i++) {
			if (!Character.isDigit(ykiho.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 백업 보관 개월 수를 읽는다. 숫자가 아니면 NumberFormatException.
	 */
	public static int validateBackupMonth(String backupMonth) {
		if (backupMonth == null) {
			throw new NumberFormatException("null");
		}
		return Integer.parseInt(backupMonth.trim());
	}

	/**
	 * 백업 SAM 보관 개월 수. 0 이하이면 지우지 않는다.
	 */
	public static int getBackupMonth() {
		return ClientProperties.getInstance().getInteger(ClientConstants.BACKUP_MONTH_PROPERTY_KEY, 0);
	}

	public static boolean isSecurityEnable() {
		return ClientProperties.getInstance().getBoolean(ClientConstants.DDMD_PC_SECURITY_ENABLE, true);
	}

	/**
	 * 점검 후 압축에서 뺄 파일 확장자들 (쉼표로 구분). 설정이 없으면 null.
	 */
	public static String[] getCompressUnacceptableExtensions() {
		String value = ClientProperties.getInstance()
				.getProperty(ClientConstants.COMPRESS_UNACCEPTABLE_EXTENSIONS_PROPERTY_KEY, "").trim();
		if (value.length() == 0) {
			return null;
		}
		List<String> list = new ArrayList<String>();
		for (String ext : value.split(",")) {
			if (ext.trim().length() > 0) {
				list.add(ext.trim());
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * 환경설정 화면의 값을 ddmd.properties에 저장한다.
	 */
	public static void saveProperties(String ykiho, String dmdDir, String ntcDir, int backupMonth,
			boolean ntcGenByDoc, boolean security) throws IOException {
		ClientProperties properties = ClientProperties.getInstance();
		properties.setProperty(ClientConstants.USER_ID_PROPERTY_KEY, ykiho != null ? ykiho.trim() : "");
		properties.setProperty(ClientConstants.DMD_COMPATIBILITY_DIRECTORY_PROPERTY_KEY, dmdDir != null ? dmdDir.trim() : "");
		properties.setProperty(ClientConstants.NTC_COMPATIBILITY_DIRECTORY_PROPERTY_KEY, ntcDir != null ? ntcDir.trim() : "");
		properties.setProperty(ClientConstants.BACKUP_MONTH_PROPERTY_KEY, Integer.toString(backupMonth));
		properties.setBoolean(ClientConstants.NTC_GEN_BY_DOC_KEY, ntcGenByDoc);
		properties.setBoolean(ClientConstants.DDMD_PC_SECURITY_ENABLE, security);
		properties.saveChanges();
	}

	// ------------------------------------------------------------ claim mode (KT EDI)

	/**
	 * KT EDI 프로그램 폴더. 설정이 없으면 null.
	 */
	public static File getEDIBaseDirectory() throws IOException {
		String path = ClientProperties.getInstance().getProperty(EDI_BASE_DIRECTORY_KEY, "").trim();
		return path.length() > 0 ? new File(path).getCanonicalFile() : null;
	}

	/**
	 * 청구 방식을 쓰기 전에 인터페이스 폴더가 있는지 확인하고 없으면 만든다.
	 */
	public static void checkCompatibilityDmdMode() throws IOException {
		getDmdIfDirectory();
		getNtcIfDirectory();
	}

	public static boolean isHiraDmdMode() {
		return ClientProperties.getInstance().getBoolean(HIRA_DMD_MODE_KEY, true);
	}

	public static void setDmdMode(boolean hiraDmdMode) throws IOException {
		ClientProperties properties = ClientProperties.getInstance();
		properties.setBoolean(HIRA_DMD_MODE_KEY, hiraDmdMode);
		properties.saveChanges();
	}

	// ------------------------------------------------------------ PC information

	/** 운영체제 이름. */
	public static String getName() {
		return System.getProperty("os.name");
	}

	/** 운영체제 버전. */
	public static String getVersion() {
		return System.getProperty("os.version");
	}

	public static int getAvailableProcessors() {
		return Runtime.getRuntime().availableProcessors();
	}

	/**
	 * 실제 메모리 크기. 알 수 없으면 "-".
	 */
	public static String getTotalPhysicalMemorySizeAsString() {
		OperatingSystemMXBean bean = ManagementFactory.getOperatingSystemMXBean();
		try {
			Method method = Class.forName("com.sun.management.OperatingSystemMXBean").getMethod(
					"getTotalPhysicalMemorySize");
			return FileUtil.getFilesizeString(((Number) method.invoke(bean)).longValue());
		} catch (Exception e) {
			return "-";
		}
	}
}
