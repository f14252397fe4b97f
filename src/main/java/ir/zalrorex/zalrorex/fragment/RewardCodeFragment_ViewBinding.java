/*
 * Binds RewardCodeFragment to its layout. Three fields receive typed views by id, and five views
 * get debouncing click listeners that call the fragment's back, share, email, link and profile
 * handlers. Each clickable view is also kept in its own field so unbind can detach the listener it
 * set. unbind nulls the fragment's three view fields and removes all five listeners. It can run
 * only once; a second call throws IllegalStateException.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class RewardCodeFragment_ViewBinding implements Unbinder {
  private RewardCodeFragment target;

  /**
   * There is one field per click target; each is set in the constructor and cleared in unbind.
   */
  private View rlBackView;

  private View imgShareView;

  private View imgEmailView;

  private View imgTelegramView;

  private View imgInstagramView;

  public RewardCodeFragment_ViewBinding(final RewardCodeFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at bind time, and the error names the field
    // from the quoted description.
    target.txtPageName = Utils.findRequiredViewAsType(source, R.id.txtPageName, "field 'txtPageName'", TextView.class);
    target.txtInroductionCode = Utils.findRequiredViewAsType(source, R.id.txtInroductionCode, "field 'txtInroductionCode'", TextView.class);
    // The llShare view is stored under the field name btnShare, matching the fragment's
    // declaration rather than the id.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'btnShare'", LinearLayout.class);
    // One local is reused for each lookup; unbind relies on the copy kept in each field.
    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onBackPress'");
    rlBackView = view;
    // The debounced listener drops taps that come in quick succession, so two fast taps do not
    // call onBackPress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'onMorePress'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMorePress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEmail, "method 'onEmailPress'");
    imgEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTelegram, "method 'onTelegramPress'");
    imgTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelegramPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "method 'onInstagramPress'");
    imgInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramPress();
      }
    });
  }

  @Override
  public void unbind() {
    RewardCodeFragment target = this.target;
    // Guards against a second unbind on the same instance, which would otherwise work on
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageName = null;
    target.txtInroductionCode = null;
    target.btnShare = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the detached fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgEmailView.setOnClickListener(null);
    imgEmailView = null;
    imgTelegramView.setOnClickListener(null);
    imgTelegramView = null;
    imgInstagramView.setOnClickListener(null);
    imgInstagramView = null;
  }
}
