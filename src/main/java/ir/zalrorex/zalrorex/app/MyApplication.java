/*
 * Sets up process-wide state at startup and exposes it through static fields: the application
 * context, a main-thread handler, an inflater, the PreferenceStore, the app font and the image
 * directories. onCreate fills these, creates the picture folders and forces a Persian locale
 * before any screen appears. The toast helpers depend on currentActivity, which other code must
 * point at the visible activity, and FragmentNavigator and KeyboardUtils read these same statics.
 */
package ir.zalrorex.zalrorex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.io.File;
import java.util.Locale;

public class MyApplication extends Application {

    public static Context appContext;
    public static Handler mainHandler;
    public static LayoutInflater layoutInflater;
    public static PreferenceStore preferences;
    public static Typeface appFont;
    public static FragmentManager fragmentManager;
    /**
     * Computed when the class loads, so the image paths below stay fixed for the life of the
     * process.
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String picturesDirectory = Environment.DIRECTORY_PICTURES;
    public static final String appPicturesPath = externalStoragePath + "/Android/data/ir.zalrorex.zalrorex/files/" + picturesDirectory + "/";
    public static final String customerImagePath = externalStoragePath + "/ExampleCustomer/Image/";
    public static String TAG = MyApplication.class.getSimpleName();
    public static Activity currentActivity;


    /**
     * Loaded once at startup and kept in appFont, so the asset is not read again on each use.
     */
    private void loadFont() {
        appFont = Typeface.createFromAsset(getAssets(), "fonts/IRANSans.otf");
    }

    /**
     * Inflates the error_toast layout through the current activity so the app typeface can be
     * applied, then shows it flush with the bottom edge. The duration is passed straight to Toast.
     */
    public static void showErrorToast(String message, int duration) {
        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        View customView = inflater.inflate(R.layout.error_toast, null, false);
        TypefaceUtil.applyTypeface(currentActivity, customView);
        TextView textViev = (TextView) customView.findViewById(R.id.text);
        textViev.setText(message);
        Toast toast = new Toast(currentActivity);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(duration);
        toast.setView(customView);
        toast.show();
    }

    public static void showToast(String message, int duration) {
        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        View customView = inflater.inflate(R.layout.toast, null, false);
        TypefaceUtil.applyTypeface(currentActivity, customView);
        TextView textViev = (TextView) customView.findViewById(R.id.text);
        textViev.setText(message);
        Toast toast = new Toast(currentActivity);
        // Places this toast 80 pixels above the bottom, unlike the error toast, which touches the
        // edge.
        toast.setGravity(Gravity.BOTTOM, 0, 80);
        toast.setDuration(duration);
        toast.setView(customView);
        toast.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Created inside onCreate, which runs on the main thread, so this handler posts work to
        // the main looper.
        mainHandler = new Handler();
        appContext = this.getApplicationContext();
        layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        preferences = new PreferenceStore(appContext);
        // mkdirs also creates any missing parent folders and does nothing if the folder already
        // exists; its result is not checked.
        new File(MyApplication.appPicturesPath).mkdirs();
        new File(MyApplication.customerImagePath).mkdirs();

        // Set System language to Persian
        Locale locale = new Locale("fa", "IR");
        // Changes both the JVM default locale and the resource configuration, so number formatting
        // and resource lookup both use fa-IR whatever the device language is.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        appContext.getResources().updateConfiguration(config, appContext.getResources().getDisplayMetrics());

        loadFont();
        // Registers the FontAwesome icon set once, before any icon views are inflated.
        Iconify.with(new FontAwesomeModule());
    }

}
