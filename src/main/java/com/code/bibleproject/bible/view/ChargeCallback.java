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
      // Action 0 tells that no ad could be shown; every other value ends the reward flow.
      switch (this.action) {
         case 0:
            ChatChargeDialog.showAdFailedToast(this.dialog);
            return;
         default:
            ChatChargeDialog.onAdDismissed(this.dialog);
            return;
      }
   }
}
