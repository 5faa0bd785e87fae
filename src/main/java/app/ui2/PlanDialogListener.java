/*
 * Opens the confirmation dialog for deleting a plan from PlanListAdapter. The dialog is stored on
 * the adapter, the confirm button is given to ActionClickListener with the plan entry, its list
 * position and action code 2, and the cancel button to BookmarkOptionClickListener with code 14.
 */
package app.ui2;

import android.view.View;

import app.note.ActionClickListener;
import app.note.BookmarkOptionClickListener;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.plan.entry.PlanEntry;

public final class PlanDialogListener implements View.OnClickListener {
    public final PlanListAdapter owner;
    public final PlanEntry entry;
    public final int position;

    public PlanDialogListener(PlanListAdapter owner, PlanEntry entry, int position) {
        this.owner = owner;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PlanListAdapter adapter = this.owner;
        // The new dialog replaces the adapter's previous one, where the confirm and cancel
        // handlers can reach it.
        adapter.dialog = new CustomDialog(adapter.activity);
        adapter.dialog.setMessageTv(adapter.activity.getString(R.string.delete_plan_hint));
        adapter.dialog.setTitleIcon(R.drawable.icon_remove);
        adapter.dialog.setPositiveButton(adapter.activity.getString(R.string.sure), new ActionClickListener(this, entry, position, 2));
        adapter.dialog.setNegativeButton(adapter.activity.getString(R.string.cancel), new BookmarkOptionClickListener(this, 14));
        adapter.dialog.show();
    }
}
