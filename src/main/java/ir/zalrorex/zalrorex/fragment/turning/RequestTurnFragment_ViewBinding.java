/*
 * Binds the seven view fields of RequestTurnFragment and wires the showRules and llRulesCheckbox
 * views to its onShowRulesPress and onClick methods. The two clickable views are kept in fields so
 * unbind can detach their listeners as well as null the view fields.
 */
package ir.zalrorex.zalrorex.fragment.turning;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class RequestTurnFragment_ViewBinding implements Unbinder {
  private RequestTurnFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View viewShowRules;

  private View viewRulesCheckbox;

  public RequestTurnFragment_ViewBinding(final RequestTurnFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvConsultantCase = Utils.findRequiredViewAsType(source, R.id.tvConsultantCase, "field 'tvConsultantCase'", TextView.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tvConsultantName, "field 'tvConsultantName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", Button.class);
    target.rulesCheckbox = Utils.findRequiredViewAsType(source, R.id.rulesCheckbox, "field 'rulesCheckbox'", CheckBox.class);
    View view;
    // findRequiredView throws if the id is absent, and the quoted method text names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.showRules, "method 'onShowRulesPress'");
    viewShowRules = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, which
    // keeps a quick double tap from opening the rules page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowRulesPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRulesCheckbox, "method 'onClick'");
    viewRulesCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RequestTurnFragment target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvConsultantCase = null;
    target.tvConsultantName = null;
    target.tvDate = null;
    target.btnAccept = null;
    target.rulesCheckbox = null;

    // Detaching the listeners stops a later tap from calling into a fragment whose view fields are
    // now null.
    viewShowRules.setOnClickListener(null);
    viewShowRules = null;
    viewRulesCheckbox.setOnClickListener(null);
    viewRulesCheckbox = null;
  }
}
