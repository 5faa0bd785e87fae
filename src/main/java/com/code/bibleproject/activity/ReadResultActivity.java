/*
 * Shows how many chapters of a book are recorded as read, alongside a native ad panel. onCreate
 * counts the rows in read_complete for the current version and book, turns that count into a
 * percentage for the progress bar and label, and wires up the read and option buttons. The content
 * stays hidden until showResult runs, either at once or after the task held in pendingTask.
 * showResult and release share the nativeAd and animationStarted fields. finishWithoutSplash tears
 * down the ad, the pending task and the content URL that onCreate sets.
 */
package com.code.bibleproject.activity;

import ads.Releasable;
import ads.NativeAdBase;
import ads.AdUtils;
import ads.AdRequestFactory;

import app.dispatch2.TaskRunner;

import app.prefs.ReadStatusStore;
import app.prefs.BibleLocation;

import view.ApiCallback;

import app.listener.AnimationEndHandler;

import app.callbacks.ForceSplashActivity;
import app.callbacks.ReadButtonClickListener;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase_Impl;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import app.daily.popup.DailyCommPopHolder;

import reading.FinishedChapter;
import reading.BookmarkStore;

import app.util.AdUtil;
import statusbar.StatusBarUtils;

import app.note.BookmarkOptionClickListener;

import config.AppConfig;

import app.util2.AppUtils;

public class ReadResultActivity extends ForceSplashActivity implements Releasable {
    public static final int NO_FLAGS = 0;
    public View anchorView;
    public View bannerPanel;
    public FrameLayout adContainer;
    public int currentBook;
    public int currentChapter;
    public View optionButton;
    public View readButton;
    public NativeAdBase nativeAd;
    public boolean released;
    public DailyCommPopHolder popup;
    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public TextView percentView;
    public ScheduledFuture pendingTask;
    public boolean animationStarted;
    /**
     * Computed once in onCreate; when false, every ad attempt just sets nativeAd to null.
     */
    public boolean adEligible;
    public boolean tracked;

    @Override
    public final void release() {
        // Acts only after showResult has run and while no ad is held, so a repeated call never
        // replaces an existing one.
        if (!this.animationStarted || this.nativeAd != null) {
            return;
        }
        if (this.adEligible) {
            this.nativeAd = i.v(this.adContainer, "N_BRP_E", this);
        } else {
            this.nativeAd = null;
        }
    }

    @Override
    public final void finishWithoutSplash() {
        NativeAdBase nativeAdBase = this.nativeAd;
        if (nativeAdBase != null) {
            // The ad is reset but the reference is kept, so release will not make another attempt
            // while nativeAd is non-null.
            nativeAdBase.reset();
        }
        this.released = true;
        if (this.pendingTask != null) {
            // Cancels the deferred task, interrupting it if it is running, and drops the
            // reference.
            this.pendingTask.cancel(true);
            this.pendingTask = null;
        }
        // Sets the shared static value from onCreate back to null so it does not outlive this
        // screen.
        AdRequestFactory.contentUrl = null;
    }

    public final void showResult() {
        this.contentLayout.setVisibility(0);
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        // Order 0 animates the children in their normal order, first child first.
        loadLayoutAnimation.setOrder(0);
        this.contentLayout.setLayoutAnimation(loadLayoutAnimation);
        this.contentLayout.setLayoutAnimationListener(new AnimationEndHandler(this, 1));
        if (this.adEligible) {
            this.nativeAd = i.v(this.adContainer, "N_BRP_E", this);
        } else {
            this.nativeAd = null;
        }
        // Set after the first ad attempt, so release() only loads when none is held.
        this.animationStarted = true;
    }

    @Override
    public final void onBackPressed() {
        // 0 is View.VISIBLE; the popup is dismissed before the activity closes.
        if (this.bannerPanel.getVisibility() == 0 && this.popup != null) {
            this.popup.dismiss();
        }
        super.onBackPressed();
        if (!this.tracked) {
            AppUtils.Companion.setModeWithTimestamp(3);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_read_result);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.quit_theme), false);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.percentView = (TextView) findViewById(R.id.percentView);
        this.contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        this.readButton = findViewById(R.id.readButton);
        this.optionButton = findViewById(R.id.optionButton);
        this.bannerPanel = findViewById(R.id.panelBanner);
        this.adContainer = (FrameLayout) findViewById(R.id.adContainer);
        this.anchorView = findViewById(R.id.cacheAnchor);
        // Hidden until showResult reveals and animates it.
        this.contentLayout.setVisibility(8);
        // Ads are allowed only when the value of i.k(this) exceeds the remote-config delay in
        // seconds.
        this.adEligible = i.k(this) > PrefRemoteConfig.getNAD_Delay_Seconds_Bible_Result(this);
        Intent intent = getIntent();
        // Both extras default to -1 when they are absent.
        this.currentBook = intent.getIntExtra("CURRENTBOOK", -1);
        this.currentChapter = intent.getIntExtra("CURRENTCHAPTER", -1);
        ReadStatusStore readStatusStore = new ReadStatusStore(getApplicationContext());
        BibleLocation location = readStatusStore.readReadingSettings();
        BookmarkStore bookmarkStore = new BookmarkStore(getApplicationContext());
        int version = location.version;
        int book = this.currentBook;
        ApiCallback holder = bookmarkStore.holder;
        // Chapters of this book already marked as read in the current version
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM read_complete WHERE version=? and book=? ORDER BY id DESC", 2);
        query.bindLong(1, version);
        query.bindLong(2, book);
        RoomDatabase database = (ReadCompleteDatabase_Impl) holder.database;
        // Room's guard against running this blocking query inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<FinishedChapter> bookmarks;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // Each row becomes a FinishedChapter, but only the size of the list is used below.
            bookmarks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FinishedChapter bookmark = new FinishedChapter();
                bookmark.id = cursor.getInt(idIndex);
                bookmark.version = cursor.getInt(versionIndex);
                bookmark.book = cursor.getInt(bookIndex);
                bookmark.chapter = cursor.getInt(chapterIndex);
                bookmark.date = cursor.getString(dateIndex);
                bookmarks.add(bookmark);
            }
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup throws.
            cursor.close();
            query.release();
        }
        int chapterCount = ModelBible.getChapterCount(this.currentBook);
        int totalBookCount = ModelBible.getTotalBookCount();
        int size = bookmarks.size();
        // Integer percentage, truncated: 7 of 22 chapters gives 700/22 = 31%. Rows are counted
        // rather than distinct chapters, so any count at or above chapterCount is clamped to 100%.
        // This also keeps a zero chapterCount out of the division.
        if (size < chapterCount) {
            int percent = (size * 100) / chapterCount;
            this.progressBar.setProgress((size * 100) / chapterCount);
            this.percentView.setText(percent + "%");
        } else {
            this.progressBar.setProgress(100);
            this.percentView.setText("100%");
        }
        this.optionButton.setOnClickListener(new BookmarkOptionClickListener(this, 7));
        // The listener receives the chapter count, the settings store, the book total and the
        // current reading location.
        this.readButton.setOnClickListener(new ReadButtonClickListener(this, chapterCount, readStatusStore, totalBookCount, location));
        // Shared static state; finishWithoutSplash sets it back to null.
        AdRequestFactory.contentUrl = getString(R.string.base_url, new Object[]{AppConfig.baseUrl});
        i.o(this);
        g_2.s(this);
        // Premium users, and cases where canShowInterstitial is false, see the result at once.
        // Otherwise the future returned for anchorView is kept in pendingTask so that
        // finishWithoutSplash can cancel it.
        if (!AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this)) {
            this.pendingTask = android.support.v4.media.session.a_2.f(this, this.anchorView, new TaskRunner(this, 16));
        } else {
            showResult();
        }
    }
}
