/*
 * Base for the Robolectric tests. It puts a server on the port named by the clinic.baseUrl system
 * property, runs the main looper until asynchronous answers arrive, and reads dialogs, toasts and
 * visible fragments back out. Only one ClinicServer is tracked, in a static field. startServer and
 * serveInstead stop it first so the port is free, and the @After hook stops it after every test. A
 * test usually starts a server, launches an activity, then polls with waitFor or moves the clock
 * with idle.
 */
package ir.zalrorex.zalrorex;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import clinic.ClinicServer;
import com.sun.net.httpserver.HttpServer;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.MyApplication;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.function.Function;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the clinic stand-in server on the address the app is pointed at (clinic.baseUrl),
 * a wait on the main looper for the server's answer, and the app's own way into the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static ClinicServer server;

    protected static ClinicServer startServer(int latestVersion, int lowestVersion) throws IOException {
        // This must come first: the new server binds the same port, which the old one would still
        // hold.
        stopServer();
        server = ClinicServer.start(new URL(System.getProperty("clinic.baseUrl")).getPort(), latestVersion, lowestVersion);
        return server;
    }

    /** A server in the clinic server's place, on its address: each request under path is answered answer(its body). */
    protected static HttpServer serveInstead(String path, Function<String, String> answer) throws IOException {
        stopServer();
        // URL.getPort gives -1 when the URL names no port, and InetSocketAddress rejects that, so
        // clinic.baseUrl must carry an explicit port. This server is not kept in the shared field,
        // so stopServer leaves it running and the caller stops it.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                new URL(System.getProperty("clinic.baseUrl")).getPort()), 0);
        server.createContext(path, exchange -> {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body has no token, hence the hasNext check that falls
            // back to "".
            Scanner request = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            byte[] body = answer.apply(request.hasNext() ? request.next() : "").getBytes(StandardCharsets.UTF_8);
            // The length counts UTF-8 bytes, not characters: a two-letter Persian answer is 4
            // bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    protected static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** Also runs what the last click left queued: ButterKnife takes no click until the main looper ran. */
    @After
    public void stopServerAfterTest() {
        stopServer();
        idle(0);
    }

    /** Runs the main looper (the app's timers and the posted network answers) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that already holds returns at once.
        // Each round then moves the looper clock 100 ms and sleeps 20 ms of real time.
        while (!condition.call()) {
            // The deadline is wall-clock time, not looper time, so a condition that never holds
            // fails after about ten real seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives server and network threads time to post their answers, which
            // the next idle then runs.
            Thread.sleep(20);
        }
    }

    protected static void idle(long millis) {
        // Runs every task that falls due within millis of looper time: idle(500) runs a task
        // posted 400 ms ahead but not one posted 600 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The message of the newest dialog that shows, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    static String text(int id) {
        return MyApplication.appContext.getString(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the newest toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), R.id.text);
    }

    /** A registered user past the intro, as the splash leaves one, opens the main screen. */
    protected static MainActivity startMain() {
        MyApplication.preferences.setShowAppIntro(true);
        MyApplication.preferences.setRegisterComplete(true);
        // setup() runs create, start and resume. The half second of looper time afterwards lets
        // the work the screen posts on start run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        return activity;
    }

    protected static Fragment shown(Class<? extends Fragment> type) {
        // Looks only at the current activity's top-level fragments, not at child fragments, and
        // requires that activity to be a FragmentActivity.
        for (Fragment fragment : ((android.support.v4.app.FragmentActivity) MyApplication.currentActivity)
                .getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.isVisible()) return fragment;
        return null;
    }
}
