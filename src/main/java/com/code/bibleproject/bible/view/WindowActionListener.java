/*
 * Calls one of twelve color handlers on a BibleContentPopUpWindow, passing five captured ints and
 * the clicked view. Actions 0 to 5 select applyColorA0 to A5, actions 6 to 10 select B0 to B4, and
 * every other value selects B5.
 */
package com.code.bibleproject.bible.view;

import android.view.View;

public final class WindowActionListener implements View.OnClickListener {
   public final int action;
   public final BibleContentPopUpWindow window;
   /**
    * The five ints are passed to every handler unchanged and in this order, so they must match the
    * handlers' parameter order.
    */
   public final int arg1;
   public final int arg2;
   public final int arg3;
   public final int arg4;
   public final int arg5;

   /**
    * action is the last constructor parameter even though it is stored first, so callers pass it
    * after the five ints.
    */
   public WindowActionListener(BibleContentPopUpWindow window, int arg1, int arg2, int arg3, int arg4, int arg5, int action) {
      this.action = action;
      this.window = window;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg5 = arg5;
   }

   // Dispatches the click to the popup window handler selected by the action index
   @Override
   public final void onClick(View view) {
      // B handlers start at index 6. Example: action 8 reaches applyColorB2, because 8 − 6 = 2.
      switch (this.action) {
         case 0:
            this.window.applyColorA0(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 1:
            this.window.applyColorA1(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 2:
            this.window.applyColorA2(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 3:
            this.window.applyColorA3(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 4:
            this.window.applyColorA4(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 5:
            this.window.applyColorA5(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 6:
            this.window.applyColorB0(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 7:
            this.window.applyColorB1(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 8:
            this.window.applyColorB2(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 9:
            this.window.applyColorB3(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         case 10:
            this.window.applyColorB4(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
         // This branch handles 11 and also any out-of-range action, including negatives, so all of
         // them behave as B5.
         default:
            this.window.applyColorB5(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, view);
            return;
      }
   }
}
