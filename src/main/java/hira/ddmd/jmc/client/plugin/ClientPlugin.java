package hira.ddmd.jmc.client.plugin;

/**
 * Launcher에 올려지는 플러그인. Launcher가 내려갈 때 shutdown된다.
 */
public interface ClientPlugin {

	void shutdown() throws Exception;
}
