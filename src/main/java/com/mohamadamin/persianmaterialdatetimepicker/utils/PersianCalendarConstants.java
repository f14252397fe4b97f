/*
 * Twelve Persian month names, read by zero-based index from PersianCalendar and
 * DateUtils.formatDateTime.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

public class PersianCalendarConstants {

    // Persian month names, indexed by the zero-based month that PersianCalendar.getPersianMonthName() reads.
    public static final String[] persianMonthNames = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

}
