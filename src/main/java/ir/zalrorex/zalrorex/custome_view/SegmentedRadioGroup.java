/*
 * onFinishInflate restyles the group and every child once the layout has added them. The group's
 * frame and each button's checked fill come from segment, which scales corner radius and stroke by
 * display density. Each button also loses its radio circle, centers its text and switches text
 * color between white and COLOR by checked state.
 */
package ir.zalrorex.zalrorex.custome_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup drawn as one segmented control: a rounded frame around equal, side by side buttons,
 * the checked one filled. The RadioButtons must be given in the layout.
 */
public class SegmentedRadioGroup extends RadioGroup {

    /**
     * Used for the stroke, the checked fill and the unchecked text.
     */
    private static final int COLOR = Color.parseColor("#1A237E");

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private GradientDrawable segment(int fill) {
        GradientDrawable drawable = new GradientDrawable();
        // Eight density-independent pixels: 16 pixels at a density of 2.0.
        drawable.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        drawable.setColor(fill);
        // The cast truncates, so a density of 1.5 gives a 1 pixel stroke.
        drawable.setStroke((int) getResources().getDisplayMetrics().density, COLOR);
        return drawable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBackground(segment(Color.TRANSPARENT));
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton button = (RadioButton) getChildAt(i);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, segment(COLOR));
            // The empty state set matches every state, so it has to come after the checked entry
            // or it would always win.
            background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            // Zero width with weight 1 shares the row equally between the buttons.
            button.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            button.setBackground(background);
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{Color.WHITE, COLOR}));
        }
    }
}
