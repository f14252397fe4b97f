/*
 * Shows splash-side forms that no launch path reaches by handing a new fragment to
 * FragmentNavigator once the intro screen is up. Each test then types into and clicks the form's
 * views, checking the toasts, the stored preferences and the next screen. host must run first in
 * each test: it starts the server, launches the app and waits for AppIntroFragment before showing
 * the form. The SMS test puts its own handler on the code-check path, and the old booking form is
 * judged by the activity it starts.
 */
package ir.zalrorex.zalrorex;

import android.support.v4.app.Fragment;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.fragment.AppIntroFragment;
import ir.zalrorex.zalrorex.fragment.LoginFragment;
import ir.zalrorex.zalrorex.fragment.RegisterFragment;
import ir.zalrorex.zalrorex.fragment.TurningFragment1;
import ir.zalrorex.zalrorex.fragment.WaitingForSmsFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import static ir.zalrorex.zalrorex.LaunchTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash's forms that no start opens, shown through FragmentNavigator as the app shows its forms. */
public class ScreensTest extends AppTest {

    /**
     * Returns the hosted fragment's view. The isVisible assertion fails the test if the navigator
     * has not attached the fragment after the 100 ms idle.
     */
    private static View host(Fragment fragment, String tag) throws Exception {
        startServer(1, 1);
        launch();
        waitFor(() -> shown(AppIntroFragment.class) != null);
        FragmentNavigator.showFragment(fragment, tag, false);
        idle(100);
        assertTrue(fragment.isVisible());
        return fragment.getView();
    }

    @Test
    public void loginChecksRulesAndNumberThenStoresItAndOpensSignUp() throws Exception {
        View form = host(new LoginFragment(), LoginFragment.TAG);
        assertEquals("قوانین و مقررات را می‌پذیرم", text(form, R.id.showRules));
        // Login checks run in order (rules accepted, then number present, then number format), and
        // each failure stops with its own toast.
        click(form, R.id.llLogin);
        assertEquals(text(R.string.err_check_rules), toast());
        click(form, R.id.llRulesCheckbox);
        click(form, R.id.llLogin);
        assertEquals(text(R.string.err_phone_empty), toast());
        // Ten digits without the leading 0 pass the empty check but fail the format check.
        type(form, R.id.edtMobile, "9121234567");
        click(form, R.id.llLogin);
        assertEquals(text(R.string.err_wrong_phone_number), toast());
        // No rejected attempt may move on to sign-up.
        assertNull(shown(RegisterFragment.class));

        type(form, R.id.edtMobile, "09121234567");
        click(form, R.id.llLogin);
        // A valid number is saved to preferences, and the RegisterFragment that opens shows the
        // same number.
        assertEquals("09121234567", MyApplication.preferences.getMobile());
        assertEquals("09121234567", text(shown(RegisterFragment.class).getView(), R.id.tvMobile));
    }

    @Test
    public void waitingForSmsShowsTheNumberAndChecksTheCode() throws Exception {
        // Saved before the screen is hosted so that its wrong-code text can include the number.
        MyApplication.preferences.saveMobile("09121234567");
        View screen = host(new WaitingForSmsFragment(), WaitingForSmsFragment.logTag);
        assertTrue(text(screen, R.id.txtWrongCode).contains("09121234567"));
        click(screen, R.id.btnAccept);
        assertEquals(text(R.string.err_code_empty), toast());
        // A two-digit code is rejected with its own toast and does not open sign-up.
        type(screen, R.id.edtCode, "12");
        click(screen, R.id.btnAccept);
        assertEquals(text(R.string.err_code_is_show), toast());
        assertNull(shown(RegisterFragment.class));

        // in the clinic server's place: the code sent by SMS is 4321
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = serveInstead("/api/checkValidationCode", request -> {
            asked.add(request);
            // The reply's status is true only when the request body carries code 4321, so 1234 is
            // refused and 4321 is accepted.
            return "{\"status\":" + request.contains("\"activationCode\":\"4321\"") + "}";
        });
        try {
            type(screen, R.id.edtCode, "1234"); // a full code is checked with the server as it is typed
            // waitFor retries because the answer comes back through the server round trip rather
            // than within one idle.
            waitFor(() -> text(R.string.err_wrong_code).equals(toast()));
            assertNull(shown(RegisterFragment.class));

            type(screen, R.id.edtCode, "4321");
            waitFor(() -> shown(RegisterFragment.class) != null); // no customer id yet: sign-up
            // The second request is the one for 4321, and it must carry the saved mobile number.
            assertTrue(asked.get(1).contains("\"phoneNumber\":\"09121234567\""));
            // Accepting the code leaves registration marked incomplete.
            assertFalse(MyApplication.preferences.isRegisterComplete());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void oldBookingFormChecksNameFamilyAndPhoneThenOpensMain() throws Exception {
        View form = host(new TurningFragment1(), TurningFragment1.logTag);
        assertEquals("انتخاب زمان نوبت", text(form, R.id.tvDate));
        // Accept checks name, family and phone in that order, and no activity is started until all
        // three pass.
        click(form, R.id.llAccept);
        assertEquals(text(R.string.turning_err_no_name), toast());
        type(form, R.id.edtName, "سارا");
        click(form, R.id.llAccept);
        assertEquals(text(R.string.turning_err_no_family), toast());
        type(form, R.id.edtFamily, "احمدی");
        click(form, R.id.llAccept);
        assertEquals(text(R.string.turning_err_phone_empty), toast());
        assertNull(shadowOf(MyApplication.currentActivity).getNextStartedActivity());

        type(form, R.id.edtPhoneNumber, "09121234567");
        click(form, R.id.llAccept);
        // A valid form starts MainActivity and finishes the current activity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(MyApplication.currentActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApplication.currentActivity.isFinishing());
    }
}
