/*
 * Connects RegisterFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type, stores it in the fragment, and wires the showRules view to
 * onRulePress through a debouncing click listener. unbind reverses this by nulling the fragment's
 * view fields and detaching the listener. An instance can be unbound only once; a second unbind
 * throws IllegalStateException because target is already null.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View showRulesView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtIntroducer = Utils.findRequiredViewAsType(source, R.id.edtIntroducer, "field 'edtIntroducer'", EditText.class);
    target.llAccept = Utils.findRequiredViewAsType(source, R.id.llAccept, "field 'llAccept'", LinearLayout.class);
    target.rulesCheckbox = Utils.findRequiredViewAsType(source, R.id.rulesCheckbox, "field 'rulesCheckbox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.showRules, "method 'onRulePress'");
    showRulesView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so two fast taps do not
    // each push a RulesFragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRulePress();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Copying target into a local first lets the method clear the field and still null the
    // fragment's views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.edtName = null;
    target.edtFamily = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.edtIntroducer = null;
    target.llAccept = null;
    target.rulesCheckbox = null;

    showRulesView.setOnClickListener(null);
    showRulesView = null;
  }
}
