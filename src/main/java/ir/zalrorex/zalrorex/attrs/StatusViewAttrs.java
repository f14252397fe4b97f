package ir.zalrorex.zalrorex.attrs;

import ir.zalrorex.zalrorex.R;

public class StatusViewAttrs {

    // indices: 0 statusValue, 1 statusText, 2 statusTextColor, 3 statusTextSize
    public static final int[] StatusView = R.styleable.StatusView;
}
