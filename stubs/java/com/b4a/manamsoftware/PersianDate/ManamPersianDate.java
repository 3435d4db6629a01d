// Stand-in for the ManamPersianDate library (Persian/Jalali calendar: conversions both ways, day names), written from this app's calls.
package com.b4a.manamsoftware.PersianDate;

import java.util.Calendar;

import anywheresoftware.b4a.student.PersianDate;

public class ManamPersianDate {
	private static final String[] DAY_NAMES = {"یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};
	/** The Gregorian date last converted (today until a conversion). */
	private final Calendar date = Calendar.getInstance();

	/** The Persian date "year/month/day" (unpadded) of the Gregorian date. */
	public String GregorianToPersian(int year, int month, int day) {
		date.set(year, month - 1, day);
		int[] p = PersianDate.toPersian(year, month, day);
		return p[0] + "/" + p[1] + "/" + p[2];
	}

	/** The Gregorian date "yyyy/MM/dd" of the Persian date. */
	public String PersianToGregorian(int year, int month, int day) {
		int[] g = PersianDate.toGregorian(year, month, day);
		date.set(g[0], g[1] - 1, g[2]);
		return String.format(java.util.Locale.US, "%04d/%02d/%02d", g[0], g[1], g[2]);
	}

	/** The Persian name of the weekday of the date last converted (today before any). */
	public String getPersianDayName() { return DAY_NAMES[date.get(Calendar.DAY_OF_WEEK) - 1]; }
}
