// Stand-in for the infinite cycle view pager library (com.gigamole.infinitecycleviewpager), which no
// registry serves: a ViewPager that, while auto scroll is on, turns a page every few seconds,
// forwards or backwards, round from the last page to the first (or the first to the last).
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    private static final int AUTO_SCROLL_INTERVAL = 2000;

    private final Handler handler = new Handler();
    private boolean autoScrollPositive;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1)
                setCurrentItem((getCurrentItem() + (autoScrollPositive ? 1 : count - 1)) % count, true);
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every page change scrolls for this many milliseconds (ViewPager keeps its scroller private). */
    public void setScrollDuration(final int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** true pages forwards (to the next page), false backwards. */
    public void startAutoScroll(boolean isAutoScrollPositive) {
        autoScrollPositive = isAutoScrollPositive;
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }
}
