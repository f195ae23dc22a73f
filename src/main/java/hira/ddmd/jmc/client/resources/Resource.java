package hira.ddmd.jmc.client.resources;

import java.beans.Introspector;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ClientResourceContainer가 제공하는 자원 하나의 정의. 이름 또는 타입으로 등록하며, singleton이면 한 번 생성한
 * 객체를 컨테이너가 닫힐 때까지 재사용한다.
 */
abstract class Resource<T> {

	private final String name;
	private final Class<?> type;
	private final boolean singleton;

	/**
	 * 이름으로 등록한다. 타입은 하위 클래스가 선언한 T이다.
	 */
	public Resource(String name, boolean singleton) {
		this.name = name;
		this.type = declaredType(getClass());
		this.singleton = singleton;
	}

	/**
	 * 타입으로 등록한다. 이름은 타입의 단순 이름을 소문자로 시작하게 바꾼 것이다 (Executor -> executor).
	 */
	public Resource(Class<?> type, boolean singleton) {
		this.name = Introspector.decapitalize(type.getSimpleName());
		this.type = type;
		this.singleton = singleton;
	}

	public String getName() {
		return name;
	}

	public Class<?> getType() {
		return type;
	}

	public boolean isSingleton() {
		return singleton;
	}

	public abstract T getResource() throws Exception;

	/**
	 * 컨테이너를 닫을 때 생성된 객체마다 호출된다.
	 */
	public void close(T resource) throws Exception {
	}

	private static Class<?> declaredType(Class<?> klass) {
		while (klass != null && klass.getSuperclass() != Resource.class) {
			klass = klass.getSuperclass();
		}
		if (klass != null) {
			Type t = klass.getGenericSuperclass();
			if (t instanceof ParameterizedType) {
				Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
				if (arg instanceof Class) {
					return (Class<?>) arg;
				}
				if (arg instanceof ParameterizedType) {
					return (Class<?>) ((ParameterizedType) arg).getRawType();
				}
			}
		}
		return Object.class;
	}
}
