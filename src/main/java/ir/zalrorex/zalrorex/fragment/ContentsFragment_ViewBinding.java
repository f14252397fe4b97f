/*
 * Binds the view flipper and the content list of ContentsFragment's layout into its fields by id,
 * throwing if either view is absent or of a different class. unbind nulls both fields once;
 * because it also clears the target, a repeated call throws IllegalStateException.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class ContentsFragment_ViewBinding implements Unbinder {
  private ContentsFragment target;

  public ContentsFragment_ViewBinding(ContentsFragment target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.list_content = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'list_content'", ListView.class);
  }

  @Override
  public void unbind() {
    ContentsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewFlipper = null;
    target.list_content = null;
  }
}
