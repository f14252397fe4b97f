/*
 * Shows a horizontal infinite-cycle pager that HomePagerAdapter fills, styled with the app
 * typeface. Only on a display where the preference flag is still false, it auto-scrolls the pager
 * for five seconds as a hint. A delayed task on MyApplication.mainHandler then stops the scroll
 * and sets the flag, so later displays stay still.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.adapter.HomePagerAdapter;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class HomeFragment extends Fragment {

    public  HorizontalInfiniteCycleViewPager viewPager ;
    public static String logTag = HomeFragment.class.getSimpleName();


    public HomeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);

        // Setup runs in onViewCreated, after onCreateView has returned the inflated tree, so this
        // lookup finds the pager in the given view.
        viewPager= (HorizontalInfiniteCycleViewPager) view.findViewById(R.id.hicvp);
        viewPager.setAdapter(new HomePagerAdapter(getContext()));


        // scroll the pager once for a few seconds until it has been shown
        if (!MyApplication.preferences.isAutoScrollCategory()){
            // Each scroll animation is set to take 1000 ms.
            viewPager.setScrollDuration(1000);
            viewPager.startAutoScroll(true);
            // The flag is written only inside this runnable, 5 * 1000 = 5000 ms after scrolling
            // starts. A view recreated before then still reads false and starts scrolling again.
            MyApplication.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.stopAutoScroll();
                    MyApplication.preferences.setAutoScrollCategory(true);
                }
            }, 5 * 1000);
        }
    }
}
