/*
 * Converts between a day count and a Persian date. persianToJulian adds whole 2820-year cycles,
 * the days before the year inside its cycle and the days before the month. julianToPersian inverts
 * this by finding the cycle and then the year, then the month from the day of year, and checks
 * each step against persianToJulian.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

public class PersianCalendarUtils {

	/**
	 * Floored modulo, whose result takes the sign of the divisor. For example, mod(-1, 2820) = -1 -
	 * 2820·(-1) = 2819.
	 */
	public static long mod(double x, double y) {
		return (long)(x - y * Math.floor(x / y));
	}

	// Converts a day number into a packed Persian date: (year << 16) | (month << 8) | day
	public static long julianToPersian(long days) {

		// Measured from the first day of year 475, in the same day count.
		double daysSinceJalali = days - persianToJulian(475, 0, 1);

		long cycleDay = mod(daysSinceJalali, 1029983);
		long qc;
		// The final day of a 1029983-day cycle is a special case, so qc comes out as 2820.
		if(cycleDay == 1029982) {
			qc = 2820;
		} else {
			qc = (long) Math.floor((2816.0 * cycleDay + 1031337) / 1028522);
		}
		// Each whole cycle adds 2820 years; qc is the year within the current cycle.
		long year = 474 + 2820 * (long) Math.floor(daysSinceJalali / 1029983) +qc;
		long yday = 1 + days - persianToJulian(year, 0, 1);

		int month;
		// The first 186 days fall in 31-day months. Later days use 30-day months after removing 6.
		// For example, yday 187 gives ceil(181/30) = 7, which is index 6.
		if(yday <= 186) {
			month = (int) Math.ceil((double) yday / 31);
		} else {
			month = (int) Math.ceil((double) (yday - 6)/ 30);
		}

		month -= 1;
		// Counting from the day before the month's first day makes that first day 1.
		long day = (int) (days - (persianToJulian(year, month, 1) - 1));

		return (year << 16) | (month << 8) | day;
	}

	// Converts a Persian date (month counted from 0) into a day number
	public static long persianToJulian(long year, int month, int day) {

		double epochBase = year - 474;
		// Folds the year into 474 to 3293; the last term of the return adds back the whole cycles.
		long epochYear = mod(epochBase, 2820) + 474;
		// Zero-based month 7 gives 30·7+6 = 216, which equals 6·31+30.
		long monthDays = month < 7 ? 31 * month : 30 * month + 6;

		return 365 * (epochYear - 1) + (long) Math.floor((682 * epochYear - 110) / 2816.0) + 1948320
				+ 1029983 * (long) Math.floor(epochBase / 2820) + monthDays + day;
	}

}
