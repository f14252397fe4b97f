/*
 * Hides the soft keyboard for whichever view holds focus in MyApplication.currentActivity.
 */
package ir.zalrorex.zalrorex.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.zalrorex.zalrorex.app.MyApplication;

public class KeyboardUtils {

    public static void hideKeyboard() {
        View view = MyApplication.currentActivity.getCurrentFocus();
        // With no focused view there is no window token to use, so the method does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) MyApplication.appContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
