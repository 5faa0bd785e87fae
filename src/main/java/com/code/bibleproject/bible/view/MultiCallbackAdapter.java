/*
 * Routes three unrelated callbacks through one object by casting owner per method: to a
 * ReadPreferencesSheet on number clicks, an AudioSheet when playback starts, and a boolean array
 * for the ad action.
 */
package com.code.bibleproject.bible.view;

import ads.Action;

import com.code.bibleproject.audio.AudioPlayer;

public final class MultiCallbackAdapter implements KnotView.NumClickListener, AudioPlayer.OnStartListener, Action {
   /**
    * The real class must match the callback this adapter is registered for, or the cast in that
    * method throws ClassCastException.
    */
   public final Object owner;

   public MultiCallbackAdapter(Object owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(int num) {
      ((ReadPreferencesSheet) this.owner).applyTextSize(num);
   }

   @Override
   public void onStart() {
      // The prepared chapter plays: show the playing state and start the progress ticker.
      AudioSheet sheet = (AudioSheet) this.owner;
      sheet.setPlayUI();
      sheet.startTimerTask();
   }

   @Override
   public void invoke() {
      ChatChargeDialog.markRewardEarned((boolean[]) this.owner);
   }
}
