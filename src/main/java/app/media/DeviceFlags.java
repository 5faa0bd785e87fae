package app.media;

import app.decoder.CryptoSettings;

import app.platform.AppConstants;

public abstract class DeviceFlags implements CryptoSettings {

   public static final boolean IS_FIRE_TV;

   static {
      // Computed once at class load; true only for the listed manufacturer with model exactly AFTM
      // or AFTB.
      boolean isFireTv;
      if ("Amazon".equals(AppConstants.MANUFACTURER)) {
         String model = AppConstants.MODEL;
         isFireTv = "AFTM".equals(model) || "AFTB".equals(model);
      } else {
         isFireTv = false;
      }
      IS_FIRE_TV = isFireTv;
   }
}
