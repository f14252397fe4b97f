/*
 * An ImageView subclass with only the constructor that layout inflation calls, adding no behavior
 * of its own.
 */
package ir.zalrorex.zalrorex.custome_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of a choice in the camera / gallery dialog.
 */
public class PlayGifView extends ImageView {

    public PlayGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
