package hira.ddmd.jmc.common.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Spring Bean을 호출하기 위한 도우미 클래스
 */
public class BeanFactoryHelper implements BeanFactoryAware
{
	/**
	 * Guards the static beanFactory: lookups share the read lock, while setContext and close take
	 * the write lock.
	 */
	private static ReadWriteLock rwLock = new ReentrantReadWriteLock();
	private static ListableBeanFactory beanFactory;

	/**
	 * Spring 컨테이너에 다음과 같이 등록하면<br>
	 * <strong> &lt;bean class="hira.ddmd.jmc.common.util.BeanFactoryHelper"/&gt;</strong><br>
	 * BeanFactoryAware 인터페이스를 통해 컨테이너의 BeanFactory를 전달받아 보관한다.
	 */
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException
	{
		// A factory that is not a ListableBeanFactory fails here with ClassCastException.
		setContext((ListableBeanFactory) beanFactory);
	}

	/**
	 * 설정파일로부터 Spring Context 초기화.
	 * 
	 * @param configLocation
	 *            Spring 설정파일 위치
	 * @throws BeansException
	 *             초기화 오류시
	 */
	public static void loadFromClassPath(String configLocation) throws BeansException
	{
		loadFromClassPath(new String[]
		{ configLocation });
	}

	/**
	 * 설정파일로부터 Spring Context 초기화.
	 * 
	 * @param configLocations
	 *            Spring 설정파일 위치(들)
	 * @throws BeansException
	 *             초기화 오류시
	 */
	public static void loadFromClassPath(String[] configLocations) throws BeansException
	{
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(configLocations);
		try
		{
			setContext(context);
		}
		catch (RuntimeException e)
		{
			rwLock.writeLock().lock();
			try
			{
				if (beanFactory == context.getBeanFactory())
				{
					beanFactory = null;
				}
			}
			finally
			{
				rwLock.writeLock().unlock();
			}
			context.close();
			throw e;
		}
	}

	public static boolean isLoaded()
	{
		rwLock.readLock().lock();
		try
		{
			return beanFactory != null;
		}
		finally
		{
			rwLock.readLock().unlock();
		}
	}

	/**
	 * Only one factory may be registered at a time; a second call throws IllegalStateException
	 * until close() clears it. Both setBeanFactory and loadFromClassPath end up here.
	 */
	private static void setContext(ListableBeanFactory beanFactory) throws BeansException
	{
		rwLock.writeLock().lock();
		try
		{

			if (BeanFactoryHelper.beanFactory != null)
			{
				throw new IllegalStateException(); // 2개 이상의 BeanFactoryHelper이
													// 사용될때
			}

			BeanFactoryHelper.beanFactory = beanFactory;
		}
		finally
		{
			rwLock.writeLock().unlock();
		}
	}

	/**
	 * Spring Context 를 close
	 */
	public static void close()
	{
		// Calling close before anything is loaded, or calling it twice, does nothing.
		ListableBeanFactory beanFactory = null;
		rwLock.writeLock().lock();
		try
		{
			if (BeanFactoryHelper.beanFactory == null)
			{
				return;
			}

			beanFactory = BeanFactoryHelper.beanFactory;

			BeanFactoryHelper.beanFactory = null;
		}
		finally
		{
			rwLock.writeLock().unlock();
		}
		// Shutdown runs after the write lock is released, so other threads are not blocked while
		// singletons are destroyed; they already see the helper as unloaded.
		if (beanFactory != null)
		{
			if (beanFactory instanceof ConfigurableListableBeanFactory)
			{
				((ConfigurableListableBeanFactory) beanFactory).destroySingletons();
			}
			else if (beanFactory instanceof ConfigurableApplicationContext)
			{
				((ConfigurableApplicationContext) beanFactory).close();
			}
		}
	}

	/**
	 * Spring Context로부터 Bean을 호출.
	 * 
	 * @param <T>
	 *            리턴 객체 유형
	 * @param type
	 *            Bean Type
	 * @return 객체
	 * @throws BeansException
	 *             Bean 로딩 시 오류
	 */
	public static <T> T getBeanOfType(Class<T> type) throws BeansException
	{
		rwLock.readLock().lock();
		try
		{
			return getBeanOfType(beanFactory, type);
		}
		finally
		{
			rwLock.readLock().unlock();
		}
	}

	/**
	 * Spring Context로부터 지정한 BeanFactory 에서 Bean을 호출.
	 * 
	 * @param <T>
	 *            리턴 객체 유형
	 * @param beanFactory
	 *            ListableBeanFactory
	 * @param type
	 *            Bean Type
	 * @return 객체
	 * @throws BeansException
	 *             Bean 로딩 시 오류
	 */
	public static <T> T getBeanOfType(ListableBeanFactory beanFactory, Class<T> type)
			throws BeansException
	{
		// When nothing is loaded this returns null rather than throwing.
		if (beanFactory == null)
		{
			return null;
		}

		Map<String, T> beans = beanFactory.getBeansOfType(type);
		// With several beans of the type, whichever the map returns first wins; with none, the
		// result is null.
		return (beans != null && beans.size() > 0) ? beans.values().iterator().next() : null;
	}

	public static String getProperty(String key)
	{
		return getProperty(key, null);
	}

	/**
	 * defaultValue applies only while a factory is loaded; with none loaded the result is null.
	 */
	public static String getProperty(String key, String defaultValue)
	{
		rwLock.readLock().lock();
		try
		{
			if (beanFactory == null)
			{
				return null;
			}
			Iterator<Properties> iterator = beanFactory.getBeansOfType(Properties.class).values()
					.iterator();
			String property;
			// Properties beans are searched in map order, and the first non-null value is
			// returned.
			do
			{
				if (!iterator.hasNext())
				{
					return defaultValue;
				}
				Properties properties = iterator.next();
				property = properties.getProperty(key);
			}
			while (property == null);
			return property;
		}
		finally
		{
			rwLock.readLock().unlock();
		}
	}

	public static void execute(Runnable command)
	{
		// Without an Executor bean, or with no context loaded, the command runs on a new unmanaged
		// thread.
		Executor executor = getBeanOfType(Executor.class);
		if (executor != null)
		{
			executor.execute(command);
		}
		else
		{
			new Thread(command).start();
		}
	}

	public static <T> Future<T> submit(Callable<T> callable)
	{
		ExecutorService executorService = getBeanOfType(ExecutorService.class);
		if (executorService != null)
		{
			return executorService.submit(callable);
		}
		else
		{
			// A callable that is itself a runnable Future is started directly and returned, so the
			// caller's own future completes instead of a wrapper.
			if (callable instanceof Runnable && callable instanceof Future)
			{
				new Thread((Runnable) callable).start();
				return (Future<T>) callable;
			}
			else
			{
				FutureTask<T> futureTask = new FutureTask<T>(callable);
				new Thread(futureTask).start();
				return futureTask;
			}
		}
	}

	/**
	 * Spring Context로부터 등록되어 있는 객체를 Bean명으로 호출.
	 * @param name Bean명
	 * @return 객체
	 * @throws BeansException Bean 로딩 시 오류
	 */
	public static Object getBean(String name) throws BeansException
	{
		rwLock.readLock().lock();
		try
		{
			// Returns null when nothing is loaded; an unknown name on a loaded factory throws from
			// Spring.
			return (beanFactory != null) ? beanFactory.getBean(name) : null;
		}
		finally
		{
			rwLock.readLock().unlock();
		}
	}

	/**
	 * Spring Context로부터 등록되어 있는 객체를 Bean명으로 호출.
	 * @param name Bean명
	 * @param requiredType 객체 유형
	 * @return 객체
	 * @throws BeansException Bean 로딩 시 오류
	 */
	public static <T> T getBean(String name, Class<T> requiredType) throws BeansException
	{
		rwLock.readLock().lock();
		try
		{
			Object bean = (beanFactory != null) ? beanFactory.getBean(name, requiredType) : null;
			return (bean != null) ? (T) bean : null;
		}
		finally
		{
			rwLock.readLock().unlock();
		}
	}

	/**
	 * Spring Context로부터 등록되어 있는 객체를 Bean명으로 호출.
	 * @param name Bean명
	 * @param args Bean 생성자 매개변수
	 * @return 객체
	 * @throws BeansException Bean 로딩 시 오류
	 */
	public static Object getBean(String name, Object[] args) throws BeansException
	{
		rwLock.readLock().lock();
		try
		{
			return (beanFactory != null) ? beanFactory.getBean(name, args) : null;
		}
		finally
		{
			rwLock.readLock().unlock();
		}
	}
}
