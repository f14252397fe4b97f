/*
 * Looks up the six display views of DetailsContentsFragment by id, checks each one's type and
 * assigns it to the fragment's field. It wires llRequest to onRequestPress through a debounced
 * listener. unbind() nulls those fields, removes the listener and throws if it is called twice.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.custome_view.JustifiedTextView;

public class DetailsContentsFragment_ViewBinding implements Unbinder {
  private DetailsContentsFragment target;

  private View viewRequest;

  public DetailsContentsFragment_ViewBinding(final DetailsContentsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // replacing tvDesc in the layout with a plain TextView would fail here.
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", JustifiedTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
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
  public void unbind() {
    // The target is copied to a local variable so its fields can still be cleared after
    // this.target is nulled.
    DetailsContentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthor = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.progressBar = null;
    target.image = null;

    // viewRequest is the only view kept here because it is the only one with a listener to remove.
    viewRequest.setOnClickListener(null);
    viewRequest = null;
  }
}
