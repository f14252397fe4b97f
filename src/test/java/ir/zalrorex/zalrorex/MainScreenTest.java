/*
 * Starts MainActivity as a registered user and walks through its screens: bottom tabs, drawer
 * entries, home cards, department articles, consultants, clinic tabs, and the browser, share and
 * dial intents. Screens are found three ways: as a visible fragment of a type (shown), by tag in
 * MyApplication.fragmentManager (tagged), or among ClinicFragment's child fragments (page). Every
 * click idles a full second of looper time so the fragment changes it posts have run. started()
 * reads the next intent the application launched, so outside screens are checked without leaving
 * the app.
 */
package ir.zalrorex.zalrorex;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.daimajia.slider.library.SliderLayout;

import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.AppState;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.fragment.AboutUsFragment;
import ir.zalrorex.zalrorex.fragment.AnalyticalFragment;
import ir.zalrorex.zalrorex.fragment.ClinicFragment;
import ir.zalrorex.zalrorex.fragment.ConsultantDetailsFragment;
import ir.zalrorex.zalrorex.fragment.ConsultantFragment;
import ir.zalrorex.zalrorex.fragment.ContentsFragment;
import ir.zalrorex.zalrorex.fragment.CvFragment;
import ir.zalrorex.zalrorex.fragment.DepartmentFragment;
import ir.zalrorex.zalrorex.fragment.DetailsContentsFragment;
import ir.zalrorex.zalrorex.fragment.HomeFragment;
import ir.zalrorex.zalrorex.fragment.MapFragment;
import ir.zalrorex.zalrorex.fragment.MyAccountFragment;
import ir.zalrorex.zalrorex.fragment.RewardCodeFragment;
import ir.zalrorex.zalrorex.fragment.ServiceFragment;
import ir.zalrorex.zalrorex.fragment.turning.TurningFragment;
import ir.zalrorex.zalrorex.model.Content;
import ir.zalrorex.zalrorex.util.AssetReader;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: tabs, drawer, back key, home cards, articles, consultants, clinic, invite, contact, about. */
public class MainScreenTest extends AppTest {

    /**
     * Card titles in pager order: index 0 opens departments, 1 a browser, 2 turn-taking, 3
     * consultants. tapCard matches a page view by this text.
     */
    private static final String[] CARDS = {"دپارتمان‌ها", "درخواست همکاری", "نوبت‌دهی آنلاین", "مشاوران"};

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        // A full second, rather than LaunchTest's 100 ms, so fragment changes and delayed work
        // posted by the click have run.
        idle(1000);
    }

    private static void click(int id) {
        click(MyApplication.currentActivity.getWindow().getDecorView(), id);
    }

    /** Opens the drawer by its menu button and picks an entry. */
    private static void drawer(int entry) {
        // The drawer's entries are part of the activity's own view tree, so the second click finds
        // them in the same window.
        click(R.id.llMenu);
        click(entry);
    }

    /** The page of the clinic's pager that shows, if it is of the type. */
    private static Fragment page(Class<? extends Fragment> type) {
        // The pager keeps neighbouring pages alive, so they can all count as visible. The
        // user-visible hint marks the page the pager actually shows.
        for (Fragment fragment : shown(ClinicFragment.class).getChildFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.getUserVisibleHint()) return fragment;
        return null;
    }

    /** Runs the drawer's slide as the frames drawn on screen do. */
    private static boolean drawerOpen(DrawerLayout drawer) {
        // Robolectric draws no frames, so the slide only advances when computeScroll is called. 50
        // rounds of 20 ms cover one second of slide. The drawer opens from the END edge.
        for (int i = 0; i < 50; i++) {
            idle(20);
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.END);
    }

    private static Fragment tagged(String tag) {
        Fragment fragment = MyApplication.fragmentManager.findFragmentByTag(tag);
        // A fragment still registered under the tag but no longer visible also counts as absent.
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    private static Intent started() {
        // Each call takes the next intent off the queue, and gives null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tap(ListView list, int position) {
        // The child index equals the position only while the list sits at its top, as it does
        // here.
        list.performItemClick(list.getChildAt(position), position, position);
        idle(1000);
    }

    /** Shows a home card and taps it. */
    private static void tapCard(int position) {
        ViewPager pager = ((HomeFragment) shown(HomeFragment.class)).viewPager;
        // The change is not smooth, so no scroll is left to run. The pager then holds neighbouring
        // pages as children in no fixed order, so the card is found by its text rather than by
        // index.
        pager.setCurrentItem(position, false);
        idle(500);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (text(pager.getChildAt(i), R.id.txt_item).equals(CARDS[position])) {
                click(pager.getChildAt(i), R.id.cardView);
                return;
            }
        fail("no card " + CARDS[position]);
    }

    @Test
    public void eachBottomTabShowsItsScreen() {
        startMain();
        assertNotNull(shown(HomeFragment.class));
        click(R.id.navigation_consultant);
        assertNotNull(shown(ConsultantFragment.class));
        click(R.id.navigation_clinic);
        assertNotNull(shown(ClinicFragment.class));
        click(R.id.navigation_turn);
        assertNotNull(shown(TurningFragment.class));
        click(R.id.navigation_profile);
        assertNotNull(shown(MyAccountFragment.class));
        // The selection is read from MainActivity's static bottomNavigation, which now marks the
        // profile tab.
        assertEquals(R.id.navigation_profile, MainActivity.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void drawerEntryClosesDrawerAndOpensItsPageUnderItsTag() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.activity_main);
        click(R.id.llMenu);
        assertTrue(drawerOpen(drawer));
        click(R.id.llRewardCode);
        // Choosing an entry must slide the drawer shut as well as open the page.
        assertFalse(drawerOpen(drawer));
        assertTrue(tagged(RewardCodeFragment.TAG) instanceof RewardCodeFragment);
    }

    @Test
    public void backRemovesDrawerPageThenTwoBacksWithinTwoSecondsExit() {
        MainActivity activity = startMain();
        drawer(R.id.llRelationWithUs);
        assertNotNull(tagged(AboutUsFragment.TAG));
        // The first back only removes the page opened from the drawer, without a toast and without
        // exiting.
        activity.onBackPressed();
        idle(1000);
        assertNull(tagged(AboutUsFragment.TAG));
        assertNull(toast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // On the home screen, back shows a press-again toast instead of exiting.
        assertEquals(activity.getString(R.string.txt_please_for_exit_reenter_back), toast());
        assertFalse(activity.isFinishing());
        // 2100 ms passes the two-second window, so this back shows the toast again instead of
        // exiting. The back 1000 ms later falls inside the new window and finishes the activity.
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeCardsOpenWhatTheyName() {
        // With the flag already set, the home pager does not turn by itself, so it cannot move
        // away from the card tapCard is about to tap.
        MyApplication.preferences.setAutoScrollCategory(true);
        startMain();
        assertEquals(CARDS.length, ((HomeFragment) shown(HomeFragment.class)).viewPager.getAdapter().getCount());
        tapCard(1);
        Intent browser = started();
        // Card 1 leaves the app through a browser view intent whose URL holds the asserted
        // fragment.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("hamkari"));

        tapCard(0);
        assertTrue(tagged(DepartmentFragment.TAG) instanceof DepartmentFragment);
        // Back removes the department page so the next card is tapped on the home screen.
        MyApplication.currentActivity.onBackPressed();
        idle(1000);
        tapCard(2);
        assertTrue(tagged(TurningFragment.TAG) instanceof TurningFragment);
        // Card 2 also moves the bottom bar to the turn tab.
        assertEquals(R.id.navigation_turn, MainActivity.bottomNavigation.getSelectedItemId());
        MyApplication.currentActivity.onBackPressed();
        idle(1000);
        tapCard(3);
        assertTrue(tagged(ConsultantFragment.logTag) instanceof ConsultantFragment);
    }

    @Test
    public void homePagerTurnsUntilTheHintIsShownOnce() {
        startMain();
        ViewPager pager = ((HomeFragment) shown(HomeFragment.class)).viewPager;
        assertEquals(0, pager.getCurrentItem());
        // With the flag unset, the pager turns from page 0 to page 1 within the first two seconds.
        idle(2000);
        assertEquals(1, pager.getCurrentItem());
        idle(3000);
        // Five seconds in, the flag has been set, and from then on the page must not change
        // through another six seconds.
        assertTrue(MyApplication.preferences.isAutoScrollCategory());
        int page = pager.getCurrentItem();
        idle(6000);
        assertEquals(page, pager.getCurrentItem());

        // a new home, the hint shown, keeps still
        click(R.id.navigation_consultant);
        click(R.id.navigation_home);
        // After leaving and coming back, this looks for a HomeFragment other than the one shown
        // reports, and checks that its pager stays on page 0 through six seconds. The test fails
        // if only one exists.
        for (Fragment home : MyApplication.fragmentManager.getFragments())
            if (home instanceof HomeFragment && home != shown(HomeFragment.class)) {
                idle(6000);
                assertEquals(0, ((HomeFragment) home).viewPager.getCurrentItem());
                return;
            }
        fail("no new home");
    }

    @Test
    public void departmentListsItsArticlesAndDetailsShowTheChosenOne() throws Exception {
        startMain();
        tapCard(0);
        click(R.id.llFamily);
        ContentsFragment contents = (ContentsFragment) tagged(ContentsFragment.TAG);
        View view = contents.getView();
        ListView list = view.findViewById(R.id.list_content);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(1, ((ViewFlipper) view.findViewById(R.id.viewFlipper)).getDisplayedChild());
        String article = AssetReader.readAssetFile("family1.txt", MyApplication.appContext);
        assertFalse(article.isEmpty());
        // Row 1 shows family1.txt: five-article sets put the fifth article first, so position 1
        // maps to (1+4)%5+1 = 1.
        assertEquals(article, text(list.getChildAt(1), R.id.tvDesc));

        tap(list, 1);
        View details = tagged(DetailsContentsFragment.TAG).getView();
        assertEquals("خيانت اينترنتی چيست؟ ", text(details, R.id.tvTitle));
        assertEquals(article, text(details, R.id.tvDesc));
        // The image loads asynchronously; once the progress bar is gone, a drawable must be set.
        waitFor(() -> details.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((android.widget.ImageView) details.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void consultantsOfCityOpenDetailsAndTurnRequest() {
        startMain();
        click(R.id.navigation_consultant);
        View view = shown(ConsultantFragment.class).getView();
        ListView list = view.findViewById(R.id.listViewConsultant);
        // All three consultants show at first. Choosing city 1 in the spinner narrows the list to
        // two.
        assertEquals(3, list.getAdapter().getCount());
        ((Spinner) view.findViewById(R.id.spinnerCity)).setSelection(1);
        idle(1000);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("رضا نادری", text(list.getChildAt(0), R.id.tvConsultantName));

        tap(list, 0);
        // Tapping a consultant stores them in the AppState singleton, which the details screen
        // reads.
        assertEquals("نادری", AppState.getInstance().getCurrent().getLastName());
        View details = tagged(ConsultantDetailsFragment.TAG).getView();
        assertEquals("رضا نادری", text(details, R.id.tvConsultantName));
        assertEquals("مشاوره شغلی و تحصیلی", text(details, R.id.tvField));
        // Degree rows follow the chosen consultant: this one shows the PhD row and hides the BSc
        // row.
        assertEquals(View.GONE, details.findViewById(R.id.llBSc).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.llPHD).getVisibility());
        // The request row replaces the details with TurningFragment and passes isSetConsult true
        // in its arguments.
        click(details, R.id.llRequest);
        assertTrue(tagged(TurningFragment.TAG) instanceof TurningFragment);
        assertNull(tagged(ConsultantDetailsFragment.TAG));
        assertTrue(tagged(TurningFragment.TAG).getArguments().getBoolean("isSetConsult"));
    }

    @Test
    public void researcherHasNoTurnRequestRow() {
        startMain();
        click(R.id.navigation_consultant);
        ListView list = shown(ConsultantFragment.class).getView().findViewById(R.id.listViewConsultant);
        // Position 2 in the unfiltered list has neither a request row nor a PhD row, only an MSc
        // row.
        tap(list, 2);
        View details = tagged(ConsultantDetailsFragment.TAG).getView();
        assertEquals(View.GONE, details.findViewById(R.id.llRequest).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llPHD).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.llMSc).getVisibility());
    }

    @Test
    public void clinicTabsAndSlider() {
        startMain();
        click(R.id.navigation_clinic);
        View view = shown(ClinicFragment.class).getView();
        TabLayout tabs = view.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(text(R.string.cv), tabs.getTabAt(0).getText().toString());
        assertEquals(text(R.string.service), tabs.getTabAt(1).getText().toString());
        assertEquals(text(R.string.map), tabs.getTabAt(2).getText().toString());
        // The service page is the one shown when the clinic tab opens; the other tabs need a
        // select and an idle first.
        assertNotNull(page(ServiceFragment.class));
        tabs.getTabAt(0).select();
        idle(1000);
        assertNotNull(page(CvFragment.class));
        tabs.getTabAt(2).select();
        idle(1000);
        assertNotNull(page(MapFragment.class));

        SliderLayout slider = view.findViewById(R.id.slider);
        Set<String> slides = new HashSet<>();
        // Reads the extra string of each of three consecutive slides. A set of size 3 proves the
        // three slides differ.
        for (int i = 0; i < 3; i++) {
            slides.add(slider.getCurrentSlider().getBundle().getString("extra"));
            slider.moveNextPosition(false);
        }
        assertEquals(3, slides.size());
    }

    @Test
    public void serviceAnalyticalRowLeadsToTurnRequest() {
        startMain();
        click(R.id.navigation_clinic);
        // The analytical row opens AnalyticalFragment. Its request row then opens TurningFragment
        // and moves the bottom bar to the turn tab.
        click(page(ServiceFragment.class).getView(), R.id.llAnalytical);
        AnalyticalFragment analytical = (AnalyticalFragment) tagged(AnalyticalFragment.TAG);
        click(analytical.getView(), R.id.llRequest);
        assertTrue(tagged(TurningFragment.TAG) instanceof TurningFragment);
        assertEquals(R.id.navigation_turn, MainActivity.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void inviteSharesThroughTheShareSheet() {
        startMain();
        drawer(R.id.llRewardCode);
        click(tagged(RewardCodeFragment.TAG).getView(), R.id.imgShare);
        // Sharing goes through a chooser; the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://cafebazaar.ir/app/ir.zalrorex.zalrorex/"));
    }

    @Test
    public void contactUsNumberDials() {
        startMain();
        drawer(R.id.llContactUs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("تلفن های تماس", text(dialog.getWindow().getDecorView(), R.id.tvTitle));
        String number = text(dialog.getWindow().getDecorView(), R.id.tvPhoneNumber2);
        click(dialog.getWindow().getDecorView(), R.id.tvPhoneNumber2);
        // Tapping a number dismisses the dialog before dialling.
        assertFalse(dialog.isShowing());
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A dial intent carries a tel: Uri, whose scheme-specific part is the number exactly as
        // the dialog displayed it.
        assertEquals(number, dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void aboutUsShowsTextAndVersion() {
        startMain();
        drawer(R.id.llRelationWithUs);
        View view = tagged(AboutUsFragment.TAG).getView();
        assertEquals(text(R.string.about_us_txt), text(view, R.id.justifiedTextView));
        assertEquals("نسخه 1.0", text(view, R.id.txtVersionName));
    }

    @Test
    public void eachDepartmentTileListsItsOwnArticles() {
        startMain();
        tapCard(0);
        // The three arrays are parallel: index t gives a tile, the asset file prefix it lists, and
        // how many articles it has.
        int[] tiles = {R.id.llFamily, R.id.llWedding, R.id.llBaby, R.id.llEducation, R.id.llClinical, R.id.llGroup,
                R.id.llPill, R.id.llPsychometrics};
        String[] sets = {"family", "wedding", "baby", "education", "clinical", "group", "psychiatry", "psychoanalysis"};
        int[] counts = {5, 5, 5, 3, 5, 3, 2, 2};
        for (int t = 0; t < tiles.length; t++) {
            click(tagged(DepartmentFragment.TAG).getView(), tiles[t]);
            ListView list = tagged(ContentsFragment.TAG).getView().findViewById(R.id.list_content);
            // The set name is the failure message, so a wrong count names the tile.
            assertEquals(sets[t], counts[t], list.getAdapter().getCount());
            for (int i = 0; i < counts[t]; i++) {
                // five-article sets list their fifth first
                String file = sets[t] + (counts[t] == 5 ? (i + 4) % 5 + 1 : i + 1) + ".txt";
                String article = ((Content) list.getAdapter().getItem(i)).getContent();
                assertFalse(file, article.isEmpty());
                assertEquals(file, AssetReader.readAssetFile(file, MyApplication.appContext), article);
            }
            // Back returns to DepartmentFragment, whose view the next tile click needs.
            MyApplication.currentActivity.onBackPressed();
            idle(1000);
        }
        // This tile opens AnalyticalFragment rather than an article list.
        click(tagged(DepartmentFragment.TAG).getView(), R.id.llPsychometric);
        assertTrue(tagged(AnalyticalFragment.TAG) instanceof AnalyticalFragment);
    }

    @Test
    public void backLeavesTheNewestScreenFirst() {
        startMain();
        tapCard(0);
        click(tagged(DepartmentFragment.TAG).getView(), R.id.llFamily);
        tap((ListView) tagged(ContentsFragment.TAG).getView().findViewById(R.id.list_content), 0);
        drawer(R.id.llRelationWithUs);
        // Newest first: each back must remove exactly the top screen and leave the ones below it.
        Class<?>[] screens = {AboutUsFragment.class, DetailsContentsFragment.class, ContentsFragment.class,
                DepartmentFragment.class};
        for (Class<?> screen : screens) {
            assertNotNull(screen.getSimpleName(), shown(screen.asSubclass(Fragment.class)));
            MyApplication.currentActivity.onBackPressed();
            idle(1000);
            assertNull(screen.getSimpleName(), shown(screen.asSubclass(Fragment.class)));
        }
        assertNotNull(shown(HomeFragment.class));
        // Once all four pages are gone, home remains, and no back press reached it, so no exit
        // toast was shown.
        assertNull(toast());
    }

    @Test
    public void drawerEntriesWithoutPages() {
        MainActivity activity = startMain();
        // These entries open no tagged page: my-account switches to the profile tab, cooperation
        // starts a view intent, and exit finishes the activity.
        drawer(R.id.llMyAccount);
        assertNotNull(shown(MyAccountFragment.class));
        assertEquals(R.id.navigation_profile, MainActivity.bottomNavigation.getSelectedItemId());
        drawer(R.id.llCooperation);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        drawer(R.id.llExit);
        assertTrue(activity.isFinishing());
    }
}
