package hira.ddmd.jmc.client.presentation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * api command files: a command name that matches no web command gives the error reply.
 */
public class WebCommandProcessorTest {

    @Test
    public void unknownCommandGivesErrorReply() {
        FileCommand command = new FileCommand("api", new String[] {"noSuchCommand", "12345678", "x"}, null, null);

        assertEquals("{\"status\":\"err\",\"reason\":\"NoSuchMethodException: noSuchCommand\"}",
                new WebCommandProcessor(command).process());
    }
}
