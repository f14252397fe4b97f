/*
 * Walks a view tree depth first and sets MyApplication.appFont on each TextView it reaches,
 * descending into groups without styling them. Any exception is printed rather than thrown, so a
 * failure partway leaves the earlier views already styled.
 */
package ir.zalrorex.zalrorex.typeface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.zalrorex.zalrorex.app.MyApplication;

public class TypefaceUtil {

    /**
     * Applies the application font to every TextView in the given view tree.
     */
    public static void applyTypeface(Context context, View view) {
        // The context is only passed down the recursion and is never read.
        try {

                if (view instanceof ViewGroup) {

                    ViewGroup viewGroup = (ViewGroup) view;

                    for (int i = 0; i < viewGroup.getChildCount(); i++) {

                        View child = viewGroup.getChildAt(i);
                        applyTypeface(context, child);

                    }

                } else if (view instanceof TextView) {

                    TextView textView = (TextView) view;
                    textView.setTypeface(MyApplication.appFont);

                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
