/*
 * Shows one content item that arrives through the fragment arguments: author, title, body text and
 * a drawable resource id. Picasso loads the image while a progress bar is visible, and
 * loadCallback hides the bar when the load ends. onCreateView binds the views, fills them from the
 * Bundle, styles the justified body text and starts the image load. The request button replaces
 * this screen with TurningFragment. onDestroyView cancels any pending image load before unbinding.
 */
package ir.zalrorex.zalrorex.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.custome_view.JustifiedTextView;
import ir.zalrorex.zalrorex.fragment.turning.TurningFragment;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class DetailsContentsFragment extends Fragment {
    public static String TAG = "DetailsContentsFragment";
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    JustifiedTextView tvDesc;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Drawable resource id read from the "image" argument in onCreateView and used only for the
     * Picasso load.
     */
    private int imageRes;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Both callbacks hide the progress bar, so it disappears whichever of onSuccess() or onError() is invoked.
     */
    Callback loadCallback = new Callback() {
        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_details_contents, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        MainActivity.backButton.setVisibility(View.VISIBLE);
        //Typeface
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);
        Bundle b = getArguments();
        if (b != null) {
            // Bundle.getInt returns 0 for a missing "image" key, and getString returns null for a
            // missing text key.
            imageRes = b.getInt("image");
            tvAuthor.setText(b.getString("author"));
            tvTitle.setText(b.getString("title"));
            tvDesc.setText(b.getString("content"));
        }
        // These style calls run after the text is set and whether or not arguments were present.
        tvDesc.setAlignment(Paint.Align.RIGHT);
        tvDesc.setLineSpacing(18);
        tvDesc.setTextColor(MyApplication.appContext.getResources().getColor(R.color.black));
        tvDesc.setTypeFace(MyApplication.appFont);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tvDesc.setPadding(5,5,5,5);
        tvDesc.setPadding(10,0,0,10);
        // The load starts only after binding because loadCallback touches progressBar; passing the
        // callback here is what hides the bar when loading finishes.
        Picasso.with(MyApplication.appContext).load(imageRes).into(image, loadCallback);

        return rootView;
    }

    @OnClick(R.id.llRequest)
    void onRequestPress() {
        // This fragment is removed in its own transaction before TurningFragment is shown.
        MyApplication.fragmentManager.beginTransaction().remove(this).commit();
        Fragment fragment = new TurningFragment();
        Bundle bundle = new Bundle();
        // TurningFragment receives isSetConsult as false when it is opened from this screen.
        bundle.putBoolean("isSetConsult", false);
        fragment.setArguments(bundle);
        FragmentNavigator.showFragmentAnimated(fragment, TurningFragment.TAG, true, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending load is cancelled before unbind() nulls image and progressBar, so Picasso
        // neither writes into the old ImageView nor runs loadCallback against a null progress bar.
        Picasso.with(MyApplication.appContext).cancelRequest(image);
        unbinder.unbind();
    }
}
