/*
 * Handles the step where the user enters the activation code sent by SMS to the stored mobile
 * number. The code goes to the server automatically once four characters are typed, or when the
 * accept button is pressed. A true status in the reply marks the user logged in and leads to
 * RegisterFragment or to MainActivity, depending on the stored user code. A 60-second
 * CountDownTimer hides the resend row and shows the remaining seconds, then reveals the row.
 * onDestroyView releases the bound views and cancels the timer.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.ApiEndpoints;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.network.HttpRequest;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitingForSmsFragment extends Fragment {


    View rootView;
    public static String logTag = WaitingForSmsFragment.class.getSimpleName();
    /**
     * Looked up with findViewById rather than ButterKnife, so unbind leaves this field and
     * acceptButton set.
     */
    public EditText codeInput;
    private Unbinder unbinder;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.btnResendCode)
    LinearLayout btnResendCode;
    @BindView(R.id.avlResend)
    AVLoadingIndicatorView avlResend;
    @BindView(R.id.txtResendCode)
    TextView txtResendCode;
    @BindView(R.id.avl)
    AVLoadingIndicatorView avl;
    @BindView(R.id.txtWrongCode)
    TextView txtWrongCode;
    /**
     * Current countdown; each onCreateView replaces it and onDestroyView cancels it.
     */
    CountDownTimer resendTimer;
    /**
     * Static, so every instance shares it. Once any countdown finishes it stays true, and nothing
     * here sets it back to false.
     */
    static boolean resendEnabled = false;
    Button acceptButton;


    public WaitingForSmsFragment() {
    }



    /**
     * Counts 60000 ms in 1000 ms steps. Each tick shows the remaining whole seconds by integer
     * division; for example, 59400 ms gives 59. The null checks skip views that unbind has already
     * cleared.
     */
    private void startResendTimer(){
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnResendCode!=null)
                    btnResendCode.setVisibility(View.GONE);
                if (txtResendCode!=null) {
                    txtResendCode.setVisibility(View.VISIBLE);
                    txtResendCode.setText(MyApplication.appContext.getString(R.string.count_down_timer_remaing) + " " +
                            ((millisUntilFinished) / 1000) + " " + getString(R.string.txt_second));
                }
            }

            @Override
            public void onFinish() {
                if (btnResendCode!=null)
                    btnResendCode.setVisibility(View.VISIBLE);
                if (txtResendCode!=null)
                    txtResendCode.setVisibility(View.GONE);
                resendEnabled = true;
            }


        }.start();
    }


    /**
     * Posts the code and the stored mobile number as a JSON body. put only throws for a null key
     * or a non-finite number, and neither occurs here, so the catch is not expected to run.
     */
    private void checkVerifyCode(final String code) {
        JSONObject rt = new JSONObject();
        Log.i(logTag, "checkVerifyCode: run");
        try {
            rt.put("activationCode", code);
            rt.put("phoneNumber", MyApplication.preferences.getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the server knows the code it sent: the phone is verified once it answers status true.
        new HttpRequest()
                .setUrl(ApiEndpoints.checkValidationCodeUrl)
                .setRequestBody(RequestBody.create(HttpRequest.JSON_MEDIA_TYPE, rt.toString()))
                .setListener(new HttpRequest.ResponseListener() {
                    @Override
                    public void onSuccess(Call call, String body) {
                        // A body that is not a JSON object with a boolean status falls through to
                        // the wrong-code toast, and so does status false. Only status true returns
                        // early.
                        try {
                            if (new JSONObject(body).getBoolean("status")) {
                                onCodeVerified();
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        MyApplication.showErrorToast(MyApplication.appContext.getString(R.string.err_wrong_code), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, int code, String body) {
                        MyApplication.showErrorToast("پردازش داده های ورودی با مشکل مواجه گردید", Toast.LENGTH_SHORT);
                    }
                })
                .execute();
    }

    /**
     * Runs after the server accepts the code. The waiting flag is cleared and the user marked
     * logged in before branching, so both paths leave that state set. Any user code other than "0"
     * rewrites the stored profile from the same preference values, marks registration complete and
     * opens MainActivity.
     */
    private void onCodeVerified() {
        final String customerId = MyApplication.preferences.getUserCode();
        MyApplication.preferences.setWaitingForSms(false);
        MyApplication.preferences.setLoggedIn(true);


        // equals is called on the stored value, so getUserCode must not return null here.
        if (customerId.equals("0")) { // registration not completed
            MyApplication.preferences.setRegisterComplete(false);
            final RegisterFragment registerFragment = new RegisterFragment();
            FragmentNavigator.showFragment(registerFragment, RegisterFragment.TAG, false);
        } else { //user reg completed

            try {
                final JSONObject userInfo = new JSONObject();
                userInfo.put("customerId", MyApplication.preferences.getUserCode());
                userInfo.put("name", MyApplication.preferences.getName());
                userInfo.put("lastName", MyApplication.preferences.getFamily());
                userInfo.put("phoneNumber", MyApplication.preferences.getMobile());
                userInfo.put("address", MyApplication.preferences.getAddress());
                userInfo.put("mail", MyApplication.preferences.getEmail());
                userInfo.put("reagentCode", MyApplication.preferences.getReagentCode());
                //save user info
                MyApplication.preferences.setRegisterComplete(true);
                MyApplication.preferences.saveUserInfo(userInfo);
                MyApplication.preferences.setCustomerId(customerId);
                MyApplication.preferences.saveReagentCode(userInfo.getString("reagentCode"));

                // go to main

                final Intent in = new Intent(MyApplication.currentActivity, MainActivity.class);
                // Finishing currentActivity after starting MainActivity removes the verification
                // screen from the back stack.
                MyApplication.currentActivity.startActivity(in);
                MyApplication.currentActivity.finish();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Lets the code be submitted without pressing the accept button.
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Fires only when the length becomes exactly four. Typing a fifth character sends
            // nothing, and deleting back to four sends again. The accept button can send the same
            // code too, so one code may be checked twice.
            if (s.length() == 4) {
                Log.i(logTag, "afterTextChanged: " + s.toString());
                checkVerifyCode(s.toString());
            }
        }
    };


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_waiting_for_sms, container, false);
        // Binding must precede every use of llBack, txtWrongCode and btnResendCode below.
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);


        codeInput = (EditText) rootView.findViewById(R.id.edtCode);
        acceptButton = (Button) rootView.findViewById(R.id.btnAccept);


        // Back replaces this screen with a new LoginFragment.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final LoginFragment loginFragment = new LoginFragment();
                FragmentNavigator.showFragment(loginFragment, LoginFragment.TAG,false);
            }
        });


        // Two string resources with the stored mobile number between them, joined by a line break.
        final String txt = getString(R.string.msg_active_code) + " " +
                MyApplication.preferences.getMobile() + "\n" +
                getString(R.string.msg_send_by_sms);

        txtWrongCode.setText(txt);


        // Each new view starts its own 60-second countdown; onDestroyView cancelled the previous
        // one.
        startResendTimer();
        btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resendEnabled) {
                    // resending the code does nothing yet
                }
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code and a code shorter than four characters get separate messages. A
                // longer code is sent as it is.
                final String code = codeInput.getText().toString();
                Log.i(logTag, "onClick: "+code.length());
                if (code.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.err_code_empty), Toast.LENGTH_SHORT);
                    return;
                }
                if (code.length() < 4) {
                    MyApplication.showErrorToast(getString(R.string.err_code_is_show), Toast.LENGTH_SHORT);
                    return;
                }

                checkVerifyCode(code);

            }
        });

        codeInput.addTextChangedListener(codeWatcher);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling stops further ticks and the finish callback. Without it, the countdown would
        // keep running after this view is gone.
        if (resendTimer!=null)
            resendTimer.cancel();
    }
}
