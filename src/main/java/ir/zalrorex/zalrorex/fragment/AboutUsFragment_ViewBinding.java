/*
 * Connects AboutUsFragment to its inflated layout. The constructor looks up two text views and
 * five clickable views, keeps the clickable ones, and forwards each click to the matching fragment
 * method. unbind reverses that by clearing the fragment's fields and every listener. It works once
 * per binding, because it nulls target first and throws when target is already null.
 */
package ir.zalrorex.zalrorex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private AboutUsFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View viewBack;

  private View viewCall;

  private View viewEmail;

  private View viewTelegram;

  private View viewInstagram;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing from the layout or the
    // view is not a TextView.
    target.txtPageName = Utils.findRequiredViewAsType(source, R.id.txtPageName, "field 'txtPageName'", TextView.class);
    target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txtVersionName, "field 'txtVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onBackPress'");
    viewBack = view;
    // The debouncing listener drops a click that follows too quickly after the previous one, so a
    // fast double tap calls onBackPress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCall, "method 'onCallPress'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEmail, "method 'onEmailPress'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTelegram, "method 'onTelegramPress'");
    viewTelegram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTelegramPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "method 'onInstagramPress'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstagramPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // Guards against a second unbind. target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageName = null;
    target.txtVersionName = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewTelegram.setOnClickListener(null);
    viewTelegram = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
  }
}
