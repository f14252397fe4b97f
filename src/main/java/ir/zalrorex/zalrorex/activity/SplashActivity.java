/*
 * Shows the launch screen, optionally asks the server whether a newer build exists, and then
 * routes to the intro, the registration form or MainActivity. Half a second after onCreate it
 * checks connectivity. When online it sends the installed versionCode to the version endpoint;
 * when offline it routes at once. The response listener chooses between continuing, an
 * optional-update dialog, a forced-update dialog and retry dialogs whose retry button calls
 * checkAppVersion again. Routing and the dialog buttons act on MyApplication.currentActivity,
 * which onResume sets to this activity.
 */
package ir.zalrorex.zalrorex.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.ApiEndpoints;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.dialog.GeneralDialog;
import ir.zalrorex.zalrorex.fragment.AppIntroFragment;
import ir.zalrorex.zalrorex.fragment.FeedBackFragment;
import ir.zalrorex.zalrorex.fragment.RegisterFragment;
import ir.zalrorex.zalrorex.fragment.RulesFragment;
import ir.zalrorex.zalrorex.network.HttpRequest;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.KeyboardUtils;

import okhttp3.Call;
import okhttp3.HttpUrl;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public static String TAG = "SplashActivity";

    /**
     * onStart sets this flag and onStop clears it, and since it is static any class can read
     * whether the splash is on screen.
     */
    public static boolean isVisible;
    /**
     * Works like MainActivity's exit window: the first unhandled back press sets it and a delayed
     * task resets it two seconds later.
     */
    boolean backPressedOnce;

    /**
     * onSuccess posts to mainHandler before touching the UI. onError builds its dialog on
     * whichever thread HttpRequest calls it from.
     */
    HttpRequest.ResponseListener versionCheckCallback = new HttpRequest.ResponseListener() {
        @Override
        public void onError(Call call, int code, String errorMessage) {
            try {
                // On a request failure the user gets a choice. Retry sends the request again, and
                // cancel routes on as though no update existed.
                new GeneralDialog()
                        .setMessageWithIcon("پردازش داده های ورودی با مشکل مواجه گردید", "warning")
                        .setNegativeButton("تلاش مجدد", new Runnable() {
                            @Override
                            public void run() {
                                checkAppVersion();
                            }
                        })
                        .setPositiveVisible(true)
                        .setPositiveButton("انصراف", new Runnable() {
                            @Override
                            public void run() {
                                navigateToNextScreen();
                            }
                        }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(final Call call, final String response) {
            Log.i(TAG, "onResponse onCheckVersion: " + response);
            // Parsing and every dialog below run on the main thread through this post.
            MyApplication.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A body that is not JSON, or one missing any of the four keys read below,
                        // throws here. The catch then shows its retry dialog. All four keys are
                        // required even when no update exists, because getBoolean and getString
                        // throw on a missing key.
                        JSONObject responseObject = new JSONObject(response);

                        final boolean status = responseObject.getBoolean("status");
                        boolean available = responseObject.getBoolean("updateAvailable");
                        boolean forceUpdate = responseObject.getBoolean("isForceUpdate");
                        final String updateUrl = responseObject.getString("updateUrl");

                        // When status is false, the server's "error" text is shown with a retry
                        // option. When status is true and there is no update, routing follows
                        // after 500 ms. When an update exists, isForceUpdate chooses between a
                        // close-or-update dialog and a skip-or-update dialog.
                        if (status) {
                            if (!available)
                                MyApplication.mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        navigateToNextScreen();
                                    }
                                }, 500);

                            else {
                                // The dialog is not cancelable, so the only choices are closing
                                // the app or opening the update link.
                                if (forceUpdate) //force to update
                                    new GeneralDialog()
                                            .setMessageWithIcon(getString(R.string.msg_force_update), "warning")
                                            .setNegativeButton(getString(R.string.btn_close_app), new Runnable() {
                                                @Override
                                                public void run() {
                                                    MyApplication.currentActivity.finish();
                                                }
                                            })
                                            .setPositiveButton(getString(R.string.btn_update), new Runnable() {
                                                @Override
                                                public void run() {
                                                    // ACTION_VIEW hands the server's URL to another app.
                                                    // The activity is then finished, so returning to the
                                                    // app does not show this dialog again.
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setData(Uri.parse(updateUrl));
                                                    MyApplication.currentActivity.startActivity(intent);
                                                    MyApplication.currentActivity.finish();
                                                }
                                            })
                                            .setCancelable(false)
                                            .setPositiveVisible(true)
                                            .show();

                                else //do not force to update
                                    new GeneralDialog()
                                            .setMessageWithIcon(getString(R.string.msg_update), "info")
                                            .setNegativeButton(getString(R.string.btn_skip), new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Skip continues the normal routing without
                                                    // updating.
                                                    navigateToNextScreen();
                                                }
                                            })
                                            .setPositiveButton(getString(R.string.btn_update), new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setData(Uri.parse(updateUrl));
                                                    MyApplication.currentActivity.startActivity(intent);
                                                    MyApplication.currentActivity.finish();
                                                }
                                            })
                                            .setCancelable(false)
                                            .setPositiveVisible(true)
                                            .show();
                            }
                        } else {
                            // Unlike onError, this dialog passes no action for its cancel button.
                            new GeneralDialog()
                                    .setMessageWithIcon(responseObject.getString("error"), "warning")
                                    .setNegativeButton("تلاش مجدد", new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAppVersion();
                                        }
                                    })
                                    .setPositiveVisible(true)
                                    .setPositiveButton("انصراف", null)
                                    .show();
                        }
                    } catch (Exception e) {
                        // This catch also receives any exception thrown while building the dialogs
                        // above, not only parse failures.
                        new GeneralDialog()
                                .setMessageWithIcon("پردازش داده های ورودی با مشکل مواجه گردید", "warning")
                                .setNegativeButton("تلاش مجدد", new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAppVersion();
                                    }
                                })
                                .setPositiveVisible(true)
                                .setPositiveButton("انصراف", null)
                                .show();

                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * If isShowAppIntro is false, AppIntroFragment is shown. If it is true but registration is
     * incomplete, RegisterFragment is shown. If both are true, MainActivity is started and the
     * current activity finishes.
     */
    private void navigateToNextScreen() {
        Fragment fragment = null;
        String tag = "";
        if (MyApplication.preferences.isShowAppIntro()) {
            if (MyApplication.preferences.isRegisterComplete()) {
                // Uses currentActivity both as the context and as the activity to finish, so this
                // relies on onResume having already stored this splash.
                Intent goToMainActivity = new Intent(MyApplication.currentActivity, MainActivity.class);
                MyApplication.currentActivity.startActivity(goToMainActivity);
                MyApplication.currentActivity.finish();
            } else {
                fragment = new RegisterFragment();
                tag = RegisterFragment.TAG;
                FragmentNavigator.showFragment(fragment, tag, false);
            }
        } else {
            fragment = new AppIntroFragment();
            tag = AppIntroFragment.TAG;

            FragmentNavigator.showFragment(fragment, tag, false);
        }
    }

    // Removes the fragment only while it is visible, then pops the back stack
    private boolean removeFragment(Fragment fragment, boolean animation) {
        // Uses the same logic as MainActivity's removeFragment, on the fragment manager stored by
        // this activity's onResume.
        FragmentTransaction fragmentTransaction = MyApplication.fragmentManager.beginTransaction();
        if ((fragment != null) && fragment.isVisible()) {
            if (animation) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_left, R.anim.slide_out_left);
            }
            fragmentTransaction.remove(fragment).commit();
            MyApplication.fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    private void checkAppVersion() {
        try {
            // Turns the integer versionCode into a string by concatenation, so 12 becomes "12".
            String appVersion = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            HttpUrl.Builder urlBuilder = HttpUrl.parse(ApiEndpoints.checkVersionUrl).newBuilder();

            // addQueryParameter encodes the value and appends it, for example as appVersion=12.
            urlBuilder.addQueryParameter("appVersion", appVersion);

            Log.i(TAG, "call onCheckVersion: " + urlBuilder);

            HttpRequest httpRequest = new HttpRequest();
            // The response is delivered to versionCheckCallback, which decides what happens next.
            httpRequest.setListener(versionCheckCallback).setUrlBuilder(urlBuilder).execute();

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the stack trace is printed and neither a request nor
            // routing follows.
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        try {
            KeyboardUtils.hideKeyboard();

            // The rules page is the only one that back can close on this screen.
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(RulesFragment.TAG), true))
                return;

            // A second back press within two seconds closes the app
            if (backPressedOnce) {
                super.onBackPressed();
                MyApplication.currentActivity.finish();
                // Returning here stops the flag and the toast below from running after the exit.
                return;
            }

            this.backPressedOnce = true;
            MyApplication.showToast(getString(R.string.txt_please_for_exit_reenter_back), Toast.LENGTH_LONG);

            // After 2000 ms the flag resets on the main thread's looper, so only a second press
            // within that time exits.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity, getWindow().getDecorView());


        // Runs 500 ms after creation. Connectivity is checked through FeedBackFragment's static
        // helper with the application context, and the version request is skipped when offline.
        MyApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FeedBackFragment.isNetworkAvailable(MyApplication.appContext))
                    checkAppVersion();
                else {
                    navigateToNextScreen();
                }
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Other code reaches the current screen through these two fields, so they must be reset
        // each time the splash returns to the foreground.
        MyApplication.currentActivity = this;
        MyApplication.fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }
}
