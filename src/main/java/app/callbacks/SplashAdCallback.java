/*
 * Pair of callbacks given to the splash ad request in ForceSplashActivity.onResume. Action 0 sets
 * splashShown and reports onAdClosed. Any other action reports onAdDismissed and leaves
 * splashShown untouched. Both null adCallback after reporting, so if both fire, the second finds
 * nothing to report.
 */
package app.callbacks;

import ads.Action;

public final class SplashAdCallback implements Action {
   public final ForceSplashActivity owner;
   public final int action;

   public SplashAdCallback(ForceSplashActivity owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void invoke() {
      switch(this.action) {
      case 0: {
         ForceSplashActivity splashOwner = this.owner;
         splashOwner.splashShown = true;
         if (splashOwner.adCallback != null) {
            splashOwner.adCallback.onAdClosed();
            splashOwner.adCallback = null;
         }
         break;
      }
      default: {
         ForceSplashActivity splashOwner = this.owner;
         if (splashOwner.adCallback != null) {
            splashOwner.adCallback.onAdDismissed();
            splashOwner.adCallback = null;
         }
      }
      }

   }
}
