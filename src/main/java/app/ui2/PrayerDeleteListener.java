/*
 * Handles the two steps of deleting a saved prayer from a CollectionAdapter. A mode 0 click builds
 * a confirmation dialog, stores it on the adapter, and uses a new listener of this class in mode 1
 * as its positive button. A mode 1 click deletes the prayer through the Room delete adapter in a
 * transaction, removes the row, refreshes the list, dismisses that dialog and updates the
 * activity's empty state. Mode 1 therefore expects the adapter's dialog to have been set by a mode
 * 0 click.
 */
package app.ui2;

import android.view.View;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import dao.DatabaseHolder;
import app.note.BookmarkOptionClickListener;
import prayer.Prayer;
import app.repository.PrayerRepository;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.MyPrayersCollectionActivity;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase_Impl;

public final class PrayerDeleteListener implements View.OnClickListener {
    public final int mode;
    public final CollectionAdapter adapter;
    public final Prayer prayer;
    public final PrayerHolder holder;

    public PrayerDeleteListener(CollectionAdapter adapter, Prayer prayer, PrayerHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.prayer = prayer;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                showDeleteConfiguration(this.adapter);
                break;
            default:
                deletePrayerItem(this.adapter, this.prayer, this.holder);
                break;
        }
    }

    private void showDeleteConfiguration(CollectionAdapter collectionAdapter) {
        collectionAdapter.dialog = new CustomDialog((MyPrayersCollectionActivity) collectionAdapter.context);
        collectionAdapter.dialog.setMessageTv(((MyPrayersCollectionActivity) collectionAdapter.context).getString(R.string.delete_my_prayers_collection_hint));
        collectionAdapter.dialog.setTitleIcon(R.drawable.icon_remove);
        collectionAdapter.dialog.setPositiveButton(((MyPrayersCollectionActivity) collectionAdapter.context).getString(R.string.sure), new PrayerDeleteListener(collectionAdapter, this.prayer, this.holder, 1));
        // Cancel is handled by BookmarkOptionClickListener with code 12.
        collectionAdapter.dialog.setNegativeButton(((MyPrayersCollectionActivity) collectionAdapter.context).getString(R.string.cancel), new BookmarkOptionClickListener(collectionAdapter, 12));
        collectionAdapter.dialog.show();
    }

    private void deletePrayerItem(CollectionAdapter collectionAdapter, Prayer prayerItem, PrayerHolder prayerHolder) {
        // The repository's DAO exposes its Room database and delete adapter, which are used
        // directly here.
        DatabaseHolder dao = (DatabaseHolder) ((PrayerRepository) collectionAdapter.database).dao;
        RoomDatabase roomDatabase = (MyPrayersDatabase_Impl) dao.database;
        // the deletion runs inside a Room transaction
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handle(prayerItem);
            roomDatabase.setTransactionSuccessful();
        } finally {
            // Ending in finally without the success mark rolls the transaction back if the delete
            // throws. The exception then leaves the method before the list is touched, so the list
            // and database stay consistent.
            roomDatabase.endTransaction();
        }
        // The row index is the holder's adapter position at click time, so it matches the row even
        // if earlier rows were removed.
        collectionAdapter.items.remove(prayerHolder.getAdapterPosition());
        collectionAdapter.notifyDataSetChanged();
        collectionAdapter.dialog.dismiss();
        ((MyPrayersCollectionActivity) collectionAdapter.activity).setEmptyState(collectionAdapter.items.size() == 0);
    }
}
