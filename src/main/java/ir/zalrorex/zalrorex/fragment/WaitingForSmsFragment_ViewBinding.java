/*
 * Fills the six annotated view fields of WaitingForSmsFragment from the inflated layout and nulls
 * them on unbind. The fragment looks up the code input and accept button itself, so this class
 * does not touch them. A second unbind on the same instance throws.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ir.zalrorex.zalrorex.R;

public class WaitingForSmsFragment_ViewBinding implements Unbinder {
  private WaitingForSmsFragment target;

  public WaitingForSmsFragment_ViewBinding(WaitingForSmsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws on a missing id or a view of another type. The layout must
    // therefore contain all six views, with btnResendCode as a LinearLayout.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.btnResendCode = Utils.findRequiredViewAsType(source, R.id.btnResendCode, "field 'btnResendCode'", LinearLayout.class);
    target.avlResend = Utils.findRequiredViewAsType(source, R.id.avlResend, "field 'avlResend'", AVLoadingIndicatorView.class);
    target.txtResendCode = Utils.findRequiredViewAsType(source, R.id.txtResendCode, "field 'txtResendCode'", TextView.class);
    target.avl = Utils.findRequiredViewAsType(source, R.id.avl, "field 'avl'", AVLoadingIndicatorView.class);
    target.txtWrongCode = Utils.findRequiredViewAsType(source, R.id.txtWrongCode, "field 'txtWrongCode'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitingForSmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the check above rejects any repeat call.
    this.target = null;

    // After this, the timer callbacks in the fragment see these views as null and skip them.
    target.llBack = null;
    target.btnResendCode = null;
    target.avlResend = null;
    target.txtResendCode = null;
    target.avl = null;
    target.txtWrongCode = null;
  }
}
