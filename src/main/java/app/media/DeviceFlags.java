/*
 * Computes once, when the class loads, whether the device reports manufacturer "Amazon" together
 * with model "AFTM" or "AFTB", and exposes the answer as IS_FIRE_TV.
 */
package app.media;

import com.google.android.exoplayer2.decoder.CryptoConfig;

import com.google.android.exoplayer2.util.Util;

public abstract class DeviceFlags implements CryptoConfig {

   public static final boolean IS_FIRE_TV;

   static {
      boolean isFireTv;
      if ("Amazon".equals(Util.MANUFACTURER)) {
         String model = Util.MODEL;
         isFireTv = "AFTM".equals(model) || "AFTB".equals(model);
      } else {
         isFireTv = false;
      }
      IS_FIRE_TV = isFireTv;
   }
}
