/*
 * A horizontal, centred row that holds a text label and a presence icon. The two-argument
 * constructor builds both child views from the StatusView styled attributes. The statusValue
 * attribute picks the starting icon through setStatus and defaults to away. The text, the text
 * size (default 14) and the text colour (default black) come from the other attributes. Callers
 * can switch the icon later by passing one of the three STATUS_ codes to setStatus.
 */
package ir.zalrorex.zalrorex.custome_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.zalrorex.zalrorex.R;

public class StatusView  extends LinearLayout {

    /**
     * These codes are the only values setStatus reacts to, and the statusValue XML attribute is
     * read as one of them.
     */
    public static final int  STATUS_INVISIBLE=3;
    public static final int  STATUS_ONLINE=2;
    public static final int  STATUS_AWAY=1;


    ImageView statusIcon;
    TypedArray attributes;

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams( LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        addView(textView);
        statusIcon = new ImageView(context);
        // The 38 by 38 size is in raw pixels, so the icon's physical size varies with screen
        // density.
        statusIcon.setLayoutParams(new LayoutParams(38, 38));
        addView(statusIcon);


        attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.StatusView,
                0, 0);
        try {
            // statusIcon already exists at this point because it was created and added above, so
            // setStatus can set its image.
            setStatus(attributes.getInteger(R.styleable.StatusView_statusValue,STATUS_AWAY));
            textView.setText(attributes.getString(R.styleable.StatusView_statusText));
            textView.setTextSize(attributes.getInteger(R.styleable.StatusView_statusTextSize,14));
            textView.setTextColor(attributes.getColor(R.styleable.StatusView_statusTextColor, getResources()
                    .getColor(android.R.color.black)));

        } finally {
            // The attributes are read only inside this constructor, so the array is recycled as
            // soon as the reads finish, even if one of them throws.
            attributes.recycle();
        }

    }

    /**
     * Values other than the three STATUS_ constants leave the current icon unchanged.
     */
    public void setStatus(int status) {
        switch (status)
        {
            case STATUS_INVISIBLE:
                statusIcon.setImageResource(android.R.drawable.presence_invisible);
                break;
            case STATUS_ONLINE:

                statusIcon.setImageResource(android.R.drawable.presence_online);
                break;
            case STATUS_AWAY:
                statusIcon.setImageResource(android.R.drawable.presence_away);

                break;
        }
    }

}
