package com.code.bibleproject.bible.view;

import ads.Action;

import com.code.bibleproject.audio.AudioPlayer;

/**
 * owner must match the callback that fires: a ReadPreferencesSheet for onClick, an AudioSheet for
 * onStart, a boolean array for invoke; otherwise the cast throws.
 */
public final class MultiCallbackAdapter implements KnotView.NumClickListener, AudioPlayer.OnStartListener, Action {
   public final Object owner;

   public MultiCallbackAdapter(Object owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(int num) {
      ReadPreferencesSheet.setFontSize((ReadPreferencesSheet) this.owner, num);
   }

   @Override
   public void onStart() {
      AudioSheet.updatePlayButton((AudioSheet) this.owner);
   }

   @Override
   public void invoke() {
      ChatChargeDialog.grantReward((boolean[]) this.owner);
   }
}
