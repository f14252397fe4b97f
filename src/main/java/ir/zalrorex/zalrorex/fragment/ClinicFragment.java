/*
 * Builds the clinic screen. onCreateView inflates the layout, binds the slider field through
 * ButterKnife and fills the slider with three drawable slides. It then hands off to setupTabs,
 * which attaches a three-page adapter to the ViewPager and links the TabLayout to it. The context
 * field is set in onCreateView before setupTabs reads it for the font asset, so that order must
 * stay. onDestroyView stops the slider before unbinding, because unbinding sets imgSlider to null.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Clinic screen with an image slider above three tabs. It implements the two slider listener
 * interfaces so it can be passed to the listener calls below. All four callbacks are empty, so
 * slider events do nothing here.
 */
public class ClinicFragment extends Fragment implements ViewPagerEx.OnPageChangeListener,
        BaseSliderView.OnSliderClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so it is usable only between those two calls.
     */
    @BindView(R.id.slider)
    SliderLayout imgSlider;
    /**
     * Holds the host activity from getActivity(); setupTabs needs it for the asset manager when it
     * loads the tab font.
     */
    private Context context;
    View rootView;
    public static String TAG = "ClinicFragment";
    private Unbinder unbinder;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    public ClinicFragment() {
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the three pages to this fragment rather than to the
        // activity. Pages are added before setAdapter, so getCount already returns 3 when the
        // pager first asks.
        ClinicPagerAdapter adapter = new ClinicPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new CvFragment(), getString(R.string.cv));
        adapter.addFragment(new ServiceFragment(), getString(R.string.service));
        adapter.addFragment(new MapFragment(), getString(R.string.map));
        viewPager.setAdapter(adapter);
    }

    private void setupTabs(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // Index 1 is the second page added above, so the screen opens on the service tab instead
        // of the first one.
        viewPager.setCurrentItem(1);

        tabLayout = view.findViewById(R.id.tabs);
        // Tab views exist only after setupWithViewPager creates them from the adapter titles, so
        // the font loop below must run after this call.
        tabLayout.setupWithViewPager(viewPager);
        // apply the app font to every tab title
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.otf");
        // The first child of the TabLayout is the strip that holds one view group per tab; only
        // the TextView children of each tab get the typeface, and children of other types are
        // skipped.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(face);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_clinic, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        context = getActivity();
        // The activity's static back button is hidden while this screen is built.
        MainActivity.backButton.setVisibility(View.GONE);

        CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapse_toolbar);
        // Turns off the collapsing toolbar's own title text so that no title is drawn over the
        // slider.
        collapsingToolbar.setTitleEnabled(false);

        // Maps each slide caption to a drawable id. HashMap keeps no insertion order, so the
        // slides may appear in a different order than these put calls.
        HashMap<String, Integer> url_maps = new HashMap<>();
        url_maps.put("مرکز مشاوره نمونه 1", R.mipmap.slider);
        url_maps.put("مرکز مشاوره نمونه 2", R.mipmap.slider2);
        url_maps.put("مرکز مشاوره نمونه 3", R.mipmap.slider1);
        // Each of the three entries becomes one DefaultSliderView with a center-cropped image and
        // this fragment as its click listener.
        for (String name : url_maps.keySet()) {
            DefaultSliderView sliderView = new DefaultSliderView(MyApplication.appContext);
            sliderView
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);

            // keep the slide title in its bundle
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putString("extra", name);
            imgSlider.addSlider(sliderView);
            imgSlider.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
            imgSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            imgSlider.setCustomAnimation(new DescriptionAnimation());
            // Waits 4000 ms between automatic slide changes.
            imgSlider.setDuration(4000);
            imgSlider.addOnPageChangeListener(this);
        }
        setupTabs(rootView);
        return rootView;
    }

    private class ClinicPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists: index i in one matches index i in the other,
         * because addFragment always appends to both together.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ClinicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager instead of building a new one; a
            // position outside 0 to 2 throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The count is the number of addFragment calls, which is 3 here.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Gives the title for the tab at this index; setupWithViewPager reads it to label each
            // tab.
            return titles.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the slider's auto cycle before unbind, because unbind sets imgSlider to null and a
        // call after it would throw NullPointerException.
        imgSlider.stopAutoCycle();
        unbinder.unbind();
    }
}
