/*
 * Connects MainActivity's annotated fields to views found under a given root, attaches the menu
 * and back click handlers, and undoes all of this in unbind. The constructor fails at once,
 * through Utils, when a required id is missing or has the wrong view type. The description strings
 * passed in name the field or method for that error. The two clickable views are kept so unbind
 * can detach their listeners.
 */
package ir.zalrorex.zalrorex.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * This view and viewBack are kept only so unbind can remove their listeners.
   */
  private View viewMenu;

  private View viewBack;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", RelativeLayout.class);
    // llMenu is both a field and a click target, so it is found once as a View and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.llMenu, "field 'menu' and method 'onMenuClick'");
    target.menu = Utils.castView(view, R.id.llMenu, "field 'menu'", LinearLayout.class);
    viewMenu = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a
    // handled click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick();
      }
    });
    target.llMyAccount = Utils.findRequiredViewAsType(source, R.id.llMyAccount, "field 'llMyAccount'", LinearLayout.class);
    target.llRewardCode = Utils.findRequiredViewAsType(source, R.id.llRewardCode, "field 'llRewardCode'", LinearLayout.class);
    target.llRules = Utils.findRequiredViewAsType(source, R.id.llRules, "field 'llRules'", LinearLayout.class);
    target.llCooperation = Utils.findRequiredViewAsType(source, R.id.llCooperation, "field 'llCooperation'", LinearLayout.class);
    target.llInfractions = Utils.findRequiredViewAsType(source, R.id.llInfractions, "field 'llInfractions'", LinearLayout.class);
    target.llFeedBack = Utils.findRequiredViewAsType(source, R.id.llFeedBack, "field 'llFeedBack'", LinearLayout.class);
    target.llContactUs = Utils.findRequiredViewAsType(source, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    target.llRelationWithUs = Utils.findRequiredViewAsType(source, R.id.llRelationWithUs, "field 'llRelationWithUs'", LinearLayout.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.llExit, "field 'llExit'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'drawer'", DrawerLayout.class);
    // The back view is only a click target, so no field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.menu = null;
    target.llMyAccount = null;
    target.llRewardCode = null;
    target.llRules = null;
    target.llCooperation = null;
    target.llInfractions = null;
    target.llFeedBack = null;
    target.llContactUs = null;
    target.llRelationWithUs = null;
    target.llExit = null;
    target.drawer = null;

    // Removing the listeners stops these views from holding references that reach the target.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
