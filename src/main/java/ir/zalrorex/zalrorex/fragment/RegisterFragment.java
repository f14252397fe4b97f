/*
 * Shows a registration form, checks the entered fields in a fixed order and, once they pass,
 * stores them as a JSON object in the app preferences and replaces the current activity with
 * MainActivity. ButterKnife.bind fills the view fields in onCreateView, and the kept Unbinder
 * clears them in onDestroyView, so they are usable only between those two calls. The accept
 * handler reads MyApplication.currentActivity and MyApplication.preferences, so both must be set
 * before a click arrives. A separate link opens the rules screen on top of this one.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.EmailValidator;
import ir.zalrorex.zalrorex.util.PhoneValidator;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends Fragment {
    /**
     * The inflated layout, kept as a field and returned from onCreateView.
     */
    View rootView;
    /**
     * Built fresh on each accept click that passes every check, so only the latest valid
     * submission is held.
     */
    JSONObject registerData;

    //Constants
    public static String TAG = "RegisterFragment";

    //Views
    @BindView(R.id.tvMobile)
    TextView tvMobile;

    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.edtFamily)
    EditText edtFamily;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtIntroducer)
    EditText edtIntroducer;

    @BindView(R.id.llAccept)
    LinearLayout llAccept;

    @BindView(R.id.rulesCheckbox)
    CheckBox rulesCheckbox;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_register, container, false);
        // Must run before any bound field is used below; the returned Unbinder clears those fields
        // again in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);
        // The label shows the mobile number already stored in preferences, which is separate from
        // the editable edtMobile field.
        tvMobile.setText(MyApplication.preferences.getMobile());

        llAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five inputs are read as raw text with no trimming, so a name made only of
                // spaces passes the emptiness check below.
                String c_name = edtName.getText().toString();
                String c_family = edtFamily.getText().toString();
                String c_mobile = edtMobile.getText().toString();
                String c_email = edtEmail.getText().toString();
                String c_introducer = edtIntroducer.getText().toString();

                // Checks run in this order and stop at the first failure, so each click shows one
                // error toast at most. For example, an unchecked rules box with an empty name
                // reports only the rules error.
                if (!rulesCheckbox.isChecked()) {
                    MyApplication.showErrorToast(getString(R.string.err_check_rules), Toast.LENGTH_SHORT);
                    return;
                }

                if (c_name.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.err_no_name), Toast.LENGTH_SHORT);
                    return;
                }

                if (c_family.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.err_no_family), Toast.LENGTH_SHORT);
                    return;
                }

                // Mobile and email are optional: an empty value skips its validator, and only a
                // non-empty value that fails it blocks submission.
                if (!c_mobile.isEmpty() && !PhoneValidator.isValidMobile(c_mobile)) {
                    MyApplication.showErrorToast(getString(R.string.err_wrong_phone_number), Toast.LENGTH_SHORT);
                    return;
                }
                if (!c_email.isEmpty() && !EmailValidator.isValidEmail(c_email)) {
                    MyApplication.showErrorToast(getResources().getString(R.string.err_email),5);
                    return;
                }
                // Address is always stored as an empty string. Optional fields left blank are
                // stored as empty strings rather than left out.
                registerData = new JSONObject();
                try {
                    registerData.put("name", c_name);
                    registerData.put("lastName", c_family);
                    registerData.put("address", "");
                    registerData.put("mail", c_email);
                    registerData.put("reagentCode", c_introducer);
                    registerData.put("phoneNumber", c_mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The register flag is set before the data is saved and the new activity starts.
                // Finishing the current activity afterwards removes this form from the task.
                MyApplication.preferences.setRegisterComplete(true);
                MyApplication.preferences.saveUserInfo(registerData);
                Intent mainIntent = new Intent(MyApplication.currentActivity, MainActivity.class);
                MyApplication.currentActivity.startActivity(mainIntent);
                MyApplication.currentActivity.finish();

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
        unbinder.unbind();
    }

    /**
     * The click binding on the showRules view calls this. It pushes a new RulesFragment, passing
     * true as the last argument to FragmentNavigator.
     */
    @OnClick (R.id.showRules)
    void onRulePress() {

        FragmentNavigator.showFragment(new RulesFragment(), RulesFragment.TAG, true);

    }
}
