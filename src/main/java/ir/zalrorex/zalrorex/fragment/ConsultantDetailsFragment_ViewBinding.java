/*
 * Wires ConsultantDetailsFragment to its layout. The constructor looks up twelve views by id and
 * assigns them to the fragment's fields. It also attaches click listeners to six views, each of
 * which calls the matching handler on the fragment. Every lookup is required, so a missing id or a
 * view of the wrong class fails the bind with an exception that names the field or method. unbind
 * nulls the fragment's fields and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.zalrorex.zalrorex.R;

public class ConsultantDetailsFragment_ViewBinding implements Unbinder {
  private ConsultantDetailsFragment target;

  /**
   * The clicked views are kept here only so that unbind can remove their listeners; of them, only
   * llRequest also fills a fragment field.
   */
  private View requestLayout;

  private View webButton;

  private View emailButton;

  private View telegramButton;

  private View instagramButton;

  private View moreButton;

  public ConsultantDetailsFragment_ViewBinding(final ConsultantDetailsFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tvConsultantName, "field 'tvConsultantName'", TextView.class);
    target.tvExpertise = Utils.findRequiredViewAsType(source, R.id.tvExpertise, "field 'tvExpertise'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tvField, "field 'tvField'", TextView.class);
    target.llPHD = Utils.findRequiredViewAsType(source, R.id.llPHD, "field 'llPHD'", LinearLayout.class);
    target.llMSc = Utils.findRequiredViewAsType(source, R.id.llMSc, "field 'llMSc'", LinearLayout.class);
    target.llBSc = Utils.findRequiredViewAsType(source, R.id.llBSc, "field 'llBSc'", LinearLayout.class);
    View view;
    // llRequest serves both as a field and as a click target, so it is looked up once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.llRequest, "field 'llRequest' and method 'onRequestPress'");
    target.llRequest = Utils.castView(view, R.id.llRequest, "field 'llRequest'", LinearLayout.class);
    requestLayout = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, and
    // this holds across all of these buttons, so two quick taps run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestPress();
      }
    });
    target.tvPHD = Utils.findRequiredViewAsType(source, R.id.tvPHD, "field 'tvPHD'", TextView.class);
    target.tvMSc = Utils.findRequiredViewAsType(source, R.id.tvMSc, "field 'tvMSc'", TextView.class);
    target.tvBSc = Utils.findRequiredViewAsType(source, R.id.tvBSc, "field 'tvBSc'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgPic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgWeb, "method 'onWebPress'");
    webButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEmail, "method 'onEmailPress'");
    emailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTelegram, "method 'onTelegramPress'");
    telegramButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelegramPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "method 'onInstagramPress'");
    instagramButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "method 'onMorePress'");
    moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMorePress();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultantDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw instead of touching the fragment again.
    this.target = null;

    // Nulling these fields lets the fragment's delayed fill see tvName as null and return.
    target.tvName = null;
    target.tvConsultantName = null;
    target.tvExpertise = null;
    target.tvField = null;
    target.llPHD = null;
    target.llMSc = null;
    target.llBSc = null;
    target.llRequest = null;
    target.tvPHD = null;
    target.tvMSc = null;
    target.tvBSc = null;
    target.imgPic = null;

    // The listeners are removed so that the views no longer hold references to the fragment
    // through their click callbacks.
    requestLayout.setOnClickListener(null);
    requestLayout = null;
    webButton.setOnClickListener(null);
    webButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
    telegramButton.setOnClickListener(null);
    telegramButton = null;
    instagramButton.setOnClickListener(null);
    instagramButton = null;
    moreButton.setOnClickListener(null);
    moreButton = null;
  }
}
