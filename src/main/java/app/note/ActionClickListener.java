/*
 * Handles clicks for several screens, and the kind given at construction picks the action. Kind 0
 * opens a confirmation dialog for deleting the note shown in a popup. Its positive button is a new
 * kind-1 listener, which deletes the note from the store, drops it from the adapter and closes the
 * popup and the dialog. Kind 2 removes a reading plan from its stored preferences and from the
 * plan list. Any other kind adds a bookmark through the content popup.
 */
package app.note;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.dispatch2.TaskRunner;
import notes.Note;
import app.notes.NoteStore;
import app.plan.PlanRegistry;
import app.prefs.BibleLocation;
import app.storage2.PrefFile;
import app.storage2.PrefUtil;
import app.ui2.PlanDialogListener;
import app.ui2.PlanListAdapter;

import com.code.bibleproject.activity.MyPlanActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.facebook.appevents.m_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    /**
     * What this holds depends on kind: the note popup for kinds 0 and 1, the plan dialog listener
     * for kind 2, and the content popup for any other kind.
     */
    public final Object target;
    /**
     * The anchor view for kind 0, the confirmation dialog for kind 1, the plan entry for kind 2,
     * and the bible location for any other kind.
     */
    public final Object payload;

    /**
     * The parameter is typed as KeyEvent.Callback because the anchor View for kind 0 and the
     * confirmation dialog for kind 1 both implement it.
     */
    public ActionClickListener(NotePopupWindow notePopupWindow, int position, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = notePopupWindow;
        this.position = position;
        this.payload = callback;
    }

    public ActionClickListener(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NotePopupWindow notePopupWindow = (NotePopupWindow) target;
                CustomDialog customDialog = new CustomDialog(notePopupWindow.activity);
                customDialog.setMessageTv(notePopupWindow.activity.getString(2131887043));
                customDialog.setTitleIcon(2131231207);
                customDialog.setPositiveButton(notePopupWindow.activity.getString(2131886109), new ActionClickListener(notePopupWindow, position, customDialog, 1));
                customDialog.setNegativeButton(notePopupWindow.activity.getString(2131886094), new BookmarkOptionClickListener(customDialog, 0));
                customDialog.show();
                ((View) payload).postDelayed(new TaskRunner(notePopupWindow, 1), 50L);
                return;
            case 1:
                NoteStore noteStore = ((NotePopupWindow) target).database;
                Note noteEntry = ((NotePopupWindow) target).note;
                // Only a positive count of deleted rows updates the list and closes the popup. The
                // confirmation dialog below is closed either way.
                if (noteStore.deleteNote(noteEntry.id) > 0) {
                    BibleContentFragmentAdapter bibleContentFragmentAdapter = ((NotePopupWindow) target).adapter;
                    // The popup's own Note object is removed, which keeps the adapter's in-memory
                    // list matching the store before the row at position is redrawn.
                    bibleContentFragmentAdapter.notes.remove(noteEntry);
                    bibleContentFragmentAdapter.notifyItemChanged(position);
                    ((NotePopupWindow) target).dismiss();
                }
                ((CustomDialog) payload).dismiss();
                return;
            case 2:
                PlanDialogListener planDialogListener = (PlanDialogListener) target;
                planDialogListener.getClass();
                Bundle bundle = new Bundle();
                PlanListAdapter planListAdapter = planDialogListener.owner;
                MyPlanActivity activity = planListAdapter.activity;
                PlanEntry planEntry = (PlanEntry) payload;
                bundle.putInt("fd", PlanRegistry.getCompletedDays(planEntry.getId(), activity));
                bundle.putInt("td", planEntry.getTotalDays());
                bundle.putInt("kpi", planEntry.getId());
                MyPlanActivity eventActivity = planListAdapter.activity;
                m_2.a(eventActivity, "R_M_P", bundle);
                String key = com.google.android.gms.internal.measurement.a_2.i(planEntry.getId(), "planId_");
                // Remove the plan's entry from the stored preferences
                HashMap files = PrefUtil.files;
                // The PrefFile for this name is created on first use, kept in the shared map, and
                // reused afterwards.
                if (!files.containsKey("r_p_u_d_f")) {
                    files.put("r_p_u_d_f", new PrefFile(eventActivity, "r_p_u_d_f"));
                }
                PrefFile prefFile = (PrefFile) files.get("r_p_u_d_f");
                // The key is removed from both the cached values and the backing preferences, so
                // the two stay consistent.
                prefFile.values.remove(key);
                prefFile.prefs.edit().remove(key).apply();
                ArrayList plans = planListAdapter.items;
                // position is an int, so this removes by index, and it must be a valid index into
                // the adapter's items.
                plans.remove(position);
                planListAdapter.notifyDataSetChanged();
                planListAdapter.dialog.dismiss();
                // The empty view is shown and the list hidden once the last plan is gone. When
                // plans remain, the reverse applies.
                boolean isEmpty = plans.size() == 0;
                MyPlanActivity hostActivity = planListAdapter.activityCopy;
                if (isEmpty) {
                    hostActivity.emptyView.setVisibility(0);
                    hostActivity.planList.setVisibility(8);
                } else {
                    hostActivity.emptyView.setVisibility(8);
                    hostActivity.planList.setVisibility(0);
                }
                return;
            default:
                BibleLocation bibleLocation = (BibleLocation) payload;
                ((BibleContentPopUpWindow) target).addBookmark(bibleLocation, position, view);
                return;
        }
    }
}
