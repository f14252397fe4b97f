/*
 * Runs the app's real start under Robolectric against a ClinicServer bound to the port taken from
 * the clinic.baseUrl system property. It advances the main looper for about six seconds and prints
 * each change of screen. It then lays out the current activity's window at 1080 by 1920 and writes
 * it to target/start.png. The server is stopped whatever happens.
 */
package ir.zalrorex.zalrorex;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import clinic.ClinicServer;
import ir.zalrorex.zalrorex.activity.SplashActivity;
import ir.zalrorex.zalrorex.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as Android does (MyApplication, then the launcher activity) with the clinic
 * stand-in server on loopback, prints each screen that shows and saves a PNG of the last one under target/.
 * Run it with `mvn test -Dtest=StartApp`; it is no test and is not in the default run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only the port of clinic.baseUrl is used, and the property must be set or building the
        // URL fails.
        ClinicServer server = ClinicServer.start(new URL(System.getProperty("clinic.baseUrl")).getPort(), 1, 1);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            String shown = "";
            // 60 rounds of 100 ms of looper time plus a 50 ms real pause let delayed posts and
            // server replies land. A screen name is printed only when it differs from the last one
            // printed.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
                String screen = screenName();
                if (!screen.equals(shown)) System.out.println("Screen shown: " + (shown = screen));
            }
            View root = MyApplication.currentActivity.getWindow().getDecorView();
            // The decor view is measured and laid out by hand at an exact size so that draw has a
            // laid-out tree to render into the bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File png = new File("target/start.png");
            // mkdirs creates target/ when it does not exist yet.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture saved: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Names the current activity followed by each visible fragment, joined by " / ", for example
     * "SplashActivity / AppIntroFragment".
     */
    private static String screenName() {
        AppCompatActivity activity = (AppCompatActivity) MyApplication.currentActivity;
        String name = activity.getClass().getSimpleName();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment.isVisible()) name += " / " + fragment.getClass().getSimpleName();
        return name;
    }
}
