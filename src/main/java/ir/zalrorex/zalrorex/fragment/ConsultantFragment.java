/*
 * Shows a city spinner and the consultants of the chosen city. onCreateView binds the views, fills
 * the spinner with three cities and creates the adapter over the items list. loadCity then refills
 * that same list in place from fixed entries whenever the spinner selection changes. A tapped row
 * is stored in AppState and ConsultantDetailsFragment is pushed. The views are unbound again in
 * onDestroyView.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.adapter.CityAdapter;
import ir.zalrorex.zalrorex.adapter.ConsultantAdapter;
import ir.zalrorex.zalrorex.app.AppState;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.model.City;
import ir.zalrorex.zalrorex.model.Consultant;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;

/**
 * Consultants of the city chosen in spinnerCity. A tap makes the consultant AppState's current
 * one and opens ConsultantDetailsFragment.
 */
public class ConsultantFragment extends Fragment {
    public static String logTag = "ConsultantFragment";

    @BindView(R.id.listViewConsultant)
    ListView listViewConsultant;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;

    /**
     * The adapter keeps this same list instance, so it is refilled in place, never replaced.
     */
    ArrayList<Consultant> items;
    ConsultantAdapter adapter;
    private Unbinder unbinder;

    /**
     * Positions follow the order of the cities added in onCreateView.
     */
    public void loadCity(int position) {
        // Clearing first means a position with no case, such as 3 or more, leaves the list empty.
        items.clear();
        switch (position) {
            case 0:
                // Arguments follow the Consultant constructor; the strings after the image
                // resource become the consult cases, so each entry may list a different number of
                // them.
                items.add(new Consultant("کاوه", "رستمی", "روانشناسی بالینی", "روان‌درمانگر",
                        "مشاوره فردی، روان درمانی، درمان افسردگی و اضطراب",
                        "دکترای روانشناسی بالینی", "کارشناسی ارشد روانشناسی بالینی", "کارشناسی روانشناسی",
                        "rostami@example.com", "kaveh.rostami", "kaveh_rostami", "http://example.com/rostami",
                        R.drawable.ic_profile_gray, "مشاوره فردی", "روان درمانی"));
                items.add(new Consultant("نسرین", "کیانی", "مشاوره خانواده", "مشاور خانواده",
                        "مشاوره خانواده، مشاوره پیش از ازدواج، زوج درمانی",
                        "", "کارشناسی ارشد مشاوره خانواده", "کارشناسی مشاوره",
                        "kiani@example.com", "nasrin.kiani", "nasrin_kiani", "http://example.com/kiani",
                        R.drawable.ic_profile_gray, "مشاوره خانواده", "مشاوره پیش از ازدواج"));
                // No strings follow the image resource here, so this consultant's case list is
                // empty.
                items.add(new Consultant("سیما", "رحیمی", "روانسنجی", "پژوهشگر",
                        "پژوهش و آزمون‌های روانسنجی",
                        "", "کارشناسی ارشد روانسنجی", "کارشناسی روانشناسی",
                        "rahimi@example.com", "sima.rahimi", "sima_rahimi", "http://example.com/rahimi",
                        R.mipmap.pajohandeh));
                break;
            case 1:
                items.add(new Consultant("رضا", "نادری", "مشاوره شغلی و تحصیلی", "مشاور",
                        "مشاوره شغلی، مشاوره تحصیلی، انتخاب رشته",
                        "دکترای مشاوره", "کارشناسی ارشد مشاوره", "",
                        "naderi@example.com", "reza.naderi", "reza_naderi", "http://example.com/naderi",
                        R.drawable.ic_profile_gray, "مشاوره شغلی", "مشاوره تحصیلی"));
                items.add(new Consultant("هانیه", "سلطانی", "روانشناسی کودک", "مشاور کودک و نوجوان",
                        "مشاوره کودک و نوجوان، مشکلات یادگیری",
                        "", "کارشناسی ارشد روانشناسی کودکان استثنایی", "کارشناسی روانشناسی",
                        "soltani@example.com", "hanieh.soltani", "hanieh_soltani", "http://example.com/soltani",
                        R.drawable.ic_profile_gray, "مشاوره کودک و نوجوان"));
                break;
            case 2:
                items.add(new Consultant("آزاده", "توکلی", "روانپزشکی", "روانپزشک",
                        "روانپزشکی بزرگسالان، درمان دارویی",
                        "دکترای پزشکی، تخصص روانپزشکی", "", "",
                        "tavakoli@example.com", "azadeh.tavakoli", "azadeh_tavakoli", "http://example.com/tavakoli",
                        R.drawable.ic_profile_gray, "روانپزشکی"));
                break;
        }
        // Without this the ListView keeps drawing the rows it had before the list changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_consultant, container, false);
        // Fills the @BindView fields; everything below uses them, so this has to run first.
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);
        // Like the other tab screens, this one hides the shared back button.
        MainActivity.backButton.setVisibility(View.GONE);

        ArrayList<City> cities = new ArrayList<>();
        cities.add(new City("تهران"));
        cities.add(new City("مشهد"));
        cities.add(new City("اصفهان"));
        // Spinner positions 0, 1 and 2 match the cases in loadCity, so adding or reordering a city
        // here needs the same change there.
        spinnerCity.setAdapter(new CityAdapter(MyApplication.appContext, cities));

        items = new ArrayList<>();
        // Built over the same items list that loadCity clears and refills.
        adapter = new ConsultantAdapter(MyApplication.appContext, items);
        listViewConsultant.setAdapter(adapter);
        // Fills the list for the first city before any selection event arrives.
        loadCity(0);

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces the list contents with that city's consultants.
                loadCity(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listViewConsultant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // items.get(position) relies on the rows following the list order. The chosen
                // consultant is passed only through AppState, since the new fragment is created
                // without arguments.
                AppState.getInstance().setCurrent(items.get(position));
                FragmentNavigator.showFragmentAnimated(new ConsultantDetailsFragment(), ConsultantDetailsFragment.TAG, true, false);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view is destroyed; items and adapter stay on the
        // fragment and are rebuilt by the next onCreateView.
        unbinder.unbind();
    }
}
