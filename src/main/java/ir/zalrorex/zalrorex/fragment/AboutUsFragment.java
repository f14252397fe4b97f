/*
 * Shows the about-us screen: a justified, right-aligned about text, the app version, and buttons
 * that go back or open call, email and social-profile contacts. ButterKnife binds the views in
 * onCreateView and routes clicks to the @OnClick methods. onDestroyView releases the binding, so
 * the bound fields are usable only between those two calls.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.custome_view.JustifiedTextView;
import ir.zalrorex.zalrorex.dialog.CallDialog;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.AppVersion;
import ir.zalrorex.zalrorex.util.InstagramUtils;

public class AboutUsFragment extends Fragment {

    public static final String TAG = AboutUsFragment.class.getSimpleName();
    View rootView;
    @BindView(R.id.txtPageName)
    TextView txtPageName;
    @BindView(R.id.txtVersionName)
    TextView txtVersionName;
    private Unbinder unbinder;

    /**
     * Builds an ACTION_SENDTO mailto intent with a preset subject and starts it with
     * FLAG_ACTIVITY_NEW_TASK. If no app can handle it, the ActivityNotFoundException is only
     * logged and the user sees nothing.
     */
    public void sendEmail() {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "شرکت نمونه");

        emailIntent.setData(Uri.parse("mailto:support@company.example"));

        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.d("Email error:", e.toString());
        }
    }

    @OnClick(R.id.rlBack)
    void onBackPress() {

        // Back is delegated to the current activity, so what happens next depends on that
        // activity's back handling.
        MyApplication.currentActivity.onBackPressed();
    }

    @OnClick(R.id.imgCall)
    void onCallPress() {

        // Opens a cancelable CallDialog with a fixed heading message.
        CallDialog dialog = new CallDialog();
        dialog.setCancelable(true)
                .setMessage("تلفن های تماس")
                .show();
    }

    @OnClick(R.id.imgEmail)
    void onEmailPress() {

        sendEmail();
    }

    @OnClick(R.id.imgTelegram)
    void onTelegramPress() {

        // Opens the profile link with ACTION_VIEW from the current activity, and the system picks
        // the app that handles it.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_profile"));
        MyApplication.currentActivity.startActivity(intent);
    }

    @OnClick(R.id.imgInstagram)
    void onInstagramPress() {

        // Passes only the profile handle to InstagramUtils.
        InstagramUtils.openInstagramProfile("example_profile");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding happens right after inflation so the @BindView fields are set before they are
        // used below. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        TypefaceUtil.applyTypeface(MyApplication.appContext, rootView);

        txtPageName.setText("درباره ما");

        // This view is not bound by ButterKnife, so it is looked up directly. It gets its text
        // from a string resource, black color, right alignment, the app font, line spacing 10 and
        // an 18dip size.
        JustifiedTextView justifiedTextView = rootView.findViewById(R.id.justifiedTextView);
        justifiedTextView.setText(MyApplication.currentActivity.getString(R.string.about_us_txt));
        justifiedTextView.setTextColor(Color.BLACK);
        justifiedTextView.setAlignment(Paint.Align.RIGHT);
        justifiedTextView.setTypeFace(MyApplication.appFont);
        justifiedTextView.setLineSpacing(10);
        justifiedTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);


        // The version name read through AppVersion is shown after a fixed label.
        String versionName = new AppVersion(MyApplication.appContext).getVersionName();
        txtVersionName.setText("نسخه " + versionName);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. Calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
