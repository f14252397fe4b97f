/*
 * Binds two views of ConsultantFragment's layout. The constructor assigns the list view and the
 * city spinner to its fields by id, and fails with an exception if either view is missing or of
 * another type. unbind sets both fields back to null and throws IllegalStateException if it is
 * called a second time.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class ConsultantFragment_ViewBinding implements Unbinder {
  private ConsultantFragment target;

  public ConsultantFragment_ViewBinding(ConsultantFragment target, View source) {
    this.target = target;

    target.listViewConsultant = Utils.findRequiredViewAsType(source, R.id.listViewConsultant, "field 'listViewConsultant'", ListView.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
  }

  @Override
  public void unbind() {
    ConsultantFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.listViewConsultant = null;
    target.spinnerCity = null;
  }
}
