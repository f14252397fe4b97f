/*
 * Binds ServiceFragment's tvAnalytical label by id and sends debounced clicks on llAnalytical to
 * onAnalyticalPress. unbind nulls the label field and removes the listener. A second call throws
 * IllegalStateException because target has already been cleared.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View llAnalyticalView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no tvAnalytical or that view is not a TextView.
    target.tvAnalytical = Utils.findRequiredViewAsType(source, R.id.tvAnalytical, "field 'tvAnalytical'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llAnalytical, "method 'onAnalyticalPress'");
    // Kept only so that unbind can detach the listener set just below.
    llAnalyticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalyticalPress();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnalytical = null;

    llAnalyticalView.setOnClickListener(null);
    llAnalyticalView = null;
  }
}
