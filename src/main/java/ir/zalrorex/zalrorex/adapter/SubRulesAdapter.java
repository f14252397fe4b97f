/*
 * Lists the sub-rule strings of one parent rule and labels each with its own index and the
 * parent's. RulesAdapter creates one per bind and passes the parent rule's position, which the
 * position field keeps.
 */
package ir.zalrorex.zalrorex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;

public class SubRulesAdapter extends BaseAdapter {

    private static final String TAG = SubRulesAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private ArrayList<String> items;
    /**
     * Index of the parent rule, counted from 0. The getView parameter positions is the sub-rule
     * index.
     */
    private int position;

    public SubRulesAdapter(Context context, ArrayList<String> results, int pos) {
        position = pos;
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
    public View getView(final int positions, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        try {
            String content = items.get(positions);
            if (view == null) {
                view = inflater.inflate(R.layout.item_sub_rules, null, false);
            }

            // The log puts the parent first, so parent 2 and sub 0 log "2-1 - text".
            Log.i(TAG, "getView: " + position + "-" + (positions + 1) + " - " + content);

            TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
            TextView tvContent = view.findViewById(R.id.tvContent);
            // The label puts the sub index first and counts both from 1, so parent 2 and sub 0
            // give "1-3 - text".
            tvContent.setText((positions + 1) + "-" + (position + 1) + " - " + content);

            return view;
        } catch (Exception e) {
            // Failures are logged by message only, and the row is returned as it stands.
            Log.i(TAG, e.getMessage());
        }
        return view;
    }
}
