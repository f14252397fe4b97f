/*
 * Connects a DTPicker to its inflated views. The constructor looks up the three number pickers and
 * stores them in the target's fields. It then attaches debounced click listeners to the accept
 * button, the close icon and the root layout, each calling the matching target method. The three
 * clickable views are kept so that unbind() can detach their listeners and clear every reference.
 * unbind() works only once, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package ir.zalrorex.zalrorex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;

import ir.zalrorex.zalrorex.R;

public class DTPicker_ViewBinding implements Unbinder {

  private DTPicker target;

  private View btnAcceptView;

  private View closeView;

  private View rlRootView;

  public DTPicker_ViewBinding(DTPicker target, View source) {
    this.target = target;

    // The lookup throws when the view is missing or has the wrong type, and the field name goes
    // into the error message.
    target.date_picker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'date_picker'", NumberPicker.class);
    target.min_picker = Utils.findRequiredViewAsType(source, R.id.min_picker, "field 'min_picker'", NumberPicker.class);
    target.hours_picker = Utils.findRequiredViewAsType(source, R.id.hours_picker, "field 'hours_picker'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClick'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRoot, "method 'onClickrlRoot'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrlRoot();
      }
    });
  }

  @Override
  public void unbind() {
    DTPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_picker = null;
    target.min_picker = null;
    target.hours_picker = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
