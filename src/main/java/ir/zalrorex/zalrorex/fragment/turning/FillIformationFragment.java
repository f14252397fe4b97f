/*
 * Collects the name, family, phone, email and introducer typed on a form, writes them into the
 * shared AppState store, and moves the turning flow to its next page only once the entries pass
 * the checks. onCreateView inflates and binds the layout, resets the five store fields to empty
 * strings and attaches the accept handler, and onDestroyView releases the bindings. The handler
 * copies every field into the store before checking anything, so the store holds the latest typed
 * values even when a check rejects them. Email may be left empty, but a non-empty email must pass
 * the email validator.
 */
package ir.zalrorex.zalrorex.fragment.turning;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import ir.zalrorex.zalrorex.app.AppState;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.EmailValidator;
import ir.zalrorex.zalrorex.util.PhoneValidator;

public class FillIformationFragment extends Fragment {

    public static String TAG = FillIformationFragment.class.getSimpleName();

    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.edtFamily)
    EditText edtFamily;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;

    @BindView(R.id.edtIntroducer)
    EditText edtIntroducer;

    @BindView(R.id.btnAccept)
    Button btnAccept;

    View rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fill_information, container, false);
        // Binding fills the @BindView fields from rootView; it must come before btnAccept is used
        // below, where an unbound field would still be null.
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        // Resetting the store on every view creation means a later page reads empty strings rather
        // than values from an earlier pass until accept is pressed again.
        AppState.getInstance().store.setName("");
        AppState.getInstance().store.setFamily("");
        AppState.getInstance().store.setPhoneNumber("");
        AppState.getInstance().store.setEmail("");
        AppState.getInstance().store.setIntroducer("");

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edtName.getText().toString();
                String family = edtFamily.getText().toString();
                String phone = edtPhoneNumber.getText().toString();
                String email = edtEmail.getText().toString();
                String introduce = edtIntroducer.getText().toString();

                AppState.getInstance().store.setName(name);
                AppState.getInstance().store.setFamily(family);
                AppState.getInstance().store.setPhoneNumber(phone);
                AppState.getInstance().store.setEmail(email);
                AppState.getInstance().store.setIntroducer(introduce);

                // Checks run in order: name, family, phone present, phone format, then email. The
                // first failure shows its toast and returns, so each press shows at most one error
                // and nextPage is not reached.
                if (name.isEmpty()){
                    MyApplication.showErrorToast(getString(R.string.turning_err_no_name), Toast.LENGTH_SHORT);
                    return;
                }

                if (family.isEmpty()){
                    MyApplication.showErrorToast(getString(R.string.turning_err_no_family), Toast.LENGTH_SHORT);
                    return;
                }

                if (phone.isEmpty()){
                    MyApplication.showErrorToast(getString(R.string.turning_err_phone_empty), Toast.LENGTH_SHORT);
                    return;
                }

                if (!PhoneValidator.isValidMobile(phone)){
                    MyApplication.showErrorToast( getResources().getString(R.string.err_wrong_phone_number), 5);
                    return;
                }

                // An empty email skips the validator entirely, while a value such as "a@b" is
                // passed to isValidEmail and stops the flow if that returns false.
                if (!email.isEmpty() && !EmailValidator.isValidEmail(email)){
                    MyApplication.showErrorToast( getResources().getString(R.string.err_email), 5);
                    return;
                }

                Log.i(TAG, "onClick: " + AppState.getInstance().store.getName());

                // Reached only after every check above has passed.
                TurningFragment.nextPage();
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
        // Clears the view fields bound in onCreateView; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
