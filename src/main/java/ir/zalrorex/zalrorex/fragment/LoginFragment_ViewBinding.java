/*
 * Binds LoginFragment's five view fields from the inflated layout and sets a debounced click on
 * the rules-checkbox row that calls onClick. unbind clears those fields and the listener. The
 * clicks for showRules and llLogin are not set here; the fragment sets them itself in
 * onCreateView.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Kept only so unbind can remove the row's listener, because the fragment has no field for
     * this row.
     */
    private View viewLlRulesCheckbox;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.llLogin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
        target.edtMobile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
        target.showRules = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.showRules, "field 'showRules'", TextView.class);
        target.rulesCheckbox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rulesCheckbox, "field 'rulesCheckbox'", CheckBox.class);
        target.viewFlipper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.llRulesCheckbox, "method 'onClick'");
        viewLlRulesCheckbox = view;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a fast double tap toggles the checkbox only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Guards against calling unbind twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLogin = null;
        target.edtMobile = null;
        target.showRules = null;
        target.rulesCheckbox = null;
        target.viewFlipper = null;

        // Removing the listener drops the anonymous class that holds a reference to the fragment.
        viewLlRulesCheckbox.setOnClickListener(null);
        viewLlRulesCheckbox = null;
    }
}
