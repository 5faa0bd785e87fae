/*
 * Counts ad shows per threshold per day in preferences and fires a named event once that day's
 * count reaches a threshold. onAdShown picks the lists for the ad type and passes each threshold
 * to checkThreshold, which keeps a separate counter under the threshold's key. Nothing is counted
 * until the static appContext is set.
 */
package app.ads3;

import android.content.Context;

import com.facebook.appevents.m_2;

import app.storage2.PrefUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class AdThresholdTracker {
  public static Context appContext;
  public ArrayList interThresholds;
  public ArrayList otherThresholds;
  public ArrayList rewardThresholds;

  public static void checkThreshold(AdThreshold adThreshold) {
    if (appContext == null) {
      return;
    }
    // The preference file name holds today's date, so every threshold starts counting again each
    // day.
    String str =
        "F_IAR_" + new SimpleDateFormat("yy_MM_dd", Locale.US).format(new Date());
    int intValue =
        ((Integer)
                PrefUtil.getValue(appContext, str, adThreshold.key, 0))
            .intValue()
            + 1;
    // a stored -1 means this threshold was already reported today
    if (intValue == 0) {
      return;
    }

    // E.g. with amount 2, the first show saves 1; the second reaches 2, fires the event and saves
    // -1.
    if (intValue >= adThreshold.amount) {
      m_2.a(appContext, adThreshold.name, null);
      intValue = -1;
    }
    PrefUtil.saveValue(
        appContext, str, adThreshold.key, Integer.valueOf(intValue), Float.valueOf(0.0f));
  }

  public void onAdShown(String str) {
    if ("Inter".equals(str)) {
      Iterator it = this.interThresholds.iterator();
      while (it.hasNext()) {
        checkThreshold((AdThreshold) it.next());
      }
    }
    if ("REW".equals(str)) {
      Iterator<AdThreshold> it2 = this.rewardThresholds.iterator();
      while (it2.hasNext()) {
        checkThreshold(it2.next());
      }
    }
    // The other list is checked on every show, whatever the type.
    Iterator<AdThreshold> it3 = this.otherThresholds.iterator();
    while (it3.hasNext()) {
      checkThreshold(it3.next());
    }
  }
}
