/*
 * Binds eleven fields of SelectDateFragment to views in the source layout: two spinners, a date
 * text view, three linear layouts, a button and four radio buttons. No click handlers are wired
 * here, so unbind only has to set those fields back to null.
 */
package ir.zalrorex.zalrorex.fragment.turning;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class SelectDateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which makes any repeated unbind throw.
   */
  private SelectDateFragment target;

  public SelectDateFragment_ViewBinding(SelectDateFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the source layout
    // must contain all eleven ids with matching view classes.
    target.spinnerConsultCase = Utils.findRequiredViewAsType(source, R.id.spinnerConsultCase, "field 'spinnerConsultCase'", Spinner.class);
    target.spinnerConsultName = Utils.findRequiredViewAsType(source, R.id.spinnerConsultName, "field 'spinnerConsultName'", Spinner.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.llAccept = Utils.findRequiredViewAsType(source, R.id.llAccept, "field 'llAccept'", LinearLayout.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", Button.class);
    target.radio_online = Utils.findRequiredViewAsType(source, R.id.radio_online, "field 'radio_online'", RadioButton.class);
    target.radio_offline = Utils.findRequiredViewAsType(source, R.id.radio_offline, "field 'radio_offline'", RadioButton.class);
    target.radio_call = Utils.findRequiredViewAsType(source, R.id.radio_call, "field 'radio_call'", RadioButton.class);
    target.radio_net = Utils.findRequiredViewAsType(source, R.id.radio_net, "field 'radio_net'", RadioButton.class);
    target.llConsultOnlineType = Utils.findRequiredViewAsType(source, R.id.llConsultOnlineType, "field 'llConsultOnlineType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDateFragment target = this.target;
    // Guards against clearing the bindings twice, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerConsultCase = null;
    target.spinnerConsultName = null;
    target.tvDate = null;
    target.llDate = null;
    target.llAccept = null;
    target.btnAccept = null;
    target.radio_online = null;
    target.radio_offline = null;
    target.radio_call = null;
    target.radio_net = null;
    target.llConsultOnlineType = null;
  }
}
