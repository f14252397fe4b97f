package com.mohamadamin.persianmaterialdatetimepicker.a;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class b_2 extends GregorianCalendar {

    private int a;
    private int b;
    private int c_3;

    private String d_3 = "/";

    public b_2() {
        super();
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    private String a(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Recomputes the Persian year, month and day fields from the current time in milliseconds.
     */
    protected void a() {
        // Milliseconds since the epoch are shifted by the fixed offset and divided by 86400000 (ms
        // per day) to get the day number that d.a expects.
        long date = (long) Math.floor(getTimeInMillis() - -210866803200000L) / 86400000L;
        long jalali = d.a(date);
        // Unpacks d.a's result: the year is in bits 16 and up, the month index in bits 8–15, and
        // the day in bits 0–7.
        long y = jalali >> 16;
        int m = (int) (jalali & 65280L) >> 8;
        int d = (int) (jalali & 255L);

        // Years at or below 0 are moved down by one, so the result never holds year 0.
        y = y <= 0 ? y - 1 : y;
        this.a = (int) y;
        this.b = m;
        this.c_3 = d;
    }

    public int b() {
        return a;
    }

    public int c() {
        return b;
    }

    public String d() {
        return c.a[b];
    }

    public String e() {
        // The month index is zero-based, so it is shown plus one. For example, year 1399, month
        // index 0 and day 5 give "1399/01/05".
        return a(a) + d_3 + a(c() + 1) + d_3 + a(c_3);
    }

    @Override
    public boolean equals(Object o) {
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
        a();
    }

    /**
     * Sets the time in milliseconds and recomputes the Persian fields.
     */
    public void setTimeInMillis(long timeInMillis) {
        super.setTimeInMillis(timeInMillis);
        a();
    }

    /**
     * Sets the time zone and recomputes the Persian fields.
     */
    public void setTimeZone(TimeZone value) {
        super.setTimeZone(value);
        a();
    }

    public String toString() {
        String g = super.toString();
        StringBuilder buffer = new StringBuilder(g);
        // Drops the trailing "]" from the superclass text so the Persian date goes inside the
        // brackets.
        buffer = new StringBuilder(buffer.substring(0, buffer.length() - 1));
        buffer.append(",PersianDate=").append(e());
        buffer.append("]");
        return buffer.toString();
    }

}
