package hira.ddmd.jmc.common;

/**
 * 자원(프레임, 패널, 에이전트, DAO 등)을 이름 또는 타입으로 제공하는 컨테이너.
 * 구현 클래스는 시스템 속성 <code>resource.container</code>에 지정한다.
 */
public abstract class ResourceContainer {

	public static final String RESOURCE_CONTAINER_PROPERTY = "resource.container";

	private static ResourceContainer instance;

	/**
	 * 시스템 속성 resource.container에 지정된 컨테이너를 생성하여 리턴한다. close 이후에는 새로 생성한다.
	 */
	public static synchronized ResourceContainer getInstance() {
		if (instance == null) {
			String className = System.getProperty(RESOURCE_CONTAINER_PROPERTY);
			if (className == null) {
				throw new IllegalStateException(RESOURCE_CONTAINER_PROPERTY + " 속성이 지정되지 않았습니다.");
			}
			try {
				ClassLoader cl = Thread.currentThread().getContextClassLoader();
				if (cl == null) {
					cl = ResourceContainer.class.getClassLoader();
				}
				instance = (ResourceContainer) Class.forName(className, true, cl).newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(className + " 자원 컨테이너를 생성하지 못했습니다.", e);
			}
		}
		return instance;
	}

	/**
	 * 타입으로 자원을 찾는다. 없으면 null.
	 */
	public abstract <T> T getObject(Class<? extends T> type);

	/**
	 * 이름으로 자원을 찾는다. 없으면 null.
	 */
	public abstract <T> T getObject(String name, Class<? extends T> type);

	/**
	 * 생성된 자원을 모두 해제하고 컨테이너를 닫는다.
	 */
	public void close() {
		synchronized (ResourceContainer.class) {
			if (instance == this) {
				instance = null;
			}
		}
		engineClose();
	}

	protected abstract void engineClose();
}
