package app.layout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class TimeFormatter {
   public static long todayStartMillis;
   public static SimpleDateFormat dateTimeFormat;
   public static SimpleDateFormat timeFormat;

   static {
      Calendar calendar = Calendar.getInstance();
      // This gives local midnight at class load, and formatTimestamp refreshes it on each call.
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      todayStartMillis = calendar.getTimeInMillis();
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
      dateTimeFormat = format;
      format = new SimpleDateFormat("HH:mm", Locale.getDefault());
      timeFormat = format;
   }

   public static String formatTimestamp(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      todayStartMillis = calendar.getTimeInMillis();
      int format = 1003;
      // A timestamp exactly at midnight counts as an earlier day and gets the full date.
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
