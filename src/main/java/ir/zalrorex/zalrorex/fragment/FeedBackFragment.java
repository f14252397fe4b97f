/*
 * Collects free-text feedback of one of two kinds and sends it to the server. The segmented radio
 * group sets `feedbackType`, and that choice picks the subject and the input hint. The send click
 * checks that the text is not empty and is at most 500 characters, wraps it into the `message`
 * field, and checks connectivity before calling `sendFeedback`. `sendFeedback` puts the subject
 * and `message` into the query string of an `HttpRequest`, and `responseCallback` answers the
 * result with dialogs. Every retry button calls `sendFeedback` again, so a retry resends whatever
 * `message` currently holds.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.ApiEndpoints;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.custome_view.LinedEditText;
import ir.zalrorex.zalrorex.custome_view.SegmentedRadioGroup;
import ir.zalrorex.zalrorex.dialog.GeneralDialog;
import ir.zalrorex.zalrorex.dialog.LoaderDialog;
import ir.zalrorex.zalrorex.network.HttpRequest;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import okhttp3.Call;
import okhttp3.HttpUrl;

import org.json.JSONObject;

/**
 * Implements the radio-group listener so the fragment can register itself on `segmentType` in
 * `onCreateView`.
 */
public class FeedBackFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    View rootView;
    public static String TAG = FeedBackFragment.class.getSimpleName();
    private Unbinder unbinder;

    @BindView(R.id.txtPageName)
    TextView txtPageName;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnSuggest)
    RadioButton btnSuggest;
    @BindView(R.id.btnCriticism)
    RadioButton btnCriticism;
    @BindView(R.id.segmentType)
    SegmentedRadioGroup segmentType;
    @BindView(R.id.edtDesc)
    LinedEditText edtDesc;



    // 1 = suggestion, 0 = criticism
    int feedbackType = 1;
    /**
     * Set only by the send click after validation and read by `sendFeedback`, so `sendFeedback`
     * must not run before a successful click. Retries reuse this stored text rather than the
     * current contents of the edit box.
     */
    String message;


     /**
      * Scans every network returned by `getAllNetworkInfo` and returns true at the first one whose
      * state is CONNECTED. It returns false when there is no connectivity service, when the array
      * is null or empty, or when no network is connected.
      */
     public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

        }

        return false;

    }

    public void sendFeedback() {
        String subject;

        // Only the value 1 selects the first subject string; 0 or any other value selects the
        // second one.
        if (feedbackType == 1)
            subject = "پیشنهاد مشاوریاب مهرآوا";
        else
            subject = "انتقاد مشاوریاب مهرآوا";

        // `sendRequestUrl` must be a valid http or https URL, because `HttpUrl.parse` returns null
        // otherwise and `newBuilder` would then throw.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(ApiEndpoints.sendRequestUrl).newBuilder();
        // Both values are percent-encoded into the query string by the builder. The body text
        // therefore travels in the URL: up to 500 characters of user text plus the fixed header
        // and footer.
        urlBuilder.addQueryParameter("subject", subject);
        urlBuilder.addQueryParameter("message", message);
        Log.i(TAG, "call onSendRequest: " + urlBuilder);
        // The loader is shown before the request starts, and each callback path dismisses it first
        // thing.
        LoaderDialog.show();
        new HttpRequest()
                .setListener(responseCallback)
                .setUrlBuilder(urlBuilder)
                .execute();
    }


    /**
     * ButterKnife wires this method to the rlBack view in `FeedBackFragment_ViewBinding`, so back
     * navigation goes through the current activity.
     */
    @OnClick(R.id.rlBack)
    void onBackPress() {
        MyApplication.currentActivity.onBackPressed();
    }

    /**
     * A single listener instance serves the first send and every retry.
     */
    HttpRequest.ResponseListener responseCallback = new HttpRequest.ResponseListener() {
        @Override
        public void onError(Call call, int i, String s) {
            LoaderDialog.dismiss();
            // The negative button retries by calling `sendFeedback` again and the positive one
            // only cancels. Any exception thrown while building or showing the dialog is caught
            // and printed.
            try {
                new GeneralDialog()
                        .setMessageWithIcon("پردازش داده های ورودی با مشکل مواجه گردید", "warning")
                        .setNegativeButton("تلاش مجدد", new Runnable() {
                            @Override
                            public void run() {
                                sendFeedback();
                            }
                        })
                        .setPositiveVisible(true)
                        .setPositiveButton("انصراف", null)
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(Call call, final String s) {
            LoaderDialog.dismiss();
            Log.i(FeedBackFragment.TAG, "onResponse onSendRequest: " + s);

            // JSON parsing and all dialogs of the success path run inside a Runnable posted to
            // `MyApplication.mainHandler`, not directly in this callback.
            MyApplication.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The response must be a JSON object with a boolean "status". If "status"
                        // is missing or not a boolean, `getBoolean` throws and control goes to the
                        // catch block below.
                        if (jsonObject.getBoolean("status")) {

                            new GeneralDialog()
                                    .setMessageWithIcon("نظر شما با موفقیت ثبت شد", "success")
                                    .setNegativeButton(MyApplication.currentActivity.getString(R.string.btn_okey), null)
                                    .setCancelable(true)
                                    .show();
                        } else {
                            // A false status shows the server's "error" text with a retry option.
                            // If "error" is absent, `getString` throws and the generic catch
                            // dialog appears instead.
                            new GeneralDialog()
                                    .setMessageWithIcon(jsonObject.getString("error"), "warning")
                                    .setNegativeButton("تلاش مجدد", new Runnable() {
                                        @Override
                                        public void run() {
                                            sendFeedback();
                                        }
                                    })
                                    .setPositiveVisible(true)
                                    .setPositiveButton("انصراف", null).show();
                        }
                    } catch (Exception e) {
                        // Malformed JSON or missing keys end here and get the same generic retry
                        // dialog that `onError` shows.
                        new GeneralDialog()
                                .setMessageWithIcon("پردازش داده های ورودی با مشکل مواجه گردید", "warning")
                                .setNegativeButton("تلاش مجدد", new Runnable() {
                                    @Override
                                    public void run() {
                                        sendFeedback();
                                    }
                                })
                                .setPositiveVisible(true)
                                .setPositiveButton("انصراف", null)
                                .show();
                        e.printStackTrace();
                    }

                }
            });
        }
    };



    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int check) {
        // Events from any other group are ignored. An id that matches neither button leaves the
        // state unchanged but is still logged.
        if (radioGroup == segmentType) {
            if (check == R.id.btnSuggest) {
                feedbackType = 1;
                // The selected button gets white text and the other gets black, and the hint
                // follows the chosen kind.
                edtDesc.setHint(getString(R.string.txt_suggest));
                btnSuggest.setTextColor(getResources().getColor(R.color.white));
                btnCriticism.setTextColor(getResources().getColor(R.color.black));
            } else if (check == R.id.btnCriticism) {
                feedbackType = 0;
                edtDesc.setHint(getString(R.string.txt_criticize));
                btnCriticism.setTextColor(getResources().getColor(R.color.white));
                btnSuggest.setTextColor(getResources().getColor(R.color.black));
            }
            Log.i(TAG, "onCheckedChanged: " + feedbackType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        // Binding fills every @BindView field and the rlBack click, so it must come before any use
        // of those fields. The returned unbinder is kept for `onDestroyView`.
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        txtPageName.setText("انتقادات و پیشنهادات");


        segmentType.setOnCheckedChangeListener(this);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty text shows one error and a length over 500 shows
                // another. For example, 500 characters pass and 501 are rejected with the length
                // error.
                String desc = edtDesc.getText().toString();
                if (desc.isEmpty()){
                    edtDesc.setError(getResources().getString(R.string.errInputOffers));
                }else if (desc.length()>500){
                    edtDesc.setError(getResources().getString(R.string.err_length_input_offers));
                }else{

                    message = " شرح انتقاد یا پیشنهاد : \n\n" + desc + "\n\nاین ایمیل از طرف اپلیکیشن مشاوریاب مهرآوا ارسال شده است. \n";
                    // With no connected network no request is made; a dialog is shown instead.
                    if (isNetworkAvailable(MyApplication.appContext)) {
                        sendFeedback();
                    } else {
                        new GeneralDialog()
                                .setMessageWithIcon("لطفا اینترنت دستگاه خود را روشن نمایید و مجدد درخواست خود را تایید کنید.", "warning")
                                .setNegativeButton("صرف نظر", new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                })
                                .setPositiveButton("روشن کردن", new Runnable() {
                                    @Override
                                    public void run() {
                                        // This only enables Wi-Fi and does not resend anything.
                                        // The user has to press send again, as the dialog text
                                        // asks.
                                        WifiManager wifi = (WifiManager) MyApplication.appContext.getSystemService(Context.WIFI_SERVICE);
                                        wifi.setWifiEnabled(true);

                                    }
                                })
                                .setCancelable(false)
                                .setPositiveVisible(true)
                                .show();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the rlBack listener. The binding throws
        // `IllegalStateException` if unbind is called a second time.
        unbinder.unbind();
    }
}
