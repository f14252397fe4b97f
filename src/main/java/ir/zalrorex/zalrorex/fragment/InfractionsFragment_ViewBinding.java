/*
 * Wires an InfractionsFragment to its inflated layout: the constructor finds each required view by
 * id and stores it in the fragment's package-visible fields, then gives the back container a
 * debounced click that calls onBackPress. unbind undoes this by nulling those fields and removing
 * the listener, and it may run only once per binding.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;

public class InfractionsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value also marks a binding that has already been cleared.
     */
    private InfractionsFragment target;

    /**
     * Kept only so unbind can detach the click listener, because the fragment has no field for the
     * back container.
     */
    private View viewRlBack;

    public InfractionsFragment_ViewBinding(final InfractionsFragment target, View source) {
        this.target = target;

        View view;
        target.txtPageName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtPageName, "field 'txtPageName'", TextView.class);
        target.edtName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtFamily = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
        target.edtPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
        target.edtConsultName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtConsultName, "field 'edtConsultName'", EditText.class);
        target.edtDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
        target.btnSend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
        // findRequiredView throws if the layout has no view with this id, so a layout without the
        // back container fails here.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rlBack, "method 'onBackPress'");
        viewRlBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackPress();
            }
        });
    }

    @Override
    public void unbind() {
        InfractionsFragment target = this.target;
        // A second unbind call lands here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPageName = null;
        target.edtName = null;
        target.edtFamily = null;
        target.edtPhoneNumber = null;
        target.edtConsultName = null;
        target.edtDesc = null;
        target.btnSend = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
