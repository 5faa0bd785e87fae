/*
 * Revenue threshold whose preference key comes from its amount, e.g. "K_MN_0.005" for 0.005.
 */
package app.ads3;

public final class MoneyThreshold {
  public final float amount;
  public final String key;
  public final String name;

  public MoneyThreshold(float f, String str) {
    this.amount = f;
    this.name = str;
    this.key = "K_MN_" + f;
  }
}
