/*
 * Command-line HTTP fetch: main takes the URL from the first argument and timeouts from -Dconnect
 * and -Dread, with a default of 10000 ms each. It reads the body through requestService and prints
 * it. For URLs containing "rct_ntc_reg_dt/json" it parses the JSON reply and exits with that
 * timestamp in epoch seconds. Other URLs exit 0, and failures exit -1.
 */
package hira.ddmd.jmc.client;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class WebURLRequestor {
    private URL url;

    /**
     * Both timeouts default to 0, which HttpURLConnection treats as no timeout.
     */
    private int connectTimeout;
    private int readTimeout;

    public WebURLRequestor(String url) throws MalformedURLException {
        this.url = new URL(url);
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Issues the default GET and buffers the whole body in memory; error statuses make
     * getInputStream throw IOException. The connection is disconnected in every case.
     */
    public String requestService() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoInput(true);
            conn.connect();

            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            OutputStream out = new BufferedOutputStream(bout);
            byte[] buf = new byte[8192];
            int read = 0;
            while ((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
            }
            out.flush();

            // Bytes are decoded with the platform default charset.
            return new String(bout.toByteArray());
        } finally {
            conn.disconnect();
        }
    }

    public static void usage() {
        System.out.println("사용방법: WebReq [/c] [/r] 요청 URL");
        System.out.println();
        System.out.println("\t/c\t연결 제한시간을 설정합니다. 0 보다 큰 정수형만 인식합니다. 단위는 millisecond.");
        System.out.println("\t/r\t응답 제한시간을 설정합니다. 0 보다 큰 정수형만 인식합니다. 단위는 millisecond.");
        System.out.println();

        // Printing usage always ends the process with -1.
        System.exit(-1);
    }

    public static void main(String[] args) {
        if (args == null || args.length == 0)
            usage();

        // Only the first argument is used; the rest are ignored.
        String url = args[0];

        int connectTimeout = 10000;
        String connect = System.getProperty("connect");
        if (connect != null) {
            try {
                connectTimeout = Integer.parseInt(connect);
            } catch (NumberFormatException e) {
                // A non-numeric timeout exits -1 without a message.
                System.exit(-1);
            }
        }

        String read = System.getProperty("read");
        int readTimeout = 10000;
        if (read != null) {
            try {
                readTimeout = Integer.parseInt(read);
            } catch (NumberFormatException e) {
                System.exit(-1);
            }
        }

        WebURLRequestor webApi = null;
        try {
            webApi = new WebURLRequestor(url);
        } catch (MalformedURLException e) {
            System.err.println("올바르지 않은 요청 URL 입니다.");
            System.exit(-1);
        }

        webApi.setConnectTimeout(connectTimeout);
        webApi.setReadTimeout(readTimeout);

        try {
            String result = webApi.requestService();
            System.out.println(result);
            // The body has already been printed, so the JSON handling only decides the exit
            // status.
            if (url.toString().contains("rct_ntc_reg_dt/json")) {
                JSONObject jsonObject = new JSONObject(result);
                String version = (String) jsonObject.get("version");
                String status = (String) jsonObject.get("status");
                // Only version "1.0" with status "ok" is accepted; a missing key or wrong type
                // throws and reaches the catch below, which exits -1.
                if ("1.0".equals(version) && "ok".equals(status)) {
                    JSONObject resultObject = (JSONObject) jsonObject.get("result");
                    String rctNtcRegDtStr = (String) resultObject.get("rct_ntc_reg_dt");
                    // Parsed in the default time zone.
                    Date rctNtcRegDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(rctNtcRegDtStr);
                    // Milliseconds are divided down to whole seconds, e.g. 1700000000123 ms
                    // becomes 1700000000.
                    int rctNtcRegTime = (int) (rctNtcRegDt.getTime() / 1000);
                    System.exit(rctNtcRegTime);
                } else {
                    System.exit(-1);
                }
            }

            System.exit(0);
        } catch (Exception e) {
            // Any failure, including network, JSON and date-parse errors, prints a stack trace and
            // exits -1.
            e.printStackTrace();
            System.exit(-1);
        }
    }
}
