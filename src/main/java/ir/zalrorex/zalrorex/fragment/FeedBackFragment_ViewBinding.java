/*
 * Binds `FeedBackFragment`'s views for ButterKnife. The constructor finds each required view by
 * id, checks its type and stores it in the fragment's field, then wires the rlBack click to
 * `onBackPress`. `unbind` undoes all of this and may run only once.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.custome_view.LinedEditText;
import ir.zalrorex.zalrorex.custome_view.SegmentedRadioGroup;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  private View rlBackView;

  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The description
    // string names the field in that error.
    target.txtPageName = Utils.findRequiredViewAsType(source, R.id.txtPageName, "field 'txtPageName'", TextView.class);
    target.btnSuggest = Utils.findRequiredViewAsType(source, R.id.btnSuggest, "field 'btnSuggest'", RadioButton.class);
    target.btnCriticism = Utils.findRequiredViewAsType(source, R.id.btnCriticism, "field 'btnCriticism'", RadioButton.class);
    target.segmentType = Utils.findRequiredViewAsType(source, R.id.segmentType, "field 'segmentType'", SegmentedRadioGroup.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", LinedEditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onBackPress'");
    rlBackView = view;
    // The debouncing listener forwards the click to `onBackPress` on the stored target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // `target` is nulled before the fields are cleared, so a second `unbind` call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageName = null;
    target.btnSuggest = null;
    target.btnCriticism = null;
    target.segmentType = null;
    target.edtDesc = null;
    target.btnSend = null;

    // Removing the listener stops the rlBack view from keeping a reference to the fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
