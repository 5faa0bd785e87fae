package com.code.bibleproject.bible.view;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
   public final int action;
   public final ReadPreferencesSheet sheet;
   public final View anchorView;

   /**
    * view is kept as anchorView and handed to every handler alongside the clicked view, which may
    * be a different view.
    */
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
            ReadPreferencesSheet.onFirstOptionClick(this.sheet, this.anchorView, view);
            return;
         case 1:
            ReadPreferencesSheet.onSecondOptionClick(this.sheet, this.anchorView, view);
            return;
         case 2:
            ReadPreferencesSheet.onThirdOptionClick(this.sheet, this.anchorView, view);
            return;
         case 3:
            ReadPreferencesSheet.onFourthOptionClick(this.sheet, this.anchorView, view);
            return;
         case 4:
            ReadPreferencesSheet.onFifthOptionClick(this.sheet, this.anchorView, view);
            return;
         case 5:
            ReadPreferencesSheet.onSixthOptionClick(this.sheet, this.anchorView, view);
            return;
         case 6:
            ReadPreferencesSheet.onSeventhOptionClick(this.sheet, this.anchorView, view);
            return;
         // Any index outside 0 to 6, negatives included, reaches the eighth handler; new options
         // need their own case above this.
         default:
            ReadPreferencesSheet.onEighthOptionClick(this.sheet, this.anchorView, view);
            return;
      }
   }
}
