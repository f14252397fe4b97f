/*
 * Runs the login screen. A tap on the login row checks three things in turn: the rules checkbox is
 * ticked, the mobile field is not empty, and PhoneValidator accepts the number. Only then does it
 * store a device id and the mobile in preferences and move on to RegisterFragment. The rules link
 * opens RulesFragment. Views are bound by ButterKnife in onCreateView and unbound in
 * onDestroyView, so the bound fields are usable only between those two calls.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.PhoneValidator;

public class LoginFragment extends Fragment {
    public static String TAG = "LoginFragment";
    View rootView;

    @BindView(R.id.llLogin)
    LinearLayout llLogin;

    @BindView(R.id.showRules)
    TextView showRules;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.rulesCheckbox)
    CheckBox rulesCheckbox;

    @OnClick(R.id.llRulesCheckbox)
    void onClick() {
        // Tapping the row around the checkbox flips its state, so the whole row works as the tap
        // area.
        rulesCheckbox.setChecked(!rulesCheckbox.isChecked());
    }

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    String phoneNumber;
    String deviceId;
    TelephonyManager telephonyManager;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Uses MyApplication.currentActivity, so that must already be set when this view is
        // created.
        telephonyManager = (TelephonyManager) MyApplication.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity,rootView);

        showRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentNavigator.showFragment(new RulesFragment(),RulesFragment.TAG,true);
            }
        });

        llLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The number is read when the row is tapped, so it reflects whatever the user has
                // typed by then.
                phoneNumber = edtMobile.getText().toString();

                // The first check that fails shows its toast and returns. For example, an empty
                // number with the rules unticked reports only the rules error.
                if(!rulesCheckbox.isChecked()) {
                    MyApplication.showErrorToast(getString(R.string.err_check_rules),Toast.LENGTH_SHORT );
                    return;
                }

                if (phoneNumber.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.err_phone_empty), Toast.LENGTH_SHORT);
                    return;
                }
                if (!PhoneValidator.isValidMobile(phoneNumber)) {
                    MyApplication.showErrorToast(getString(R.string.err_wrong_phone_number), Toast.LENGTH_SHORT);
                    return;
                }

                // getDeviceId returns null when no id is available and needs the READ_PHONE_STATE
                // permission. Without that permission it throws a SecurityException.
                deviceId = telephonyManager.getDeviceId();

                // Fall back to the phone number when no device id is available
                if(deviceId == null || deviceId.isEmpty()){
                    deviceId = phoneNumber;
                }

                // Because of the fallback above, the value saved as the IMEI can be the mobile
                // number itself.
                MyApplication.preferences.saveImei(deviceId);
                MyApplication.preferences.saveMobile(phoneNumber);

                FragmentNavigator.showFragment(new RegisterFragment(), RegisterFragment.TAG, false);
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
        // Nulls the bound view fields, so listeners must not touch them after the view is
        // destroyed.
        unbinder.unbind();
    }
}
