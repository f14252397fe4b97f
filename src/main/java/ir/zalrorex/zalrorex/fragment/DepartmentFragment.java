/*
 * Shows a menu of department cards and opens the matching screen when one is tapped. Eight of the
 * cards open a new ContentsFragment whose arguments carry that card's departmentId, from 1 through
 * 8. The llPsychometric card opens AnalyticalFragment instead. onCreateView inflates the layout,
 * binds the click handlers through ButterKnife, shows the shared back button and applies the app
 * typeface. onDestroyView releases the bindings. The ContentsFragment handlers differ only in the
 * number they store, so the receiving fragment alone decides what each id means.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class DepartmentFragment extends Fragment {
    public static String TAG = "DepartmentFragment";
    View rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_department, container, false);
        // Binding runs after inflation because its view lookups search rootView; the returned
        // Unbinder is kept so onDestroyView can undo the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // backButton is a static field on MainActivity, so this changes the activity's shared
        // toolbar state rather than a view owned by this fragment.
        MainActivity.backButton.setVisibility(View.VISIBLE);
        //Typeface
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);
        return rootView;
    }

    @OnClick(R.id.llFamily)
    void onFamilyClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        // The key "departmentId" must match the key ContentsFragment reads; a fresh fragment and
        // Bundle are built on every tap, so tapping llWedding, for example, always sends 2.
        b.putInt("departmentId", 1);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llWedding)
    void onWeddingClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        b.putInt("departmentId", 2);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llBaby)
    void onBabyClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        b.putInt("departmentId", 3);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llEducation)
    void onllEducationClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        b.putInt("departmentId", 4);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llClinical)
    void onllClinicalClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        b.putInt("departmentId", 5);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llGroup)
    void onllGroupClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        b.putInt("departmentId", 6);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llPill)
    void onllPillClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        b.putInt("departmentId", 7);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llPsychometrics)
    void onllPsychometricsClick() {
        ContentsFragment df = new ContentsFragment();
        Bundle b = new Bundle();
        b.putInt("departmentId", 8);
        df.setArguments(b);
        FragmentNavigator.showFragmentAnimated(df, ContentsFragment.TAG, true, false);
    }

    @OnClick(R.id.llPsychometric)
    void onllPsychometricClick() {
        // Unlike the other cards, this one passes no arguments and opens AnalyticalFragment rather
        // than ContentsFragment.
        FragmentNavigator.showFragmentAnimated(new AnalyticalFragment(), AnalyticalFragment.TAG, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() removes the click listeners, so the destroyed
        // views no longer call into this fragment.
        unbinder.unbind();
    }
}
