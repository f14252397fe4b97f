/*
 * Sends plain text through the system share chooser; title serves as both the subject extra and
 * the chooser heading.
 */
package ir.zalrorex.zalrorex.util;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {

    public static void share(String title, String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
