/*
 * Shows a three-page flow in a ViewPager whose adapter is attached shortly after the view is
 * built, and marks progress on three step indicators as pages are selected. The pager and its last
 * index are held in static fields, so nextPage can advance the flow from outside this class while
 * a view exists. Unless the "isSetConsult" argument is true, the current consult case list is
 * reset to empty each time the view is created. onDestroyView clears the static pager only when it
 * still refers to this fragment's own pager.
 */
package ir.zalrorex.zalrorex.fragment.turning;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.AppState;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.custome_view.StatusView;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

public class TurningFragment extends Fragment {

    public static final String TAG = TurningFragment.class.getSimpleName();
    View rootView;
    private Unbinder unbinder;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    private boolean isReady = false;
    /**
     * Shared by all instances. It is set in onCreateView and may be set back to null in
     * onDestroyView, so nextPage needs a live view.
     */
    public static ViewPager viewPager;
    /**
     * Set to 2 once the three pages are added.
     */
    public static int lastPageIndex;
    private Boolean isSetConsult = false;


    /**
     * Moves forward by one page. On the last page, 2, ViewPager keeps the index at 2.
     */
    public static void nextPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public TurningFragment() {

    }


    private void setupPages(final ViewPager viewPager) {
        // The adapter is attached 100 ms later, unless the screen has been left by then. Until
        // then the pager has no pages and lastPageIndex keeps its previous value.
        MyApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the work if the fragment was detached during the delay, since getString
                // and getChildFragmentManager need an attached fragment.
                if (!isAdded())
                    return;
                TurningPagerAdapter adapter = new TurningPagerAdapter(getChildFragmentManager());
                adapter.addPage(new SelectDateFragment(), getString(R.string.navigation_turning_select_date));
                adapter.addPage(new FillIformationFragment(), getString(R.string.navigation_turning_fill_information));
                adapter.addPage(new RequestTurnFragment(), getString(R.string.navigation_turning_accept));
                lastPageIndex = adapter.getCount() - 1;
                viewPager.setAdapter(adapter);
                TypefaceUtil.applyTypeface(MyApplication.currentActivity, viewPager);

            }
        }, 100);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_turning, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);
        MainActivity.backButton.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSetConsult = bundle.getBoolean("isSetConsult");
        }
        Log.i(TAG, "isSetConsult: " + isSetConsult);
        if (!isSetConsult){
            Log.i(TAG, "isSetConsult1: " + isSetConsult);
            // Starts the current state with an empty consult case list unless the caller asked to
            // keep it.
            AppState.getInstance().getCurrent().setConsultCases(new ArrayList<String>());
        }

        // List order matches page positions: step1 is position 0 and step3 is position 2.
        final List<StatusView> statusViews = new ArrayList<StatusView>();
        statusViews.add((StatusView) rootView.findViewById(R.id.step1));
        statusViews.add((StatusView) rootView.findViewById(R.id.step2));
        statusViews.add((StatusView) rootView.findViewById(R.id.step3));

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        setupPages(viewPager);

        // The listener is set right away, but it only fires after the delayed adapter has been
        // attached.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Integer division: with instanceIndex 900, page 2 scrolls to 300 and page 1 to
                // -300. Page 0 leaves the scroll position unchanged.
                if (position == 2)
                    scrollView.setScrollX(AppState.getInstance().instanceIndex / 3);
                else if (position == 1)
                    scrollView.setScrollX(-(AppState.getInstance().instanceIndex / 3));

                // steps before the current page are done, the current one is active, the rest are pending
                for (int i = 0; i < position; i++)
                    statusViews.get(i).setStatus(StatusView.STATUS_ONLINE);
                // Example for position 1: step1 goes online, step2 and step3 go invisible, then
                // the next line sets step2 to away.
                for (int i = position; i < statusViews.size(); i++)
                    statusViews.get(i).setStatus(StatusView.STATUS_INVISIBLE);
                // Overrides the invisible status the loop above just set on the current step.
                statusViews.get(position).setStatus(StatusView.STATUS_AWAY);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound scrollView, so it must not be used after this point.
        unbinder.unbind();
        // Uses an identity check, so a pager already stored by a newer instance is left in place.
        if (viewPager == rootView.findViewById(R.id.viewpager))
            viewPager = null;
    }



    /**
     * Returns fragments in the order they were added. FragmentPagerAdapter calls getItem only when
     * the child manager lacks the fragment for that position.
     */
    public class TurningPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> pages = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();

        public TurningPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        public void addPage(Fragment object, String title) {
            pages.add(object);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
