/*
 * Shows the details of the consultant held by AppState.getInstance().getCurrent(). onCreateView
 * binds the views, registers this fragment for app bar offset changes and posts a delayed fill of
 * the text and image views. As the app bar collapses, onOffsetChanged turns the scroll position
 * into a fraction that drives two fades: the header title block goes out first and the toolbar
 * name comes in near the end. The click handlers open email, Telegram, Instagram and website
 * intents for the same consultant, or replace this screen with TurningFragment.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.AppState;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.fragment.turning.TurningFragment;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.InstagramUtils;

public class ConsultantDetailsFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener {

  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tvConsultantName)
  TextView tvConsultantName;
  @BindView(R.id.tvExpertise)
  TextView tvExpertise;
  @BindView(R.id.tvField)
  TextView tvField;
  @BindView(R.id.llPHD)
  LinearLayout llPHD;
  @BindView(R.id.llMSc)
  LinearLayout llMSc;
  @BindView(R.id.llBSc)
  LinearLayout llBSc;
  @BindView(R.id.llRequest)
  LinearLayout llRequest;
  @BindView(R.id.tvPHD)
  TextView tvPHD;
  @BindView(R.id.tvMSc)
  TextView tvMSc;
  @BindView(R.id.tvBSc)
  TextView tvBSc;
  @BindView(R.id.imgPic)
  ImageView imgPic;
  View rootView;
  public static String TAG = "ConsultantDetailsFragment";
  /**
   * Starts false to match the zero-duration fade that hides tvName in onCreateView. With this
   * flag, a fade starts only when the state actually flips, not on every offset callback.
   */
  private boolean isNameShown = false;
  /**
   * Starts true because the title block is visible when the layout is inflated.
   */
  private boolean isTitleShown = true;
  private Toolbar toolbar;
  private LinearLayout titleLayout;
  private AppBarLayout appBarLayout;
  private Unbinder unbinder;

  public ConsultantDetailsFragment() {
  }

  /**
   * Fades to fully opaque for VISIBLE and to transparent for any other value. setFillAfter keeps
   * the final alpha after the animation ends, but the view's visibility property itself is never
   * changed, so a faded-out view still takes up its space.
   */
  public static void fadeView(View view, long duration, int visibility) {
    AlphaAnimation animation;
    if (visibility == View.VISIBLE) {
      animation = new AlphaAnimation(0.0f, 1.0f);
    } else {
      animation = new AlphaAnimation(1.0f, 0.0f);
    }
    animation.setDuration(duration);
    animation.setFillAfter(true);
    view.startAnimation(animation);
  }

  // shows the toolbar name once the app bar is nearly collapsed
  private void updateNameVisibility(float offset) {
    // Example: at offset 0.95 with the name hidden, the name fades in; moving back to 0.5 fades it
    // out again.
    if (offset >= 0.9f) {
      if (isNameShown == false) {
        fadeView(tvName, 200, View.VISIBLE);
        isNameShown = true;
      }
    } else {
      if (isNameShown == true) {
        fadeView(tvName, 200, View.INVISIBLE);
        isNameShown = false;
      }
    }
  }

  // hides the header title block as the app bar starts collapsing
  private void updateTitleVisibility(float offset) {
    // Example: an offset of 0.3 or more hides the block once, and dropping below 0.3 shows it
    // again. Between 0.3 and 0.9, neither the title block nor the name is visible.
    if (offset >= 0.3f) {
      if (isTitleShown == true) {
        fadeView(titleLayout, 200, View.INVISIBLE);
        isTitleShown = false;
      }
    } else {
      if (isTitleShown == false) {
        fadeView(titleLayout, 200, View.VISIBLE);
        isTitleShown = true;
      }
    }
  }

  public void sendEmail() {
    Intent i = new Intent(Intent.ACTION_SENDTO);
    i.setType("text/plain");
    i.putExtra(Intent.EXTRA_SUBJECT, "مرکز مشاوره نمونه");
    // setData clears the type set by setType, so the intent carries only the mailto address and is
    // matched by apps that handle that scheme.
    i.setData(Uri.parse("mailto:" + AppState.getInstance().getCurrent().getEmail()));
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      // the user can choose the email client
      startActivity(i);
    } catch (ActivityNotFoundException e) {
      // A missing email app is only logged; the user gets no message.
      e.printStackTrace();
      Log.d("Email error:", e.toString());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_consultant_details, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

    toolbar = rootView.findViewById(R.id.main_toolbar);
    titleLayout = rootView.findViewById(R.id.main_linearlayout_title);
    appBarLayout = rootView.findViewById(R.id.main_appbar);

    // From here on, onOffsetChanged runs whenever the app bar moves.
    appBarLayout.addOnOffsetChangedListener(this);

    // The views are filled 100 ms later on the main handler, unless they have been unbound by
    // then. getCurrent() is read when the runnable runs, not at inflation.
    MyApplication.mainHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Checking only tvName is enough because unbind clears all bound fields together.
        if (tvName == null)
          return;
        tvName.setText(AppState.getInstance().getCurrent().getFirstName() + " " + AppState.getInstance().getCurrent().getLastName());
        tvConsultantName.setText(AppState.getInstance().getCurrent().getFirstName() + " " + AppState.getInstance().getCurrent().getLastName());
        tvExpertise.setText(AppState.getInstance().getCurrent().getExpertise());
        tvField.setText(AppState.getInstance().getCurrent().getField());
        tvPHD.setText(AppState.getInstance().getCurrent().getPhd());
        tvMSc.setText(AppState.getInstance().getCurrent().getMsc());
        tvBSc.setText(AppState.getInstance().getCurrent().getBsc());
        imgPic.setImageResource(AppState.getInstance().getCurrent().getImageRes());

        // Each degree row is shown only when its text is non-empty. The three rows are checked
        // independently, so any mix of them can be hidden.
        if (AppState.getInstance().getCurrent().getPhd().equals("") || AppState.getInstance().getCurrent().getPhd().isEmpty()) {
          llPHD.setVisibility(View.GONE);
        } else {
          llPHD.setVisibility(View.VISIBLE);
        }

        if (AppState.getInstance().getCurrent().getMsc().equals("") || AppState.getInstance().getCurrent().getMsc().isEmpty()) {
          llMSc.setVisibility(View.GONE);
        } else {
          llMSc.setVisibility(View.VISIBLE);
        }

        if (AppState.getInstance().getCurrent().getBsc().equals("") || AppState.getInstance().getCurrent().getBsc().isEmpty()) {
          llBSc.setVisibility(View.GONE);
        } else {
          llBSc.setVisibility(View.VISIBLE);
        }
      }
    }, 100);


    // A zero duration hides the toolbar name at once, matching isNameShown being false, so the
    // name appears only after the first collapse past 0.9.
    fadeView(tvName, 0, View.INVISIBLE);

    // Unlike the text fill, this check reads the current consultant immediately. The request row
    // is hidden when the image resource is R.mipmap.pajohandeh and shown otherwise.
    if (AppState.getInstance().getCurrent().getImageRes() == R.mipmap.pajohandeh) {
      llRequest.setVisibility(View.GONE);
    } else {
      llRequest.setVisibility(View.VISIBLE);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears every bound view field and click listener; the delayed runnable relies on this to
    // skip its work.
    unbinder.unbind();
  }

  @OnClick(R.id.imgEmail)
  void onEmailPress() {
    sendEmail();
  }

  @OnClick(R.id.imgInstagram)
  void onInstagramPress() {
    InstagramUtils.openInstagramProfile(AppState.getInstance().getCurrent().getInstagramId());
  }

  @OnClick(R.id.llMore)
  void onMorePress() {
    try {
      // Any exception from building or starting the intent, for example when no app can handle the
      // URL, is printed and otherwise ignored.
      String url = AppState.getInstance().getCurrent().getWebsite();
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      MyApplication.currentActivity.startActivity(i);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    int maxScroll = appBarLayout.getTotalScrollRange();
    // Gives the fraction of the collapse, from 0 to 1. verticalOffset runs from 0 down to minus
    // the scroll range, so an offset of -150 with a range of 300 gives 0.5, which hides the title
    // block and keeps the name hidden.
    float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

    updateTitleVisibility(percentage);
    updateNameVisibility(percentage);
  }

  @OnClick(R.id.llRequest)
  void onRequestPress() {
    // This fragment is removed through the app-wide fragment manager before TurningFragment is
    // shown with isSetConsult set to true in its arguments.
    MyApplication.fragmentManager.beginTransaction().remove(this).commit();
    Fragment turningFragment = new TurningFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isSetConsult", true);
    turningFragment.setArguments(bundle);
    FragmentNavigator.showFragmentAnimated(turningFragment, TurningFragment.TAG, true, false);
  }

  @OnClick(R.id.imgTelegram)
  void onTelegramPress() {
    // The Telegram id is appended as the path of the t.me URL, which is opened with ACTION_VIEW
    // through the current activity.
    String url = "https://t.me/" + AppState.getInstance().getCurrent().getTelegramId();
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    MyApplication.currentActivity.startActivity(i);
  }

  @OnClick(R.id.imgWeb)
  void onWebPress() {
    // Opens the same website URL as onMorePress, but without a try block, so an exception from
    // startActivity is not caught here.
    String url = AppState.getInstance().getCurrent().getWebsite();
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    MyApplication.currentActivity.startActivity(i);
  }
}
