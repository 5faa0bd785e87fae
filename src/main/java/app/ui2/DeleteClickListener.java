/*
 * Handles deleting a highlight row in two stages within one class. Mode 0 shows a confirmation
 * dialog. Mode 1, attached to that dialog's positive button with the same verse and holder,
 * performs the deletion. The dialog is stored on the adapter so the mode 1 listener can dismiss
 * it.
 */
package app.ui2;

import android.view.View;

import app.dialogs.DialogCancelListener;
import app.highlight.BibleVerse;
import app.highlight.HighlightDao;

import com.code.bibleproject.activity.HighlightActivity;
import com.code.bibleproject.bible.view.CustomDialog;

import java.util.ArrayList;

public final class DeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final CollectionAdapter adapter;
    public final BibleVerse verse;
    public final HighlightViewHolder holder;

    public DeleteClickListener(CollectionAdapter adapter, BibleVerse verse, HighlightViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.verse = verse;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Asks for confirmation; the positive button deletes through mode 1
                CollectionAdapter adapter = this.adapter;
                HighlightActivity activity;
                adapter.dialog = new CustomDialog(activity = (HighlightActivity) adapter.context);
                adapter.dialog.setMessageTv(activity.getString(2131886470));
                adapter.dialog.setTitleIcon(2131231207);
                CustomDialog dialog = adapter.dialog;
                String positive = activity.getString(2131886109);
                DeleteClickListener listener = new DeleteClickListener(adapter, this.verse, this.holder, 1);
                dialog.setPositiveButton(positive, listener);
                CustomDialog dialog2 = adapter.dialog;
                String negativeText = activity.getString(2131886094);
                DialogCancelListener negativeListener = new DialogCancelListener(adapter, 11);
                dialog2.setNegativeButton(negativeText, negativeListener);
                adapter.dialog.show();
                return;
            }

            default: {
                CollectionAdapter adapter = this.adapter;
                int verseId = this.verse.id;
                HighlightDao dao = (HighlightDao) adapter.database;
                // Removes the stored highlight by its id before touching the list, so the database
                // and the shown list change together.
                dao.deleteById(verseId);

                // The position is read from the holder at click time, since earlier removals may
                // have shifted the row after it was bound.
                int position = this.holder.getAdapterPosition();
                ArrayList items = adapter.items;
                items.remove(position);
                // notifyDataSetChanged makes the list redraw from the shortened items.
                adapter.notifyDataSetChanged();
                // adapter.dialog is set at this point, because this listener is created only by
                // the mode 0 click, which stores the dialog first.
                adapter.dialog.dismiss();

                // After the removal, an empty list lets the activity switch to its empty state.
                boolean isEmpty = items.size() == 0;
                ((HighlightActivity) adapter.activity).setEmptyState(isEmpty);
                return;
            }
        }
    }
}
