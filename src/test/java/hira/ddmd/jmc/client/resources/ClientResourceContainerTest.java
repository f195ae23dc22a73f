/*
 * Selects ClientResourceContainer through the resource.container system property and checks
 * lookups by type and by name. The first case expects repeated lookups of one type, and a lookup
 * by name, to return the same instance. The second expects null for a type or name the container
 * does not know. System properties are set before each test and the container is closed after it.
 */
package hira.ddmd.jmc.client.resources;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import hira.ddmd.jmc.client.presentation.PanelFactory;
import hira.ddmd.jmc.client.presentation.ResourceContainerPanelFactory;
import hira.ddmd.jmc.common.ResourceContainer;

import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The container named by resource.container finds resources by type and name, and null for unknown ones.
 */
public class ClientResourceContainerTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Before
	public void setUp() {
		// Set before getInstance is called; system properties stay set for the rest of the JVM.
		System.setProperty("client.home", temp.getRoot().getPath());
		System.setProperty("resource.container", ClientResourceContainer.class.getName());
	}

	@After
	public void tearDown() {
		// Closes the container obtained during the test, so what it holds is released before the
		// next test.
		ResourceContainer.getInstance().close();
	}

	@Test
	public void findsByTypeAndNameAndReusesSingletons() {
		ResourceContainer container = ResourceContainer.getInstance();
		assertTrue(container instanceof ClientResourceContainer);

		PanelFactory factory = container.getObject(PanelFactory.class);
		assertTrue(factory instanceof ResourceContainerPanelFactory);
		// Two lookups of PanelFactory give the same object.
		assertSame(factory, container.getObject(PanelFactory.class));

		Executor executor = container.getObject("executor", Executor.class);
		assertNotNull(executor);
		// The "executor" entry found by name is the same object as the one found by type.
		assertSame(executor, container.getObject(Executor.class));
	}

	@Test
	public void unknownTypeOrNameIsNull() {
		ResourceContainer container = ResourceContainer.getInstance();
		assertNull(container.getObject(StringBuilder.class));
		// An unknown name gives null, not an exception.
		assertNull(container.getObject("no.such.panel", Object.class));
	}
}
