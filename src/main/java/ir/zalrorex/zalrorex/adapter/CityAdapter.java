/*
 * Feeds a list of City objects to an AdapterView, one item_city row per city showing its name. The
 * adapter keeps the caller's list by reference, so changes to that list appear only after the
 * owner calls notifyDataSetChanged.
 */
package ir.zalrorex.zalrorex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.model.City;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {

    private static final String TAG = CityAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private ArrayList<City> items;

    public CityAdapter(Context context, ArrayList<City> results) {
        items = results;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row position doubles as the id, so ids do not stay fixed when the list changes.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.item_city, null, false);
            // Fonts are applied only when a row is first inflated, and a recycled convertView
            // already carries them.
            TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);

        }
        City item = items.get(position);
        TextView cityName = view.findViewById(R.id.cityName);
        cityName.setText(item.getName());

        return view;
    }
}
