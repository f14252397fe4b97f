/*
 * Assigns the six view fields of FillIformationFragment from views looked up by id in the given
 * layout, and sets them back to null on unbind.
 */
package ir.zalrorex.zalrorex.fragment.turning;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class FillIformationFragment_ViewBinding implements Unbinder {
  private FillIformationFragment target;

  public FillIformationFragment_ViewBinding(FillIformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field text goes into that error message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.edtIntroducer = Utils.findRequiredViewAsType(source, R.id.edtIntroducer, "field 'edtIntroducer'", EditText.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", Button.class);
  }

  @Override
  public void unbind() {
    FillIformationFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtFamily = null;
    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.edtIntroducer = null;
    target.btnAccept = null;
  }
}
