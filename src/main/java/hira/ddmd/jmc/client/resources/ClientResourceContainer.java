/*
 * Discovers resource definitions as nested classes of four definition classes, instantiates each
 * once and serves objects from them by type or by name. Lookups pass through cast, obtain and
 * create. Singleton objects are built once and cached, and every object that is a singleton or
 * comes from a resource declaring close is recorded. engineClose releases the recorded objects in
 * reverse creation order and empties the cache, so later lookups build fresh singletons.
 */
package hira.ddmd.jmc.client.resources;

import hira.ddmd.jmc.common.ResourceContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * PanelResources, AgentResources, DaoResources, CryptoResources에 정의된 Resource들을 등록하여 제공하는 컨테이너.
 */
public class ClientResourceContainer extends ResourceContainer {

	private static final Logger logger = Logger.getLogger(ClientResourceContainer.class);

	private static final Class<?>[] RESOURCE_DEFINITIONS = { PanelResources.class, AgentResources.class,
			DaoResources.class, CryptoResources.class };

	/**
	 * Registration order, which decides ties in getObject.
	 */
	private final List<Resource<Object>> resources = new ArrayList<Resource<Object>>();
	/**
	 * Holds the cached object per singleton resource, possibly null. obtain checks containsKey
	 * rather than get, so a null result is not rebuilt.
	 */
	private final Map<Resource<Object>, Object> singletons = new HashMap<Resource<Object>, Object>();
	/** 해제(close)가 필요한 생성 객체들. 생성 순서대로 쌓이며 역순으로 해제한다. */
	private final List<Object[]> created = new ArrayList<Object[]>();

	public ClientResourceContainer() {
		// Only nested classes assignable to Resource are registered; any other nested class is
		// ignored.
		for (Class<?> definitionClass : RESOURCE_DEFINITIONS) {
			for (Class<?> nested : definitionClass.getDeclaredClasses()) {
				if (Resource.class.isAssignableFrom(nested)) {
					register(nested);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void register(Class<?> resourceClass) {
		try {
			Constructor<?> constructor = resourceClass.getDeclaredConstructor();
			// setAccessible allows private no-arg constructors to be used. A class without one, or
			// whose constructor throws, is logged and left out.
			constructor.setAccessible(true);
			resources.add((Resource<Object>) constructor.newInstance());
		} catch (Throwable t) {
			logger.error(resourceClass.getName() + " 자원을 등록하지 못했습니다.", t);
		}
	}

	@Override
	public <T> T getObject(Class<? extends T> type) {
		if (type == null) {
			return null;
		}
		// An exact type match wins at once; otherwise the first registered resource whose type is
		// a subtype is kept. Example: with resources for a subtype S and then for T, asking for T
		// returns the T resource. With only S and another subtype registered, it returns whichever
		// was registered first.
		Resource<Object> found = null;
		for (Resource<Object> resource : resources) {
			if (resource.getType() == type) {
				found = resource;
				break;
			}
			if (found == null && type.isAssignableFrom(resource.getType())) {
				found = resource;
			}
		}
		return found == null ? null : this.<T> cast(found, type);
	}

	@Override
	public <T> T getObject(String name, Class<? extends T> type) {
		if (name == null) {
			return getObject(type);
		}
		// The first resource with this name is used even when its object has the wrong type; cast
		// then returns null and later resources are not tried.
		for (Resource<Object> resource : resources) {
			if (name.equals(resource.getName())) {
				return this.<T> cast(resource, type);
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private <T> T cast(Resource<Object> resource, Class<? extends T> type) {
		// The object is obtained before the type check, so a singleton is created and cached even
		// when the check then fails.
		Object object = obtain(resource);
		if (type != null && object != null && !type.isInstance(object)) {
			logger.warn(resource.getName() + " 자원은 " + type.getName() + " 타입이 아닙니다.");
			return null;
		}
		return (T) object;
	}

	private Object obtain(Resource<Object> resource) {
		if (resource.isSingleton()) {
			// Locking on the resource makes concurrent requests for one singleton create it only
			// once. The short locks on singletons still let other resources be created at the same
			// time.
			synchronized (resource) {
				synchronized (singletons) {
					if (singletons.containsKey(resource)) {
						return singletons.get(resource);
					}
				}
				Object object = create(resource);
				synchronized (singletons) {
					singletons.put(resource, object);
				}
				return object;
			}
		}
		return create(resource);
	}

	private Object create(Resource<Object> resource) {
		Object object;
		try {
			object = resource.getResource();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(resource.getName() + " 자원을 생성하지 못했습니다.", e);
		}
		// Non-singleton objects are recorded only when their resource declares close; null objects
		// are never recorded.
		if (object != null && (resource.isSingleton() || overridesClose(resource))) {
			synchronized (created) {
				created.add(new Object[] { resource, object });
			}
		}
		return object;
	}

	private static boolean overridesClose(Resource<?> resource) {
		// Only methods declared on the resource's own class count, whatever their parameters, so a
		// close inherited from a superclass is not seen.
		for (Method method : resource.getClass().getDeclaredMethods()) {
			if ("close".equals(method.getName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void engineClose() {
		List<Object[]> targets;
		synchronized (created) {
			// The snapshot is taken and cleared under the lock, so closing runs without holding
			// it. Objects created in the meantime are kept for the next close.
			targets = new ArrayList<Object[]>(created);
			created.clear();
		}
		synchronized (singletons) {
			singletons.clear();
		}
		// Objects close in reverse order: if A was created before B, B is closed first. A failing
		// close is logged and the remaining ones still run.
		for (int i = targets.size() - 1; i >= 0; i--) {
			Resource<Object> resource = (Resource<Object>) targets.get(i)[0];
			try {
				resource.close(targets.get(i)[1]);
			} catch (Throwable t) {
				logger.warn(resource.getName() + " 자원을 해제하지 못했습니다.", t);
			}
		}
	}
}
