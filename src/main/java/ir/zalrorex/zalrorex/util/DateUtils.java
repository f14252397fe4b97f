/*
 * Date helpers for the Persian calendar screens: day arithmetic on java.util.Date in the default
 * time zone, a range of days, Persian date fields for display, and formatting of stored Persian
 * date and time strings. getDateFields builds a PersianCalendar, shifts the instant so its GMT
 * fields show local time, and copies the results into a DateFields.
 */
package ir.zalrorex.zalrorex.util;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    // Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday comes first.
    private static final String[] dayNames = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

    public static Date now() {
        return new Date();
    }

    public static Date addDays(Date date, int days) {
        // Uses the default time zone, so adding days keeps the local time of day across
        // daylight-saving changes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * One new Date per day from fromDate to toDate, both included, each at fromDate's time of day.
     */
    public static ArrayList<Date> getDatesBetween(Date fromDate, Date toDate) {
        ArrayList<Date> dates = new ArrayList<>();
        // addDays(fromDate, 0) copies the start, so the list never holds the caller's Date. From
        // the 1st to the 3rd at the same time gives three entries; a start after the end gives
        // none, and an end earlier in the day than the start drops the last day.
        for (Date date = addDays(fromDate, 0); !date.after(toDate); date = addDays(date, 1)) {
            dates.add(date);
        }
        return dates;
    }

    /**
     * The Persian calendar fields of a Date in the local time zone. PersianCalendar works in GMT, so
     * it is given the local wall-clock time as if it were GMT.
     */
    public static DateFields getDateFields(Date date) {
        PersianCalendar calendar = new PersianCalendar();
        // Example: 23:30 local at +03:30 is 20:00 GMT; adding the offset gives 23:30 read as GMT,
        // so the day and hour are local.
        calendar.setTimeInMillis(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
        DateFields fields = new DateFields();
        fields.year = calendar.getPersianYear();
        // Stored 1-based, unlike PersianCalendar's zero-based month.
        fields.month = calendar.getPersianMonth() + 1;
        // getPersianShortDate() ends with the two-digit day.
        fields.day = Integer.parseInt(calendar.getPersianShortDate().substring(calendar.getPersianShortDate().length() - 2));
        fields.monthName = calendar.getPersianMonthName();
        fields.dayName = dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        fields.hour = calendar.get(Calendar.HOUR_OF_DAY);
        fields.minute = calendar.get(Calendar.MINUTE);
        return fields;
    }

    /**
     * Turns the stored "yyyy/MM/dd" Persian date and "HH:mm:00" time into text such as
     * "05 فروردین 1399 ساعت 09:07". Values in another shape are shown as they are.
     */
    public static String formatDateTime(String date, String time) {
        String[] parts = date.split("/");
        // Guards the array reads below; the month part must still be a number from 1 to 12, or
        // parsing or the array read throws.
        if (parts.length != 3 || time.length() < 5) {
            return date + " " + time;
        }
        // Example: "1399/01/05" and "09:07:00" give "05", the month name at index 0, "1399" and
        // "09:07".
        return parts[2] + " " + PersianCalendarConstants.persianMonthNames[Integer.parseInt(parts[1]) - 1] + " " + parts[0] + " ساعت " + time.substring(0, 5);
    }

    /**
     * Filled only by getDateFields; its fields are private with getters only, so callers cannot
     * change one.
     */
    public static class DateFields {
        private int year;
        private int month;
        private int day;
        private String monthName;
        private String dayName;
        private int hour;
        private int minute;

        public int getYear() {
            return year;
        }

        // 1 to 12
        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public String getMonthName() {
            return monthName;
        }

        public String getDayName() {
            return dayName;
        }

        public String getYearLabel() {
            return String.valueOf(year);
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }
    }
}
