/*
 * Turns epoch-millisecond timestamps into short text followed by a space: times after local
 * midnight of the current day show only hours and minutes, while earlier ones also show the date.
 * Both patterns use the default locale captured at class load, and each call recomputes midnight
 * before comparing.
 */
package app.layout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class TimeFormatter {
   public static long todayStartMillis;
   public static SimpleDateFormat dateTimeFormat;
   public static SimpleDateFormat timeFormat;

   static {
      // Local midnight at class load; formatTimestamp refreshes it on each call.
      updateTodayStart();
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
      dateTimeFormat = format;
      format = new SimpleDateFormat("HH:mm", Locale.getDefault());
      timeFormat = format;
   }

   private static void updateTodayStart() {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      todayStartMillis = calendar.getTimeInMillis();
   }

   public static String formatTimestamp(long timestamp) {
      updateTodayStart();
      // 1003 selects time-only output; a timestamp at or before midnight switches to 1002, so
      // exactly 00:00 today prints with its date.
      int format = 1003;
      if (timestamp <= todayStartMillis) {
         format = 1002;
      }

      switch (format) {
         case 1002:
            return dateTimeFormat.format(timestamp) + " ";
         case 1003:
            return timeFormat.format(timestamp) + " ";
         default:
            return "";
      }
   }
}
