/*
 * Runs the app's main screen, which has a bottom tab bar, a drawer menu at the END edge and a
 * container where page fragments are added. onCreate stores the header views in static fields,
 * binds the other views through ButterKnife, fills in the user's name and picture from
 * MyApplication.preferences, and adds the home page. Choosing a tab adds a new fragment through
 * showFragment. Most drawer entries instead open a tagged page through FragmentNavigator.
 * onBackPressed checks a fixed list of those tags and removes the first visible page it finds; if
 * none is visible, it starts a two-second window in which a second press exits. onResume publishes
 * this activity and its fragment manager on MyApplication, and the drawer, back and exit handlers
 * read them from there.
 */
package ir.zalrorex.zalrorex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.dialog.CallDialog;
import ir.zalrorex.zalrorex.fragment.AboutUsFragment;
import ir.zalrorex.zalrorex.fragment.AnalyticalFragment;
import ir.zalrorex.zalrorex.fragment.ClinicFragment;
import ir.zalrorex.zalrorex.fragment.ConsultantDetailsFragment;
import ir.zalrorex.zalrorex.fragment.ConsultantFragment;
import ir.zalrorex.zalrorex.fragment.ContentsFragment;
import ir.zalrorex.zalrorex.fragment.DepartmentFragment;
import ir.zalrorex.zalrorex.fragment.DetailsContentsFragment;
import ir.zalrorex.zalrorex.fragment.EditProfileFragment;
import ir.zalrorex.zalrorex.fragment.FeedBackFragment;
import ir.zalrorex.zalrorex.fragment.HomeFragment;
import ir.zalrorex.zalrorex.fragment.InfractionsFragment;
import ir.zalrorex.zalrorex.fragment.MyAccountFragment;
import ir.zalrorex.zalrorex.fragment.RewardCodeFragment;
import ir.zalrorex.zalrorex.fragment.RulesFragment;
import ir.zalrorex.zalrorex.fragment.turning.TurningFragment;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.BottomNavigationHelper;
import ir.zalrorex.zalrorex.util.KeyboardUtils;

public class MainActivity extends AppCompatActivity {

    /**
     * These are public and static, so any class can reach the header and tab views. onCreate
     * assigns them, and they keep pointing at the views of the most recently created instance.
     */
    public static ImageView profileImage;
    public static TextView nameText;
    public static BottomNavigationView bottomNavigation;
    public static ImageView backButton;
    /**
     * The first back press that finds no tagged page to close sets this flag, and a delayed task
     * clears it two seconds later. While it is true, the next such press exits.
     */
    boolean exitPending;
    /**
     * Holds the handle returned by ButterKnife.bind. Calling its unbind nulls every bound field
     * and detaches the menu and back click handlers.
     */
    Unbinder unbinder;

    /**
     * The binding step in onCreate fills each BindView field, so they are all null before that
     * call.
     */
    @BindView(R.id.actionBar)
    RelativeLayout actionBar;

    /**
     * This is the root view of activity_main, and the drawer opens and closes at its END edge.
     */
    @BindView(R.id.activity_main)
    DrawerLayout drawer;
    @BindView(R.id.llMenu)
    LinearLayout menu;
    @BindView(R.id.llMyAccount)
    LinearLayout llMyAccount;
    @BindView(R.id.llRewardCode)
    LinearLayout llRewardCode;
    @BindView(R.id.llRules)
    LinearLayout llRules;
    @BindView(R.id.llCooperation)
    LinearLayout llCooperation;
    @BindView(R.id.llInfractions)
    LinearLayout llInfractions;
    @BindView(R.id.llFeedBack)
    LinearLayout llFeedBack;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.llRelationWithUs)
    LinearLayout llRelationWithUs;
    @BindView(R.id.llExit)
    LinearLayout llExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because every findViewById call and the binding
        // below look up ids inside it.
        setContentView(R.layout.activity_main);

        profileImage = (ImageView) findViewById(R.id.imgProfile);
        nameText = (TextView) findViewById(R.id.txtName);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        backButton = (ImageView) findViewById(R.id.back);

        // Binding against the decor view fills the annotated fields and attaches the menu and back
        // click handlers. It must run before setupMenuListeners, which calls methods on those
        // fields.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, getWindow().getDecorView());

        // Joins the stored first and last name with one space, so name "A" and family "B" are
        // shown as "A B".
        nameText.setText(MyApplication.preferences.getName() + " " + MyApplication.preferences.getFamily());

        setupMenuListeners();
        // Turns off the tab bar's shift mode, then applies the typeface to the bar's own labels.
        BottomNavigationHelper.disableShiftMode(bottomNavigation);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, bottomNavigation);

        // The home item is selected before the listener is attached, so this call adds no
        // fragment. The home page is added explicitly on the next line.
        bottomNavigation.setSelectedItemId(R.id.navigation_home);

        showFragment(new HomeFragment());
        // Each call adds a new fragment instance on top of whatever is already in the container.
        // Returning true keeps the tapped item shown as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Check the item
                        item.setChecked(true);
                        switch (item.getItemId()) {
                            case R.id.navigation_home:
                                // showFragment uses add rather than replace, so earlier pages stay
                                // in the container under the new one.
                                showFragment(new HomeFragment());
                                break;

                            case R.id.navigation_consultant:
                                showFragment(new ConsultantFragment());
                                break;
                            case R.id.navigation_clinic:
                                showFragment(new ClinicFragment());
                                break;
                            case R.id.navigation_turn:
                                showFragment(new TurningFragment());
                                break;
                            case R.id.navigation_profile:
                                showFragment(new MyAccountFragment());
                                break;
                        }
                        return true;
                    }

                });

    }

    /**
     * The binding class attaches this through a debouncing listener, so a tap that follows right
     * after another is dropped.
     */
    @OnClick(R.id.llMenu)
    void onMenuClick() {
        drawer.openDrawer(Gravity.END);
    }

    /**
     * Sets the drawer's profile picture, then attaches a click handler to each of the nine drawer
     * entries. Every handler closes the drawer before it navigates.
     */
    private void setupMenuListeners() {

        // An empty stored string means there is no picture, so the grey placeholder is shown. Any
        // other value is decoded as Base64 image data.
        if (!MyApplication.preferences.getImageProfile().equals("")) {
            profileImage.setImageBitmap(decodeBase64Bitmap(MyApplication.preferences.getImageProfile()));
        } else {
            profileImage.setImageResource(R.drawable.ic_profile_gray);
        }

        llMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer and then keeps the tabs in step with this choice. If another
                // tab is selected, the profile tab is selected; if the profile tab is already
                // selected, MyAccountFragment is added directly.
                drawer.closeDrawer(Gravity.END);
                // Keeps the bottom tab in step with the drawer choice. Selecting another tab runs
                // the tab listener, which shows the page; a reselected tab shows nothing itself.
                if (bottomNavigation.getSelectedItemId() != R.id.navigation_profile)
                    bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                else
                    showFragment(new MyAccountFragment());
            }
        });

        llRewardCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                RewardCodeFragment fragment = new RewardCodeFragment();
                // RewardCodeFragment.TAG is also one of the tags onBackPressed looks up, so a page
                // opened this way can be closed with back.
                FragmentNavigator.replaceFragment(fragment, RewardCodeFragment.TAG, true, true);
            }
        });

        llRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                RulesFragment fragment = new RulesFragment();
                FragmentNavigator.replaceFragment(fragment, RulesFragment.TAG, true, true);
            }
        });

        llCooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                // Hands the link to whichever installed app handles ACTION_VIEW for web addresses,
                // starting it from the activity stored in MyApplication.currentActivity.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://psychclinic.example/wp/hamkari/android-application/"));
                MyApplication.currentActivity.startActivity(browserIntent);
            }
        });

        llContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                // The dialog is cancelable, so it can be dismissed without choosing anything.
                new CallDialog()
                        .setCancelable(true)
                        .setMessage("تلفن های تماس")
                        .show();
            }
        });

        llInfractions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                InfractionsFragment fragment = new InfractionsFragment();
                FragmentNavigator.replaceFragment(fragment, InfractionsFragment.TAG, true, true);
            }
        });

        llFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                FeedBackFragment fragment = new FeedBackFragment();
                FragmentNavigator.replaceFragment(fragment, FeedBackFragment.TAG, true, true);
            }
        });

        llRelationWithUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                AboutUsFragment fragment = new AboutUsFragment();
                FragmentNavigator.replaceFragment(fragment, AboutUsFragment.TAG, true, true);
            }
        });

        llExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.END);
                // Finishes the activity held in MyApplication.currentActivity, which this screen's
                // onResume sets to itself.
                MyApplication.currentActivity.finish();

            }
        });

    }

    // Removes the fragment only while it is visible, then pops the back stack
    private boolean removeFragment(Fragment fragment, boolean animation) {
        // A transaction is begun even when nothing ends up removed. One that is never committed
        // has no effect.
        FragmentTransaction fragmentTransaction = MyApplication.fragmentManager.beginTransaction();
        if ((fragment != null) && fragment.isVisible()) {
            if (animation) {
                // The four animations are given in the order enter, exit, pop-enter, pop-exit.
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_left, R.anim.slide_out_left);
            }
            fragmentTransaction.remove(fragment).commit();
            // popBackStack is asynchronous and does nothing when the back stack is empty. Either
            // way the method reports true once the removal is committed.
            MyApplication.fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Each check returns silently, so a failed call shows nothing and reports nothing.
     */
    protected void showFragment(Fragment fragment) {
        if (fragment == null) return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) return;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentTransaction == null) return;

        // The fragment is added with no tag, so the tag lookups in onBackPressed do not match
        // fragments added here.
        fragmentTransaction.add(R.id.frame_container_main, fragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.back)
    void onBackClick() {
        // The press goes through currentActivity rather than this, so whichever activity resumed
        // last handles it.
        MyApplication.currentActivity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        try {
            KeyboardUtils.hideKeyboard();

            // The order of these checks sets the priority, and each press closes at most one page.
            // For example, if the reward code page is the only visible tagged page, the first four
            // checks return false, the fifth removes it, and no exit prompt appears.
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(RulesFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(ConsultantFragment.logTag), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(ConsultantDetailsFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(TurningFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(RewardCodeFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(EditProfileFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(AboutUsFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(AnalyticalFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(ContentsFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(DetailsContentsFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(DepartmentFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(InfractionsFragment.TAG), true))
                return;
            if (removeFragment(getSupportFragmentManager().findFragmentByTag(FeedBackFragment.TAG), true))
                return;

            // A second back press within two seconds closes the app
            if (exitPending) {
                // super.onBackPressed handles the press through the framework's default back
                // handling, and then the activity held in MyApplication.currentActivity is
                // finished.
                super.onBackPressed();
                MyApplication.currentActivity.finish();
            } else {
                exitPending = true;
                MyApplication.showToast(getString(R.string.txt_please_for_exit_reenter_back), Toast.LENGTH_LONG);
                // The Handler is tied to the calling thread's looper, here the main thread. The
                // flag resets after 2000 ms, so a second press at 1.5 s exits while one at 2.5 s
                // shows the prompt again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        } catch (Exception e) {
            // Any exception from the removals or the exit path is only printed, and the press then
            // has no further effect.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores this activity and its fragment manager on MyApplication, where removeFragment,
        // the drawer handlers and back handling read them. They point at this screen only once it
        // has resumed.
        MyApplication.currentActivity = this;
        MyApplication.fragmentManager = getSupportFragmentManager();

    }

    /**
     * Malformed Base64 throws IllegalArgumentException. Bytes that are
     * not an image make decodeByteArray return null, and setImageBitmap(null) leaves the view
     * empty.
     */
    public static Bitmap decodeBase64Bitmap(String input) {
        // Decodes the whole string into bytes, and the next call decodes all of those bytes from
        // offset 0 as an image.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

}
