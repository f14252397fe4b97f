/*
 * Lets the user edit the stored profile. onCreateView binds the form, hides the shared back button
 * and fills each field from MyApplication.preferences. The Edit button validates the input, writes
 * the values back through preferences as a JSONObject, updates the name shown in MainActivity and
 * then goes back. Validation stops at the first failing check, shows a toast and saves nothing.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.EmailValidator;
import ir.zalrorex.zalrorex.util.PhoneValidator;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragment extends Fragment {
    public static String TAG = "EditProfileFragment";
    View rootView;
    /**
     * Rebuilt on each Edit click that passes validation, so it holds the last set of values saved.
     */
    JSONObject profileJson;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtFamily)
    EditText edtFamily;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtIntroducer)
    EditText edtIntroducer;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        //Typeface
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        // This screen hides the shared back button; after saving, the user leaves through
        // onBackPressed.
        MainActivity.backButton.setVisibility(View.GONE);

        // The fields are refilled from stored values every time the view is created, so edits that
        // were not saved are lost when the view is recreated.
        edtName.setText(MyApplication.preferences.getName());
        edtFamily.setText(MyApplication.preferences.getFamily());
        edtMobile.setText(MyApplication.preferences.getMobile());
        edtAddress.setText(MyApplication.preferences.getAddress());
        edtEmail.setText(MyApplication.preferences.getEmail());
        edtIntroducer.setText(MyApplication.preferences.getReagentCode());

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString();
                String family = edtFamily.getText().toString();
                String mobile = edtMobile.getText().toString();
                String address = edtAddress.getText().toString();
                String email = edtEmail.getText().toString();
                String introducer = edtIntroducer.getText().toString();

                // Name and family are required, but the check is only isEmpty(), so a value of a
                // single space passes.
                if (name.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.err_no_name), Toast.LENGTH_SHORT);
                    return;
                }

                if (family.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.err_no_family), Toast.LENGTH_SHORT);
                    return;
                }

                // Mobile and email are optional: an empty value skips its validator, and a
                // non-empty value must pass it. For example, an empty mobile goes straight on to
                // the email check.
                if (!mobile.isEmpty() && !PhoneValidator.isValidMobile(mobile)) {
                    MyApplication.showErrorToast(getString(R.string.err_wrong_phone_number), Toast.LENGTH_SHORT);
                    return;
                }

                if (!email.isEmpty() && !EmailValidator.isValidEmail(email)) {
                    MyApplication.showErrorToast(getResources().getString(R.string.err_email), 5);
                    return;
                }

                // The JSON keys differ from the form names: family is stored under lastName, email
                // under mail, introducer under reagentCode and mobile under phoneNumber.
                profileJson = new JSONObject();
                try {
                    profileJson.put("name", name);
                    profileJson.put("lastName", family);
                    profileJson.put("address", address);
                    profileJson.put("mail", email);
                    profileJson.put("reagentCode", introducer);
                    profileJson.put("phoneNumber", mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The changed flag and the user info are written together on every click that
                // passes validation, even when no value differs from what was stored.
                MyApplication.preferences.setProfileChanged(true);
                MyApplication.preferences.saveUserInfo(profileJson);

                // Writes straight to MainActivity's static name view; for example, name "A" and
                // family "B" show "A B".
                MainActivity.nameText.setText(name + " " + family);

                // Going back through the current activity closes this screen once the save is
                // done.
                MyApplication.currentActivity.onBackPressed();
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
        // Bindings are released when the view is destroyed. unbind() throws if it is called a
        // second time.
        unbinder.unbind();
    }
}
