/*
 * Keeps a Persian year, month and day alongside the GregorianCalendar state, recomputed by
 * calculatePersianDate whenever set, setTimeInMillis or setTimeZone runs. The conversion turns the
 * instant into a day count, hands it to PersianCalendarUtils.julianToPersian and unpacks the
 * packed result into the three fields that the getters read. The month stays zero-based;
 * getPersianShortDate and getPersianMonthName turn it into text, the latter through
 * PersianCalendarConstants.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PersianCalendar extends GregorianCalendar {

    /**
     * Written only by calculatePersianDate, so they reflect the last set, setTimeInMillis or
     * setTimeZone call.
     */
    private int persianYear;
    /**
     * Zero-based: 0 is the first month, 11 the last.
     */
    private int persianMonth;
    private int persianDay;

    private String delimiter = "/";

    public PersianCalendar() {
        super();
        // Runs the overridden setTimeZone, so the Persian fields are filled before the constructor
        // returns.
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Pads single digits only: 5 gives "05", 12 stays "12" and 1399 is unchanged.
     */
    private String formatToTwoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Recomputes the Persian year, month and day fields from the current time in milliseconds.
     */
    protected void calculatePersianDate() {
        // Milliseconds since the epoch are shifted by the fixed offset and divided by 86400000 (ms
        // per day) to get the day number that PersianCalendarUtils.julianToPersian expects.
        long date = (long) Math.floor(getTimeInMillis() - -210866803200000L) / 86400000L;
        long jalali = PersianCalendarUtils.julianToPersian(date);
        // Unpacks julianToPersian's result: the year is in bits 16 and up, the month index in bits
        // 8–15, and the day in bits 0–7.
        long y = jalali >> 16;
        int m = (int) (jalali & 65280L) >> 8;
        int d = (int) (jalali & 255L);

        // Years at or below 0 are moved down by one, so the result never holds year 0.
        y = y <= 0 ? y - 1 : y;
        this.persianYear = (int) y;
        this.persianMonth = m;
        this.persianDay = d;
    }

    public int getPersianYear() {
        return persianYear;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    public String getPersianMonthName() {
        // Valid only for indexes 0 to 11, the range persianMonth holds.
        return PersianCalendarConstants.persianMonthNames[persianMonth];
    }

    public String getPersianShortDate() {
        // The month index is zero-based, so it is shown plus one. For example, year 1399, month
        // index 0 and day 5 give "1399/01/05".
        return formatToTwoDigits(persianYear) + delimiter + formatToTwoDigits(getPersianMonth() + 1) + delimiter
                + formatToTwoDigits(persianDay);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash come from GregorianCalendar alone; the Persian fields are derived from
        // that state and are not compared.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Sets the given calendar field and recomputes the Persian fields.
     */
    public void set(int field, int value) {
        super.set(field, value);
        // calculatePersianDate calls getTimeInMillis, which makes the calendar recompute the
        // instant with the new field value before the conversion.
        calculatePersianDate();
    }

    /**
     * Sets the time in milliseconds and recomputes the Persian fields.
     */
    public void setTimeInMillis(long timeInMillis) {
        super.setTimeInMillis(timeInMillis);
        calculatePersianDate();
    }

    /**
     * Sets the time zone and recomputes the Persian fields.
     */
    public void setTimeZone(TimeZone value) {
        super.setTimeZone(value);
        calculatePersianDate();
    }

    public String toString() {
        String g = super.toString();
        StringBuilder buffer = new StringBuilder(g);
        // Drops the trailing "]" from the superclass text so the Persian date goes inside the
        // brackets.
        buffer = new StringBuilder(buffer.substring(0, buffer.length() - 1));
        buffer.append(",PersianDate=").append(getPersianShortDate());
        buffer.append("]");
        return buffer.toString();
    }

}
