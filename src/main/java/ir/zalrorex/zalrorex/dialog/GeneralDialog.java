/*
 * Builds and shows a styled message dialog with an icon, a message and up to two buttons,
 * configured through chained setters and drawn only when show is called. Each show call creates a
 * new Dialog on MyApplication.currentActivity, inflates dialog_general, maps the icon type to a
 * glyph and a circle background, and wires the buttons to the stored Runnables. A button click
 * runs its callback first. When the matching dismiss flag is set, it then disables both buttons
 * and dismisses after a short delay. Values are read once while the dialog is built, so setters
 * called after show do not change a dialog already on screen.
 */
package ir.zalrorex.zalrorex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class GeneralDialog {

    /**
     * Optional hooks. showCallback runs inside show after the button labels are set and before the
     * dialog appears. dismissCallback runs from the dismiss listener.
     */
    private Runnable showCallback;
    private Runnable positiveCallback;
    private Runnable negativeCallback;
    private Runnable dismissCallback;

    private String message;
    private String iconType;
    private String title = null;
    /**
     * Default button labels, replaced by setPositiveButton and setNegativeButton.
     */
    private String positiveText = "بلی";
    private String negativeText = "خیر";
    private boolean cancelable;
    /**
     * Defaults to false, so the positive button is hidden unless setPositiveVisible(true) is
     * called. setPositiveButton alone does not make it visible.
     */
    private boolean positiveVisible;
    /**
     * When true, a click on that button closes the dialog after its callback runs. When false, the
     * callback runs and the dialog stays open.
     */
    private boolean dismissOnPositive = true;
    private boolean dismissOnNegative = true;

    /**
     * Must be called before show with a non-null icon type, because switching on a null String
     * throws NullPointerException.
     */
    public GeneralDialog setMessageWithIcon(String message, String iconType) {
        this.message = message;
        this.iconType = iconType;
        return this;
    }

    public GeneralDialog setPositiveVisible(boolean visible) {
        positiveVisible = visible;
        return this;
    }

    /**
     * A null callback is allowed. The click then only dismisses, if dismissOnPositive is set.
     */
    public GeneralDialog setPositiveButton(String text, Runnable callback) {
        positiveCallback = callback;
        positiveText = text;
        return this;
    }

    public GeneralDialog setNegativeButton(String text, Runnable callback) {
        negativeCallback = callback;
        negativeText = text;
        return this;
    }

    /**
     * Passed to Dialog.setCancelable. When true, the back key can close the dialog, and that still
     * fires the dismiss listener below.
     */
    public GeneralDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(MyApplication.currentActivity, R.style.MessageDialog);
        // requestFeature has to come before setContentView, or the window throws an
        // AndroidRuntimeException.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MessageDialogAnimation;
        dialog.setContentView(R.layout.dialog_general);
        // Runs after setContentView so the typeface reaches the text views inflated from the
        // layout.
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, dialog.getWindow().getDecorView());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(cancelable);

        TextView msg = dialog.findViewById(R.id.txtMessage);
        msg.setText(message);

        TextView txtTitle = dialog.findViewById(R.id.title);
        // The title row shows only for a non-empty title. A null or empty title collapses it with
        // GONE.
        if (title != null && !title.isEmpty()) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        final Button btnYes = dialog.findViewById(R.id.btnYes);
        final Button btnNo = dialog.findViewById(R.id.btnNo);
        final ImageView imgShadow = dialog.findViewById(R.id.imgShadow);
        // The shadow starts hidden and appears 410 ms after show is called, through the shared
        // main handler. Both button handlers hide it again before dismissing.
        imgShadow.setVisibility(View.GONE);

        MyApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgShadow.setVisibility(View.VISIBLE);
            }
        }, 410);


        btnYes.setText(positiveText);
        btnNo.setText(negativeText);

        // Runs before the icon and button visibility are set and before the dialog is shown, so
        // the dialog is not yet on screen at this point.
        if (showCallback != null) {
            showCallback.run();
        }

        if (!positiveVisible) {
            btnYes.setVisibility(View.GONE);
        }

        IconTextView iconTitleIcon = dialog.findViewById(R.id.titleIcon);
        LinearLayout llTitleIcon = dialog.findViewById(R.id.llTitleIcon);

        // Every switch branch overwrites these starting values.
        String iconText = "{fa-exclamation}";
        int iconBackground = R.drawable.circle_alert_error;

        // Example: "gps" gives the location-arrow glyph on the error circle. An unrecognised value
        // such as "foo" falls to default and gets the info glyph on the info circle.
        switch (iconType) {
            case "info":
                iconText = "{fa-info}";
                iconBackground = R.drawable.circle_alert_info;
                break;
            case "gps":
                iconText = "{fa-location-arrow}";
                iconBackground = R.drawable.circle_alert_error;
                break;
            case "warning":
                iconText = "{fa-exclamation-triangle}";
                iconBackground = R.drawable.circle_alert_warrning;
                break;
            case "success":
                iconText = "{fa-check}";
                iconBackground = R.drawable.circle_alert_success;
                break;
            case "error":
                iconText = "{fa-exclamation}";
                iconBackground = R.drawable.circle_alert_error;
                break;
            default:
                iconText = "{fa-info}";
                iconBackground = R.drawable.circle_alert_info;
                break;
        }

        iconTitleIcon.setText(iconText);
        // The drawable is loaded from the application context rather than the dialog's activity.
        llTitleIcon.setBackgroundDrawable(MyApplication.appContext.getResources().getDrawable(iconBackground));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before any dismiss step, so it still runs when
                // dismissOnPositive is false.
                if (positiveCallback != null) {
                    positiveCallback.run();
                }

                if (dismissOnPositive) {
                    // No second tap runs a callback before the dialog closes.
                    btnYes.setEnabled(false);
                    btnNo.setEnabled(false);
                    imgShadow.setVisibility(View.GONE);
                    // The dialog closes 30 ms after the click, on the main handler.
                    MyApplication.mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 30);
                }
            }
        });


        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (negativeCallback != null) {
                    negativeCallback.run();
                }

                if (dismissOnNegative) {
                    // No second tap runs a callback before the dialog closes.
                    btnYes.setEnabled(false);
                    btnNo.setEnabled(false);
                    imgShadow.setVisibility(View.GONE);
                    MyApplication.mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 30);
                }
            }
        });


        // Fires on every dismissal: a button click, the back key when cancelable, or a dismiss
        // call from code.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                Log.i("GENERAL", "onDismiss General dialog");

                if (dismissCallback != null) {
                    dismissCallback.run();
                }
            }
        });


        dialog.show();
    }

}
