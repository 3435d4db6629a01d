// Stand-in for the B4A runtime's DateTime (ticks in ms since 1970, formatted with DateFormat/TimeFormat), written from this app's calls.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import anywheresoftware.b4a.BA;

/**
 * The DateFormat and TimeFormat patterns sit in static fields shared by the whole process, and
 * each conversion builds a fresh SimpleDateFormat or Calendar in the default time zone with the
 * BA.cul locale.
 */
public class DateTime {
	private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String getDateFormat() {
		return dateFormat;
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat, BA.cul).format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat, BA.cul).format(new Date(ticks));
	}

	public static long DateParse(String date) throws ParseException {
		return new SimpleDateFormat(dateFormat, BA.cul).parse(date).getTime();
	}

	/** The time of day parsed with TimeFormat, on today's date. */
	public static long TimeParse(String time) throws ParseException {
		Calendar t = Calendar.getInstance();
		t.setTime(new SimpleDateFormat(timeFormat, BA.cul).parse(time));
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
		c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		c.set(Calendar.SECOND, t.get(Calendar.SECOND));
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = cal(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	private static Calendar cal(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c;
	}

	public static int GetYear(long ticks) {
		return cal(ticks).get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int GetMonth(long ticks) {
		return cal(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return cal(ticks).get(Calendar.DAY_OF_MONTH);
	}

	/** 1 (Sunday) to 7 (Saturday). */
	public static int GetDayOfWeek(long ticks) {
		return cal(ticks).get(Calendar.DAY_OF_WEEK);
	}

	public static int GetDayOfYear(long ticks) {
		return cal(ticks).get(Calendar.DAY_OF_YEAR);
	}

	public static int GetMinute(long ticks) {
		return cal(ticks).get(Calendar.MINUTE);
	}
}
