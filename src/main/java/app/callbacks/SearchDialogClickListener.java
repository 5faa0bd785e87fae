/*
 * Click listener for the buttons of a search filter sheet, each bound to one SearchSheetDialog and
 * an action code. Action 0 resets the filter and closes the sheet. Action 1 does the same and then
 * resubmits the current query. Any other code rebuilds the book set for the active scope from the
 * sheet's selection flags, updates the filter label and style, closes the sheet and resubmits.
 * Resubmitting with setQuery and submit true reruns the search under the new filter.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.bible.pojo.SearchBookSelectPojo;

import java.util.HashSet;
import java.util.Iterator;

public final class SearchDialogClickListener implements View.OnClickListener {
   public final int action;
   public final SearchSheetDialog dialog;

   public SearchDialogClickListener(SearchSheetDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View clicked) {
      SearchSheetDialog sheet = this.dialog;
      switch(this.action) {
      case 0:
         sheet.activity.resetFilter();
         sheet.dismiss();
         return;
      case 1: {
         BibleSearchActivity activity = sheet.activity;
         activity.resetFilter();
         sheet.dismiss();
         // Passing the current query back with submit true reruns the same text against the reset
         // filter.
         activity.searchView.setQuery(activity.searchView.getQuery(), true);
         return;
      }
      default: {
         BibleSearchActivity activity = sheet.activity;
         // All three selections are cleared first. Afterwards only the set matching searchScope is
         // non-null, and any other searchScope leaves all three null.
         activity.newTestamentBooks = null;
         activity.oldTestamentBooks = null;
         activity.selectedBooks = null;
         // searchScope 2001 reads allBooks, 2002 reads oldBooks and 2003 reads newBooks. The checks
         // are separate ifs, but searchScope holds one value, so at most one runs.
         if (activity.searchScope == 2001) {
            activity.selectedBooks = new HashSet<>();
            Iterator book = activity.allBooks.iterator();

            SearchBookSelectPojo found;
            while(book.hasNext()) {
               found = (SearchBookSelectPojo)book.next();
               // Only books whose isSelect is true go into the set.
               if (found.isSelect()) {
                  activity.selectedBooks.add(found.getBook());
               }
            }

            // No ticks is treated as all books: every entry of allBooks is added, and the label
            // gets the plain text and inactive style. For example, 3 ticked out of 10 gives a set
            // of 3 and the count label, while 0 ticked gives all 10. The set is left empty only
            // when allBooks is empty.
            if (activity.selectedBooks.size() == 0) {
               book = activity.allBooks.iterator();

               while(book.hasNext()) {
                  found = (SearchBookSelectPojo)book.next();
                  activity.selectedBooks.add(found.getBook());
               }

               activity.filterLabel.setText(activity.getString(2131886082));
               activity.showFilterInactive();
            } else {
               // The format string gets the set size as its one argument, so 3 selected books
               // format with 3.
               activity.filterLabel.setText(activity.getString(2131886092, new Object[]{Integer.valueOf(activity.selectedBooks.size())}));
               activity.showFilterActive();
            }
         }

         if (activity.searchScope == 2002) {
            activity.oldTestamentBooks = new HashSet<>();
            Iterator oldBooksIterator = activity.oldBooks.iterator();

            SearchBookSelectPojo found;
            while(oldBooksIterator.hasNext()) {
               found = (SearchBookSelectPojo)oldBooksIterator.next();
               if (found.isSelect()) {
                  activity.oldTestamentBooks.add(found.getBook());
               }
            }

            // The same no-ticks-means-all rule as the 2001 branch, applied to oldBooks.
            if (activity.oldTestamentBooks.size() == 0) {
               oldBooksIterator = activity.oldBooks.iterator();

               while(oldBooksIterator.hasNext()) {
                  found = (SearchBookSelectPojo)oldBooksIterator.next();
                  activity.oldTestamentBooks.add(found.getBook());
               }

               activity.filterLabel.setText(activity.getString(2131886082));
               activity.showFilterInactive();
            } else {
               activity.filterLabel.setText(activity.getString(2131886092, new Object[]{Integer.valueOf(activity.oldTestamentBooks.size())}));
               activity.showFilterActive();
            }
         }

         if (activity.searchScope == 2003) {
            activity.newTestamentBooks = new HashSet<>();
            Iterator newBooksIterator = activity.newBooks.iterator();

            SearchBookSelectPojo currentBook;
            while(newBooksIterator.hasNext()) {
               currentBook = (SearchBookSelectPojo)newBooksIterator.next();
               if (currentBook.isSelect()) {
                  activity.newTestamentBooks.add(currentBook.getBook());
               }
            }

            // The same no-ticks-means-all rule, applied to newBooks.
            if (activity.newTestamentBooks.size() == 0) {
               newBooksIterator = activity.newBooks.iterator();

               while(newBooksIterator.hasNext()) {
                  currentBook = (SearchBookSelectPojo)newBooksIterator.next();
                  activity.newTestamentBooks.add(currentBook.getBook());
               }

               activity.filterLabel.setText(activity.getString(2131886082));
               activity.showFilterInactive();
            } else {
               activity.filterLabel.setText(activity.getString(2131886092, new Object[]{Integer.valueOf(activity.newTestamentBooks.size())}));
               activity.showFilterActive();
            }
         }

         // The sheet closes only after the set and label are updated; the query is then
         // resubmitted so the search uses the new set.
         sheet.dismiss();
         activity.searchView.setQuery(activity.searchView.getQuery(), true);
      }
      }

   }
}
