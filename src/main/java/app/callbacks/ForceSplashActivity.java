/*
 * Base class for screens that can show a splash interstitial when resumed, for every screen except
 * those whose class name contains MainActivity. On resume, a set MainApplication.statusFlag is
 * consumed, and the class name picks a source tag and a remote-config switch. If the switch is on,
 * the ad path runs; otherwise the pending adCallback is told onAdDismissed. Subclasses store
 * adCallback to learn when to proceed. Every path here and in SplashAdCallback nulls it after
 * reporting, so a stored callback is reported at most once.
 */
package app.callbacks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdUtils;
import ads.callback.AdCloseListener;
import g1.TimeTracker;
import app.util.AdUtil;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;

public abstract class ForceSplashActivity extends AppCompatActivity {
   /**
    * Set when the ad closes or when the ad path was already taken on an earlier resume.
    */
   public boolean splashShown;
   /**
    * Stays "I_SP_NO" when no class-name check matches, and is overwritten for each known screen.
    */
   public String splashSource = "I_SP_NO";
   /**
    * Released through onAdDismissed or onAdClosed, then set to null.
    */
   public AdCloseListener adCallback;

   /**
    * Called on back before super.onBackPressed, so subclasses act while the screen is still
    * running.
    */
   public abstract void finishWithoutSplash();

   @Override
   public void onBackPressed() {
      this.finishWithoutSplash();
      super.onBackPressed();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Matching uses contains and takes the first match in this chain, so order matters if one
      // name contains another.
      String className = this.getLocalClassName();
      // Screens named MainActivity never take this path. statusFlag is cleared before any
      // check, so only the first resume after it is set can lead to an ad.
      if (!className.contains("MainActivity")) {
         if (MainApplication.statusFlag) {
            MainApplication.statusFlag = false;
            boolean handlerThread = false;
            Intent enterKey;
            String enterValue;
            if (className.contains("QuizActivity")) {
               this.splashSource = "I_SP_QZ";
               handlerThread = PrefRemoteConfig.getForceQuizNotificationEnterSplash(MainApplication.instance);
            } else if (className.contains("FreePrayerActivity")) {
               // The tag depends on the "Key_Enter_From" extra: the toggle value, the notification
               // value, or anything else. A missing intent or extra falls back to the NOFP tag.
               enterKey = this.getIntent();
               if (enterKey != null) {
                  enterValue = enterKey.getStringExtra("Key_Enter_From");
                  if ("Value_Enter_From_Toggle".equals(enterValue)) {
                     this.splashSource = "I_SP_FXFP";
                  } else if ("Value_Enter_From_Notification".equals(enterValue)) {
                     this.splashSource = "I_SP_NTFP";
                  } else {
                     this.splashSource = "I_SP_NOFP";
                  }
               } else {
                  this.splashSource = "I_SP_NOFP";
               }

               handlerThread = PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(MainApplication.instance);
            } else if (className.contains("MorningAndNightPrayerActivity")) {
               enterKey = this.getIntent();
               if (enterKey != null) {
                  enterValue = enterKey.getStringExtra("Key_Enter_From");
                  if ("Value_Enter_From_Toggle".equals(enterValue)) {
                     this.splashSource = "I_SP_FXMN";
                  } else if ("Value_Enter_From_Notification".equals(enterValue)) {
                     this.splashSource = "I_SP_NTMN";
                  } else {
                     this.splashSource = "I_SP_NOMN";
                  }
               } else {
                  this.splashSource = "I_SP_NOMN";
               }

               handlerThread = PrefRemoteConfig.getForceMNNotificationEnterSplash(MainApplication.instance);
            } else if (className.contains("StartPlanActivity")) {
               this.splashSource = "I_SP_PL";
               handlerThread = PrefRemoteConfig.getForcePlanNotificationEnterSplash(MainApplication.instance);
            } else if (className.contains("VerseShareActivity")) {
               this.splashSource = "I_SP_VS";
               handlerThread = PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(MainApplication.instance);
            } else if (className.contains("MyPrayersActivity")) {
               this.splashSource = "I_SP_MR";
               handlerThread = PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(MainApplication.instance);
            } else if (className.contains("DailyDevotionActivity")) {
               this.splashSource = "I_SP_DV";
               handlerThread = PrefRemoteConfig.getForceDevotionNotificationEnterSplash(MainApplication.instance);
            } else if (className.contains("ChatActivity")) {
               this.splashSource = "I_SP_CT";
               handlerThread = PrefRemoteConfig.getForceChatNotificationEnterSplash(MainApplication.instance);
            }

            // Stays false when no class name matched, so unmatched screens just release the
            // callback.
            if (handlerThread) {
               // If TimeTracker.state is already 1, no ad is requested: splashShown is set and the
               // callback is released. Otherwise state becomes 1 before the request, so any later
               // resume takes this first branch.
               if (TimeTracker.state == 1) {
                  this.splashShown = true;
                  if (this.adCallback != null) {
                     this.adCallback.onAdDismissed();
                     this.adCallback = null;
                  }
               } else {
                  TimeTracker.state = 1;
                  // Premium users, or cases where canShowInterstitial is false, get no ad and the
                  // callback is released at once. Otherwise z gets the source tag and
                  // SplashAdCallback actions 0 and 1.
                  if (!AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this)) {
                     com.facebook.appevents.g_2.z(this, this.splashSource, new SplashAdCallback(this, 0), new SplashAdCallback(this, 1));
                  } else {
                     if (this.adCallback != null) {
                        this.adCallback.onAdDismissed();
                        this.adCallback = null;
                     }

                  }
               }
            } else {
               if (this.adCallback != null) {
                  this.adCallback.onAdDismissed();
                  this.adCallback = null;
               }

            }
         }
      }
   }
}
