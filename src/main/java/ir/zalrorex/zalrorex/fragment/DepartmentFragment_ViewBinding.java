/*
 * Connects each department card in a DepartmentFragment layout to its click-handler method and
 * later disconnects them. The constructor looks up nine required views by id and keeps each one in
 * its own field. It installs a DebouncingOnClickListener on each view that forwards the click to
 * the matching method on the target. unbind() clears the target and every listener. The
 * constructor must run before any click can reach the fragment, and unbind() may be called only
 * once, because a second call throws.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class DepartmentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); unbind() uses a null value to detect that it
   * was already called.
   */
  private DepartmentFragment target;

  /**
   * Each view field is kept only so unbind() can remove that view's listener, because the fragment
   * itself holds no reference to these views.
   */
  private View viewFamily;

  private View viewWedding;

  private View viewBaby;

  private View viewEducation;

  private View viewClinical;

  private View viewGroup;

  private View viewPill;

  private View viewPsychometrics;

  private View viewPsychometric;

  public DepartmentFragment_ViewBinding(final DepartmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and its error message names the
    // method, so a layout missing any of the nine cards fails at bind time rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.llFamily, "method 'onFamilyClick'");
    viewFamily = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been cleared, so a fast double tap does not open two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFamilyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llWedding, "method 'onWeddingClick'");
    viewWedding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeddingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBaby, "method 'onBabyClick'");
    viewBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBabyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEducation, "method 'onllEducationClick'");
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllEducationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClinical, "method 'onllClinicalClick'");
    viewClinical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllClinicalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llGroup, "method 'onllGroupClick'");
    viewGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllGroupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPill, "method 'onllPillClick'");
    viewPill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllPillClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPsychometrics, "method 'onllPsychometricsClick'");
    viewPsychometrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllPsychometricsClick();
      }
    });
    // llPsychometric and llPsychometrics are separate ids bound to separate handlers; swapping
    // them would send each card to the other's screen.
    view = Utils.findRequiredView(source, R.id.llPsychometric, "method 'onllPsychometricClick'");
    viewPsychometric = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllPsychometricClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared before any listener is touched, so a second call fails at once
    // instead of calling methods on already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed and then its field nulled, so the view can no longer reach the
    // fragment and this binding no longer holds the view.
    viewFamily.setOnClickListener(null);
    viewFamily = null;
    viewWedding.setOnClickListener(null);
    viewWedding = null;
    viewBaby.setOnClickListener(null);
    viewBaby = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewClinical.setOnClickListener(null);
    viewClinical = null;
    viewGroup.setOnClickListener(null);
    viewGroup = null;
    viewPill.setOnClickListener(null);
    viewPill = null;
    viewPsychometrics.setOnClickListener(null);
    viewPsychometrics = null;
    viewPsychometric.setOnClickListener(null);
    viewPsychometric = null;
  }
}
