/*
 * Wires AnalyticalFragment's llRequest view to onRequestPress through a debouncing click listener,
 * keeping the view so unbind can detach it. unbind clears target first and throws
 * IllegalStateException if called again.
 */
package ir.zalrorex.zalrorex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class AnalyticalFragment_ViewBinding implements Unbinder {
  private AnalyticalFragment target;

  private View viewRequest;

  @UiThread
  public AnalyticalFragment_ViewBinding(final AnalyticalFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if llRequest is not in the inflated layout.
    view = Utils.findRequiredView(source, R.id.llRequest, "method 'onRequestPress'");
    viewRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops later clicks from reaching the fragment.
    viewRequest.setOnClickListener(null);
    viewRequest = null;
  }
}
