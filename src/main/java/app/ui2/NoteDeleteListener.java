/*
 * Handles the two steps of deleting a note from a CollectionAdapter. A mode 0 click builds a
 * confirmation dialog, stores it on the adapter, and uses a new listener of this class in mode 1
 * as its positive button. A mode 1 click deletes the note from the NoteStore by id, removes the
 * row, refreshes the list, dismisses that same dialog and updates the activity's empty state. Mode
 * 1 therefore expects the adapter's dialog to have been set by a mode 0 click first.
 */
package app.ui2;

import android.view.View;

import app.note.BookmarkOptionClickListener;
import app.notes.NoteStore;
import notes.Note;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.NoteActivity;
import com.code.bibleproject.bible.view.CustomDialog;

public final class NoteDeleteListener implements View.OnClickListener {
    public final int mode;
    public final CollectionAdapter adapter;
    public final Note note;
    public final NoteHolder holder;

    public NoteDeleteListener(CollectionAdapter adapter, Note note, NoteHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.note = note;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                showDeleteConfiguration(this.adapter);
                break;
            default:
                deleteNote(this.adapter);
                break;
        }
    }

    private void showDeleteConfiguration(CollectionAdapter collectionAdapter) {
        // The dialog is kept on the adapter so the mode 1 listener, which is a separate object,
        // can dismiss it after deleting.
        collectionAdapter.dialog = new CustomDialog((NoteActivity) collectionAdapter.context);
        collectionAdapter.dialog.setMessageTv(((NoteActivity) collectionAdapter.context).getString(R.string.delete_notes_collection_hint));
        collectionAdapter.dialog.setTitleIcon(R.drawable.icon_remove);
        collectionAdapter.dialog.setPositiveButton(((NoteActivity) collectionAdapter.context).getString(R.string.sure), new NoteDeleteListener(collectionAdapter, this.note, this.holder, 1));
        // Cancel is handled by BookmarkOptionClickListener with code 13.
        collectionAdapter.dialog.setNegativeButton(((NoteActivity) collectionAdapter.context).getString(R.string.cancel), new BookmarkOptionClickListener(collectionAdapter, 13));
        collectionAdapter.dialog.show();
    }

    private void deleteNote(CollectionAdapter collectionAdapter) {
        ((NoteStore) collectionAdapter.database).deleteNote(this.note.id);
        // The row index comes from the holder's current adapter position at click time, which
        // stays right even if rows above were removed since binding.
        collectionAdapter.items.remove(this.holder.getAdapterPosition());
        collectionAdapter.notifyDataSetChanged();
        collectionAdapter.dialog.dismiss();
        ((NoteActivity) collectionAdapter.activity).setEmptyState(collectionAdapter.items.size() == 0);
    }
}
