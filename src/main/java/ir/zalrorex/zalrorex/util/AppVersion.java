/*
 * Looks up the installed package's version name through PackageManager once, at construction, and
 * returns it on request.
 */
package ir.zalrorex.zalrorex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
    private static final String TAG = AppVersion.class.getSimpleName();
    Context context;
    PackageInfo packageInfo = null;

    public AppVersion(Context context) {
        this.context = context;
        loadPackageInfo();
    }

    /**
     * Flag 0 asks for basic package info only. If the lookup fails, the exception is printed and
     * packageInfo stays null.
     */
    private void loadPackageInfo() {
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value captured at construction and does not query the package manager again.
     */
    public String getVersionName() {
        return packageInfo.versionName;
    }
}
