/*
 * Opens an Instagram profile, preferring the Instagram app and falling back to any app that can
 * view the plain profile address.
 */
package ir.zalrorex.zalrorex.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import ir.zalrorex.zalrorex.app.MyApplication;

public class InstagramUtils {

    public static void openInstagramProfile(String username) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + username);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to the Instagram app. When that app is missing,
        // startActivity throws ActivityNotFoundException, and the catch retries with the plain
        // profile address and no package so another app can handle it.
        likeIng.setPackage("com.instagram.android");
        try {
            MyApplication.currentActivity.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + username)));
        }
    }
}
