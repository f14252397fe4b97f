/*
 * Builds and shows a dialog with no title bar and a transparent background that offers two fixed
 * numbers. Tapping either number dismisses the dialog and passes that number to PhoneCaller.call.
 * The message and cancelable settings are static, so values set through one instance carry over to
 * every later show() until they are changed. The shown dialog lives in the static dialog field,
 * which the static dismiss() closes and clears. Because of that, any code can close the dialog
 * without holding the instance. Call the setters before show(), which reads them while wiring the
 * views.
 */
package ir.zalrorex.zalrorex.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.PhoneCaller;

public class CallDialog {

    private static final String TAG = CallDialog.class.getSimpleName();
    private static String message;
    /**
     * Defaults to true. Besides the back button, this flag also decides whether taps on the close
     * icon and on the root layout close the dialog.
     */
    private static boolean cancelable = true;
    public static Dialog dialog;

    /**
     * If no dialog is held, the resulting exception is caught and only logged. The field is
     * cleared either way, so repeated calls do no harm.
     */
    public static void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Log.e(TAG, "dismiss: " + e.getMessage());
        }
        dialog = null;
    }

    public CallDialog setMessage(String message) {
        CallDialog.message = message;
        return this;
    }

    public CallDialog setCancelable(boolean cancelable) {
        CallDialog.cancelable = cancelable;
        return this;
    }

    public void show() {
        this.dialog = new Dialog(MyApplication.currentActivity);
        // Window features must be requested before setContentView, otherwise the window throws.
        this.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_call);
        this.dialog.setCancelable(CallDialog.cancelable);

        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = this.dialog.getWindow().getAttributes();
        this.dialog.getWindow().setAttributes(wmlp);
        TypefaceUtil.applyTypeface(MyApplication.appContext, this.dialog.getWindow().getDecorView());

        RelativeLayout rlroot = this.dialog.findViewById(R.id.rlroot);
        TextView tvTitle = this.dialog.findViewById(R.id.tvTitle);
        ImageView close = this.dialog.findViewById(R.id.close);
        TextView phoneNumber1 = this.dialog.findViewById(R.id.tvPhoneNumber1);
        final TextView phoneNumber2 = this.dialog.findViewById(R.id.tvPhoneNumber2);
        phoneNumber1.setText("\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f1");
        phoneNumber2.setText("\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f2");

        phoneNumber1.setOnClickListener(v -> {
            CallDialog.dismiss();
            PhoneCaller.call("\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f1");
        });

        phoneNumber2.setOnClickListener(v -> {
            CallDialog.dismiss();
            PhoneCaller.call("\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f0\u06f2");
        });

        close.setOnClickListener(v -> {
            // The close icon follows the same flag as the back button, so a non-cancelable dialog
            // can only be left by tapping a number.
            if (CallDialog.cancelable) {
                CallDialog.dismiss();
            }
        });

        // With no message set, the title keeps whatever text the layout gives it.
        if (message != null) {
            tvTitle.setText(message);
        }

        rlroot.setOnClickListener(v -> {
            if (CallDialog.cancelable) {
                CallDialog.dismiss();
            }
        });

        dialog.show();
    }



}
