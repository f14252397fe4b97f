/*
 * Drives the home screen's ViewPager with four fixed cards, each an icon plus a Persian title
 * taken from the items array. instantiateItem inflates item_home, and bindItem fills it and sets a
 * click handler that picks the destination from the card's index. Three cards open a screen
 * through FragmentNavigator, and the second card instead launches an ACTION_VIEW intent for a web
 * address. Fonts and that intent go through MyApplication.currentActivity, so an activity must be
 * set there before pages are built or tapped.
 */
package ir.zalrorex.zalrorex.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.fragment.ConsultantFragment;
import ir.zalrorex.zalrorex.fragment.DepartmentFragment;
import ir.zalrorex.zalrorex.fragment.turning.TurningFragment;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class HomePagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Array order must match the switch in bindItem. Index 0 opens DepartmentFragment, 1 the web
     * page, 2 TurningFragment and 3 ConsultantFragment, so reordering here needs the same change
     * there.
     */
    private final HomeItem[] items = {
            new HomeItem(R.drawable.ic_department, "دپارتمان‌ها"),
            new HomeItem(R.drawable.ic_note, "درخواست همکاری"),
            new HomeItem(R.drawable.ic_calendar, "نوبت‌دهی آنلاین"),
            new HomeItem(R.drawable.ic_team, "مشاوران")
    };

    public HomePagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The method is static, so it needs no adapter instance. The final position is captured by the
     * listener and decides where a tap goes.
     */
    public static void bindItem(View view, HomeItem item, final int position) {
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
        TextView txtItem = (TextView) view.findViewById(R.id.txt_item);
        txtItem.setText(item.getTitle());
        ImageView imgItem = (ImageView) view.findViewById(R.id.img_item);
        imgItem.setImageResource(item.getImageRes());

        CardView cardView = view.findViewById(R.id.cardView);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment ;
                String TAG;
                switch (position) {
                    case 0:
                        fragment = new DepartmentFragment();
                        TAG = DepartmentFragment.TAG;
                        break;
                    case 1:
                        // Opens the cooperation request page in the browser
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://company.example/wp/hamkari/android-application/"));
                        MyApplication.currentActivity.startActivity(intent);
                        return;
                    case 2:
                        // Marks the matching bottom-navigation tab as selected before the fragment
                        // is shown.
                        MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_turn);
                        fragment = new TurningFragment();
                        TAG = TurningFragment.TAG;
                        break;
                    case 3:
                        fragment = new ConsultantFragment();
                        TAG = ConsultantFragment.logTag;
                        break;
                    // Any index outside 0..3 falls back to the department screen. With four items
                    // this case is never reached.
                    default:
                        fragment = new DepartmentFragment();
                        TAG = DepartmentFragment.TAG;
                        break;
                }
                FragmentNavigator.showFragmentAnimated(fragment, TAG, true, false);
            }
        });
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys and rebuilds
        // all pages instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HomeItem item = items[position];
        // The view is inflated against the container for its layout params but not attached,
        // because addView below does the attaching. Attaching it twice would throw.
        View view = inflater.inflate(R.layout.item_home, container, false);
        bindItem(view, item, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so equality of view and key
        // decides which page a view belongs to.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    public static class HomeItem {

        private int imageRes;
        private String title;

        public HomeItem(int imageRes, String title) {
            this.imageRes = imageRes;
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }

        public int getImageRes() {
            return this.imageRes;
        }
    }
}
