/*
 * Shows an invitation screen with a monospace code label and a row of share actions: a system
 * share chooser, an email draft, a web address and a profile opened through InstagramUtils.
 * onCreateView inflates and binds the layout, sets the page title, and builds shareTitle and
 * shareText, which the share and email handlers read later. Those handlers therefore depend on
 * onCreateView having run. Navigation and most launches go through MyApplication.currentActivity,
 * and onDestroyView releases the bindings.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.InstagramUtils;
import ir.zalrorex.zalrorex.util.ShareHelper;

public class RewardCodeFragment extends Fragment {
    View rootView;
    /**
     * Both share strings are set only in onCreateView and stay null until then.
     */
    String shareTitle;
    String shareText;

    //Constants
    public static String TAG = "RewardCodeFragment";

    //Views
    @BindView(R.id.txtPageName)
    TextView txtPageName;

    @BindView(R.id.txtInroductionCode)
    TextView txtInroductionCode;

    @BindView(R.id.llShare)
    LinearLayout btnShare;


    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_reward_code, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);
        txtPageName.setText("دعوت دوستان");
        // Runs after applyTypeface, so this monospace setting replaces the typeface just applied
        // to the code label and every character has the same width.
        txtInroductionCode.setTypeface(Typeface.MONOSPACE);
        shareText=" \n " +
                "یافتن بهترین مشاور در سریع ترین زمان به کمک اپلیکیشن مشاوریاب مهرآوا.\n" +
                "\n" +
                "برای استفاده از خدمات مشاوریاب مهرآوا کافی است از طریق لینک زیر اپلیکیشن را دانلود کنید:\n" +
                "https://cafebazaar.ir/app/ir.zalrorex.zalrorex/?l=fa";
        shareTitle="به اشتراک گذاری مهرآوا در ...";
        return rootView;
    }

    @OnClick(R.id.rlBack)
    void onBackPress() {
        MyApplication.currentActivity.onBackPressed();
    }

    /**
     * Builds an ACTION_SENDTO intent carrying a subject and shareText. If no app can take it, the
     * ActivityNotFoundException is logged and the user sees nothing.
     */
    public void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "مهرآوا");
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        emailIntent.setData(Uri.parse("mailto: "));
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            Log.d("Email error:" , exception.toString());
        }
    }
    // ************ SHARE menu *********************************
    @OnClick(R.id.imgShare)
    void onMorePress() {
        // Opens the share chooser with the title and text prepared in onCreateView.
        ShareHelper.share(shareTitle, shareText, MyApplication.currentActivity);
    }

    @OnClick(R.id.imgEmail)
    void onEmailPress() {
        sendEmail();
    }

    @OnClick(R.id.imgTelegram)
    void onTelegramPress() {
        // Opens a fixed web address with ACTION_VIEW, started from the current activity rather
        // than from this fragment.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/mehrava_app"));
        MyApplication.currentActivity.startActivity(browserIntent);
    }

    @OnClick(R.id.imgInstagram)
    void onInstagramPress() {
        // Passes only the account name; InstagramUtils decides how the profile is opened.
        InstagramUtils.openInstagramProfile("mehrava_app");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references set by RewardCodeFragment_ViewBinding. The share strings
        // are kept because they hold no views.
        unbinder.unbind();
    }
}
