/*
 * Connects ClinicFragment to its layout. The constructor looks up the slider by id and stores it
 * in imgSlider, throwing if the view is missing or of another type. unbind clears that field, and
 * it can run only once per binding.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import ir.zalrorex.zalrorex.R;

public class ClinicFragment_ViewBinding implements Unbinder {
  private ClinicFragment target;

  public ClinicFragment_ViewBinding(ClinicFragment target, View source) {
    this.target = target;

    target.imgSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'imgSlider'", SliderLayout.class);
  }

  @Override
  public void unbind() {
    ClinicFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgSlider = null;
  }
}
