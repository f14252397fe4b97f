/*
 * A builder-style dialog for choosing a date, an hour and a minute from three wheel pickers.
 * Callers set fromDate, toDate (a day count added to a start day), the colours, cancelability and
 * a Callback, then call show(). show() binds the pickers, fills the date wheel through
 * formatDates, and limits the hour and minute wheels according to the current time. Change
 * listeners on the date and hour wheels move those limits as the user scrolls. Pressing accept
 * combines the three choices into one Date for onSelected.
 */
package ir.zalrorex.zalrorex.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.shawnlin.numberpicker.NumberPicker;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DTPicker {

    @BindView(R.id.date_picker)
    NumberPicker date_picker;
    @BindView(R.id.min_picker)
    NumberPicker min_picker;
    @BindView(R.id.hours_picker)
    NumberPicker hours_picker;
    private Callback listener;
    private Dialog dialog;
    /**
     * These are unset markers: show() reports through onError when fromDate is still null or
     * toDate is still -1.
     */
    private Date fromDate = null;
    private int toDate = -1;
    private boolean cancelable;
    private String label = null;
    /**
     * All three colours default to the same green until a setter replaces them.
     */
    private int selectedTextColor = Color.parseColor("#00ff00");
    private int textColor = Color.parseColor("#00ff00");
    private int dividerColor = Color.parseColor("#00ff00");
    private Unbinder unbinder;
    public static String TAG = "DTPicker";
    /**
     * Filled by formatDates. Position i is the Date behind the i-th label on date_picker, and
     * onClick indexes into it.
     */
    ArrayList<Date> dates;

    /**
     * Builds zero-padded labels from min to max inclusive, so the array has one label per picker
     * value. For example, (9, 20) gives 12 labels, "09" through "20".
     */
    private String[] formatRange(int min, int max) {


        int diff = max - min;

        String values[] = new String[diff + 1];
        for (int i = 0; i <= diff; i++) {
            values[i] = String.format(new Locale("en_US"), "%02d", min + i);

        }
        return values;
    }

    private String[] formatDates(Date fromDate, Date toDate) {


        ArrayList<Date> dates = DateUtils.getDatesBetween(fromDate, toDate);
        String[] datesFormat = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            DateUtils.DateFields dateFields = DateUtils.getDateFields(dates.get(i));
            // Each label is the weekday name, the day padded to two digits, and the month name,
            // all taken from DateUtils.getDateFields.
            datesFormat[i] = String.format(new Locale("en_US"), "%s %02d %s", dateFields.getDayName(), dateFields.getDay(), dateFields.getMonthName());
        }
        // The Date list is kept so that onClick can map the wheel position back to a Date.
        this.dates = dates;
        return datesFormat;
    }

    public DTPicker setToDate(int toDate) {
        this.toDate = toDate;
        return this;
    }

    public DTPicker setListener(Callback listener) {
        this.listener = listener;
        return this;
    }


    public DTPicker setFromDate(Date fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public DTPicker setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public int getToDate() {
        return toDate;
    }

    public DTPicker setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public DTPicker setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public DTPicker setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public Callback getListener() {
        return listener;
    }

    public DTPicker show() {
        this.dialog = new Dialog(MyApplication.currentActivity, R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        dialog.setContentView(R.layout.dialog_picker);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity, dialog.getWindow().getDecorView());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(wmlp);
        dialog.setCancelable(isCancelable());

        // Binding fills the three picker fields and attaches the click handlers, so it must come
        // before the pickers are styled below.
        unbinder = ButterKnife.bind(this, dialog);
        if (getFromDate() == null) {
            getListener().onError("fromDate param dismiss");

        }
        if (getToDate() == -1) {
            getListener().onError("toDate param dismiss");
        }
        ((TextView) dialog.findViewById(R.id.clock)).setTextColor(getSelectedTextColor());


        date_picker.setTypeface(MyApplication.appFont);

        date_picker.setDividerColor(getDividerColor());
        date_picker.setSelectedTextColor(getSelectedTextColor());
        date_picker.setTextColor(getTextColor());

        min_picker.setTypeface(MyApplication.appFont);
        min_picker.setDividerColor(getDividerColor());
        min_picker.setSelectedTextColor(getSelectedTextColor());
        min_picker.setTextColor(getTextColor());

        hours_picker.setTypeface(MyApplication.appFont);
        hours_picker.setDividerColor(getDividerColor());
        hours_picker.setSelectedTextColor(getSelectedTextColor());
        hours_picker.setTextColor(getTextColor());


        String dates[];
        // Before 19:00 the list runs from fromDate+2 to fromDate+toDate. From 19:00 on, the else
        // branch shifts both ends by three days, running from fromDate+3 to fromDate+3+toDate. For
        // example, with toDate 7 the end is fromDate+7 in the daytime and fromDate+10 in the
        // evening.
        if (DateUtils.now().getHours() < 19) {
            dates = formatDates(DateUtils.addDays(getFromDate(), 2), DateUtils.addDays(getFromDate(), getToDate()));
            // From 10:00 to 18:59 the hour wheel starts at the next hour and ends at 20. For
            // example, at 14:30 the hours run 15 to 20 and the minutes 31 to 59. Earlier than
            // 10:00, these wheels keep whatever range the layout gives them.
            if (DateUtils.now().getHours() > 9) {
                hours_picker.setMinValue(DateUtils.now().getHours() + 1);
                hours_picker.setDisplayedValues(formatRange((DateUtils.now().getHours() + 1), 20));
                hours_picker.setFormatter("%02d");
                hours_picker.setMaxValue(20);
                // At xx:59 the minutes would run 60 to 59, a range the picker cannot show.
                if (DateUtils.now().getMinutes() < 59) {
                    min_picker.setMinValue(DateUtils.now().getMinutes() + 1);
                    min_picker.setDisplayedValues(formatRange((DateUtils.now().getMinutes() + 1), 59));
                    min_picker.setFormatter("%02d");

                    min_picker.setMaxValue(59);
                }
            }
            // The date wheel's selected text turns red while position 0 carries these time limits.
            // The date listener restores the normal colour once the wheel leaves that position.
            date_picker.setSelectedTextColor(Color.parseColor("#ff0000"));
        } else {
            // The end date is counted from this shifted start, not from fromDate.
            Date date = DateUtils.addDays(getFromDate(), 3);
            dates = formatDates(date, DateUtils.addDays(date, getToDate()));
        }

        Log.i("OG", "build: " + dates.length);
        Log.i("OG", "build: " + getFromDate());
        Log.i("OG", "build: " + DateUtils.addDays(getFromDate(), 2));
        Log.i("OG", "build: " + getToDate());

        // The wheel's value is an index into the dates list, running from 0 to length-1 and
        // starting on the first date.
        date_picker.setDisplayedValues(dates);
        date_picker.setMaxValue(dates.length - 1);
        date_picker.setMinValue(0);
        date_picker.setValue(0);
        date_picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Returning to position 0 during the 10:00 to 18:59 window reapplies the next-hour
                // limit. The minutes are narrowed only if the hour wheel already sits on that next
                // hour.
                if (DateUtils.now().getHours() < 19 && DateUtils.now().getHours() > 9 && newVal == 0) {
                    date_picker.setSelectedTextColor(Color.parseColor("#ff0000"));
                    hours_picker.setMinValue(DateUtils.now().getHours() + 1);
                    hours_picker.setDisplayedValues(formatRange((DateUtils.now().getHours() + 1), 20));
                    hours_picker.setFormatter("%02d");
                    hours_picker.setMaxValue(20);
                    if (hours_picker.getValue() == DateUtils.now().getHours() + 1 && DateUtils.now().getMinutes() < 59) {
                        min_picker.setMinValue(DateUtils.now().getMinutes() + 1);
                        min_picker.setDisplayedValues(formatRange((DateUtils.now().getMinutes() + 1), 59));
                        min_picker.setFormatter("%02d");

                        min_picker.setMaxValue(59);
                    }
                }
                // Leaving position 0 restores the full 09 to 20 hour range and the 00 to 59 minute
                // range, along with the normal selected-text colour.
                if (oldVal == 0) {
                    date_picker.setSelectedTextColor(getSelectedTextColor());
                    hours_picker.setDisplayedValues(formatRange(9, 20));
                    hours_picker.setMinValue(9);
                    hours_picker.setMaxValue(20);
                    hours_picker.setFormatter("%02d");
                    min_picker.setDisplayedValues(formatRange(00, 59));
                    min_picker.setMinValue(00);
                    min_picker.setMaxValue(59);
                    min_picker.setFormatter("%02d");
                }
            }
        });

        hours_picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Landing on the next hour narrows the minutes to those after the current minute,
                // and leaving that hour widens them back. For example, at 14:30 moving to 15 shows
                // 31 to 59, and moving from 15 to 16 restores 00 to 59.
                if (newVal == DateUtils.now().getHours() + 1 && DateUtils.now().getMinutes() < 59) {
                    min_picker.setMinValue(DateUtils.now().getMinutes() + 1);
                    min_picker.setDisplayedValues(formatRange((DateUtils.now().getMinutes() + 1), 59));
                    min_picker.setFormatter("%02d");

                    min_picker.setMaxValue(59);
                }
                if (oldVal == DateUtils.now().getHours() + 1) {
                    min_picker.setDisplayedValues(formatRange(00, 59));
                    min_picker.setMinValue(00);
                    min_picker.setMaxValue(59);
                    min_picker.setFormatter("%02d");
                }
            }
        });

        this.dialog.show();
        return this;

    }


    /**
     * Copies the chosen hour and minute onto the selected Date, sets seconds to zero, and passes
     * it to onSelected before closing. The Date changed here is the same object held in dates.
     */
    @OnClick(R.id.btnAccept)
    void onClick() {

        int hours = hours_picker.getValue();
        int min = min_picker.getValue();
        Date date = dates.get(date_picker.getValue());
        Log.i(TAG, "onClick: " + date_picker.getValue());
        date.setHours(hours);
        date.setMinutes(min);
        date.setSeconds(0);
        getListener().onSelected(date);
        this.dialog.dismiss();
    }

    @OnClick(R.id.close)
    void onClickClose() {
        this.dialog.dismiss();

    }

    /**
     * Tapping the root layout closes the dialog whatever the cancelable setting is.
     */
    @OnClick(R.id.rlRoot)
    void onClickrlRoot() {
        this.dialog.dismiss();

    }

    /**
     * Results reach the caller here. onSelected receives the combined Date, and onError receives a
     * text naming a parameter that was not set.
     */
    public interface Callback {
        void onSelected(Date date);

        void onError(String e);

    }
}
