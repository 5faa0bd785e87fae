/*
 * Immutable threshold that pairs an amount with an event name and a preference key prefixed
 * "K_IAR_".
 */
package app.ads3;

public final class AdThreshold {
  public final float amount;
  public final String key;
  public final String name;

  public AdThreshold(float f, String str) {
    this.amount = f;
    this.name = str;
    this.key = "K_IAR_".concat(str);
  }
}
