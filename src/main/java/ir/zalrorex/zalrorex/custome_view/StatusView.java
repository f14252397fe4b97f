package ir.zalrorex.zalrorex.custome_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.zalrorex.zalrorex.attrs.StatusViewAttrs;

/**
 * Horizontal row holding a caption TextView followed by a status icon. Only the two-argument
 * constructor builds these children, so setStatus needs an instance created through it.
 */
public class StatusView  extends LinearLayout {

    public static int  STATUS_INVISIBLE=3;
    public static int  STATUS_ONLINE=2;
    public static int  STATUS_AWAY=1;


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
        // LayoutParams sizes are raw pixels, so the icon is 38x38 px whatever the screen density.
        statusIcon.setLayoutParams(new LayoutParams(38, 38));
        addView(statusIcon);


        attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                StatusViewAttrs.StatusView,
                0, 0);
        try {
            // styleable indices: 0 status, 1 text, 2 text color, 3 text size
            setStatus(attributes.getInteger(0,1));
            textView.setText(attributes.getString(1));
            // setTextSize(float) is in sp, so the default gives 14 sp text.
            textView.setTextSize(attributes.getInteger(3,14));
            textView.setTextColor(attributes.getColor(2, getResources()
                    .getColor(android.R.color.black)));

        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws. It must not
            // be read after this.
            attributes.recycle();
        }

    }

    /**
     * Values other than 1, 2 and 3 leave the current icon unchanged.
     */
    public void setStatus(int status) {
        switch (status)
        {
            case 3:
                statusIcon.setImageResource(android.R.drawable.presence_invisible);
                break;
            case 2:

                statusIcon.setImageResource(android.R.drawable.presence_online);
                break;
            case 1:
                statusIcon.setImageResource(android.R.drawable.presence_away);

                break;
        }
    }

}
