package com.code.bibleproject.bible.view;

import ads.Action;

public final class ChargeCallback implements Action {
   public final int action;
   public final ChatChargeDialog dialog;

   public ChargeCallback(ChatChargeDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void invoke() {
      // Action 0 reports a loaded ad; every other value runs onActionInvoked.
      switch (this.action) {
         case 0:
            ChatChargeDialog.onAdLoaded(this.dialog);
            return;
         default:
            ChatChargeDialog.onActionInvoked(this.dialog);
            return;
      }
   }
}
