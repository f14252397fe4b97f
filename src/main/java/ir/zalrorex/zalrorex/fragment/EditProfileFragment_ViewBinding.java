/*
 * Finds EditProfileFragment's six edit fields and its Edit button by id and assigns them to the
 * fragment, failing if any view is missing or has another type. unbind() nulls them again and
 * throws on a second call. No listeners are held here, because the fragment attaches the button's
 * click handler itself.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtIntroducer = Utils.findRequiredViewAsType(source, R.id.edtIntroducer, "field 'edtIntroducer'", EditText.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so its fields can be nulled after the binding drops
    // its own reference.
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtFamily = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.edtIntroducer = null;
    target.btnEdit = null;
  }
}
