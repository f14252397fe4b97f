/*
 * Shows the analytical screen, whose only action is a request button that switches to the turning
 * flow. onRequestPress selects the turn tab in MainActivity's bottom navigation, removes this
 * fragment through the shared fragment manager, and opens a TurningFragment with isSetConsult set
 * to false.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import ir.zalrorex.zalrorex.fragment.turning.TurningFragment;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class AnalyticalFragment extends Fragment {

    public static String TAG = AnalyticalFragment.class.getSimpleName();

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_analytical, container, false);

        // Binding is needed here for the @OnClick handler. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);


        return view;
    }

    @OnClick(R.id.llRequest)
    void onRequestPress() {

        // Relies on MainActivity's static bottomNavigation already being set.
        MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_turn);

        // commit is asynchronous, so the removal runs later on the main thread, not before the
        // next lines.
        MyApplication.fragmentManager.beginTransaction()
                .remove(this)
                .commit();

        Fragment fragment = new TurningFragment();

        Bundle args = new Bundle();
        // TurningFragment reads this flag from its arguments. false is passed for this entry
        // point.
        args.putBoolean("isSetConsult", false);

        fragment.setArguments(args);

        FragmentNavigator.showFragmentAnimated(fragment, TurningFragment.TAG, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
