/*
 * Binds Consultant objects to item_consultant rows, filling in the full name, job, field and
 * picture. It reads the list given to the constructor, so edits to that list appear after
 * notifyDataSetChanged, and the row position serves as the item id.
 */
package ir.zalrorex.zalrorex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.model.Consultant;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;

public class ConsultantAdapter extends BaseAdapter {

    private static final String TAG = ConsultantAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private ArrayList<Consultant> items;

    public ConsultantAdapter(Context context, ArrayList<Consultant> results) {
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
        // A null convertView means there is no row to reuse, so a new one is inflated without
        // attaching it to a parent.
        if (view == null) {
            view = inflater.inflate(R.layout.item_consultant, null, false);
        }

        // Unlike the city list, fonts are reapplied on every bind, including recycled rows.
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
        Consultant item = items.get(position);
        TextView tvConsultantName = view.findViewById(R.id.tvConsultantName);
        TextView tvConsultantJob = view.findViewById(R.id.tvConsultantJob);
        TextView tvField = view.findViewById(R.id.tvField);
        ImageView consultantPic = view.findViewById(R.id.consultantPic);

        // The full name is the first and last name joined by one space, so "A" and "B" give "A B".
        tvConsultantName.setText(item.getFirstName() + " " + item.getLastName());
        tvField.setText(item.getField());
        // getImageRes is passed as a drawable resource id, not as a bitmap or address.
        consultantPic.setImageResource(item.getImageRes());
        tvConsultantJob.setText(item.getJob());


        return view;
    }
}
