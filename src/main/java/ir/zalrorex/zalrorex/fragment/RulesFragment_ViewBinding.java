/*
 * Binds RulesFragment's justified text view, rules list and page title by id, and sends clicks on
 * the back view to onBackPress through a debouncing listener. unbind clears those three fields and
 * the listener, and throws IllegalStateException if called a second time.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.custome_view.JustifiedTextView;

public class RulesFragment_ViewBinding implements Unbinder {
  private RulesFragment target;

  private View rlBackView;

  public RulesFragment_ViewBinding(final RulesFragment target, View source) {
    this.target = target;

    target.txt_rules = Utils.findRequiredViewAsType(source, R.id.txt_rules, "field 'txt_rules'", JustifiedTextView.class);
    // The list's id is rules while the field is lvRules; the quoted description uses the field
    // name in lookup errors.
    target.lvRules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'lvRules'", ListView.class);
    target.txtPageName = Utils.findRequiredViewAsType(source, R.id.txtPageName, "field 'txtPageName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onBackPress'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    RulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_rules = null;
    target.lvRules = null;
    target.txtPageName = null;

    // The back view is kept in rlBackView only so that this listener can be removed here.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
