/*
 * Shows a static map image. Tapping it opens a maps URL through an ACTION_VIEW intent after a 100
 * ms delay on the shared main handler. onCreateView applies the app-wide typeface first and then a
 * dedicated font to the address view, so the address keeps the dedicated font.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class MapFragment extends Fragment {
    View rootView;
    private Context context;
    private Unbinder unbinder;


    @BindView(R.id.imgMap)
    ImageView imgMap;

    private TextView addressView;
    public void applyAddressFont(View view) {
        // Reads this.context, so context has to be assigned before this runs. onCreateView keeps
        // that order.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/IRANSans.otf");

        // Runs after TypefaceUtil.applyTypeface in onCreateView, so this font replaces whatever
        // that call set on the address view.
        this.addressView =  view.findViewById(R.id.address);
        this.addressView.setTypeface(typeface);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        // Must come before applyAddressFont, which reads the context for its asset manager.
        context = getActivity();

        applyAddressFont(rootView);

        return rootView;
    }

    @OnClick(R.id.imgMap)
    void onMapPress(){

        // The intent is posted 100 ms later instead of started at once. Any exception, such as no
        // app handling the URL, is caught and only logged.
        MyApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?q=35.0000000,51.0000000(Example Office)&iwloc=A&hl=es"));
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls imgMap, so the delayed runnable above must not rely on it.
        unbinder.unbind();
    }
}
