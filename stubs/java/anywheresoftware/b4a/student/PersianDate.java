// Stand-in for the PersianDate library (Gregorian to Jalali/Persian calendar conversion), written from this app's calls.
package anywheresoftware.b4a.student;

import java.util.Calendar;

public class PersianDate {
	/** The Persian date of the Gregorian date as year, month and day joined by the separator, unpadded ("1402/7/5"); 0,0,0 means today. */
	public String getDate(int year, int month, int day, String separator) {
		if (year == 0) {
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH) + 1;
			day = c.get(Calendar.DAY_OF_MONTH);
		}
		int[] j = toPersian(year, month, day);
		return j[0] + separator + j[1] + separator + j[2];
	}

	/** Gregorian (year, month 1-12, day) to Persian {year, month, day}. */
	public static int[] toPersian(int gy, int gm, int gd) {
		int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
		int gy2 = gm > 2 ? gy + 1 : gy;
		long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
		long jy = -1595 + 33 * (days / 12053);
		days %= 12053;
		jy += 4 * (days / 1461);
		days %= 1461;
		if (days > 365) {
			jy += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		int jm = (int) (days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30);
		int jd = (int) (days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30);
		return new int[] {(int) jy, jm, jd};
	}

	/** Persian (year, month 1-12, day) to Gregorian {year, month, day}. */
	public static int[] toGregorian(int jy, int jm, int jd) {
		jy += 1595;
		long days = -355668 + 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
		long gy = 400 * (days / 146097);
		days %= 146097;
		if (days > 36524) {
			days--;
			gy += 100 * (days / 36524);
			days %= 36524;
			if (days >= 365) days++;
		}
		gy += 4 * (days / 1461);
		days %= 1461;
		if (days > 365) {
			gy += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		int gd = (int) days + 1;
		boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
		int[] len = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		int gm = 0;
		while (gm < 12 && gd > len[gm]) gd -= len[gm++];
		return new int[] {(int) gy, gm + 1, gd};
	}
}
