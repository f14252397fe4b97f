/*
 * Sends real HttpRequests and records each listener call as one string, "success <body>" or
 * "<code> <body>", so one assertEquals checks both the outcome and the body. The targets are a
 * port with nothing listening, an unknown path on ClinicServer, and its version check.
 */
package ir.zalrorex.zalrorex;

import clinic.ClinicServer;
import ir.zalrorex.zalrorex.network.HttpRequest;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.*;

/** HttpRequest hands each answer to its listener on the main thread: a body, an HTTP error, no server. */
public class HttpRequestTest extends AppTest {

    /**
     * Shared by the calls of one test and cleared before each new call.
     */
    private final List<String> answers = new ArrayList<>();

    private void get(String url) throws Exception {
        new HttpRequest().setListener(new HttpRequest.ResponseListener() {
            @Override
            public void onSuccess(Call call, String body) {
                answers.add("success " + body);
            }

            @Override
            public void onError(Call call, int code, String body) {
                answers.add(code + " " + body);
            }
        }).setUrlBuilder(HttpUrl.parse(url).newBuilder()).execute();
        waitFor(() -> !answers.isEmpty());
        // The extra 300 ms lets a second answer for the same call arrive and fail the size check.
        idle(300);
        assertEquals(1, answers.size()); // one answer a call
    }

    @Test
    public void answersReachTheListenerAsSuccessOrError() throws Exception {
        int freePort;
        // Port 0 lets the system pick a free port. Closing the socket leaves nothing listening
        // there, so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        get("http://127.0.0.1:" + freePort + "/api/checkVersion.php");
        assertTrue(answers.get(0).startsWith("-1 "));
        // The failure arrives as code -1; substring(3) drops the "-1 " prefix to leave the JSON
        // body.
        JSONObject error = new JSONObject(answers.get(0).substring(3));
        assertEquals("مشکل در برقراری ارتباط با اینترنت", error.getString("error"));
        assertEquals(-1, error.getInt("responseCode"));

        // Port 0 again picks a free port, read back with port(). With latest 2 and lowest 1,
        // appVersion=1 gets updateAvailable true and isForceUpdate false, as asserted below.
        ClinicServer server = ClinicServer.start(0, 2, 1);
        try {
            answers.clear();
            get("http://127.0.0.1:" + server.port() + "/api/none.php");
            assertEquals("404 {\"status\":false,\"error\":\"آدرس نامعتبر است\"}", answers.get(0));

            answers.clear();
            get("http://127.0.0.1:" + server.port() + "/api/checkVersion.php?appVersion=1");
            assertEquals("success {\"status\":true,\"updateAvailable\":true,\"isForceUpdate\":false,"
                    + "\"updateUrl\":\"http://www.clinic.example/download/\"}", answers.get(0));
        } finally {
            // This server is not the shared one, so the @After hook would not stop it.
            server.stop();
        }
    }
}
