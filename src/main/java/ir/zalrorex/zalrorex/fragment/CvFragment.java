/*
 * Inflates the fixed CV layout and gives its view tree the app typeface; it binds and wires
 * nothing else.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class CvFragment extends Fragment {


    public CvFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cv, container, false);
        // The typeface is applied before the view is returned, so the text is styled on first
        // display. It uses MyApplication.currentActivity, not this fragment's host.
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);


        return view;
    }
}
