/*
 * Handles taps whose action depends on mode, with owner, target and payload cast to the types that
 * mode expects. Mode TYPE_VERSE_CLICK_LISTENER opens the reader at a plan verse. Any other mode
 * builds and shows a two-button CustomDialog for a chat message on a FavoriteChatActivity host.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.note.BookmarkOptionClickListener;
import app.note.MultiClickListener;

import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.VerseContent;

public final class ContentClickListener implements View.OnClickListener {
    public static final int TYPE_VERSE_CLICK_LISTENER = 0;

    /**
     * Selects the branch in onClick. The three Object fields must hold the types that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object target;
    public final Object payload;

    public ContentClickListener(Object owner, Object target, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case TYPE_VERSE_CLICK_LISTENER: {
                // The reader is started from the owning PlanExpandableAdapter's activity, at the
                // target's book and chapter and the payload's verse, tagged with the plan entry
                // value.
                MainActivity.startReadFrom(((PlanExpandableAdapter) owner).activity, ((PlanItemContent) target).getBook(), ((PlanItemContent) target).getChapter(), ((VerseContent) payload).getVerse(), "Value_Enter_From_Plan");
                return;
            }

            // --------------------------------------------------------------
            // TYPE IDENTIFIER — FavoriteChatActivity.java
            // --------------------------------------------------------------
            default: {
                Context hostContext = ((FavoriteChatActivity) target);
                ChatMessage chatMessage = (ChatMessage) payload;
                ContentAdapter adapter = (ContentAdapter) owner;
                // The dialog is stored on the ContentAdapter's listener field before it is
                // configured, so the adapter keeps a reference to the dialog it last showed.
                adapter.listener = new CustomDialog(hostContext);
                ((CustomDialog) adapter.listener).setMessageTv(hostContext.getString(2131886469));
                ((CustomDialog) adapter.listener).setTitleIcon(2131231207);
                ((CustomDialog) adapter.listener).setPositiveButton(hostContext.getString(2131886109), new MultiClickListener(this, hostContext, chatMessage, 2));
                ((CustomDialog) adapter.listener).setNegativeButton(hostContext.getString(2131886094), new BookmarkOptionClickListener(this, 15));
                ((CustomDialog) adapter.listener).show();
                return;
            }
        }
    }

}
