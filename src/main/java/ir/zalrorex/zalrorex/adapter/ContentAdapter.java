/*
 * Fills item_contents rows from Content objects with a title, body text, author and thumbnail
 * drawable. The whole bind runs inside a try block. Any exception is logged with its message, and
 * the method returns whatever view it had at that point, which for a fresh row can still be null.
 * Item ids are simply row positions.
 */
package ir.zalrorex.zalrorex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.model.Content;
import ir.zalrorex.zalrorex.custome_view.SquareViewWidth;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.util.ArrayList;

public class ContentAdapter extends BaseAdapter {

    private static final String TAG = ContentAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private ArrayList<Content> items;

    public ContentAdapter(Context context, ArrayList<Content> results) {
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
            TypefaceUtil.applyTypeface(MyApplication.currentActivity,view);
            // The item is fetched before inflating, so an out-of-range position throws before any
            // view is created.
            Content item = items.get(position);
            if (view == null) {
                view = inflater.inflate(R.layout.item_contents, null, false);
            }

            final LinearLayout lloader = view.findViewById(R.id.lloader);

            // Each bind is logged with the position and the current list size, for example
            // "getView: 3  10".
            Log.i(TAG, "getView: " + position + "  " + items.size());
            // Fonts are applied here, after inflation, so a newly inflated row is styled too.
            TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvDesc = view.findViewById(R.id.tvDesc);
            TextView tvAuthor = view.findViewById(R.id.tvAuthor);
            ImageView item_image = view.findViewById(R.id.item_image);
            SquareViewWidth llImage = view.findViewById(R.id.llImage);

            tvTitle.setText(item.getTitle());
            // The Content's body text goes into the description field.
            tvDesc.setText(item.getContent());
            tvAuthor.setText(item.getAuthor());
            // getThumbnail is used as a drawable resource id.
            item_image.setImageResource(item.getThumbnail());

            return view;
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
        return view;
    }
}
