/*
 * Checks that WebURLRequestor returns a URL's response body unchanged. A JDK HttpServer on
 * loopback answers every path with a small JSON body that echoes the request URI. The requestor is
 * given a URL on that server's port and five-second timeouts. The server is stopped in a finally
 * block even when the assertion fails.
 */
package hira.ddmd.jmc.client;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * WebReq fetches the body of a URL (here from a local server).
 */
public class WebURLRequestorTest {

    @Test
    public void returnsTheBodyOfTheUrl() throws Exception {
        // Port 0 lets the operating system pick a free port, which is read back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Echoing the request URI lets the assertion also prove that the path reached the
                // server as given.
                byte[] body = ("{\"version\":\"1.0\",\"path\":\"" + exchange.getRequestURI() + "\"}").getBytes("UTF-8");
                // The exact byte length is sent as the Content-Length of the response.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                // Closing the response body ends the exchange.
                out.close();
            }
        });
        server.start();
        try {
            WebURLRequestor requestor = new WebURLRequestor("http://127.0.0.1:" + server.getAddress().getPort() + "/a/rct_ntc_reg_dt/json");
            requestor.setConnectTimeout(5000);
            requestor.setReadTimeout(5000);
            assertEquals("{\"version\":\"1.0\",\"path\":\"/a/rct_ntc_reg_dt/json\"}", requestor.requestService());
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
