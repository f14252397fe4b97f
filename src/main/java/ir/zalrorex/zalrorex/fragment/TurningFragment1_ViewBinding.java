/*
 * Assigns each annotated view field of TurningFragment1 from the inflated layout and clears them
 * again on unbind. The constructor looks up every id and fails if a view is missing or has the
 * wrong type. unbind may run only once per instance: a second call finds target already null and
 * throws.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class TurningFragment1_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets this to null, which marks the binding as used
   * up.
   */
  private TurningFragment1 target;

  public TurningFragment1_ViewBinding(TurningFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.edtIntroducer = Utils.findRequiredViewAsType(source, R.id.edtIntroducer, "field 'edtIntroducer'", EditText.class);
    target.spinnerConsultCase = Utils.findRequiredViewAsType(source, R.id.spinnerConsultCase, "field 'spinnerConsultCase'", Spinner.class);
    target.spinnerConsultName = Utils.findRequiredViewAsType(source, R.id.spinnerConsultName, "field 'spinnerConsultName'", Spinner.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.llAccept = Utils.findRequiredViewAsType(source, R.id.llAccept, "field 'llAccept'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that target can be nulled before the fields are cleared.
    TurningFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to the destroyed view tree. Any use of them
    // before the next bind sees null.
    target.edtName = null;
    target.edtFamily = null;
    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.edtIntroducer = null;
    target.spinnerConsultCase = null;
    target.spinnerConsultName = null;
    target.tvDate = null;
    target.llDate = null;
    target.llAccept = null;
  }
}
