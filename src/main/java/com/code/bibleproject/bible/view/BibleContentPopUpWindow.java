/*
 * Shows a popup of actions for the verse last stored by ReadStatusStore: copy, share, highlight
 * with a color choice, note, bookmark and send to chat. The constructor reads that verse once,
 * decides from the anchor's screen position whether the popup sits in the upper or lower half, and
 * then wires every button using those captured values. Highlight and bookmark actions write to
 * their Room tables and then update the adapter's in-memory highlights or bookmarks list, so the
 * row redraws without reloading. The upperHalf flag chooses which color row, arrow and marker set
 * is used, and showAsDropDown uses it to compute the vertical offset.
 */
package com.code.bibleproject.bible.view;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.applovin.impl.K1;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleShareActivity;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bookmark.DB.BookmarkDatabase_Impl;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.pojo.Session;
import com.code.bibleproject.highlight.DB.HighlightDatabase_Impl;
import com.facebook.appevents.m_2;

import app.dao.BookmarkDao;
import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;
import db.RowInsertAdapter;
import app.highlight.BibleVerse;
import app.highlight.HighlightDao;
import storage.DatabaseHolder;
import app.note.NoteEditorDialog;
import app.storage2.PrefUtil;
import app.repository.version.VersionRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One instance serves one tap on one verse, because every click listener captures the location
 * that was read in the constructor.
 */
public class BibleContentPopUpWindow extends PopupWindow {

    Activity activity;
    protected ReadStatusStore preferenceProvider;
    protected VersionRepository versionsRepository;
    protected HighlightDao highlightRepository;
    protected BookmarkRepository bookmarkRepository;
    /**
     * Receives the highlight and bookmark list changes plus notifyItemChanged calls, so the tapped
     * row repaints while the popup is open.
     */
    BibleContentFragmentAdapter adapter;
    /**
     * True when the anchor's top edge is at or above the middle of the screen. It selects the
     * upper or lower color selector, the arrow and the marker IDs, and the offset formula in
     * showAsDropDown.
     */
    boolean upperHalf;
    /**
     * Held as a field so hideSheet can close the note dialog after the popup itself has been
     * dismissed.
     */
    NoteEditorDialog noteSheet;

    /**
     * The last super argument makes the popup focusable, and its width and height wrap the content
     * view.
     */
    public BibleContentPopUpWindow(
        Activity activity,
        View contentView,
        View anchorView,
        BibleContentFragmentAdapter adapter
    ) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.adapter = adapter;
        this.activity = activity;
        // Must run before initFuc, which reads preferenceProvider and upperHalf, both of which are
        // set here.
        initData(anchorView);
        initFuc();
    }

    private void initData(View anchorView) {
        versionsRepository = new VersionRepository(activity);
        bookmarkRepository = new BookmarkRepository(activity);
        preferenceProvider = new ReadStatusStore(activity);
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int yLoc = location[1];
        // Takes half of the full display height, not of the window. Example: with a 2000px display
        // the limit is 1000, so an anchor at y=950 gives upperHalf true and one at y=1200 gives
        // false.
        int bodyHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        upperHalf = yLoc <= bodyHeight;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initFuc() {
        View contentView = getContentView();
        // Snapshot of the selected verse. Reading settings saved after this point do not affect
        // this popup.
        BibleLocation readableData = preferenceProvider.readReadingSettings();
        int version = readableData.version;
        int book = readableData.book;
        int chapter = readableData.chapter;
        int verse = readableData.verse;
        int position = readableData.position;
        String ref = readableData.text;
        String bookName = ModelBible.getBookName(book);
        // Builds "(" + book name + three spaces + chapter:verse + ")" + three spaces + text. For
        // chapter 3, verse 16 and text T, the clip reads "(<name>   3:16)   T".
        contentView.findViewById(R.id.copyView).setOnClickListener(v -> {
            int bookNo = readableData.book;
            String bookName2 = ModelBible.getBookName(bookNo);
            String stringBuffer = "(" +
                bookName2 + "   " +
                chapter + ":" +
                verse + ")   " + ref;
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, stringBuffer));
            // Repaints the verse row at the stored position before the popup closes.
            adapter.notifyItemChanged(readableData.position);
            Toast.makeText(activity, activity.getString(R.string.copy), Toast.LENGTH_SHORT).show();
            m_2.a(activity, "BI_CK_CP", null);
            dismiss();
        });

        // The book name is resolved once, when the popup opens, and passed to the share screen.
        contentView.findViewById(R.id.shareView).setOnClickListener(v -> shareVerse(
            bookName,
            chapter,
            verse,
            ref,
            v
        ));
        View highlightView = contentView.findViewById(R.id.highlightView);
        TextView highlightTv = contentView.findViewById(R.id.highlightTv);
        // Both arrows start hidden, and at most one is later shown, chosen by upperHalf.
        View upperArrow = contentView.findViewById(R.id.upperArrowSelectColor);
        upperArrow.setVisibility(View.INVISIBLE);
        View lowerArrow = contentView.findViewById(R.id.lowerArrowSelectColor);
        lowerArrow.setVisibility(View.INVISIBLE);
        highlightRepository = new HighlightDao(activity);
        // An ID of 0 means the verse has no highlight row. That is the branch condition here and
        // in toggleHighlight.
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        if (highlightId != 0) {
            highlightTv.setText(activity.getString(R.string.remove));
            if (upperHalf) {
                upperArrow.setVisibility(View.VISIBLE);
            } else {
                lowerArrow.setVisibility(View.VISIBLE);
            }
            BibleVerse highlight = highlightRepository.findById(highlightId);
            contentView.findViewById(R.id.highlightIv)
                .setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_highlight));
            // Marks the slot that matches the stored color, so the user sees the current choice.
            setSelectColorView(highlight.color);
        } else {
            highlightTv.setText(activity.getString(R.string.highlight));
            contentView.findViewById(R.id.highlightIv)
                .setBackground(activity.getResources().getDrawable(R.drawable.ic_highlight));
        }
        // Passes the label, both arrows and the content view so toggleHighlight can flip the
        // button between its highlight and remove states in place.
        highlightView.setOnClickListener(v -> toggleHighlight(
            version, book, chapter, verse, readableData, position, highlightTv, upperArrow, lowerArrow, contentView, v));
        // This method takes verse before chapter, while the applyColor methods take chapter before
        // verse. Keep this argument order in step with its signature.
        setColorSelectorClickListener(version, book, verse, chapter, position);

        contentView.findViewById(R.id.notesView).setOnClickListener(v -> {
            String bookShortName = readableData.bookName;
            String ref2 = readableData.text;
            // Starts a fresh editor. apply() writes these note keys to the in-memory preferences
            // at once, before the dialog below is created and shown.
            preferenceProvider.editor = preferenceProvider.prefs.edit();
            preferenceProvider.editor.putInt("NOTEVERSION", version);
            preferenceProvider.editor.putInt("NOTEBOOK", book);
            preferenceProvider.editor.putInt("NOTECHAPTER", chapter);
            preferenceProvider.editor.putInt("NOTEVERSE", verse);
            preferenceProvider.editor.putString("NOTEBOOKNAME", bookShortName);
            preferenceProvider.editor.putString("NOTEREF", ref2);
            preferenceProvider.editor.apply();
            // On API 30 and above the note dialog uses a scale-animated theme with margins, and
            // below that a draggable theme.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30) {
                noteSheet = new NoteEditorDialog(activity, adapter, R.style.DialogFragmentTheme_AnimScale_Margin);
            } else {
                noteSheet = new NoteEditorDialog(activity, adapter, R.style.DraggableTheme);
            }
            noteSheet.show();
            m_2.a(activity, "BI_CK_NT", null);
            dismiss();
        });
        // Bookmarking stores the captured location and dismisses the popup, whether or not the
        // verse was already bookmarked.
        contentView.findViewById(R.id.bookmarkView)
            .setOnClickListener(v -> addBookmark(readableData, position, v));

        View sendToChatView = contentView.findViewById(R.id.sendToChatView);
        // The red dot is shown until the chat has been opened from here today
        contentView.findViewById(R.id.chatRedDot).setVisibility(
            ((Boolean) PrefUtil.getValue(
                activity,
                "FILE_NAME_BIBLE_CHAT_RED_DOT",
                new SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis()),
                Boolean.TRUE
            )).booleanValue() ? View.VISIBLE : View.GONE);
        // The date key format must match the one sendToChat writes, or the red dot would not clear
        // for today.
        sendToChatView.setOnClickListener(v -> sendToChat(ref, v));
    }

    /**
     * Removes the highlight if the verse has one, otherwise inserts one with the first color. The
     * button, arrow and icon are then switched to the opposite state. The version and view
     * parameters are taken but never read here.
     */
    void toggleHighlight(
        int version,
        int book,
        int chapter,
        int verse,
        BibleLocation siw,
        int viewPosition,
        TextView highlightTv,
        View upperArrow,
        View lowerArrow,
        View contentView,
        View view
    ) {

        // Queries again instead of reusing the ID from initFuc, so a second tap sees the result of
        // the first.
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        BibleVerse highlight = new BibleVerse();
        if (highlightId != 0) {
            // Only a positive count of deleted rows updates the UI. If nothing was deleted, the
            // popup stays as it is.
            int result = highlightRepository.deleteById(highlightId);
            if (result > 0) {
                // This object is built only to be removed from adapter.highlights.
                // List.remove(Object) matches by equals, so it has to compare equal to the stored
                // entry.
                highlight.id = highlightId;
                highlight.abbreviation = siw.abbreviation;
                highlight.version = version;
                highlight.bookname = ModelBible.getBookName(siw.book);
                int bookNo = book;
                highlight.book = bookNo;
                highlight.chapter = chapter;
                highlight.verse = verse;
                highlight.text = siw.text;
                adapter.highlights.remove(highlight);
                adapter.notifyItemChanged(viewPosition);
                highlightTv.setText(activity.getString(R.string.highlight));
                if (upperHalf) {
                    upperArrow.setVisibility(View.INVISIBLE);
                } else {
                    lowerArrow.setVisibility(View.INVISIBLE);
                }
                contentView.findViewById(R.id.highlightIv)
                    .setBackground(activity.getResources().getDrawable(R.drawable.ic_highlight));
                // Closes after removal. In the add branch the popup stays open so a color can be
                // picked.
                dismiss();
            }
        } else {
            highlight.abbreviation = siw.abbreviation;
            highlight.version = version;
            highlight.bookname = ModelBible.getBookName(siw.book);
            highlight.book = book;
            highlight.chapter = chapter;
            highlight.verse = verse;
            highlight.text = siw.text;
            // New highlights start with the color value that setSelectColorView maps to slot 0,
            // which is why the add path below marks select0 and logs HC 0.
            highlight.color = -1137408;
            highlight.date = new Date().toString();
            DatabaseHolder entityDao = highlightRepository.helper;
            RoomDatabase database = (HighlightDatabase_Impl) entityDao.database;
            // Room requires that no suspending transaction is active on this thread before a
            // blocking transaction starts.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            long id;
            try {
                id = ((RowInsertAdapter) entityDao.insertAdapter).insertAndReturnId(highlight);
                database.setTransactionSuccessful();
            } finally {
                // endTransaction in finally rolls the insert back if setTransactionSuccessful was
                // not reached, for example when the insert throws.
                database.endTransaction();
            }
            // The insert returns -1 when no row was written. In that case the adapter list is not
            // changed and the popup closes.
            if (id != -1) {
                adapter.highlights.add(highlight);
                adapter.notifyItemChanged(viewPosition);
                if (upperHalf) {
                    // Shows only the slot-0 marker of the active row, matching the color set
                    // above.
                    setColorSelect(R.id.upperSelect0);
                    upperArrow.setVisibility(View.VISIBLE);
                } else {
                    setColorSelect(R.id.lowerSelect0);
                    lowerArrow.setVisibility(View.VISIBLE);
                }
                highlightTv.setText(activity.getString(R.string.remove));
                contentView.findViewById(R.id.highlightIv)
                    .setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_highlight));
                Bundle bundle = new Bundle();
                bundle.putInt("HC", 0);
                m_2.a(activity, "BI_CK_HI", bundle);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Opens the share screen with today's date and the verse. Unlike the other actions, it does
     * not call dismiss.
     */
    public void shareVerse(String bookName, int chapter, int verse, String verseText, View view) {
        Calendar calendar = Calendar.getInstance();
        // The Calendar fields are 5 for DAY_OF_MONTH, 2 for MONTH and 1 for YEAR. MONTH counts
        // from zero, so a March date gives 2, which is sent as 3 below.
        int day = calendar.get(5);
        int month = calendar.get(2);
        int year = calendar.get(1);
        m_2.a(activity, "BI_CK_SH", null);
        // For chapter 3 and verse 16 this gives "<name> 3:16", with single spaces, unlike the copy
        // format.
        String bookChapterVerse = bookName + " " + chapter + ":" + verse;
        Intent intent = new Intent(activity, BibleShareActivity.class);
        intent.putExtra("YEAR", year);
        intent.putExtra("MONTH", month + 1);
        intent.putExtra("DAY", day);
        intent.putExtra("BOOK_CHAPTER_VERSE", bookChapterVerse);
        intent.putExtra("VERSE_CONTENT", verseText);
        activity.startActivity(intent);
    }

    /**
     * Inserts a bookmark only if none exists for the verse, then closes the popup. The view
     * parameter is not read.
     */
    public void addBookmark(BibleLocation location, int viewPosition, View view) {
        Bookmark bookmark = new Bookmark();
        bookmark.date = new Date().toString();
        bookmark.language = location.lang;
        bookmark.abbreviation = location.abbreviation;
        bookmark.version = location.version;

        int book2 = location.book;
        bookmark.book = book2;
        bookmark.chapter = location.chapter;
        bookmark.verse = location.verse;
        bookmark.text = location.text;
        bookmark.bookName = ModelBible.getBookName(book2);
        BookmarkDao bookmarkDao = bookmarkRepository.bookmarkDao;
        // Matches on book, chapter and verse only. A verse bookmarked in one version counts as
        // bookmarked in every version.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM bookmarks WHERE  book=? AND chapter=? AND verse=? ",
            3);
        query.bindLong(1, location.book);
        query.bindLong(2, location.chapter);
        query.bindLong(3, location.verse);
        RoomDatabase database = (BookmarkDatabase_Impl) bookmarkDao.database;
        database.assertNotSuspendingTransaction();
        // Cursor and query are released in finally, whatever the read returns.
        Cursor cursor = database.query(query, null);
        int bookmarkId;
        try {
            // Zero stands for "no bookmark" and relies on stored IDs never being 0, the same
            // convention the highlight lookup uses.
            bookmarkId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        if (bookmarkId == 0) {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            long id;
            try {
                id = ((RowInsertAdapter) bookmarkDao.insertAdapter).insertAndReturnId(bookmark);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            if (id != -1) {
                // The generated row ID is narrowed from long to int to match the Bookmark id
                // field.
                bookmark.id = (int) id;
                adapter.bookmarks.add(bookmark);
                adapter.notifyItemChanged(viewPosition);
            }
        }
        // Runs whether the bookmark was new or already present.
        m_2.a(activity, "BI_CK_BM", null);
        dismiss();
    }

    /** The send-to-chat click (MultiActionClickListener action 14). */
    public static void forwardChatClick5(BibleContentPopUpWindow window, String content, View view) {
        window.sendToChat(content, view);
    }

    /**
     * Opens the chat screen with the text in double quotes. It joins the most recently active
     * session when that session is recent enough, and clears today's red dot. The view parameter
     * is not read.
     */
    private void sendToChat(String content, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("Key_Enter_From", "Value_Enter_From_Bible");
        intent.putExtra("SEND_CONTENT_FROM_BIBLE", "\"" + content + "\"");
        intent.putExtra("Value_Enter_From_Bible", activity.getString(R.string.textViewSendToChat));
        List<Session> sessionList = ChatData.getSessionList();
        if (sessionList.size() > 0) {
            long lastTime = 0L;
            long sessionId = 0L;
            for (Session session : sessionList) {
                // Keeps the session with the smallest age. Example: now=10,000,000 with last times
                // 9,000,000 and 9,500,000 picks 9,500,000, with an age of 500,000ms.
                if (currentTimeMillis - session.getLastTime() < currentTimeMillis - lastTime) {
                    lastTime = session.getLastTime();
                    sessionId = session.getSessionId();
                }
            }
            // Continue the most recent session if it was active within the last 30 minutes
            if (currentTimeMillis - lastTime < 1800000) {
                intent.putExtra("SESSION_ID", sessionId);
            }
        }
        activity.startActivity(intent);
        // Writes FALSE under today's date key. This is the value initFuc reads to hide the red dot
        // until the date changes.
        PrefUtil.saveValue(
            activity,
            "FILE_NAME_BIBLE_CHAT_RED_DOT",
            new SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis()),
            Boolean.FALSE,
            Boolean.FALSE
        );
        m_2.a(activity, "BI_CK_CH", null);
    }

    /**
     * The A and B methods that share a digit write the same color and log the same HC index,
     * differing only in which row's marker they show. setSelectColorView maps each stored color
     * back to that same digit, so these three places must change together. Only the tapped
     * verse's highlight in the chapter takes the new color.
     */
    void applyColorA4(int version, int book, int chapter, int verse, int viewPosition, View v) {
        // All twelve applyColor methods assume the verse already has a highlight, because the
        // color row is reached only after one exists.
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.lowerSelect4);
        highlightRepository.updateColor(-10707972, highlightId);
        // Changes the cached entries the adapter draws from, so the new color shows before any
        // reload.
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -10707972;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 4);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Lower row, slot 5, mirrored by applyColorB5.
     */
    void applyColorA5(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.lowerSelect5);
        highlightRepository.updateColor(-5592406, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -5592406;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 5);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Upper row, slot 0. This color is also the default given to new highlights in
     * toggleHighlight.
     */
    void applyColorB0(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.upperSelect0);
        highlightRepository.updateColor(-1137408, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -1137408;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 0);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Upper row, slot 1, mirrored by applyColorA1.
     */
    void applyColorB1(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.upperSelect1);
        highlightRepository.updateColor(-2148527, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -2148527;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 1);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Upper row, slot 2, mirrored by applyColorA2.
     */
    void applyColorB2(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.upperSelect2);
        highlightRepository.updateColor(-7776732, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -7776732;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 2);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Upper row, slot 3, mirrored by applyColorA3.
     */
    void applyColorB3(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.upperSelect3);
        highlightRepository.updateColor(-11813285, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -11813285;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 3);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Upper row, slot 4, the upper-row twin of applyColorA4.
     */
    void applyColorB4(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.upperSelect4);
        highlightRepository.updateColor(-10707972, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -10707972;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 4);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Upper row, slot 5. It writes the same color as applyColorA5.
     */
    void applyColorB5(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.upperSelect5);
        highlightRepository.updateColor(-5592406, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -5592406;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 5);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Lower row, slot 0. It writes the default highlight color, like applyColorB0.
     */
    void applyColorA0(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.lowerSelect0);
        highlightRepository.updateColor(-1137408, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -1137408;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 0);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Lower row, slot 1. It writes the same color as applyColorB1.
     */
    void applyColorA1(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.lowerSelect1);
        highlightRepository.updateColor(-2148527, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -2148527;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 1);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Lower row, slot 2. It writes the same color as applyColorB2.
     */
    void applyColorA2(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.lowerSelect2);
        highlightRepository.updateColor(-7776732, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -7776732;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 2);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Lower row, slot 3. It writes the same color as applyColorB3.
     */
    void applyColorA3(int version, int book, int chapter, int verse, int viewPosition, View v) {
        int highlightId = highlightRepository.findIdByVerse(book, chapter, verse);
        highlightRepository.findById(highlightId);
        setColorSelect(R.id.lowerSelect3);
        highlightRepository.updateColor(-11813285, highlightId);
        for (BibleVerse bibleVerse : adapter.highlights) {
            if (bibleVerse.verse == verse) bibleVerse.color = -11813285;
        }
        adapter.notifyItemChanged(viewPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("HC", 3);
        m_2.a(activity, "BI_CK_HI", bundle);
    }

    /**
     * Used as the click handler for the content view's background. Taps on child views with their
     * own listeners are handled by those children and do not reach it.
     */
    private void dismissFromView(View v) {
        dismiss();
    }

    /**
     * Hides all twelve markers in both rows and then shows the one given, so at most one marker is
     * ever visible. The ID must exist in the content view.
     */
    private void setColorSelect(final int colorSelect) {
        View contentView = getContentView();
        contentView.findViewById(R.id.upperSelect0).setVisibility(View.GONE);
        contentView.findViewById(R.id.lowerSelect0).setVisibility(View.GONE);
        contentView.findViewById(R.id.upperSelect1).setVisibility(View.GONE);
        contentView.findViewById(R.id.lowerSelect1).setVisibility(View.GONE);
        contentView.findViewById(R.id.upperSelect2).setVisibility(View.GONE);
        contentView.findViewById(R.id.lowerSelect2).setVisibility(View.GONE);
        contentView.findViewById(R.id.upperSelect3).setVisibility(View.GONE);
        contentView.findViewById(R.id.lowerSelect3).setVisibility(View.GONE);
        contentView.findViewById(R.id.upperSelect4).setVisibility(View.GONE);
        contentView.findViewById(R.id.lowerSelect4).setVisibility(View.GONE);
        contentView.findViewById(R.id.upperSelect5).setVisibility(View.GONE);
        contentView.findViewById(R.id.lowerSelect5).setVisibility(View.GONE);
        contentView.findViewById(colorSelect).setVisibility(View.VISIBLE);
    }

    /**
     * Views lowerA0 to lowerA5 call the A methods and upperA0 to upperA5 call the B methods. Slot
     * numbers line up with the select markers.
     */
    private void setColorSelectorClickListener(
        int version,
        int book,
        int verse,
        int chapter,
        int viewPosition
    ) {
        View contentView = getContentView();
        View v0 = contentView.findViewById(R.id.lowerA0);
        v0.setOnClickListener(v -> applyColorA0(
            version, book, chapter, verse, viewPosition, v
        ));
        View v1 = contentView.findViewById(R.id.lowerA1);
        v1.setOnClickListener(v -> applyColorA1(
            version, book, chapter, verse, viewPosition, v
        ));
        View v2 = contentView.findViewById(R.id.lowerA2);
        v2.setOnClickListener(v -> applyColorA2(
            version, book, chapter, verse, viewPosition, v
        ));
        View v3 = contentView.findViewById(R.id.lowerA3);
        v3.setOnClickListener(v -> applyColorA3(
            version, book, chapter, verse, viewPosition, v
        ));
        View v4 = contentView.findViewById(R.id.lowerA4);
        v4.setOnClickListener(v -> applyColorA4(
            version, book, chapter, verse, viewPosition, v
        ));
        View v5 = contentView.findViewById(R.id.lowerA5);
        v5.setOnClickListener(v -> applyColorA5(
            version, book, chapter, verse, viewPosition, v
        ));

        // The upper row uses the upperA IDs but calls the applyColorB methods.
        View v7 = contentView.findViewById(R.id.upperA0);
        v7.setOnClickListener(v -> applyColorB0(
            version, book, chapter, verse, viewPosition, v
        ));
        View v8 = contentView.findViewById(R.id.upperA1);
        v8.setOnClickListener(v -> applyColorB1(
            version, book, chapter, verse, viewPosition, v
        ));
        View v9 = contentView.findViewById(R.id.upperA2);
        v9.setOnClickListener(v -> applyColorB2(
            version, book, chapter, verse, viewPosition, v
        ));
        View v10 = contentView.findViewById(R.id.upperA3);
        v10.setOnClickListener(v -> applyColorB3(
            version, book, chapter, verse, viewPosition, v
        ));
        View v11 = contentView.findViewById(R.id.upperA4);
        v11.setOnClickListener(v -> applyColorB4(
            version, book, chapter, verse, viewPosition, v
        ));
        View v12 = contentView.findViewById(R.id.upperA5);
        v12.setOnClickListener(v -> applyColorB5(
            version, book, chapter, verse, viewPosition, v
        ));
    }

    /**
     * Maps a stored color back to its slot in the row chosen by upperHalf. For example, in the
     * upper half, -7776732 marks upperSelect2. A color outside the six known values leaves every
     * marker unchanged.
     */
    private void setSelectColorView(int color) {
        if (upperHalf) {
            switch (color) {
                case -11813285:
                    setColorSelect(R.id.upperSelect3);
                    return;

                case -10707972:
                    setColorSelect(R.id.upperSelect4);
                    return;

                case -7776732:
                    setColorSelect(R.id.upperSelect2);
                    return;

                case -5592406:
                    setColorSelect(R.id.upperSelect5);
                    return;

                case -2148527:
                    setColorSelect(R.id.upperSelect1);
                    return;

                case -1137408:
                    setColorSelect(R.id.upperSelect0);
                    return;
            }
            return;
        }
        switch (color) {
            case -11813285:
                setColorSelect(R.id.lowerSelect3);
                return;
            case -10707972:
                setColorSelect(R.id.lowerSelect4);
                return;
            case -7776732:
                setColorSelect(R.id.lowerSelect2);
                return;
            case -5592406:
                setColorSelect(R.id.lowerSelect5);
                return;
            case -2148527:
                setColorSelect(R.id.lowerSelect1);
                return;
            case -1137408:
                setColorSelect(R.id.lowerSelect0);
                return;
            default:
                return;
        }
    }

    /**
     * Every close path, whether an action, a background tap or an outside touch, refreshes the row
     * at the stored POSITION, or row 0 if that key is absent.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        adapter.notifyItemChanged(preferenceProvider.prefs.getInt("POSITION", 0));

    }


    /**
     * Does nothing if the note dialog was never opened from this popup.
     */
    public void hideSheet() {
        if (noteSheet != null) {
            noteSheet.dismiss();
        }
    }

    /**
     * Measures the color selectors and spacer, then shows the popup. In the lower half it is
     * shifted above the anchor, and in the upper half it overlaps the anchor slightly.
     */
    @Override
    public void showAsDropDown(View anchorView) {
        View contentView = getContentView();
        int x = 0;
        int y;
        View colorSelector = contentView.findViewById(R.id.colorSelector);
        View lowerColorSelector = contentView.findViewById(R.id.lowerColorSelector);
        View spaceWindow = contentView.findViewById(R.id.spaceWindow);
        // makeMeasureSpec(0, 0) is size 0 in UNSPECIFIED mode, so measure reports each view's
        // natural height before any layout pass.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int measureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        colorSelector.measure(measureSpec, measureSpec2);
        contentView.setOnClickListener(v -> dismissFromView(v));
        int upperHealth = colorSelector.getMeasuredHeight();
        lowerColorSelector.measure(measureSpec, measureSpec2);
        int lowerHealth = lowerColorSelector.getMeasuredHeight();
        // The spacer is measured before its visibility is changed, so its height is known even in
        // the branch that follows.
        spaceWindow.measure(measureSpec, measureSpec2);
        int selectedPadding2 = spaceWindow.getMeasuredHeight();
        if (!upperHalf) {
            K1.t(contentView, R.id.lowerColorSelector, View.GONE, R.id.spaceWindow, View.VISIBLE);
            int measureHealthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int measureHealthSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
            // The whole content is measured after the preceding call, so the height reflects the
            // views as that call leaves them.
            contentView.measure(measureHealthSpec, measureHealthSpec2);
            // Example: anchor 100, content 400, upper selector 80, lower selector 60 gives y =
            // -100 - 400 + 40 - 60 = -520, which places the popup above the anchor.
            y = (-anchorView.getHeight() - contentView.getMeasuredHeight()) + (upperHealth / 2) - lowerHealth;
        } else {
            K1.t(contentView, R.id.lowerColorSelector, View.VISIBLE, R.id.spaceWindow, View.GONE);
            // Example: upper selector 80 and spacer 30 give y = -40 + 30 = -10. With an odd height
            // such as 81, the division truncates -81/2 to -40.
            y = ((-upperHealth) / 2) + selectedPadding2;
        }
        super.showAsDropDown(anchorView, x, y);

    }
}
