/*
 * Presents a list of plain strings in item_spinner rows with the app's font applied. Only getView
 * is overridden, and BaseAdapter's getDropDownView calls it, so the open dropdown uses the same
 * row layout as the closed spinner. Row positions double as ids.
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
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    private static final String TAG = SpinnerAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private List<String> items;

    public SpinnerAdapter(Context context, List<String> results) {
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
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // Any exception is printed. The view is then returned as it stands, which can be
        // null if inflation never happened.
        try {
            // The item is read first, so a bad position throws before inflation and leaves view as
            // the caller's convertView.
            final String item = items.get(position);
            if (view == null) {
                view = inflater.inflate(R.layout.item_spinner, null, false);
            }
            // Fonts are reapplied on every bind, recycled rows included.
            TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
            final TextView spName = view.findViewById(R.id.spName);
            // The string is shown as given, and TextView shows a null entry as empty text.
            spName.setText(item);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
