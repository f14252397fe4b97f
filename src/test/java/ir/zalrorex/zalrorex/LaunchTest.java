/*
 * Launches SplashActivity against a ClinicServer set up with a latest and a lowest version, then
 * follows where the version check leads: straight to the intro, an optional update, a forced
 * update, or an error dialog with retry. Later tests go through the intro into RegisterFragment
 * and check the validation toasts, the stored preferences and the rules list. waitFor polls the
 * looper until the network answer produces a dialog or a fragment. Preferences persist between
 * launches within one test, which is how a second launch skips the intro.
 */
package ir.zalrorex.zalrorex;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.activity.SplashActivity;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.fragment.AppIntroFragment;
import ir.zalrorex.zalrorex.fragment.RegisterFragment;
import ir.zalrorex.zalrorex.fragment.RulesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start as Android runs it: the splash's version check, the intro, sign-up and the rules screen. */
public class LaunchTest extends AppTest {

    static SplashActivity launch() {
        // setup() only sends the version request; its answer comes later, so callers wait for a
        // dialog or fragment afterwards.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // 100 ms of looper time is enough for the handlers a click posts to run before the next
        // assertion.
        idle(100);
    }

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static Dialog waitForDialog() throws Exception {
        // Fails after the ten-second limit if no dialog with a message ever shows.
        waitFor(() -> dialogMessage() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void noUpdateOnFirstRunShowsIntro() throws Exception {
        // Latest and lowest both equal the app's version 1, so no dialog appears and the intro
        // shows directly.
        startServer(1, 1);
        launch();
        waitFor(() -> shown(AppIntroFragment.class) != null);
        assertNull(dialogMessage());
    }

    @Test
    public void optionalUpdateOffersSkipThatMovesOn() throws Exception {
        // A newer version 2 exists, but the app's version 1 is not below the lowest of 1, so the
        // update is optional and offers a skip.
        startServer(2, 1);
        launch();
        Dialog dialog = waitForDialog();
        assertEquals(text(R.string.msg_update), dialogMessage());
        assertEquals(text(R.string.btn_skip), ((TextView) dialog.findViewById(R.id.btnNo)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnYes).getVisibility());
        // The buttons live in the dialog's own window, so the click starts from its decor view,
        // not the activity's.
        click(dialog.getWindow().getDecorView(), R.id.btnNo);
        waitFor(() -> shown(AppIntroFragment.class) != null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndCloseFinishes() throws Exception {
        // The lowest version 2 is above the app's version 1, so the update is forced.
        startServer(3, 2);
        SplashActivity activity = launch();
        Dialog dialog = waitForDialog();
        assertEquals(text(R.string.msg_force_update), dialogMessage());
        assertEquals(text(R.string.btn_close_app), ((TextView) dialog.findViewById(R.id.btnNo)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Back on a dialog that cannot be cancelled must leave it showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), R.id.btnNo);
        // Closing finishes the splash, so the intro never appears.
        assertTrue(activity.isFinishing());
        assertNull(shown(AppIntroFragment.class));
    }

    @Test
    public void serverErrorShowsItsTextAndCancelStays() throws Exception {
        startServer(0, 0); // the app's version 1 is newer than the server knows: status false
        launch();
        Dialog dialog = waitForDialog();
        assertEquals("نسخه برنامه نامعتبر است", dialogMessage());
        // Here btnYes closes the dialog without moving on: 1500 ms later there is neither a dialog
        // nor an intro.
        click(dialog.getWindow().getDecorView(), R.id.btnYes);
        idle(1500);
        assertNull(shown(AppIntroFragment.class));
        assertNull(dialogMessage());
    }

    @Test
    public void unreachableServerOffersRetryThatChecksAgain() throws Exception {
        // No server was started and the previous one was stopped after its test, so nothing
        // listens on the clinic.baseUrl port and the check fails.
        launch();
        Dialog dialog = waitForDialog();
        assertEquals("پردازش داده های ورودی با مشکل مواجه گردید", dialogMessage());
        assertNull(shown(AppIntroFragment.class));
        // The server starts before the retry, so the second check succeeds. In this dialog, btnNo
        // is the retry button.
        startServer(1, 1);
        click(dialog.getWindow().getDecorView(), R.id.btnNo);
        waitFor(() -> shown(AppIntroFragment.class) != null);
    }

    @Test
    public void introPagesThenFinishReachSignUpAndNextLaunchSkipsIntro() throws Exception {
        startServer(1, 1);
        launch();
        waitFor(() -> shown(AppIntroFragment.class) != null);
        View intro = shown(AppIntroFragment.class).getView();
        ViewPager pager = intro.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Each nextStep click moves one page: pages 0 and 1 advance the pager, and the third
        // click, on page 2, leaves the intro for sign-up.
        for (int page = 0; page < 3; page++) {
            assertNull(shown(RegisterFragment.class));
            assertEquals(page, pager.getCurrentItem());
            click(intro, R.id.nextStep);
        }
        assertNotNull(shown(RegisterFragment.class));
        // The flag is already set once the intro has been seen, so the second launch below goes
        // straight to sign-up.
        assertTrue(MyApplication.preferences.isShowAppIntro());

        launch();
        waitFor(() -> shown(RegisterFragment.class) != null);
    }

    private static View signUp() throws Exception {
        // Setting the flag before launching skips the intro so the helper lands directly on the
        // form.
        MyApplication.preferences.setShowAppIntro(true);
        startServer(1, 1);
        launch();
        waitFor(() -> shown(RegisterFragment.class) != null);
        return shown(RegisterFragment.class).getView();
    }

    @Test
    public void validSignUpStoresTheUserAndOpensMain() throws Exception {
        View form = signUp();
        type(form, R.id.edtName, "سارا");
        type(form, R.id.edtFamily, "احمدی");
        type(form, R.id.edtMobile, "09121234567");
        type(form, R.id.edtEmail, "sara@mail.example");
        type(form, R.id.edtIntroducer, "R12");
        // The box is ticked before accepting because unticked rules are the first thing the form
        // rejects.
        click(form, R.id.rulesCheckbox);
        click(form, R.id.llAccept);

        assertTrue(MyApplication.preferences.isRegisterComplete());
        assertEquals("سارا", MyApplication.preferences.getName());
        assertEquals("احمدی", MyApplication.preferences.getFamily());
        assertEquals("09121234567", MyApplication.preferences.getMobile());
        assertEquals("sara@mail.example", MyApplication.preferences.getEmail());
        assertEquals("R12", MyApplication.preferences.getReagentCode());
        // The activity hosting the form starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(),
                shadowOf(MyApplication.currentActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApplication.currentActivity.isFinishing());
    }

    @Test
    public void rejectedSignUpNamesEachRuleAndStoresNothing() throws Exception {
        View form = signUp();
        // The form reports one rule at a time in a fixed order: rules, name, family, mobile,
        // email. Each step fixes one fault to expose the next.
        click(form, R.id.llAccept);
        assertEquals(text(R.string.err_check_rules), toast());
        click(form, R.id.rulesCheckbox);
        click(form, R.id.llAccept);
        assertEquals(text(R.string.err_no_name), toast());
        type(form, R.id.edtName, "سارا");
        click(form, R.id.llAccept);
        assertEquals(text(R.string.err_no_family), toast());
        type(form, R.id.edtFamily, "احمدی");
        type(form, R.id.edtMobile, "0912123");
        click(form, R.id.llAccept);
        assertEquals(text(R.string.err_wrong_phone_number), toast());
        // Clearing the mobile moves past the phone rule, so an empty mobile passes and the next
        // complaint is about the email.
        type(form, R.id.edtMobile, "");
        type(form, R.id.edtEmail, "sara@");
        click(form, R.id.llAccept);
        assertEquals(text(R.string.err_email), toast());

        // After all five rejections nothing is stored and no activity is started.
        assertFalse(MyApplication.preferences.isRegisterComplete());
        assertNull(shadowOf(MyApplication.currentActivity).getNextStartedActivity());
        assertNotNull(shown(RegisterFragment.class));
    }

    @Test
    public void rulesFromSignUpListTheRulesAndBackRemovesThem() throws Exception {
        View form = signUp();
        click(form, R.id.showRules);
        View rules = shown(RulesFragment.class).getView();
        assertEquals(text(R.string.rules_page_name), text(rules, R.id.txtPageName));
        ListView list = rules.findViewById(R.id.rules);
        assertEquals(4, list.getAdapter().getCount());

        // getView with a null convertView builds a fresh row. Rule 0 has no sub-rules, so its
        // nested list is hidden.
        View plain = list.getAdapter().getView(0, null, list);
        assertEquals("ماده 1 ) پذیرش قوانین", text(plain, R.id.tvTitle));
        assertEquals(View.GONE, plain.findViewById(R.id.content).getVisibility());
        // Rule 2 has sub-rules: its body text is hidden and a nested list of three entries shows
        // instead.
        View withSubRules = list.getAdapter().getView(2, null, list);
        assertEquals(View.GONE, withSubRules.findViewById(R.id.tvBody).getVisibility());
        ListView subRules = withSubRules.findViewById(R.id.content);
        assertEquals(View.VISIBLE, subRules.getVisibility());
        assertEquals(3, subRules.getAdapter().getCount());
        assertEquals("2-3 - برای لغو نوبت، دست‌کم ۲۴ ساعت پیش از آن با کلینیک تماس بگیرید.",
                ((TextView) subRules.getAdapter().getView(1, null, subRules)).getText().toString());

        // Back on the rules page removes only RulesFragment; the form stays and the activity keeps
        // running.
        click(rules, R.id.rlBack);
        assertNull(shown(RulesFragment.class));
        assertNotNull(shown(RegisterFragment.class));
        assertFalse(MyApplication.currentActivity.isFinishing());
    }
}
