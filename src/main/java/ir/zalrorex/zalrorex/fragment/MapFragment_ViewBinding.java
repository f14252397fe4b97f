/*
 * Binds MapFragment's imgMap field and makes the same view call onMapPress through a debounced
 * click. unbind nulls the field and detaches the listener.
 */
package ir.zalrorex.zalrorex.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;

public class MapFragment_ViewBinding implements Unbinder {
    private MapFragment target;

    /**
     * Kept separately from target.imgMap so unbind can still reach the view after it clears the
     * fragment field.
     */
    private View viewImgMap;

    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method. castView then checks that the
        // view is an ImageView before it is assigned.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imgMap, "field 'imgMap' and method 'onMapPress'");
        target.imgMap = butterknife.internal.Utils.castView(view, R.id.imgMap, "field 'imgMap'", ImageView.class);
        viewImgMap = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMapPress();
            }
        });
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        // A repeated unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMap = null;

        viewImgMap.setOnClickListener(null);
        viewImgMap = null;
    }
}
