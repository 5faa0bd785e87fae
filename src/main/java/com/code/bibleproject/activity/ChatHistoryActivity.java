/*
 * Lists the stored chat sessions in the reverse of the order ChatData returns them, and lets the
 * user delete some of them. The edit button switches the shared SessionHistoryAdapter into
 * selection mode 1002 and shows the delete button. The delete button goes back to normal mode
 * 1001, removes every selected session from both ChatData and the adapter's list, and returns
 * RESULT_OK when at least one was removed. The id of the calling screen's current session is
 * handed to the adapter as lastUpdate.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;

import app.chat.ui.SessionHistoryAdapter;

import statusbar.StatusBarUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.pojo.Session;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChatHistoryActivity extends ForceSplashActivity implements View.OnClickListener {

    public ListView listView;
    public View deleteButton;
    public View editButton;
    public List sessions;
    public SessionHistoryAdapter adapter;
    public long currentSessionId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        listView = (ListView) findViewById(R.id.listView);
        deleteButton =  findViewById(R.id.deleteButton);
        editButton = findViewById(R.id.editButton);
        findViewById(R.id.historyBackButton).setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setVisibility(View.GONE);
        // Falls back to -1 when the caller sends no CUR_SESSION_ID extra.
        currentSessionId = getIntent().getLongExtra("CUR_SESSION_ID", -1);
        sessions = ChatData.getSessionList();
        // Reverses the returned list in place before the adapter gets it, so the rows appear in
        // the opposite of ChatData's order.
        java.util.Collections.reverse(sessions);
        adapter = new SessionHistoryAdapter();
        // A WeakReference, so the adapter's reference alone does not keep this activity from being
        // garbage-collected.
        adapter.activityRef = new WeakReference<>(this);
        adapter.sessions = sessions;
        adapter.selectedIconRes = R.drawable.ic_select_on;
        adapter.unselectedIconRes = R.drawable.ic_select_off;
        // Starts in normal mode 1001, which matches the delete button hidden above.
        adapter.mode = 1001;
        adapter.lastUpdate = currentSessionId;
        listView.setAdapter(adapter);

    }

    // 1001: normal list, 1002: selection mode with the delete button shown
    public final void setMode(int mode) {
        // Any mode value other than 1001 or 1002 changes nothing.
        if(mode == 1001) {
            adapter.mode = 1001;
            adapter.notifyDataSetChanged();
            deleteButton.setVisibility(View.GONE);
        } else if(mode == 1002) {
            adapter.mode = 1002;
            adapter.notifyDataSetChanged();
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.historyBackButton:
                onBackPressed();
                break;
            case R.id.deleteButton:
                // Leaves selection mode first, which hides the delete button before the selected
                // rows are processed.
                setMode(1001);

                boolean delete = false;
                // Iterator.remove is the only way to drop items from the list during this loop;
                // calling sessions.remove inside it would throw ConcurrentModificationException.
                // For example, with three sessions where the 2nd and 3rd are selected, there are
                // two deleteSession calls, one row is left, and delete becomes true.
                for(Iterator iterator = adapter.sessions.iterator(); iterator.hasNext(); ) {
                    Session sess = (Session) iterator.next();
                    if(sess.isSelect()) {
                        ChatData.deleteSession(sess.getSessionId());
                        iterator.remove();
                        delete = true;
                    }
                }

                adapter.notifyDataSetChanged();

                // The result is only set when something was deleted; otherwise the caller receives
                // whatever result was set before.
                if(delete) {
                    setResult(RESULT_OK, new Intent(this, ChatActivity.class));
                }
                break;
            case R.id.editButton:
                // An empty list never enters selection mode, so the delete button stays hidden.
                if(adapter.sessions.size() == 0) return;
                setMode(1002);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        sessions = ChatData.getSessionList();
        adapter.notifyDataSetChanged();
    }
}
