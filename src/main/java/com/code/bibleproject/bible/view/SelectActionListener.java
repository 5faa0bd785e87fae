/*
 * Serves two kinds of target chosen by action. With 0 the target is cast to
 * BibleContentPopUpWindow and dismissed. Any other value passes the target and view to
 * FontSelectSheet.onCloseClick, so the target's class must match the action.
 */
package com.code.bibleproject.bible.view;

import android.view.View;

public final class SelectActionListener implements View.OnClickListener {
   public final int action;
   public final Object target;

   public SelectActionListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            ((BibleContentPopUpWindow) this.target).dismiss();
            return;
         default:
            FontSelectSheet.onCloseClick((FontSelectSheet) this.target, view);
            return;
      }
   }
}
