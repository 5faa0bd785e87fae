/*
 * Builds the one shared RevenueTracker when the class loads, with four rising cumulative revenue
 * thresholds from 0.005 to 0.02. RevenueTracker.getInstance returns this instance.
 */
package app.ads3;

import java.util.ArrayList;

public abstract class MoneyThresholds {
  public static final RevenueTracker tracker;

  static {
    RevenueTracker revenueTracker = new RevenueTracker();
    ArrayList arrayList = new ArrayList();
    revenueTracker.moneyThresholds = arrayList;
    arrayList.clear();
    arrayList.add(new MoneyThreshold(0.005f, "B05"));
    arrayList.add(new MoneyThreshold(0.01f, "B10"));
    arrayList.add(new MoneyThreshold(0.015f, "B15"));
    arrayList.add(new MoneyThreshold(0.02f, "B20"));
    tracker = revenueTracker;
  }
}
