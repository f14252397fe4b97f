/*
 * Measures a LinearLayout with its width spec on both axes.
 */
package ir.zalrorex.zalrorex.custome_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose height always equals its width.
 */
public class SquareViewWidth extends LinearLayout {

    public SquareViewWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
