/*
 * Turns ad revenue and subscription purchases into analytics events. Each amount is first logged
 * as a raw event. It is then added to a running total for each money threshold, kept in
 * preferences, and a total that reaches its threshold is reported and reset. The "Inter" and "REW"
 * formats also report one impression tier chosen by value. getInstance must supply a context
 * first, because every static helper does nothing while appContext is null.
 */
package app.ads3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.k_2;
import com.facebook.appevents.m_2;
import com.google.android.gms.internal.measurement.a_2;

import app.dispatch3.BillingManager;
import app.plan.PlanComparator;
import app.util.AppUtils;

import app.analytics.AnalyticsHolder;

import errors.ErrorReporter;

import app.products.ProductItem;

import app.storage2.PrefUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RevenueTracker {
  public static Context appContext;
  public static final Set adTypes;
  public static final List impressionTiers;
  public ArrayList moneyThresholds;

  static {
    // The set of formats that get an impression tier; a repeated entry would throw while the class
    // loads.
    Object[] types = {"Inter", "REW"};
    HashSet set = new HashSet(2);
    for (int index = 0; index < 2; index++) {
      Object type = types[index];
      Objects.requireNonNull(type);
      if (!set.add(type)) {
        throw new IllegalArgumentException("duplicate element: " + type);
      }
    }
    adTypes = Collections.unmodifiableSet(set);
    ArrayList arrayList = new ArrayList();
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.16f), "IM16"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.14f), "IM14"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.12f), "IM12"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.1f), "IM10"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.08f), "IM8"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.06f), "IM6"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.04f), "IM4"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.02f), "IM2"));
    arrayList.add(new AbstractMap.SimpleEntry(Float.valueOf(0.01f), "IM1"));
    // onRevenue reports the first tier in this sorted order that the value reaches, so the
    // comparator's order decides which tier is reported.
    Collections.sort(arrayList, new PlanComparator(8));
    impressionTiers = Collections.unmodifiableList(arrayList);
  }

  /**
   * Adds f to the stored total for this threshold. E.g. B10 at 0.01 with amounts 0.004, 0.004 and
   * 0.003 stores 0.004 and then 0.008, then reaches 0.011, reports 0.011 and stores 0.
   */
  public static void checkMoneyThreshold(MoneyThreshold moneyThreshold, float f) {
    if (appContext == null) {
      return;
    }
    float floatValue =
        f
            + ((Float)
                PrefUtil.getValue(appContext, "F_MN", moneyThreshold.key, Float.valueOf(0.0f)))
            .floatValue();
    if (floatValue >= moneyThreshold.amount) {
      double value = floatValue;
      String name = moneyThreshold.name;
      // B05 skips this analytics event but still goes through the event logger below.
      if (!"B05".equals(name)) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", "USD");
        AnalyticsHolder.logEvent(bundle, name);
      }
      Bundle currencyParams = a_2.d("fb_currency", "USD");
      // Any exception in this block is caught and ignored, so the total is still reset and saved.
      if (!TextUtils.isEmpty(name) && AppUtils.defaultStore != null) {
        try {
          // With empty currency params the call is guarded and any throwable goes to
          // ErrorReporter; otherwise the params are sent directly.
          if (currencyParams.isEmpty()) {
            k_2 eventLogger = (k_2) AppUtils.defaultStore.target;
            eventLogger.getClass();
            if (!ErrorReporter.isDisabled(eventLogger)) {
              try {
                eventLogger.e(name, value, null);
              } catch (Throwable throwable) {
                ErrorReporter.report(eventLogger, throwable);
              }
            }
          } else {
            ((k_2) AppUtils.defaultStore.target).e(name, value, currencyParams);
          }

        } catch (Exception e) {
        }
      }
      // restart accumulating once the threshold has been reported
      floatValue = 0.0f;
    }
    PrefUtil.saveValue(
        appContext, "F_MN", moneyThreshold.key, Float.valueOf(floatValue), Float.valueOf(0.0f));
  }

  /**
   * Sends one raw event with short keys; the network name is mapped to a code first. Does nothing
   * without a context.
   */
  public static void logRevenueEvent(
      String adFormat, String networkName, String unitId, String itemId, float value, String currency, String precision, String placement) {
    if (appContext == null) {
      return;
    }
    Bundle bundle = a_2.d("ft", adFormat);
    bundle.putString("nk", app.util2.AppUtils.getNetworkCode(networkName));
    bundle.putString("ui", unitId);
    bundle.putString("ii", itemId);
    bundle.putFloat("vl", value);
    bundle.putString("cc", currency);
    bundle.putString("pt", precision);
    bundle.putString("ps", placement);
    m_2.a(appContext, "BB", bundle);
  }

  /**
   * Keeps the application context of the first non-null context and returns the shared tracker
   * from MoneyThresholds.
   */
  public static RevenueTracker getInstance(Context context) {
    if (appContext == null && context != null) {
      appContext = context.getApplicationContext();
    }
    return MoneyThresholds.tracker;
  }

  public final void onRevenue(
      String adFormat, String networkName, String unitId, String itemId, float value, String currency, String precision, String placement) {
    // Zero or negative revenue is ignored: nothing is logged and no total changes.
    if (value <= 0.0f) {
      return;
    }
    logRevenueEvent(adFormat, networkName, unitId, itemId, value, currency, precision, placement);
    Iterator it = this.moneyThresholds.iterator();
    while (it.hasNext()) {
      checkMoneyThreshold(
          (MoneyThreshold) it.next(), value);
    }
    // Only the "Inter" and "REW" formats get an impression tier, while the money thresholds above
    // apply to every format.
    if (adTypes.contains(adFormat)) {
      // report only the highest impression tier the value reaches
      Iterator it2 = impressionTiers.iterator();
      while (it2.hasNext()) {
        Map.Entry entry = (Map.Entry) it2.next();
        if (value >= ((Float) entry.getKey()).floatValue()) {
          Bundle bundle = new Bundle();
          bundle.putDouble("value", value);
          bundle.putString("currency", "USD");
          AnalyticsHolder.logEvent(bundle, (String) entry.getValue());
          return;
        }
      }
    }
  }

  /**
   * Uses the price of the matching VIP product, parsed as a float, which throws
   * NumberFormatException if the price string isn't numeric.
   */
  public final void onPurchase(String productId) {
    float parseFloat;
    ProductItem product = BillingManager.vipWeekProduct;
    if (product.productId.equals(productId)) {
      parseFloat = Float.parseFloat(product.price);
    } else {
      product = BillingManager.vipMonthProduct;
      if (product.productId.equals(productId)) {
        parseFloat = Float.parseFloat(product.price);
      } else {
        product = BillingManager.vipYearProduct;
        if (product.productId.equals(productId)) {
          parseFloat = Float.parseFloat(product.price);
        } else {
          // An unknown id gives 0, which is still logged; adding 0 re-saves totals that are below
          // their thresholds, so nothing is reported.
          parseFloat = 0.0f;
        }
      }
    }
    logRevenueEvent(
        "IAP", "IAP", "IAP", "IAP", parseFloat, "USD", String.valueOf(3), "IAP");
    Iterator it = this.moneyThresholds.iterator();
    while (it.hasNext()) {
      checkMoneyThreshold(
          (MoneyThreshold) it.next(), parseFloat);
    }
  }
}
