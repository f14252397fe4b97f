/*
 * Runs the first-launch intro as a swipeable pager with a page indicator and a next button. Four
 * parallel arrays give each page its icon, title, description and color. The button advances one
 * page, or finishes the intro on the last page, and the page listener switches the button image to
 * a tick on that page. Finishing saves the intro preference and then opens MainActivity or the
 * registration fragment, depending on the stored registration state.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.adapter.IntroPagerAdapter;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import me.relex.circleindicator.CircleIndicator;

public class AppIntroFragment extends Fragment {

    public static String TAG = AppIntroFragment.class.getSimpleName();
    View rootView;

    private IntroPagerAdapter pagerAdapter;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.nextStep)
    ImageView nextStep;

    /**
     * The arrays are indexed by page position and must all have the same length, because the last
     * page is found from pageIcons.length - 1 alone.
     */
    private int[] pageIcons = {
            R.drawable.ic_intro1,
            R.drawable.ic_intro2,
            R.drawable.ic_intro3,
    };

    private String[] pageDescriptions = {
            "یافتن بهترین مشاور \n در سریع ترین زمان",
            "امکان مشاوره غیرحضوری \n برای همه نقاط ایران",
            "تجربه محیطی امن و \nپاسخ گویی حرفه ای",
    };

    private String[] pageTitles = {
            "مدیریت زمان",
            "مشاوره غیرحضوری",
            "احساس آرامش",
    };

    /**
     * Color strings are handed to the adapter as hex text.
     */
    private String[] pageColors = {
            "#314f69",
            "#12818d",
            "#05acbe",
    };

    private Unbinder unbinder;


    /**
     * Sets the preference before either branch. A registered user gets MainActivity, and the
     * current activity is finished so back does not return to the intro. Anyone else is shown
     * RegisterFragment.
     */
    private void finishIntro() {

        MyApplication.preferences.setShowAppIntro(true);

        if (MyApplication.preferences.isRegisterComplete()) {

            Intent mainIntent = new Intent(MyApplication.currentActivity, MainActivity.class);
            MyApplication.currentActivity.startActivity(mainIntent);
            MyApplication.currentActivity.finish();

        } else {

            FragmentNavigator.showFragment(new RegisterFragment(), RegisterFragment.TAG, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_app_intro, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        // Built with the application context and the four page arrays.
        pagerAdapter = new IntroPagerAdapter(
                MyApplication.appContext,
                pageIcons,
                pageTitles,
                pageDescriptions,
                pageColors
        );

        viewPager.setAdapter(pagerAdapter);

        CircleIndicator indicator = rootView.findViewById(R.id.indicator);
        // Attached after setAdapter so the indicator follows the pager's pages.
        indicator.setViewPager(viewPager);

        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: " + viewPager.getCurrentItem());

                // Example with three pages: the last index is 2, so taps on pages 0 and 1 move to
                // 1 and 2, and a tap on page 2 calls finishIntro.
                if (viewPager.getCurrentItem() == pageIcons.length - 1) {
                    finishIntro();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                Log.i(TAG, "onClick: " + viewPager.getCurrentItem());

                // Swiping back from the last page restores the next arrow, so the image always
                // matches the current page after any page change.
                if (position == pageIcons.length - 1) {
                    nextStep.setImageResource(R.drawable.ic_tik);
                } else {
                    nextStep.setImageResource(R.drawable.ic_next_white);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        return rootView;
    }

    /**
     * Unbinds here in onDestroyView. A second unbind throws IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
