/*
 * Shows the user's favorite chat messages in a list, in the reverse of the order the chat store
 * returns them. onCreate does all the work: it sets up the layout and status bar, reads the
 * current session id from the intent, then fetches the messages, reverses them and binds them to
 * the ListView through a ContentAdapter.
 */
package com.code.bibleproject.activity;

import app.note.BookmarkOptionClickListener;

import statusbar.StatusBarUtils;

import app.callbacks.ForceSplashActivity;

import app.ui2.ContentAdapter;

import android.os.Bundle;
import android.widget.ListView;

import com.code.bibleproject.chat.db.ChatData;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class FavoriteChatActivity extends ForceSplashActivity {
    public static final int DEFAULT_INDEX = 0;
    public ListView listView;
    public List favoriteMessages;
    public ContentAdapter adapter;
    public long sessionId;

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558451);
        StatusBarUtils.setStatusBarColor(
                this,
                getResources().getColor(2131101040),
                true
        );
        this.listView = (ListView) findViewById(2131362392);
        findViewById(2131362146).setOnClickListener(new BookmarkOptionClickListener(this, 5));
        // A missing CUR_SESSION_ID extra gives -1.
        this.sessionId = getIntent().getLongExtra("CUR_SESSION_ID", -1);
        this.favoriteMessages = ChatData.getAllFavoriteMsg();
        // The list is reversed in place before it is handed to the adapter, so the adapter only
        // ever sees the reversed order.
        Collections.reverse(this.favoriteMessages);
        this.adapter = new ContentAdapter(1);
        // The weak reference lets the adapter reach this activity without keeping it alive after
        // it is destroyed.
        this.adapter.owner = new WeakReference<>(this);
        this.adapter.items = this.favoriteMessages;
        this.listView.setAdapter(this.adapter);
    }
}
