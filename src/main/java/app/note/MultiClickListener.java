/*
 * Handles clicks by kind. Kind 0 saves the tapped verse's location into note preferences and opens
 * the note editor, which reads the same keys back when it is created. Kind 1 shares a chat
 * message's text, and kind 2 unselects a favorite chat message and closes its dialog. Any other
 * kind goes back from chat history, and it passes the chosen session back only when it differs
 * from the adapter's last one.
 */
package app.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.SessionHistoryAdapter;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import app.ui2.ChatAdapter;
import app.ui2.ContentAdapter;
import app.ui2.ContentClickListener;

import ads.RunnableTask;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.ChatHistoryActivity;
import com.code.bibleproject.activity.ChatShareActivity;
import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.chat.pojo.Session;
import com.facebook.appevents.m_2;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final Object extra;
    public final int kind;

    public MultiClickListener(Object target, Object item, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NotePopupWindow notePopupWindow = (NotePopupWindow) this.target;
                BibleLocation bibleLocation = (BibleLocation) this.item;
                int version = bibleLocation.version;
                int book = bibleLocation.book;
                int chapter = bibleLocation.chapter;
                int verse = bibleLocation.verse;
                String bookName = bibleLocation.bookName;
                String ref = bibleLocation.ref;
                ReadStatusStore readStatusStore = notePopupWindow.notePrefs;
                // A fresh editor is taken for this batch of writes. The values are applied before
                // the editor dialog is built, so the dialog's onCreate, which runs when it is
                // first shown, reads this location.
                readStatusStore.editor = readStatusStore.prefs.edit();
                readStatusStore.editor.putInt("NOTEVERSION", version);
                readStatusStore.editor.putInt("NOTEBOOK", book);
                readStatusStore.editor.putInt("NOTECHAPTER", chapter);
                readStatusStore.editor.putInt("NOTEVERSE", verse);
                readStatusStore.editor.putString("NOTEBOOKNAME", bookName);
                readStatusStore.editor.putString("NOTEREF", ref);
                readStatusStore.editor.apply();
                // The theme resource depends on whether the device runs API level 30 or newer, the
                // same level at which the editor dialog turns off decor fitting.
                if (Build.VERSION.SDK_INT >= 30) {
                    notePopupWindow.editorDialog = new NoteEditorDialog(((View) this.extra).getContext(), notePopupWindow.adapter, 2131952738);
                } else {
                    notePopupWindow.editorDialog = new NoteEditorDialog(((View) this.extra).getContext(), notePopupWindow.adapter, 2131952764);
                }
                notePopupWindow.editorDialog.show();
                // Dismissing the popup also restores the host window to full opacity.
                notePopupWindow.dismiss();
                return;
            case 1:
                // The message is looked up by the holder's current adapter position, so a row that
                // has moved still shares the right text.
                String content = ((ChatMessage) ((ChatAdapter) this.target).items.get(((RecyclerView.ViewHolder) this.extra).getAdapterPosition())).getContent();
                String[] shareKeys = ChatShareActivity.PERMISSIONS;
                Intent intent = new Intent((ChatActivity) this.item, (Class<?>) ChatShareActivity.class);
                intent.putExtra("CHAT_SHARE", content);
                ((ChatActivity) this.item).startActivity(intent);
                m_2.a((ChatActivity) this.item, "ET_CT_SH", null);
                return;
            case 2:
                ContentClickListener contentClickListener = (ContentClickListener) this.target;
                contentClickListener.getClass();
                Activity activity = (FavoriteChatActivity) this.item;
                activity.getClass();
                ChatMessage message = (ChatMessage) this.extra;
                ChatData.unSelectItem(message);
                // The follow-up task runs on the UI thread. The activity then reports an OK
                // result, and the dialog held as the content adapter's listener is closed.
                activity.runOnUiThread(new RunnableTask(16, activity, message));
                activity.setResult(-1);
                ((CustomDialog) ((ContentAdapter) contentClickListener.owner).listener).dismiss();
                return;
            default:
                SessionHistoryAdapter adapter = (SessionHistoryAdapter) this.target;
                adapter.getClass();
                Session session = (Session) this.item;
                // Picking the session the adapter already records as its last one only goes back,
                // without setting a result. Any other session is returned as an OK result that
                // carries its id.
                if (session.getSessionId() != adapter.lastUpdate) {
                    Intent intent2 = new Intent((ChatHistoryActivity) this.extra, (Class<?>) ChatActivity.class);
                    intent2.putExtra("RESULT_SESSION_ID_STR", session.getSessionId());
                    ((ChatHistoryActivity) this.extra).setResult(-1, intent2);
                    ((ChatHistoryActivity) this.extra).onBackPressed();
                    m_2.a((ChatHistoryActivity) this.extra, "ET_CT_F_CH", null);
                    return;
                }
                ((ChatHistoryActivity) this.extra).onBackPressed();
                return;
        }
    }
}
