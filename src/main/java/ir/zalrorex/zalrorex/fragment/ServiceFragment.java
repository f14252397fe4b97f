/*
 * Shows the services screen, underlines the analytical label, and opens AnalyticalFragment through
 * FragmentNavigator.showFragmentAnimated when the llAnalytical view is tapped. Views are bound in
 * onCreateView and released in onDestroyView with the stored Unbinder.
 */
package ir.zalrorex.zalrorex.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class ServiceFragment extends Fragment {
    /**
     * Only the label is held as a field; the llAnalytical click target is reached only through the
     * click binding.
     */
    @BindView(R.id.tvAnalytical)
    TextView tvAnalytical;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_service, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        // The underline is added to the existing flags, such as anti-aliasing.
        tvAnalytical.setPaintFlags(tvAnalytical.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return rootView;
    }

    @OnClick(R.id.llAnalytical)
    void onAnalyticalPress() {
        // A new AnalyticalFragment is created on every tap. The two flags, true then false, are
        // passed unchanged to FragmentNavigator.
        FragmentNavigator.showFragmentAnimated(new AnalyticalFragment(), AnalyticalFragment.TAG, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
