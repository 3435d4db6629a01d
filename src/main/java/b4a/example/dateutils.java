package b4a.example;

import anywheresoftware.b4a.BA;

public class dateutils {
private static dateutils mostCurrent = new dateutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Adds the period to the ticks in the device's time zone: years, months and days by the calendar
 * (Jan 31 + 1 month = Feb 28/29), then hours, minutes and seconds as fixed amounts.
 */
public static long  _addperiod(BA _ba,long _ticks,_period _per) throws Exception{
java.util.Calendar _cal = java.util.Calendar.getInstance();
_cal.setTimeInMillis(_ticks);
_cal.add(java.util.Calendar.YEAR,_per.Years);
_cal.add(java.util.Calendar.MONTH,_per.Months);
_cal.add(java.util.Calendar.DAY_OF_MONTH,_per.Days);
return _cal.getTimeInMillis()+_per.Hours*3600000L+_per.Minutes*60000L+_per.Seconds*1000L;
}
public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
public void Initialize() {
IsInitialized = true;
Years = 0;
Months = 0;
Days = 0;
Hours = 0;
Minutes = 0;
Seconds = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
