/*
 * Handles both steps of deleting a bookmark from a list row. With type 0, a click builds a
 * confirmation dialog on the host adapter and wires its delete button to a second listener of type
 * 1 for the same bookmark and holder. Any other type removes the bookmark from the repository and
 * from the adapter, closes that dialog and updates the activity's empty state.
 */
package app.ui2;

import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookmarksActivity;
import com.code.bibleproject.bible.view.CustomDialog;

import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;
import app.note.BookmarkOptionClickListener;

public final class BookmarkDeleteClickListener implements View.OnClickListener {
    
    public final int type;
    
    public final CollectionAdapter host;
    
    public final Bookmark bookmark;
    
    public final BookmarkViewHolder holder;

    public BookmarkDeleteClickListener(CollectionAdapter host, Bookmark item, BookmarkViewHolder holder, int type) {
        this.type = type;
        this.host = host;
        this.bookmark = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Every nonzero type takes the delete branch. The dialog is kept in host.dialog so that
        // the delete branch can dismiss it later.
        switch (type){
            case 0 : {
                // host.context and host.activity are both cast to BookmarksActivity, so the
                // adapter must be hosted by that activity or these casts throw.
                host.dialog = new CustomDialog((BookmarksActivity) host.context);
                host.dialog.setMessageTv(((BookmarksActivity) host.context).getString(R.string.delete_bookmark_msg));
                host.dialog.setTitleIcon(R.drawable.img_app_2);
                host.dialog.setPositiveButton(((BookmarksActivity) host.context).getString(R.string.delete), new BookmarkDeleteClickListener(host, bookmark, holder, 1));
                host.dialog.setNegativeButton(((BookmarksActivity) host.context).getString(R.string.label_cancel), new BookmarkOptionClickListener(host, 10));
                host.dialog.show();
                break;
            }
            default : {
                int bookmarkId = bookmark.id;
                ((BookmarkRepository) host.database).deleteBookmark(bookmarkId);
                // The position is read at click time, not at binding, so it matches the row's
                // current place after earlier removals have shifted the list.
                int index = holder.getAdapterPosition();
                host.items.remove(index);
                host.notifyDataSetChanged();
                host.dialog.dismiss();
                // For example, deleting the only bookmark leaves a size of 0, so setEmptyState
                // receives true.
                boolean isEmpty = (host.items.size()) == 0;
                ((BookmarksActivity) host.activity).setEmptyState(isEmpty);
                break;
            }
        }
    }
}
