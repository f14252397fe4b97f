/*
 * Walks the three-page turning screen in MainActivity. The pages are the select page (spinners,
 * consult type radios and date picker), the client details page, and the summary that sends the
 * request. The step helper reads each page's view through the static TurningFragment.viewPager's
 * adapter, and steps reads the icon on each of the three step markers. Both therefore refer to the
 * most recently built turning screen. Expected dates are computed separately with ICU's Persian
 * calendar. click and answer are shared with MessagesTest.
 */
package ir.zalrorex.zalrorex;

import android.app.Dialog;
import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import clinic.ClinicServer;
import com.shawnlin.numberpicker.NumberPicker;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.dialog.LoaderDialog;
import ir.zalrorex.zalrorex.fragment.ConsultantDetailsFragment;
import ir.zalrorex.zalrorex.fragment.ConsultantFragment;
import ir.zalrorex.zalrorex.fragment.turning.TurningFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The turning tab: consultant, case, type and date, then the client's details, then the summary and the request. */
public class TurnBookingTest extends AppTest {

    /**
     * Persian month names in calendar order, indexed by ICU's zero-based MONTH field in
     * persianDay.
     */
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /**
     * Framework drawables the step markers should show: AWAY for the current step, ONLINE for a
     * finished one and INVISIBLE for one not reached yet, as the two steps() checks show.
     */
    private static final int AWAY = android.R.drawable.presence_away, ONLINE = android.R.drawable.presence_online,
            INVISIBLE = android.R.drawable.presence_invisible;

    @Test
    public void bookingFromDatePickToSentRequest() throws Exception {
        ClinicServer server = startServer(1, 1);
        openTurning();
        assertArrayEquals(new int[]{AWAY, INVISIBLE, INVISIBLE}, steps());
        View select = step(0);
        // Case position 4 and consultant position 1 are what the summary later shows as the case
        // and consultant names.
        pick(select, R.id.spinnerConsultCase, 4);
        pick(select, R.id.spinnerConsultName, 1);
        // Remote, then phone: the summary's type text joins both choices.
        click(select.findViewById(R.id.radio_online));
        click(select.findViewById(R.id.radio_call));
        // in person, then remote again: the phone stays chosen
        click(select.findViewById(R.id.radio_offline));
        click(select.findViewById(R.id.radio_online));
        // the second day offered, 20:59 (always inside the hours 9-20 and minutes 0-59)
        Dialog picker = pickDate(select, 1);
        // The second offered day is expected three days ahead before 19:00 and four days ahead
        // from 19:00 on. The expectation moves with the clock at the same hour.
        String day = persianDay(new Date().getHours() < 19 ? 3 : 4);
        // The picker's label for that entry must end with the day and month of the expected text,
        // which is the text with its year cut off after the last space.
        assertTrue(((NumberPicker) picker.findViewById(R.id.date_picker)).getDisplayedValues()[1].endsWith(day.substring(0, day.lastIndexOf(' '))));
        // tvDate puts the month before the day. The regex swaps the first two words, so "month 05
        // 1399" becomes "05 month 1399" before the comparison.
        assertEquals(day, text(select, R.id.tvDate).replaceFirst("(\\S+) (\\d+) (\\d+)", "$2 $1 $3"));
        click(select.findViewById(R.id.btnAccept));
        // Accepting a complete select page moves the pager to page 1.
        assertEquals(1, TurningFragment.viewPager.getCurrentItem());

        View fill = step(1);
        fill(fill, "علی", "رضایی", "09121234567", "ali@example.com");
        click(fill.findViewById(R.id.btnAccept));
        // The pager's move is waited out before the current item and the icons are read.
        idle(300);
        assertEquals(2, TurningFragment.viewPager.getCurrentItem());
        assertArrayEquals(new int[]{ONLINE, ONLINE, AWAY}, steps());

        View summary = step(2);
        assertEquals("علی رضایی", text(summary, R.id.tvName));
        assertEquals("09121234567", text(summary, R.id.tvPhoneNumber));
        assertEquals("مشاوره شغلی، غیر حضوری تلفنی", text(summary, R.id.tvConsultantCase));
        assertEquals("دکتر سارا حیدری", text(summary, R.id.tvConsultantName));
        // The summary appends the picked 20:59 to the same date.
        assertEquals(day + " ساعت 20:59", text(summary, R.id.tvDate));
        click(summary.findViewById(R.id.llRulesCheckbox));
        click(summary.findViewById(R.id.btnAccept));
        assertTrue(answer().startsWith("درخواست شما با موفقیت ثبت شد"));
        String[] sent = server.messages().get(0);
        // Compared exactly: name, family and the request title, including its trailing space.
        assertEquals("علی رضایی درخواست وقت ", sent[0]);
        for (String part : new String[]{"09121234567", "ali@example.com", "مشاوره شغلی", "غیر حضوری، تلفنی", "دکتر سارا حیدری", day + " ساعت 20:59"})
            assertTrue(part, sent[1].contains(part));
    }

    @Test
    public void offlineShowsDialogAndSendsNothing() throws Exception {
        ClinicServer server = startServer(1, 1);
        View summary = toSummary();
        ConnectivityManager connectivity = (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile and wifi are both marked disconnected, so no connected network is left when the
        // request is confirmed.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        click(summary.findViewById(R.id.llRulesCheckbox));
        click(summary.findViewById(R.id.btnAccept));
        // Idles long enough for any send to have been attempted before the dialog and the server
        // are checked.
        idle(500);
        assertTrue(dialogMessage().startsWith("لطفا اینترنت دستگاه خود را روشن نمایید"));
        assertTrue(server.messages().isEmpty());
    }

    @Test
    public void eachStepRejectsBadInput() throws Exception {
        ClinicServer server = startServer(1, 1);
        openTurning();
        View select = step(0);
        // no date yet, then a picker closed without accepting
        click(select.findViewById(R.id.btnAccept));
        assertEquals(text(R.string.turning_date), toast());
        click(select.findViewById(R.id.llDate));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        click(select.findViewById(R.id.btnAccept));
        // A picker closed without accepting leaves no date, so accept keeps the pager on page 0.
        assertEquals(0, TurningFragment.viewPager.getCurrentItem());

        pickDate(select, 0);
        click(select.findViewById(R.id.btnAccept));
        View fill = step(1);
        // Each row spoils one field. An empty email is allowed, as the valid fill after this loop
        // shows, but a malformed one is rejected.
        String[][] bad = {{"", "رضایی", "09121234567", "", text(R.string.turning_err_no_name)},
                {"علی", "", "09121234567", "", text(R.string.turning_err_no_family)},
                {"علی", "رضایی", "", "", text(R.string.turning_err_phone_empty)},
                {"علی", "رضایی", "0912123", "", text(R.string.err_wrong_phone_number)},
                {"علی", "رضایی", "09121234567", "ali@", text(R.string.err_email)}};
        for (String[] input : bad) {
            fill(fill, input[0], input[1], input[2], input[3]);
            click(fill.findViewById(R.id.btnAccept));
            assertEquals(input[4], toast());
        }
        assertEquals(1, TurningFragment.viewPager.getCurrentItem());

        fill(fill, "علی", "رضایی", "09121234567", "");
        click(fill.findViewById(R.id.btnAccept));
        idle(300);
        // Accepting the summary without ticking the rules box gives the rules toast, and nothing
        // is sent.
        click(step(2).findViewById(R.id.btnAccept));
        assertEquals(text(R.string.err_check_rules), toast());
        idle(500);
        assertTrue(server.messages().isEmpty());
    }

    @Test
    public void consultantsOwnRequestOffersOnlyTheirCases() {
        MainActivity main = openDetails();
        click(shown(ConsultantDetailsFragment.class).getView().findViewById(R.id.llRequest));
        idle(300);
        // From a consultant's own request, the case spinner holds only that consultant's two cases
        // and the name spinner only that consultant.
        assertEquals(Arrays.asList("مشاوره فردی", "روان درمانی"), items(step(0), R.id.spinnerConsultCase));
        assertEquals(Arrays.asList("کاوه رستمی"), items(step(0), R.id.spinnerConsultName));
        // the tab itself offers every case again, and the roster of the first
        click(main.findViewById(R.id.navigation_turn));
        idle(300);
        // Opening the tab builds a new turning screen whose spinners hold all 11 cases and 26
        // names.
        assertEquals(11, items(step(0), R.id.spinnerConsultCase).size());
        assertEquals(26, items(step(0), R.id.spinnerConsultName).size());
    }

    @Test
    public void turnRequestLeftAtOnceLeavesNoPendingWork() {
        MainActivity main = openDetails();
        // A bare performClick rather than click, so no looper time passes before back is pressed.
        shown(ConsultantDetailsFragment.class).getView().findViewById(R.id.llRequest).performClick();
        idle(0); // the turning screen shows; its pages come 100 ms later
        assertTrue(shown(TurningFragment.class) != null);
        main.onBackPressed();
        // 300 ms of looper time lets any delayed page work fire after the screen is left, and the
        // turning screen must stay closed.
        idle(300);
        assertTrue(shown(TurningFragment.class) == null);
    }

    /** The first consultant's details, opened from the consultants tab. */
    private static MainActivity openDetails() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.navigation_consultant));
        ListView consultants = shown(ConsultantFragment.class).getView().findViewById(R.id.listViewConsultant);
        // Clicking row 0 opens the first consultant's details, which are given 500 ms to show.
        consultants.performItemClick(consultants.getChildAt(0), 0, 0);
        idle(500);
        return main;
    }

    private static void openTurning() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.navigation_turn));
        idle(300);
    }

    private static View toSummary() {
        openTurning();
        View select = step(0);
        pickDate(select, 0);
        click(select.findViewById(R.id.btnAccept));
        View fill = step(1);
        fill(fill, "علی", "رضایی", "09121234567", "");
        click(fill.findViewById(R.id.btnAccept));
        idle(300);
        return step(2);
    }

    /** The icons of the step strip over the pages. */
    private static int[] steps() {
        View turning = shown(TurningFragment.class).getView();
        int[] icons = new int[3];
        for (int i = 0; i < 3; i++)
            icons[i] = shadowOf(((ImageView) ((ViewGroup) turning.findViewById(new int[]{R.id.step1, R.id.step2, R.id.step3}[i])).getChildAt(1)).getDrawable()).getCreatedFromResId();
        return icons;
    }

    /** The view of the newest turning screen's page. */
    private static View step(int page) {
        return ((FragmentPagerAdapter) TurningFragment.viewPager.getAdapter()).getItem(page).getView();
    }

    /**
     * Copies every entry of a spinner's adapter into a list, in order, so it can be compared with
     * the expected names.
     */
    private static List<Object> items(View page, int spinner) {
        Adapter adapter = ((Spinner) page.findViewById(spinner)).getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            items.add(adapter.getItem(i));
        return items;
    }

    private static void pick(View page, int spinner, int position) {
        ((Spinner) page.findViewById(spinner)).setSelection(position);
        // The 100 ms idle lets the selection's listener run before the next step.
        idle(100);
    }

    /** Opens the date picker, takes the given day at 20:59 and accepts. */
    private static Dialog pickDate(View select, int day) {
        click(select.findViewById(R.id.llDate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.date_picker)).setValue(day);
        ((NumberPicker) dialog.findViewById(R.id.hours_picker)).setValue(20);
        ((NumberPicker) dialog.findViewById(R.id.min_picker)).setValue(59);
        click(dialog.findViewById(R.id.btnAccept));
        // Accept must close the dialog, which shows the date was taken.
        assertTrue(!dialog.isShowing());
        return dialog;
    }

    private static void fill(View page, String name, String family, String phone, String email) {
        ((EditText) page.findViewById(R.id.edtName)).setText(name);
        ((EditText) page.findViewById(R.id.edtFamily)).setText(family);
        ((EditText) page.findViewById(R.id.edtPhoneNumber)).setText(phone);
        ((EditText) page.findViewById(R.id.edtEmail)).setText(email);
    }

    /** "dd month yyyy" of the day that many days from now, in the Persian calendar (ICU's, not the app's). */
    private static String persianDay(int days) {
        // The persian calendar keyword makes ICU report Persian year, month and day for the same
        // instant.
        Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        calendar.setTime(new Date());
        // add carries over into month and year, so a day near a month end still lands on the right
        // date.
        calendar.add(Calendar.DATE, days);
        // Locale.ROOT keeps the digits Latin, and the day is zero-padded to two places, as in 05.
        return String.format(Locale.ROOT, "%02d %s %d", calendar.get(Calendar.DAY_OF_MONTH), MONTHS[calendar.get(Calendar.MONTH)], calendar.get(Calendar.YEAR));
    }

    /** A click, then the main looper runs (ButterKnife's click handlers take no second click before that). */
    static void click(View view) {
        view.performClick();
        idle(100);
    }

    /** The newest dialog's message once the loader is gone (the server's answer is handled). */
    static String answer() throws Exception {
        // Waits until the loader dialog is hidden, so a loader must have been shown first. The
        // message then read is the server answer's dialog.
        waitFor(() -> !LoaderDialog.dialog.isShowing());
        return dialogMessage();
    }

}
