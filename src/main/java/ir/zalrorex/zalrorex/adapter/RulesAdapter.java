/*
 * Shows numbered rules, where each item_rules row holds a title, an optional body and an optional
 * nested list of sub-rules. Every bind builds a fresh SubRulesAdapter for the inner NestedListView
 * and passes it the rule's position, so sub-rules can be numbered against their parent. Exceptions
 * during binding are logged, and the current view, which may be null, is returned.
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
import ir.zalrorex.zalrorex.model.Rule;
import ir.zalrorex.zalrorex.custome_view.NestedListView;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;

public class RulesAdapter extends BaseAdapter {

    private static final String TAG = RulesAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private ArrayList<Rule> items;

    public RulesAdapter(Context context, ArrayList<Rule> results) {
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
        try {
            Rule item = items.get(position);
            if (view == null) {
                view = inflater.inflate(R.layout.item_rules, null, false);
            }

            TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvBody = view.findViewById(R.id.tvBody);
            NestedListView content = view.findViewById(R.id.content);

            // Numbering starts at 1, so position 0 with title T gives "ماده 1 ) T".
            tvTitle.setText("ماده " + String.valueOf(position + 1) + " ) " + item.getTitle());
            tvBody.setText(item.getBody());

            // Both branches set visibility because rows are recycled. A row hidden for an empty
            // body must be shown again for the next rule.
            if (item.getBody().isEmpty()) {
                tvBody.setVisibility(View.GONE);
            } else {
                tvBody.setVisibility(View.VISIBLE);
            }

            if (item.getSubRules() != null) {
                content.setVisibility(View.VISIBLE);
                // The inner list is styled flat, with no dividers between sub-rules and no
                // scrollbars of its own.
                content.setDivider(null);
                content.setVerticalScrollBarEnabled(false);
                content.setHorizontalScrollBarEnabled(false);

                // The adapter is built with the application context rather than the activity, and
                // fonts inside SubRulesAdapter still come from MyApplication.currentActivity.
                SubRulesAdapter adapter = new SubRulesAdapter(MyApplication.appContext, item.getSubRules(), position);
                content.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                content.setVisibility(View.GONE);
            }

            return view;
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
        return view;
    }
}
