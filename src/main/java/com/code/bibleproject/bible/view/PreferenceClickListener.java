/*
 * Opens the font selection sheet of a ReadPreferencesSheet with the clicked view. Action 0 calls
 * showFontSelectSheetAfterRefresh, and any other value calls showFontSelectSheet.
 */
package com.code.bibleproject.bible.view;

import android.view.View;

public final class PreferenceClickListener implements View.OnClickListener {
   public final int action;
   public final ReadPreferencesSheet sheet;

   public PreferenceClickListener(ReadPreferencesSheet sheet, int action) {
      this.action = action;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.sheet.showFontSelectSheetAfterRefresh(view);
            return;
         default:
            this.sheet.showFontSelectSheet(view);
            return;
      }
   }
}
