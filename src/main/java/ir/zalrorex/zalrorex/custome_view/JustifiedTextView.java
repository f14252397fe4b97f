/*
 * Adds thin wrappers over TextView setters and turns on inter-word justification where the
 * platform supports it.
 */
package ir.zalrorex.zalrorex.custome_view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView whose lines are stretched to the full width (inter-word justification, Android 8.0
 * and later); setAlignment places the lines that are not stretched, such as a paragraph's last.
 */
public class JustifiedTextView extends TextView {

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode exists only from API 26; older devices keep ragged lines.
        if (Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    public void setAlignment(Paint.Align align) {
        // Anything other than LEFT or RIGHT, so CENTER, centers horizontally.
        setGravity(align == Paint.Align.LEFT ? Gravity.LEFT
                : align == Paint.Align.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Only forwards to TextView.setTypeface, whose name differs by the case of one letter.
     */
    public void setTypeFace(Typeface typeface) {
        setTypeface(typeface);
    }

    // Extra space between lines, in pixels.
    public void setLineSpacing(int spacing) {
        // A multiplier of 1 keeps the normal line height, so spacing is the only extra.
        setLineSpacing(spacing, 1);
    }
}
