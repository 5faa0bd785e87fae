/*
 * Builds the one shared AdThresholdTracker when the class loads and gives it three lists of fixed
 * thresholds: inter, reward and other. Each list rises in amount, so as a day's count grows the
 * lower names are reached first, e.g. IAR_INT_A at 2, then IAR_INT_B at 5 and IAR_INT_C at 10.
 */
package app.ads3;

import java.util.ArrayList;

public abstract class AdThresholdConfig {
  public static final AdThresholdTracker thresholds;

  static {
    AdThresholdTracker adThresholdTracker = new AdThresholdTracker();
    ArrayList arrayList = new ArrayList();
    adThresholdTracker.interThresholds = arrayList;
    ArrayList arrayList2 = new ArrayList();
    adThresholdTracker.rewardThresholds = arrayList2;
    ArrayList arrayList3 = new ArrayList();
    adThresholdTracker.otherThresholds = arrayList3;
    arrayList.clear();
    arrayList.add(new AdThreshold(2.0f, "IAR_INT_A"));
    arrayList.add(new AdThreshold(5.0f, "IAR_INT_B"));
    arrayList.add(new AdThreshold(10.0f, "IAR_INT_C"));
    arrayList2.clear();
    arrayList2.add(new AdThreshold(1.0f, "IAR_REW_A"));
    arrayList2.add(new AdThreshold(3.0f, "IAR_REW_B"));
    arrayList2.add(new AdThreshold(5.0f, "IAR_REW_C"));
    arrayList3.clear();
    arrayList3.add(new AdThreshold(2.0f, "IAR_IAR_A"));
    arrayList3.add(new AdThreshold(5.0f, "IAR_IAR_B"));
    arrayList3.add(new AdThreshold(10.0f, "IAR_IAR_C"));
    // Assigned last, after all three lists are filled.
    thresholds = adThresholdTracker;
  }
}
