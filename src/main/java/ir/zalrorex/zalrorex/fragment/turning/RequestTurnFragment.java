/*
 * Shows a summary of the appointment request held in the AppState store and sends it to the
 * request endpoint as subject and message query parameters. When the page becomes visible,
 * setMenuVisibility fills the text views and builds the message field after a 100 ms delay, and
 * sendRequest later reads that field. The accept button requires the rules checkbox and a
 * connected network before sending; otherwise it shows a toast or a dialog that offers to turn on
 * Wi-Fi. requestCallback dismisses the loader and shows a success dialog or a dialog whose retry
 * button calls sendRequest again.
 */
package ir.zalrorex.zalrorex.fragment.turning;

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
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.ApiEndpoints;
import ir.zalrorex.zalrorex.app.AppState;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.dialog.GeneralDialog;
import ir.zalrorex.zalrorex.dialog.LoaderDialog;
import ir.zalrorex.zalrorex.network.HttpRequest;
import ir.zalrorex.zalrorex.fragment.RulesFragment;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.DateUtils;

import okhttp3.Call;
import okhttp3.HttpUrl;

import org.json.JSONObject;

public class RequestTurnFragment extends Fragment {
    public static String TAG = RequestTurnFragment.class.getSimpleName();

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    @BindView(R.id.tvConsultantCase)
    TextView tvConsultantCase;

    @BindView(R.id.tvConsultantName)
    TextView tvConsultantName;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.btnAccept)
    Button btnAccept;

    @BindView(R.id.rulesCheckbox)
    CheckBox rulesCheckbox;

    @OnClick(R.id.showRules)
    void onShowRulesPress(){
        FragmentNavigator.showFragment(new RulesFragment(), RulesFragment.TAG, true);
    }

    View rootView;
    private Unbinder unbinder;
    /**
     * Built by the delayed runnable in setMenuVisibility; it stays null until that runnable has
     * run, and sendRequest sends whatever it holds at that moment.
     */
    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_request_turn, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        // sendClickListener is a field initialised when the fragment is constructed, so it is
        // already set here.
        btnAccept.setOnClickListener(sendClickListener);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the delayed runnable in setMenuVisibility tests tvName for this
        // reason.
        unbinder.unbind();
    }

    @OnClick(R.id.llRulesCheckbox)
    void onClick(){
        // Lets a tap on the surrounding row toggle the checkbox, so the whole row works as its
        // touch target.
        rulesCheckbox.setChecked(!rulesCheckbox.isChecked());
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible){
            // Views are updated inside a runnable posted 100 ms later to the main handler, unless
            // they have been unbound by then.
            MyApplication.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // unbind clears all bound fields in one call, so a null tvName stands for the
                    // rest as well.
                    if (tvName == null)
                        return;
                    Log.i(TAG, "name: " + AppState.getInstance().store.getName());
                    tvName.setText(AppState.getInstance().store.getName() + " " + AppState.getInstance().store.getFamily());
                    tvPhoneNumber.setText(AppState.getInstance().store.getPhoneNumber());
                    // With case "A", type "B" and medium "C", the view shows "A، B C".
                    tvConsultantCase.setText(AppState.getInstance().store.getConsultCase() + "، " + AppState.getInstance().store.getConsultType() + " " + AppState.getInstance().store.getConsultMedium());
                    tvConsultantName.setText(AppState.getInstance().store.getConsultantName());
                    tvDate.setText(DateUtils.formatDateTime(AppState.getInstance().store.getDate(), AppState.getInstance().store.getTime()));

                    // Lists every stored field with a blank line after each pair, including email
                    // and introducer even when they are empty strings.
                    message = "نام و نام خانوادگی : " + AppState.getInstance().store.getName() + " " + AppState.getInstance().store.getFamily() + "\n\n" +
                            "شماره همراه :" + AppState.getInstance().store.getPhoneNumber() + "\n\n" +
                            "ایمیل : " + AppState.getInstance().store.getEmail() + "\n\n" +
                            "کد معرف : " + AppState.getInstance().store.getIntroducer() + "\n\n" +
                            "نوع مشاوره : " + AppState.getInstance().store.getConsultType() + "، " + AppState.getInstance().store.getConsultMedium() + "\n\n" +
                            "مورد مشاوره : " + AppState.getInstance().store.getConsultCase() + "\n\n" +
                            "نام مشاور انتخابی : " + AppState.getInstance().store.getConsultantName() + "\n\n" +
                            "تاریخ مشاوره : " + DateUtils.formatDateTime(AppState.getInstance().store.getDate(), AppState.getInstance().store.getTime()) + "\n\n" +
                            "این ایمیل از طرف اپلیکیشن نمونه ارسال شده است. \n\n";
                    Log.i(TAG, "msg: " + message);
                }
            }, 100);
        }
    }

    View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The rules checkbox is checked first, so the network test and any request happen only
            // after the rules are accepted.
            if (!rulesCheckbox.isChecked()){
                MyApplication.showErrorToast(getString(R.string.err_check_rules), Toast.LENGTH_SHORT);
                return;
            }

            if (isNetworkConnected(MyApplication.appContext)){
                sendRequest();
            }else {
                // The dialog cannot be cancelled, so the user must pick a button. The negative
                // button does nothing, and the positive one turns Wi-Fi on without resending, so
                // accept has to be pressed again.
                new GeneralDialog().setMessageWithIcon("لطفا اینترنت دستگاه خود را روشن نمایید و مجدد درخواست خود را تایید کنید.", "warning").setNegativeButton("صرف نظر", new Runnable() {
                    @Override
                    public void run() {

                    }
                }).setPositiveButton("روشن کردن", new Runnable() {
                    @Override
                    public void run() {
                        WifiManager wm = (WifiManager) MyApplication.appContext.getSystemService(Context.WIFI_SERVICE);
                        wm.setWifiEnabled(true);
                    }
                }).setCancelable(false).setPositiveVisible(true).show();
            }
        }
    };

    /**
     * Returns true at the first network that getAllNetworkInfo reports as CONNECTED. A missing
     * service, a null array or no connected entry gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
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

    public void sendRequest(){
        // Subject is the stored name, a space, the family, then a fixed Persian phrase.
        String subject = AppState.getInstance().store.getName() + " " + AppState.getInstance().store.getFamily() + " درخواست وقت ";
        HttpUrl.Builder urlBuilder = HttpUrl.parse(ApiEndpoints.sendRequestUrl).newBuilder();
        // The builder percent-encodes both values, so the multi-line Persian message travels
        // safely in the query string.
        urlBuilder.addQueryParameter("subject",subject);
        urlBuilder.addQueryParameter("message",message);

        Log.i(TAG, "call onSendRequest: " + urlBuilder);
        // The loader is shown before the call, and both listener methods dismiss it as their first
        // step.
        LoaderDialog.show();
        new HttpRequest().setListener(requestCallback).setUrlBuilder(urlBuilder).execute();
    }

    HttpRequest.ResponseListener requestCallback = new HttpRequest.ResponseListener() {
        @Override
        public void onError(Call call, int status, String message) {
            // The retry dialog puts sendRequest on the negative button and a no-op cancel on the
            // positive one. Any exception thrown while building it is only printed.
            LoaderDialog.dismiss();
            try {
                new GeneralDialog().setMessageWithIcon(
                        "پردازش داده های ورودی با مشکل مواجه گردید",
                        "warning").setNegativeButton(
                        "تلاش مجدد",
                        new Runnable() {
                            @Override
                            public void run() {
                                sendRequest();
                            }
                        }
                ).setPositiveVisible(true).setPositiveButton("انصراف", null).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(Call call, final String response) {
            LoaderDialog.dismiss();

            Log.i(TAG, "onResponse onSendRequest: " + response);
            // The response is parsed and the dialog built inside a runnable posted to mainHandler.
            // A true "status" selects the success dialog; a false one shows the server's "error"
            // text with retry.
            MyApplication.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Expects a JSON object with a boolean "status" and, when false, a string
                        // "error". For example, {"status":false,"error":"x"} shows x with retry.
                        // Non-JSON text or a missing key throws, and the catch below shows the
                        // generic processing error with retry.
                        JSONObject responseJson = new JSONObject(response);
                        (responseJson.getBoolean("status") ? new GeneralDialog()
                                .setMessageWithIcon(
                                        "درخواست شما با موفقیت ثبت شد. \n" +
                                                " همکاران ما ظرف 24 ساعت آینده با شما تماس خواهند گرفت.\n " +
                                                "قطعی شدن نوبت منوط به تماس کلینیک با شماست.",
                                        "success")
                                .setNegativeButton(MyApplication.currentActivity.getString(R.string.btn_okey), null)
                                .setCancelable(true)
                                :
                                new GeneralDialog()
                                        .setMessageWithIcon(responseJson.getString("error"), "warning")
                                        .setNegativeButton("تلاش مجدد", new Runnable() {
                                            @Override
                                            public void run() {
                                                sendRequest();
                                            }
                                        }).setPositiveVisible(true)
                                        .setPositiveButton("انصراف", null)
                        ).show();

                    } catch (Exception e) {
                        new GeneralDialog().setMessageWithIcon(
                                "پردازش داده های ورودی با مشکل مواجه گردید",
                                "warning").setNegativeButton(
                                "تلاش مجدد",
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        sendRequest();
                                    }
                                }
                        ).setPositiveVisible(true).setPositiveButton("انصراف", null).show();
                        e.printStackTrace();
                    }
                }
            });
        }
    };
}
