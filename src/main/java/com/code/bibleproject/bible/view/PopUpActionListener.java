/*
 * Captures a popup window, a location, five ints and three views when constructed, then forwards
 * all of them unchanged to the window's toggleHighlight on every click, with the clicked view
 * added as the last argument. Every field is final, so one listener always sends the same
 * arguments.
 */
package com.code.bibleproject.bible.view;

import app.prefs.BibleLocation;

import android.view.View;
import android.widget.TextView;

public final class PopUpActionListener implements View.OnClickListener {
   public final BibleContentPopUpWindow window;
   public final int arg1;
   public final int arg2;
   public final int arg3;
   public final int arg4;
   public final BibleLocation params;
   public final int arg5;
   public final TextView textView;
   public final View anchorView;
   public final View secondView;
   public final View thirdView;

   public PopUpActionListener(
      BibleContentPopUpWindow window,
      int arg1,
      int arg2,
      int arg3,
      int arg4,
      BibleLocation params,
      int arg5,
      TextView textView,
      View anchorView,
      View secondView,
      View thirdView
   ) {
      this.window = window;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.params = params;
      this.arg5 = arg5;
      this.textView = textView;
      this.anchorView = anchorView;
      this.secondView = secondView;
      this.thirdView = thirdView;
   }

   @Override
   public final void onClick(View view) {
      // Argument order must match toggleHighlight's parameters exactly. arg5 sits after params,
      // and the clicked view follows the three captured views.
      this.window.toggleHighlight(
         this.arg1,
         this.arg2,
         this.arg3,
         this.arg4,
         this.params,
         this.arg5,
         this.textView,
         this.anchorView,
         this.secondView,
         this.thirdView,
         view
      );
   }
}
