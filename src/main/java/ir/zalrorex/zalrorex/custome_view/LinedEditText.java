/*
 * Draws light gray rules behind an EditText's text, one per line height, before the text itself.
 */
package ir.zalrorex.zalrorex.custome_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText ruled under each line, written or still empty.
 */
public class LinedEditText extends EditText {

    private Paint paint = new Paint();

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One rule under each baseline, from the top of the box to the bottom of what is shown.
        int lineHeight = getLineHeight();
        // y starts at the first baseline modulo the line height, so every rule lands on a
        // baseline; the bound adds getScrollY so rules continue into scrolled content.
        for (int y = getLineBounds(0, null) % lineHeight; y < getScrollY() + getHeight(); y += lineHeight) {
            // The 2 pixel drop places the rule just under the baseline, between the paddings.
            canvas.drawLine(getPaddingLeft(), y + 2, getWidth() - getPaddingRight(), y + 2, paint);
        }
        // Called after the rules so the text is drawn over them.
        super.onDraw(canvas);
    }
}
