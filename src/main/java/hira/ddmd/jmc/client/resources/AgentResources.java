/*
 * Builds the client's messaging objects as Resource subclasses, each creating a new object in
 * getResource, and some release it in close. Objects find each other through ResourceContainer
 * lookups by type or name, not direct references. The MSI agent's sender pulls the HttpClient,
 * MessageProtocol and AttachmentReferenceRegistry. The protocol pulls the registry and
 * ChecksumResolver, and the HttpClient pulls one of two connection managers chosen by
 * connection.pool.enable. Endpoints, timeouts and pool limits come from ClientProperties, with
 * defaults written inline.
 */
package hira.ddmd.jmc.client.resources;

import hira.ddmd.jmc.agent.spi.bizframe.msi.MsiAgent;
import hira.ddmd.jmc.agent.spi.bizframe.msi.SecurityProviderDigestChecksumResolver;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.Base64EncodedObjectXmlConverter;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.MxsAgent;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.MxsAgentInitializer;
import hira.ddmd.jmc.agent.spi.bizframe.mxs.ObjectXmlConverter;
import hira.ddmd.jmc.client.MessageCipherAgent;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.util.ClientProperties;
import hira.ddmd.jmc.common.ResourceContainer;
import hira.ddmd.jmc.common.crypto.CryptoException;
import hira.ddmd.jmc.common.crypto.SecurityProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kr.co.bizframe.msi.ChecksumResolver;
import kr.co.bizframe.msi.protocol.DefaultMessageProtocol;
import kr.co.bizframe.msi.protocol.MessageProtocol;
import kr.co.bizframe.msi.registry.AttachmentReferenceRegistry;
import kr.co.bizframe.msi.registry.SimpleAttachmentReferenceRegistry;
import kr.co.bizframe.msi.support.http.SimpleHttpMessageSender;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

class AgentResources {

	static class MsiAgentResource extends Resource<MsiAgent> {

		public MsiAgentResource() {
			super("MSI", false);
		}

		/**
		 * Builds a new MsiAgent on each call. The executor is fetched by the name "executor" plus
		 * type, and the endpoint and resumable-attachment switch come from properties. The HTTP
		 * sender is assembled from three container objects whose types are produced by other
		 * resources in this file.
		 */
		public MsiAgent getResource() {
			MsiAgent resource = new MsiAgent();
			ClientProperties properties = ClientProperties.getInstance();
			resource.setExecutor(ResourceContainer.getInstance().getObject("executor", Executor.class));
			resource.setEndpoint(properties.getProperty("msi.endpoint", "http://agent.example/imxs/msi"));
			resource.setResumableAttachmentEnable(properties.getBoolean("resumable.attachment.enable", true));

			SimpleHttpMessageSender messageSender = new SimpleHttpMessageSender();
			messageSender.setHttpClient(ResourceContainer.getInstance().getObject(HttpClient.class));
			messageSender.setMessageProtocol(ResourceContainer.getInstance().getObject(MessageProtocol.class));
			messageSender.setAttachmentReferenceRegistry(ResourceContainer.getInstance().getObject(AttachmentReferenceRegistry.class));
			resource.setMessageSender(messageSender);
			
			return resource;
		}
	}

	static class MxsAgentResource extends Resource<MxsAgent> {

		public MxsAgentResource() {
			super("MXS", false);
		}

		public MxsAgent getResource() throws Exception {
			// The returned initializer is discarded. The lookup is there so the container produces
			// the MxsAgentInitializer, which MxsAgentInitializerResource sets up with
			// afterPropertiesSet, before the agent is created.
			ResourceContainer.getInstance().getObject(MxsAgentInitializer.class);

			MxsAgent resource = new MxsAgent();
			ClientProperties properties = ClientProperties.getInstance();
			resource.setExecutor(ResourceContainer.getInstance().getObject("executor", Executor.class));
			resource.setEndpoint(properties.getProperty("ebms.endpoint", "http://agent.example/imxs/msh"));
			resource.setResumableAttachmentEnable(properties.getBoolean("resumable.attachment.enable", true));

			return resource;
		}
	}

	static class MxsAgentInitializerResource extends Resource<MxsAgentInitializer> {

		public MxsAgentInitializerResource() {
			super(MxsAgentInitializer.class, true);
		}

		@Override
		public MxsAgentInitializer getResource() throws Exception {
			MxsAgentInitializer resource = new MxsAgentInitializer();
			// afterPropertiesSet runs before the instance is returned, so the initializer is
			// already set up when it is handed out.
			resource.afterPropertiesSet();
			return resource;
		}
	}

	static class ObjectXmlConverterResource extends Resource<ObjectXmlConverter> {

		public ObjectXmlConverterResource() {
			super(ObjectXmlConverter.class, true);
		}

		@Override
		public ObjectXmlConverter getResource() throws Exception {
			return new Base64EncodedObjectXmlConverter();
		}
	}

	static class MessageCipherAgentResource extends Resource<MessageCipherAgent> {

		public MessageCipherAgentResource() {
			super(MessageCipherAgent.class, true);
		}

		@Override
		public MessageCipherAgent getResource() throws Exception {
			MessageCipherAgent resource = new MessageCipherAgent();
			resource.setSecurityProvider(ResourceContainer.getInstance().getObject(SecurityProvider.class));
			return resource;
		}
	}

	static class ChecksumResolverResource extends Resource<ChecksumResolver> {

		public ChecksumResolverResource() {
			super(ChecksumResolver.class, true);
		}

		@Override
		public ChecksumResolver getResource() throws CryptoException {
			SecurityProviderDigestChecksumResolver resource = new SecurityProviderDigestChecksumResolver();
			resource.setSecurityProvider(ResourceContainer.getInstance().getObject(SecurityProvider.class));
			// init() is called only after the provider and the SHA256 algorithm name are set, and
			// the resolver is returned already initialized.
			resource.setDigestAlgorithm("SHA256");
			resource.init();
			return resource;
		}
	}

	static class AttachmentReferenceRegistryResource extends Resource<AttachmentReferenceRegistry> {

		public AttachmentReferenceRegistryResource() {
			super(AttachmentReferenceRegistry.class, true);
		}

		@Override
		public AttachmentReferenceRegistry getResource() throws IOException {
			SimpleAttachmentReferenceRegistry resource = new SimpleAttachmentReferenceRegistry();
			// Attachment parts live under data/mxs/part below the client home directory, for
			// example /home/app/data/mxs/part when the home is /home/app.
			resource.setDirectory(new File(SystemInfoController.getHomeDirectory(), "data/mxs/part"));
			return resource;
		}
	}

	static class MessageProtocolResource extends Resource<MessageProtocol> {

		public MessageProtocolResource() {
			super(MessageProtocol.class, true);
		}

		public MessageProtocol getResource() {
			// The attachment registry looked up here is of the same type the MSI message sender is
			// given, so both take it from the container by one key.
			DefaultMessageProtocol resource = new DefaultMessageProtocol();
			resource.setAttachmentReferenceRegistry(ResourceContainer.getInstance().getObject(
					AttachmentReferenceRegistry.class));
			resource.setChecksumResolver(ResourceContainer.getInstance().getObject(ChecksumResolver.class));
			return resource;
		}
	}

	static class ExecutorResource extends Resource<Executor> {

		public ExecutorResource() {
			super(Executor.class, true);
		}

		@Override
		public Executor getResource() {
			// Core size 0 with a SynchronousQueue means no task waits in a queue. Each task goes
			// straight to an idle thread or a new thread is started, bounded only by
			// Integer.MAX_VALUE. Threads idle for 60 seconds end, so an unused pool shrinks to
			// zero.
			return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
					new DefaultThreadFactory());
		}

		/**
		 * The cast holds for the ThreadPoolExecutor that getResource builds. shutdownNow
		 * interrupts running tasks, and its list of never-started tasks is ignored.
		 */
		@Override
		public void close(Executor resource) throws Exception {
			((ExecutorService) resource).shutdownNow();
		}
	}

	/**
	 * Produces the executor's worker threads, named ddmd-thread-1, ddmd-thread-2 and so on, all in
	 * one thread group and all using the context class loader captured when the factory was
	 * created.
	 */
	static class DefaultThreadFactory implements ThreadFactory {

		final ThreadGroup group;
		final AtomicInteger threadNumber = new AtomicInteger(1);
		final String namePrefix;

		/**
		 * Context class loader of the thread that constructed the factory. Each worker sets it on
		 * itself before running its task, rather than keeping the loader of whichever thread
		 * started the worker.
		 */
		private final ClassLoader ccl;

		DefaultThreadFactory() {
			SecurityManager s = System.getSecurityManager();
			// With a SecurityManager installed its thread group is used, otherwise the
			// constructing thread's group; the choice is fixed once per factory.
			group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
			namePrefix = "ddmd-thread-";

			// Get current thread context CL
			ccl = Thread.currentThread().getContextClassLoader();
		}

		public Thread newThread(final Runnable r) {

			// getAndIncrement gives concurrent callers distinct numbers, so the first thread is
			// ddmd-thread-1 and the next ddmd-thread-2. A stack size of 0 leaves the platform
			// default.
			Thread t = new Thread(group, new Runnable() {
				@Override
				public void run() {
					Thread.currentThread().setContextClassLoader(ccl);
					r.run();
				}
			}, namePrefix + threadNumber.getAndIncrement(), 0);

			// New threads inherit daemon status and priority from the thread creating them, so
			// both are reset here. Workers are always non-daemon at normal priority, whichever
			// caller triggered their creation.
			if (t.isDaemon()) {
				t.setDaemon(false);
			}
			if (t.getPriority() != Thread.NORM_PRIORITY) {
				t.setPriority(Thread.NORM_PRIORITY);
			}

			return t;
		}
	}

	static class HttpClientResource extends Resource<HttpClient> {

		public HttpClientResource() {
			// The boolean passed to Resource reads the same connection.pool.enable key, with the
			// same false default, that getResource uses to pick a connection manager.
			super(HttpClient.class, ClientProperties.getInstance().getBoolean("connection.pool.enable", false));
		}

		public HttpClient getResource() {
			ClientProperties properties = ClientProperties.getInstance();
			// With pooling on, the client gets the MultiThreadedHttpConnectionManager; otherwise
			// it gets the SimpleHttpConnectionManager. Both are fetched from the container by
			// concrete class.
			if (properties.getBoolean("connection.pool.enable", false)) {
				return new HttpClient(ResourceContainer.getInstance().<HttpConnectionManager> getObject(
						MultiThreadedHttpConnectionManager.class));
			} else {
				return new HttpClient(ResourceContainer.getInstance().<HttpConnectionManager> getObject(
						SimpleHttpConnectionManager.class));
			}
		}
	}

	static class SimpleHttpConnectionManagerResource extends Resource<SimpleHttpConnectionManager> {

		public SimpleHttpConnectionManagerResource() {
			super(SimpleHttpConnectionManager.class, false);
		}

		public SimpleHttpConnectionManager getResource() throws Exception {
			ClientProperties properties = ClientProperties.getInstance();

			SimpleHttpConnectionManager resource = new SimpleHttpConnectionManager();
			HttpConnectionManagerParams params = new HttpConnectionManagerParams();

			// Defaults are in milliseconds and bytes: 15000 ms to connect, 180000 ms (3 minutes)
			// waiting on a read, and 8192-byte send and receive buffers.
			params.setConnectionTimeout(properties.getInteger("connection.timeout", 15 * 1000));
			params.setSoTimeout(properties.getInteger("read.timeout", 3 * 60 * 1000));
			params.setTcpNoDelay(properties.getBoolean("tcp.no.delay", true));
			params.setSendBufferSize(properties.getInteger("send.buffer.size", 8 * 1024));
			params.setReceiveBufferSize(properties.getInteger("receive.buffer.size", 8 * 1024));
			params.setLinger(properties.getInteger("linger", -1));
			params.setStaleCheckingEnabled(properties.getBoolean("stale.checking.enabled", true));

			resource.setParams(params);
			return resource;
		}

		@Override
		public void close(SimpleHttpConnectionManager resource) throws Exception {
			resource.shutdown();
		}
	}

	static class MultiThreadedHttpConnectionManagerResource extends Resource<MultiThreadedHttpConnectionManager> {

		public MultiThreadedHttpConnectionManagerResource() {
			super(MultiThreadedHttpConnectionManager.class, true);
		}

		public MultiThreadedHttpConnectionManager getResource() {
			ClientProperties properties = ClientProperties.getInstance();

			MultiThreadedHttpConnectionManager resource = new MultiThreadedHttpConnectionManager();
			HttpConnectionManagerParams params = new HttpConnectionManagerParams();

			// These seven settings read the same keys and defaults as
			// SimpleHttpConnectionManagerResource, so one property change affects whichever
			// manager is in use.
			params.setConnectionTimeout(properties.getInteger("connection.timeout", 15 * 1000));
			params.setSoTimeout(properties.getInteger("read.timeout", 3 * 60 * 1000));
			params.setTcpNoDelay(properties.getBoolean("tcp.no.delay", true));
			params.setSendBufferSize(properties.getInteger("send.buffer.size", 8 * 1024));
			params.setReceiveBufferSize(properties.getInteger("receive.buffer.size", 8 * 1024));
			params.setLinger(properties.getInteger("linger", -1));
			params.setStaleCheckingEnabled(properties.getBoolean("stale.checking.enabled", true));

			// Pool limits default to 5 connections per host and 20 in total, so the total cap is
			// reached only with traffic to at least four hosts at their per-host maximum.
			params.setDefaultMaxConnectionsPerHost(properties.getInteger("default.max.connections.per.host", 5));
			params.setMaxTotalConnections(properties.getInteger("max.total.connections", 20));

			resource.setParams(params);
			return resource;
		}

		@Override
		public void close(MultiThreadedHttpConnectionManager resource) throws Exception {
			resource.shutdown();
		}
	}
}
