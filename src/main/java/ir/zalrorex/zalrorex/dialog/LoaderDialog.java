package ir.zalrorex.zalrorex.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;

/**
 * Holds one static loader dialog. dismiss() needs an earlier show(), and a second show() closes
 * the first dialog before it replaces the reference.
 */
public class LoaderDialog {

    public static Dialog dialog;

    /**
     * Shows a non-cancelable, full-width loading dialog.
     */
    public static void show( ) {

        if (LoaderDialog.dialog != null && LoaderDialog.dialog.isShowing())
            LoaderDialog.dialog.dismiss();
        LoaderDialog.dialog = new Dialog(MyApplication.currentActivity);
        LoaderDialog.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LoaderDialog.dialog.setContentView(R.layout.dialog_loader);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Widens the window to full screen width. The width is applied after the content is set.
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wmlp);

        // Back presses and outside taps are ignored, so only dismiss() closes it.
        LoaderDialog.dialog.setCancelable(false);
        LoaderDialog.dialog.show();
    }

    public static void dismiss() {
        LoaderDialog.dialog.dismiss();
    }

}
