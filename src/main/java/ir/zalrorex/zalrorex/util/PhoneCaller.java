/*
 * Opens the dial screen through MyApplication.currentActivity, so that field must hold an activity
 * when call runs.
 */
package ir.zalrorex.zalrorex.util;

import android.content.Intent;
import android.net.Uri;

import ir.zalrorex.zalrorex.app.MyApplication;

public class PhoneCaller {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        MyApplication.currentActivity.startActivity(intent);
    }
}
