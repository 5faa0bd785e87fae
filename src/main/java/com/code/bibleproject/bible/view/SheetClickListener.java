/*
 * Applies one reading-preference change on a ReadPreferencesSheet, chosen by action. Values 0 to 3
 * pick one of four backgrounds, 4 to 6 pick three line spacings, and any other value picks
 * extra-large spacing. Each handler receives both the view stored at construction and the clicked
 * view.
 */
package com.code.bibleproject.bible.view;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
   public final int action;
   public final ReadPreferencesSheet sheet;
   public final View anchorView;

   public SheetClickListener(ReadPreferencesSheet sheet, View view, int action) {
      this.action = action;
      this.sheet = sheet;
      this.anchorView = view;
   }

   // Dispatches the click to the preference sheet handler selected by the action index
   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.sheet.applyWhiteBackground(this.anchorView, view);
            return;
         case 1:
            this.sheet.applyGrayBackground(this.anchorView, view);
            return;
         case 2:
            this.sheet.applySepiaBackground(this.anchorView, view);
            return;
         case 3:
            this.sheet.applyDarkBackground(this.anchorView, view);
            return;
         case 4:
            this.sheet.applyLineSpacingSmall(this.anchorView, view);
            return;
         case 5:
            this.sheet.applyLineSpacingMedium(this.anchorView, view);
            return;
         case 6:
            this.sheet.applyLineSpacingLarge(this.anchorView, view);
            return;
         // The default branch catches 7 and also any unknown or negative action, so a wrong index
         // quietly applies extra-large line spacing.
         default:
            this.sheet.applyLineSpacingXLarge(this.anchorView, view);
            return;
      }
   }
}
