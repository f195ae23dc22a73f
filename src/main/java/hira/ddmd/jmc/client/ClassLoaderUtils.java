/*
 * Reflection helpers that load classes by name, find public methods, and create an instance to
 * call a no-argument method on it. invoke unwraps InvocationTargetException, so callers see the
 * invoked method's own exception.
 */
package hira.ddmd.jmc.client;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 클래스 로더
 */
public class ClassLoaderUtils {
    private ClassLoaderUtils() {
    }

    /**
     * Resolves through the current thread's context class loader.
     */
    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return loadClass(Thread.currentThread().getContextClassLoader(), className);
    }

    public static Class<?> loadClass(ClassLoader classLoader, String className)
            throws ClassNotFoundException {
        return classLoader.loadClass(className);
    }

    public static Method getVoidMethod(Class<?> klass, String methodName)
            throws SecurityException, NoSuchMethodException {
        // An empty parameter array matches only a public no-argument method.
        return getMethod(klass, methodName, new Class[0]);
    }

    public static Method getMethod(Class<?> klass, String methodName, Class<?>[] parameterTypes)
            throws SecurityException, NoSuchMethodException {
        return klass.getMethod(methodName, parameterTypes);
    }

    public static Object invoke(ClassLoader classLoader, String className, String methodName)
            throws Throwable {
        Class<?> klass = classLoader.loadClass(className);
        // The class needs an accessible no-argument constructor.
        Object obj = klass.newInstance();
        Method method = klass.getMethod(methodName);
        try {
            return method.invoke(obj);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause passes the target method's real failure up, not the reflection
            // wrapper.
            throw e.getCause();
        }
    }

}
