/*
 * Builds intro slides from parallel arrays: slide i shows images[i], titles[i], descriptions[i]
 * and colors[i] as its background. The page count comes from images alone, so the other three
 * arrays must be at least as long, or instantiateItem throws ArrayIndexOutOfBoundsException.
 */
package ir.zalrorex.zalrorex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

public class IntroPagerAdapter extends PagerAdapter {

    private int[] images;
    private String[] titles, descriptions, colors;
    private LayoutInflater inflater;


    public IntroPagerAdapter(Context context, int[] images, String[] titles, String[] desc, String[] colors) {
        this.titles = titles;
        this.descriptions = desc;
        this.images = images;
        this.colors = colors;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The cast assumes the root of item_app_intro is a RelativeLayout. Any other root type
        // throws ClassCastException here and in destroyItem.
        return view == ((RelativeLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_app_intro, container, false);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
        ((ImageView) view.findViewById(R.id.img)).setImageResource(images[position]);
        ((TextView) view.findViewById(R.id.txtTitle)).setText("" + titles[position]);
        ((TextView) view.findViewById(R.id.txtPage)).setText("" + descriptions[position]);
        ((ImageView) view.findViewById(R.id.background)).setBackgroundColor(Color.parseColor(colors[position]));

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

}
