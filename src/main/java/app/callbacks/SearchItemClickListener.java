/*
 * Item click listener for lists of search strings. The string at the clicked position in items is
 * put into BibleSearchActivity's search view and submitted. Action 0 takes the activity itself as
 * owner; any other action takes a TaggedListener whose target is the activity. items has to hold
 * the strings in the order the adapter shows them, because position indexes it directly.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.listeners.TaggedListener;

import com.code.bibleproject.activity.BibleSearchActivity;

import java.util.ArrayList;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
   public final Object owner;
   public final ArrayList items;
   public final int action;

   public SearchItemClickListener(Object owner, ArrayList items, int action) {
      this.action = action;
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
      ArrayList items = this.items;
      Object owner = this.owner;
      String query;
      switch(this.action) {
      case 0:
         int flag = BibleSearchActivity.flag;
         BibleSearchActivity searchActivity = (BibleSearchActivity)owner;
         searchActivity.getClass();
         // Throws IndexOutOfBoundsException if position is past the end of items.
         query = (String)items.get(position);
         searchActivity.searchView.setQuery(query, true);
         break;
      default:
         TaggedListener listener = (TaggedListener) owner;
         query = (String)items.get(position);
         ((BibleSearchActivity) listener.target).searchView.setQuery(query, true);
      }

   }
}
