package hira.ddmd.jmc.client.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import hira.ddmd.jmc.agent.Agent;
import hira.ddmd.jmc.client.presentation.controller.RelayJobSupport;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.dto.NtcRef;
import hira.ddmd.jmc.common.util.DocumentUtils;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/**
 * The api commands that reach the stand-in relay, run as an api command file runs them,
 * behind the licence check (RelayJobSupport): searchNtcList lists the mailbox, receive stores one
 * notice and deleteNtcList removes it, sending its branch and claim type each in its own place.
 */
public class WebCommandProcessorRelayTest {

    /**
     * Static, because RecordingContainer is created by class name through the container property
     * and has no link to the test instance. Synchronized, because the job thread and its worker
     * threads add to it while the test reads it later.
     */
    static final List<DdmdMessage> SENT = Collections.synchronizedList(new ArrayList<DdmdMessage>());

    private RelayJobSupport relay;

    @After
    public void tearDown() {
        // Stops the relay, closes the container and deletes the temporary home and store.
        relay.stop();
    }

    @Test
    public void noticeCommandsListReceiveAndDeleteAtTheRelay() throws Exception {
        // Passing RecordingContainer makes it the resource container, so agent lookups made by the
        // commands go through its proxy.
        relay = new RelayJobSupport(RecordingContainer.class);
        // A key set must be stored as the logged-in user before the commands run.
        RelayJobSupport.login(RelayJobSupport.createKey("user"), RelayJobSupport.createKey("user"));
        File mailbox = new File(relay.store, "notices/" + RelayJobSupport.YKIHO);
        FileUtils.writeStringToFile(new File(mailbox, "a.zip"), "notice a", "UTF-8");
        // Each notice's properties file holds its branch code and claim type: a.zip is branch 02
        // with type 1, and b.zip is branch 03 with type 0.
        FileUtils.writeStringToFile(new File(mailbox, "a.zip.properties"), "hbrCd=02\ndmdTpCd=1\n", "UTF-8");
        FileUtils.writeStringToFile(new File(mailbox, "b.zip"), "notice b", "UTF-8");
        FileUtils.writeStringToFile(new File(mailbox, "b.zip.properties"), "hbrCd=03\ndmdTpCd=0\n", "UTF-8");

        // Both notices come back, but their order is not fixed, so the a.zip entry is picked out
        // by its title.
        JSONArray listed = api("searchNtcList", "session-1", "2000-01-01", "2999-12-31", "-1", "0", "-1");
        assertEquals(2, listed.length());
        JSONObject a = "a.zip".equals(listed.getJSONObject(0).getString("ntcTtl")) ? listed.getJSONObject(0)
                : listed.getJSONObject(1);
        // Branch 02 is shown by its branch name, and a notice that has just been listed has broker
        // state 1.
        assertEquals("부산지원", a.getString("hbrCdName"));
        assertEquals("1", a.getString("brokerStat"));
        String id = a.getString("ntcDocId");

        // Receive takes the notice id followed by its branch and claim type. The state becomes 3,
        // and the zip is copied byte for byte into the client's notice directory under id/zip/.
        JSONArray received = api("receive", id, "02", "1");
        assertEquals(1, received.length());
        assertEquals(id, received.getJSONObject(0).getString("ntcDocId"));
        assertEquals("3", received.getJSONObject(0).getString("brokerStat"));
        assertArrayEquals(FileUtils.readFileToByteArray(new File(mailbox, "a.zip")), FileUtils.readFileToByteArray(
                new File(SystemInfoController.getNtcDirectoryPath(), id + "/zip/" + DocumentUtils.asFileName(id))));
        // The relay's own state file must agree with the reply.
        assertEquals("3", relay.brokerStat("a.zip"));

        // Deleting moves a.zip to state 4 and leaves b.zip at 1.
        JSONArray deleted = api("deleteNtcList", id, "02", "1");
        assertEquals("[{\"delNtcDocId\":\"" + id + "\"}]", deleted.toString());
        assertEquals("4", relay.brokerStat("a.zip"));
        assertEquals("1", relay.brokerStat("b.zip"));
        // The last request the agent sent is the update for the deleted notice, whose NtcRef
        // carries the branch and the claim type as separate fields.
        DdmdMessage update = SENT.get(SENT.size() - 1);
        assertEquals("CLT_NTC_UPT_REQ", update.getAction());
        NtcRef ref = (NtcRef) ((List<?>) update.getBody()).get(0);
        assertEquals("02", ref.getHbrCd());
        assertEquals("1", ref.getDmdTpCd());
    }

    /**
     * Runs one api command as Launcher does, answering its message boxes; the reply's result.
     */
    private static JSONArray api(final String... arguments) throws Exception {
        // A one-element array lets the anonymous Callable hand the reply string back to this
        // method.
        final String[] reply = new String[1];
        RelayJobSupport.runAnswering(new Callable<Object>() {
            public Object call() {
                String[] withYkiho = new String[arguments.length + 1];
                withYkiho[0] = arguments[0];
                withYkiho[1] = RelayJobSupport.YKIHO;
                // Example: api("receive", id, "02", "1") runs with { "receive", "12345678", id,
                // "02", "1" }.
                System.arraycopy(arguments, 1, withYkiho, 2, arguments.length - 1);
                // There is no request or result file, so the reply comes back from process as a
                // JSON string.
                reply[0] = new WebCommandProcessor(new FileCommand("api", withYkiho, null, null)).process();
                return null;
            }
        });
        JSONObject json = new JSONObject(reply[0]);
        // The whole reply is the assertion message, so the error reason is shown when the status
        // is not ok.
        assertEquals(reply[0], "ok", json.getString("status"));
        return json.getJSONArray("result");
    }

    /**
     * RelayJobSupport's container, keeping each request the "MXS" agent sends.
     */
    public static class RecordingContainer extends RelayJobSupport.TestContainer {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T getObject(String name, Class<? extends T> type) {
            final Object object = super.getObject(name, type);
            // Every object other than the "MXS" agent passes through unchanged.
            if (!"MXS".equals(name)) {
                return (T) object;
            }
            // The proxy implements only Agent and forwards each call to the real agent, noting
            // each asyncSend first.
            return (T) Proxy.newProxyInstance(Agent.class.getClassLoader(), new Class<?>[] { Agent.class },
                    new InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if ("asyncSend".equals(method.getName())) {
                                // The message is recorded before it is forwarded, so it is kept
                                // even if the send itself throws.
                                SENT.add((DdmdMessage) args[0]);
                            }
                            return method.invoke(object, args);
                        }
                    });
        }
    }
}
