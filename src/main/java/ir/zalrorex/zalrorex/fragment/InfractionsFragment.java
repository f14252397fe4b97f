/*
 * Collects a report about a consultant and sends it to the server. `onCreateView` prefills the
 * name, family and mobile fields from stored preferences. The send click validates the fields in a
 * fixed order, stores the names and builds `reportMessage`, checks connectivity, and then calls
 * `sendReport`. `sendReport` puts a subject built from the stored names, plus `reportMessage`,
 * into the query string of an `HttpRequest`. `responseCallback` answers with success or retry
 * dialogs, and each retry calls `sendReport` again with the same stored fields.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.ApiEndpoints;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.dialog.GeneralDialog;
import ir.zalrorex.zalrorex.dialog.LoaderDialog;
import ir.zalrorex.zalrorex.network.HttpRequest;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.PhoneValidator;

import okhttp3.Call;
import okhttp3.HttpUrl;

import org.json.JSONObject;

public class InfractionsFragment extends Fragment {
    View rootView;
    public static String TAG = InfractionsFragment.class.getSimpleName();
    private Unbinder unbinder;
    /**
     * Copied from the edit boxes at each send click and read by `sendReport` for the subject. A
     * retry therefore uses the values from the last click, not any later edits.
     */
    String firstName;
    String familyName;

    @BindView(R.id.txtPageName)
    TextView txtPageName;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtFamily)
    EditText edtFamily;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.edtConsultName)
    EditText edtConsultName;
    @BindView(R.id.edtDesc)
    EditText edtDesc;

    /**
     * Built only after every field validates. `sendReport` sends whatever this field holds, so it
     * must be set before the first call.
     */
    String reportMessage;


     /**
      * Returns true at the first network whose state is CONNECTED. It returns false when there is
      * no connectivity service, when the array is null or empty, or when nothing is connected.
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

    public void sendReport() {
        // The subject is the first name, a space, the family name, then a fixed suffix. For
        // example, "A" and "B" give "A B " followed by the suffix.
        String subject = firstName + " " + familyName + " گزارش تخلف";

        // `sendRequestUrl` must parse as an http or https URL, because `HttpUrl.parse` returns
        // null otherwise and `newBuilder` would throw.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(ApiEndpoints.sendRequestUrl).newBuilder();
        urlBuilder.addQueryParameter("subject", subject);
        urlBuilder.addQueryParameter("message", reportMessage);
        Log.i(TAG, "call onSendRequest: " + urlBuilder);
        // The loader stays up until one of the two callbacks dismisses it.
        LoaderDialog.show();
        new HttpRequest()
                .setListener(responseCallback)
                .setUrlBuilder(urlBuilder)
                .execute();
    }


    @OnClick(R.id.rlBack)
    void onBackPress() {
        MyApplication.currentActivity.onBackPressed();
    }

    /**
     * This listener serves the first send and every retry.
     */
    HttpRequest.ResponseListener responseCallback = new HttpRequest.ResponseListener() {
        @Override
        public void onError(Call call, int i, String s) {
            LoaderDialog.dismiss();
            // The negative button retries through `sendReport` and the positive one cancels. Any
            // exception thrown while building the dialog is only printed.
            try {
                new GeneralDialog()
                        .setMessageWithIcon("پردازش داده های ورودی با مشکل مواجه گردید", "warning")
                        .setNegativeButton("تلاش مجدد", new Runnable() {
                            @Override
                            public void run() {
                                sendReport();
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
            Log.i(TAG, "onResponse onSendRequest: " + s);

            // Parsing and every success-path dialog run inside a Runnable posted to
            // `MyApplication.mainHandler`.
            MyApplication.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // "status" must be a boolean. If it is missing or of another type,
                        // `getBoolean` throws and control goes to the catch block.
                        if (jsonObject.getBoolean("status")) {

                            new GeneralDialog()
                                    .setMessageWithIcon("گزارش تخلف شما با موفقیت ثبت شد", "success")
                                    .setNegativeButton(MyApplication.currentActivity.getString(R.string.btn_okey), null)
                                    .setCancelable(true)
                                    .show();
                        } else {
                            // A false status shows the server's "error" text. If that key is
                            // absent, `getString` throws and the generic dialog below is shown
                            // instead.
                            new GeneralDialog()
                                    .setMessageWithIcon(jsonObject.getString("error"), "warning")
                                    .setNegativeButton("تلاش مجدد", new Runnable() {
                                        @Override
                                        public void run() {
                                            sendReport();
                                        }
                                    })
                                    .setPositiveVisible(true)
                                    .setPositiveButton("انصراف", null).show();
                        }
                    } catch (Exception e) {
                        // Any failure to read the response lands here and offers the same retry
                        // and cancel choice as `onError`.
                        new GeneralDialog()
                                .setMessageWithIcon("پردازش داده های ورودی با مشکل مواجه گردید", "warning")
                                .setNegativeButton("تلاش مجدد", new Runnable() {
                                    @Override
                                    public void run() {
                                        sendReport();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_infractions, container, false);
        // Binding must happen before any @BindView field is used. The unbinder is released in
        // `onDestroyView`.
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        txtPageName.setText("گزارش تخلف");

        // These values are only a starting point. Validation and the message use whatever the
        // boxes contain at click time.
        edtName.setText(MyApplication.preferences.getName());
        edtFamily.setText(MyApplication.preferences.getFamily());
        edtPhoneNumber.setText(MyApplication.preferences.getMobile());

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstName = edtName.getText().toString();
                familyName = edtFamily.getText().toString();
                String phoneNum = edtPhoneNumber.getText().toString();
                String consultName = edtConsultName.getText().toString();
                String desc = edtDesc.getText().toString();
                // Checks stop at the first failure and show one toast: name, family, empty phone,
                // phone format, consultant name, description. For example, a filled name with an
                // empty family shows only the family error. An empty phone number gets its own
                // message before `PhoneValidator` is consulted.
                if (firstName.isEmpty()){
                    MyApplication.showErrorToast(getString(R.string.err_no_name),Toast.LENGTH_SHORT);
                }else if (familyName.isEmpty()){
                    MyApplication.showErrorToast(getString(R.string.err_no_family),Toast.LENGTH_SHORT);
                }else if (phoneNum.isEmpty()){
                    MyApplication.showErrorToast(getString(R.string.turning_err_phone_empty),Toast.LENGTH_SHORT);
                }else if (!PhoneValidator.isValidMobile(phoneNum)){
                    MyApplication.showErrorToast(getResources().getString(R.string.err_wrong_phone_number),5);
                }
                else if (consultName.isEmpty()){
                    MyApplication.showErrorToast("نام مشاور را وارد نمایید",Toast.LENGTH_SHORT);
                }else if (desc.isEmpty()){
                    MyApplication.showErrorToast("تخلف صورت گرفته را شرح دهید",Toast.LENGTH_SHORT);
                }else{

                    // The report lists the full name, mobile number, consultant name and
                    // description on separate lines, followed by a fixed closing line.
                    reportMessage = "نام و نام خانوادگی : " + firstName + " " + familyName + "\n" +
                            "شماره همراه :" + phoneNum + "\n" +
                            "نام مشاور : " + consultName + "\n " +
                            "شرح تخلف : " + desc + "\n" +
                            "این ایمیل از طرف اپلیکیشن کلینیک مهرآوا ارسال شده است. \n";
                    // With no connected network no request is made; a dialog is shown instead.
                    if (isNetworkAvailable(MyApplication.appContext)) {
                        sendReport();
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
                                        // This only switches Wi-Fi on. The user must press send
                                        // again to retry.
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
        // Clears the bound views. The fields must not be used after this point until
        // `onCreateView` binds them again.
        unbinder.unbind();
    }
}
