/*
 * Checks rules that run on the plain JVM with no Android runtime. These are PhoneValidator's
 * mobile format, PersianCalendar's conversion of Gregorian dates, and DateUtils' day ranges, day
 * arithmetic, Persian date fields and date-time formatting. The persian helper pins each
 * conversion to noon GMT so the day it converts is fixed. The local helper builds dates in the
 * default zone, and those are the dates handed to DateUtils.
 */
package ir.zalrorex.zalrorex;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.zalrorex.zalrorex.util.DateUtils;
import ir.zalrorex.zalrorex.util.PhoneValidator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

import static org.junit.Assert.*;

/** The rules the screens rest on that need no Android: the mobile number check and the dates. */
public class RulesTest {

    @Test
    public void mobileNumberNeedsTenDigitsAfterALeadingZero() {
        assertTrue(PhoneValidator.isValidMobile("09121234567"));
        assertFalse(PhoneValidator.isValidMobile("9121234567")); // ten digits without the 0
        // One digit short, one digit too many, a wrong leading digit, a letter and the empty
        // string all fail. Together with the first case, a valid number is eleven digits starting
        // with 0.
        assertFalse(PhoneValidator.isValidMobile("0912123456"));
        assertFalse(PhoneValidator.isValidMobile("091212345678"));
        assertFalse(PhoneValidator.isValidMobile("19121234567"));
        assertFalse(PhoneValidator.isValidMobile("0912123456a"));
        assertFalse(PhoneValidator.isValidMobile(""));
    }

    /**
     * Converts a Gregorian day (month counted from 1) to "yyyy/MM/dd month-name" in the Persian
     * calendar. Noon GMT keeps the instant inside that Gregorian day for zones up to twelve hours
     * away.
     */
    private static String persian(int year, int month, int day) {
        PersianCalendar calendar = new PersianCalendar();
        GregorianCalendar gmt = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        // clear drops the current time's seconds and milliseconds, so only the fields set below
        // make up the instant.
        gmt.clear();
        gmt.set(year, month - 1, day, 12, 0);
        calendar.setTimeInMillis(gmt.getTimeInMillis());
        return calendar.getPersianShortDate() + " " + calendar.getPersianMonthName();
    }

    @Test
    public void persianCalendarConvertsKnownDates() {
        // 20 March 2020 is the first day of 1399. A year later, 20 March 2021 is still 1399, so
        // 1400 begins on the 21st and 19 March 2020 is the last day of 1398.
        assertEquals("1399/01/01 فروردین", persian(2020, 3, 20));
        assertEquals("1399/12/30 اسفند", persian(2021, 3, 20)); // the last day of a leap year
        assertEquals("1400/01/01 فروردین", persian(2021, 3, 21));
        // The sixth Persian month has 31 days and the seventh starts the next day, where month
        // lengths change from 31 to 30.
        assertEquals("1399/06/31 شهریور", persian(2020, 9, 21));
        assertEquals("1399/07/01 مهر", persian(2020, 9, 22));
        assertEquals("1398/12/29 اسفند", persian(2020, 3, 19));
    }

    /**
     * The month is counted from 1 as in persian, but the date is built in the JVM's default zone,
     * so hour and minute read back as given.
     */
    private static Date local(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
    }

    @Test
    public void datesBetweenHoldBothEndsAndAddDaysCrossesMonthEnds() {
        // 30 January to 2 February at the same hour gives four dates, with both ends included. An
        // equal start and end gives one date, and an end before the start gives none.
        ArrayList<Date> dates = DateUtils.getDatesBetween(local(2020, 1, 30, 10, 0), local(2020, 2, 2, 10, 0));
        assertEquals(4, dates.size());
        assertEquals(local(2020, 1, 30, 10, 0), dates.get(0));
        assertEquals(local(2020, 2, 1, 10, 0), dates.get(2));
        assertEquals(local(2020, 2, 2, 10, 0), dates.get(3));
        assertEquals(1, DateUtils.getDatesBetween(local(2020, 1, 30, 10, 0), local(2020, 1, 30, 10, 0)).size());
        assertEquals(0, DateUtils.getDatesBetween(local(2020, 1, 30, 10, 0), local(2020, 1, 29, 10, 0)).size());

        // Day arithmetic crosses a month end, steps back into 29 February of leap 2020, and
        // crosses a year end: 30 December plus 7 days is 6 January.
        assertEquals(local(2020, 2, 1, 9, 0), DateUtils.addDays(local(2020, 1, 31, 9, 0), 1));
        assertEquals(local(2020, 2, 29, 9, 0), DateUtils.addDays(local(2020, 3, 1, 9, 0), -1));
        assertEquals(local(2021, 1, 6, 9, 0), DateUtils.addDays(local(2020, 12, 30, 9, 0), 7));
    }

    @Test
    public void dateFieldsArePersianInLocalTime() {
        // 9:07 on 20 March 2020 is the first day of 1399 and the weekday of that date, a Friday.
        // Hour and minute come back unchanged because the date was built in local time.
        DateUtils.DateFields fields = DateUtils.getDateFields(local(2020, 3, 20, 9, 7));
        assertEquals(1399, fields.getYear());
        assertEquals("1399", fields.getYearLabel());
        assertEquals(1, fields.getMonth());
        assertEquals(1, fields.getDay());
        assertEquals("فروردین", fields.getMonthName());
        assertEquals("جمعه", fields.getDayName());
        assertEquals(9, fields.getHour());
        assertEquals(7, fields.getMinute());

        fields = DateUtils.getDateFields(local(2021, 3, 20, 23, 59)); // late on the year's last day
        // 23:59 on 20 March 2021 is still month 12, day 30, one minute before 1400 begins, and its
        // weekday is a Saturday.
        assertEquals(12, fields.getMonth());
        assertEquals(30, fields.getDay());
        assertEquals("شنبه", fields.getDayName());
        assertEquals(23, fields.getHour());

        // A slash-separated Persian date and an hh:mm:ss time come out as day, month name, year
        // and hh:mm. A date that cannot be read comes back as the two inputs joined by a space,
        // with the time untouched.
        assertEquals("05 فروردین 1399 ساعت 09:07", DateUtils.formatDateTime("1399/01/05", "09:07:00"));
        assertEquals("bad 09:07:00", DateUtils.formatDateTime("bad", "09:07:00"));
    }
}
