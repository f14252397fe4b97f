/*
 * Binds AppIntroFragment's viewPager and nextStep fields to views in the inflated layout. It
 * throws IllegalStateException if either view is missing or of another type. unbind nulls both
 * fields.
 */
package ir.zalrorex.zalrorex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class AppIntroFragment_ViewBinding implements Unbinder {
  private AppIntroFragment target;

  @UiThread
  public AppIntroFragment_ViewBinding(AppIntroFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.nextStep, "field 'nextStep'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppIntroFragment target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.nextStep = null;
  }
}
