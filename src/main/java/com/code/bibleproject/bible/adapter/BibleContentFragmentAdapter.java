/*
 * Shows one Bible chapter in a RecyclerView: one row per verse, then a single footer row for
 * finishing the chapter and for an optional ad. Each verse row is styled from the reading
 * settings, which are re-read from ReadStatusStore on every bind, and is marked with the in-memory
 * highlight, note and bookmark lists that refreshData reloads for the current book and chapter.
 * Taps reach private handlers through the public static bridge methods at the end of the class,
 * which listener objects built during binding receive along with this adapter. Those handlers
 * persist the tapped verse's location, open popups or dialogs that are tracked for
 * closeAllPopWindow, delete bookmarks, record finished chapters and forward a next-page message to
 * the PageHandler.
 */
package com.code.bibleproject.bible.adapter;

import androidx.core.content.res.ResourcesCompat;

import app.db.DatabaseHolder;

import network.AnalyticsTracker;
import reading.BookmarkStore;
import reading.FinishedChapter;

import app.callbacks.ReadButtonClickListener;

import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;

import ads.NativeAdBase;

import app.note.ActionClickListener;
import app.note.MultiClickListener;
import app.note.NotePopupWindow;
import app.note.SwitchTouchListener;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import app.highlight.BibleVerse;
import app.highlight.HighlightDao;

import app.repository.version.VersionRepository;

import app.storage2.PrefUtil;

import app.ui2.MultiActionClickListener;

import notes.Note;
import app.notes.NoteStore;

import settings.FontSettings;
import settings.NotifyType;

import androidx.room.util.CursorUtil;

import util.ActivityUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.handler.PageHandler;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;
import com.code.bibleproject.bible.view.CustomBackgroundColorSpan;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.bible.view.NoLineClickSpan;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Binds two row types: verse content rows for indexes below values.size() and footer rows from
 * there on, as getItemViewType decides.
 */
public class BibleContentFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Verse rows in display order; refreshData assumes verse n sits at index n - 1.
     */
    public List<BibleEntity> values;
    /**
     * Verse currently being bound; addNote and addBookmark match against it, so it is only
     * meaningful during or after the assignment in onBindViewHolder.
     */
    private BibleEntity value;
    FragmentActivity activity;

    /**
     * Every popup this adapter shows is appended here so closeAllPopWindow can dismiss them
     * together.
     */
    List<PopupWindow> popupWindows=new ArrayList<>();

    /**
     * Holds only the most recently created bookmark-delete dialog; dismissDialogFromView and
     * closeAllPopWindow act on this instance.
     */
    CustomDialog dialog;
    public List<BibleVerse> highlights;
    public List<Bookmark> bookmarks;
    public List<Note> notes;
    /**
     * Replaced from the store at the start of every non-empty bind, so whatever the constructor
     * receives is soon superseded.
     */
    BibleLocation readStatus;
    ReadStatusStore preferenceProvider;
    BookmarkStore readCompleteRepository;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_FOOT = 2;
    PageHandler pageHandler;

    /**
     * The lists are kept as given, not copied; removeBookmark, openNotePopup and refreshData later
     * change or replace them.
     */
    public BibleContentFragmentAdapter(FragmentActivity activity, List<BibleEntity> values, List<BibleVerse> highlights, List<Note> notes, List<Bookmark> marks, BibleLocation readStatus
    , PageHandler pageHandler) {
        this.activity = activity;
        this.highlights = highlights;
        this.values = values;
        this.bookmarks = marks;
        this.notes = notes;
        this.readStatus = readStatus;
        preferenceProvider=new ReadStatusStore(activity);
        readCompleteRepository=new BookmarkStore(activity.getApplicationContext());
        this.pageHandler=pageHandler;

    }




    /**
     * Caches the verse text view, its container and the bookmark and note marker views for one
     * verse row.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public LinearLayout layout;
        public View bookMarkTag,noteTag,noteTagLayout;

        @SuppressLint("WrongViewCast")
        public ContentViewHolder(View itemView) {
            super(itemView);
            content = (TextView)itemView.findViewById(R.id.item_bible_content);
            layout=(LinearLayout)itemView.findViewById(R.id.item_bible_layout);
            bookMarkTag= (View) itemView.findViewById(R.id.item_bible_tag_bookmark);
            noteTag= (View) itemView.findViewById(R.id.item_bible_tag_note);
            noteTagLayout= (View) itemView.findViewById(R.id.item_bible_tag_note_layout);
        }
    }

    /**
     * Linear scan returning the first note whose verse equals the verse of value, or null when
     * there is no match or the list is empty.
     */
    private Note addNote() {
        if (notes.size() > 0) {
            for (int i = 0; i < notes.size(); i++) {
                Note aNotes = notes.get(i);
                if (value.getVerse() == aNotes.verse) {
                    return aNotes;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as addNote over bookmarks; with duplicate verse numbers only the first bookmark is
     * returned.
     */
    private Bookmark addBookmark() {
        if (bookmarks.size() > 0) {
            for (int i = 0; i < bookmarks.size(); i++) {
                Bookmark aBookmark = bookmarks.get(i);
                if (value.getVerse() == aBookmark.verse) {

                    return aBookmark;
                }
            }
        }
        return null;
    }


    /**
     * Holds the footer's root, the two finish buttons, the not-finished hint and the ad container.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        Button unfinishbtn;
        Button finishbtn;
        View unfinishText;
        FrameLayout ad_layout;
        View root;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            root=itemView.findViewById(R.id.footview_root);
            unfinishbtn = (Button) itemView.findViewById(R.id.footview_button);
            finishbtn = (Button) itemView.findViewById(R.id.footview_button_finish);
            unfinishText =  (View) itemView.findViewById(R.id.footview_notfinishtext);
            ad_layout=itemView.findViewById(R.id.bible_content_foot_ad_layout);
        }
    }
    /**
     * Set only when a footer row is bound, so showFootViewAd returns false until the footer has
     * been bound at least once.
     */
    FrameLayout ad_layout;
    public NativeAdBase nad;
    /**
     * Returns true once nad holds an ad object; while nad is null, each call with a bound footer
     * retries creating it.
     */
    public boolean showFootViewAd(){
        if(ad_layout!=null) {
            if(nad==null){
                // An ad is requested only when the comparison against the remote-config delay
                // holds; otherwise nad stays null and a later call may try again.
                nad=i.k(activity)>PrefRemoteConfig.getNAD_Delay_Seconds_Bible_Bot(activity)? i.v(ad_layout,"N_BPE_E",activity):null;
            }
            
            if(nad!=null){
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType==ITEM_FOOT){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bible_foot,parent,false);
            return new FootViewHolder(view);
        }else {
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bible, parent, false);
            return new ContentViewHolder(view);
        }
    }

    /**
     * Number of footer rows appended after the verses; setting it to 0 removes the footer from
     * both the item count and the view-type check.
     */
    int mFoot=1;

    @Override
    public int getItemViewType(int position) {
        if(mFoot!=0&&position>=values.size()){
            return ITEM_FOOT;
        }else {
            return ITEM_CONTENT;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // With no verses, getItemCount is just mFoot, so the only row is the footer, which is
        // hidden here; nothing else is bound.
        if (values.size() == 0) {
            if(holder instanceof FootViewHolder){
                ((FootViewHolder)holder).root.setVisibility(View.GONE);
            }
            return;
        }

       // Settings are read fresh on each bind so changes to size, font or colours show up when
       // rows are rebound.
       readStatus=preferenceProvider.readReadingSettings();
        if(holder instanceof FootViewHolder){
            // Keeps the footer's ad container for showFootViewAd.
            ad_layout=((FootViewHolder)holder).ad_layout;

            // Each recognised background value selects a matching drawable and text colour for the
            // finished button; any other value falls back to the white style with the accent
            // colour.
            if(readStatus.readBackground== -4266536){
                ((FootViewHolder)holder).finishbtn.setBackground(activity.getResources().getDrawable(R.drawable.button_more_topic_bg_sepia));
                ((FootViewHolder)holder).finishbtn.setTextColor(-15055049);
            }
            else  if(readStatus.readBackground== -1120050){
                ((FootViewHolder)holder).finishbtn.setBackground(activity.getResources().getDrawable(R.drawable.button_more_topic_bg_night));
                ((FootViewHolder)holder).finishbtn.setTextColor(-11585258);
            }else{
                ((FootViewHolder)holder).finishbtn.setBackground(activity.getResources().getDrawable(R.drawable.button_more_topic_bg_white));
                ((FootViewHolder)holder).finishbtn.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }


            ((FootViewHolder)holder).root.setVisibility(View.VISIBLE);

            BookmarkStore finishedRepository=readCompleteRepository;
            // A count above zero for the current version, book and chapter shows only the finished
            // button; otherwise the unfinished button and hint are shown instead.
            int isFinished= finishedRepository.countFinished(readStatus.version,readStatus.book,readStatus.chapter);
            if(isFinished>0){
                ((FootViewHolder)holder).unfinishbtn.setVisibility(View.GONE);
                ((FootViewHolder)holder).finishbtn.setVisibility(View.VISIBLE);
                ((FootViewHolder)holder).unfinishText.setVisibility(View.GONE);
            }else{
                ((FootViewHolder)holder).unfinishbtn.setVisibility(View.VISIBLE);
                ((FootViewHolder)holder).unfinishText.setVisibility(View.VISIBLE);
                ((FootViewHolder)holder).finishbtn.setVisibility(View.GONE);
            }
            ((FootViewHolder)holder).unfinishbtn.setOnClickListener(new MultiActionClickListener(11,this,(FootViewHolder)holder));
            ((FootViewHolder)holder).finishbtn.setOnClickListener(new BibleContentToggleListener(this,1));
        }else {

            ContentViewHolder h = (ContentViewHolder) holder;
            // Must be set before addNote and addBookmark are called further down, since both read
            // this field.
            value = values.get(position);
            ((ContentViewHolder) holder).content.setTextSize(TypedValue.COMPLEX_UNIT_PX, readStatus.textSize);
            ((ContentViewHolder) holder).content.setLineSpacing(0f, readStatus.lineSpacing);

            // For verse 3 with text " In the beginning ", num is "3." and text becomes "3.In the
            // beginning".
            String num = Integer.toString(value.getVerse()) + ".";
            String text = num + value.getText().trim();
            final int verse = value.getVerse();
            final String screen = value.getText();
            // Position captured at bind time and passed to listeners and popups; notifyItemChanged
            // in removeBookmark uses this captured value.
            final int position2 = holder.getAdapterPosition();

            // Length of the untrimmed verse text, which is used as the end of the click span and
            // is not the length of the combined string.
            int end = value.getText().length();

            ((ContentViewHolder) holder).content.setTextColor(Color.BLACK);

            final SpannableStringBuilder sp = new SpannableStringBuilder(text);
            ((ContentViewHolder) holder).content.setMovementMethod(LinkMovementMethod.getInstance());

            // The click span carries the verse, its text, the position, the builder and the holder
            // so a tap can open the highlight popup on exactly this row.
            NoLineClickSpan clickSpan = new NoLineClickSpan(new BibleContentSpanClickListener(this,screen,verse,position2,sp,(ContentViewHolder)holder));

            sp.setSpan(clickSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only the verse-number prefix, from 0 to num.length(), is coloured here; the colour
            // depends on the background value, with one default for unrecognised values.
            if (readStatus.readBackground== -15132391) {
                sp.setSpan(new ForegroundColorSpan(-6052957), 0,
                        num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (readStatus.readBackground== -4266536) {
                sp.setSpan(new ForegroundColorSpan(-10512508), 0,
                        num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (readStatus.readBackground== -1120050) {
                sp.setSpan(new ForegroundColorSpan(-5332370), 0,
                        num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                sp.setSpan(new ForegroundColorSpan(-6052957), 0,
                        num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
//highlight

            boolean highlighted = false;
            // Takes the first highlight whose verse matches and stops searching; an empty verse
            // text breaks out without applying the span, and the text is then set below.
            if (this.highlights.size() > 0) {
                for (int i = 0; i < this.highlights.size(); i++) {
                    BibleVerse aHighlight = this.highlights.get(i);
                    if (value.getVerse() == aHighlight.verse) {
                        if (value.getText().length() > 0) {
                            CustomBackgroundColorSpan cbcs = new CustomBackgroundColorSpan(aHighlight.color);
                            sp.setSpan(cbcs, 0,
                                    value.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((ContentViewHolder) holder).content.setText(sp);
                            highlighted = true;
                        }
                        break;
                    }
                }
            }
            // Makes sure the text is set even when no highlight applied, because setText in the
            // loop only runs on a successful match.
            if (!highlighted) {
                ((ContentViewHolder) holder).content.setText(sp);
            }

            // Shows the note marker and wires its click to open the note popup for this verse;
            // without a note the marker is hidden, so a recycled row does not keep an old marker.
            Note aNote = this.addNote();
            if (aNote != null) {
                h.noteTagLayout.setVisibility(View.VISIBLE);
                h.noteTagLayout.setOnClickListener(new ReadButtonClickListener(this,screen,verse,position2,aNote,1));
            } else {
                ((ContentViewHolder) holder).noteTagLayout.setVisibility(View.GONE);
            }

            // Bookmark marker visibility is reset on both branches for the same recycling reason;
            // only a shown marker gets a click listener that opens the delete dialog.
            Bookmark aBookmark = this.addBookmark();
            if (aBookmark != null) {
                ((ContentViewHolder) holder).layout.setBackgroundColor(activity.getResources().getColor(R.color.white_opac_70));
                h.bookMarkTag.setVisibility(View.VISIBLE);

                ((ContentViewHolder) holder).bookMarkTag.setOnClickListener(new BibleContentClickListener(this,aBookmark.id,(ContentViewHolder)holder,position2,1));

            } else {
                ((ContentViewHolder) holder).layout.setBackgroundColor(activity.getResources().getColor(R.color.white_opac_70));
                h.bookMarkTag.setVisibility(View.GONE);
            }
            ((ContentViewHolder) holder).content.setBackgroundColor(readStatus.readBackground);

            // If the configured font cannot be loaded, the settings are normalised, re-read and
            // the font lookup is tried once more; a second failure is not caught.
            try {
                ((ContentViewHolder) holder).content.setTypeface(
                        ResourcesCompat.getFont(activity, FontSettings.fontIdFor(readStatus.textFont))
                );
            }catch (Exception e){
                // readStatus is reloaded after normalising so the retry and all later steps of
                // this bind use the corrected font setting.
                FontSettings.normalizeFont(activity);
                readStatus=preferenceProvider.readReadingSettings();
                ((ContentViewHolder) holder).content.setTypeface(
                        ResourcesCompat.getFont(activity, FontSettings.fontIdFor(readStatus.textFont))
                );
                i.c(activity, "Error Use Font ==>" + e.getMessage());
            }
            ((ContentViewHolder) holder).bookMarkTag.setBackgroundColor(readStatus.readBackground);
            ((ContentViewHolder) holder).layout.setBackgroundColor(readStatus.readBackground);

            // Only segment spacing values 40, 60, 80 and 100 set the row's top margin; any other
            // value leaves the margin the recycled view already had.
            if (readStatus.segmentSpacing == 40) {
                ((RecyclerView.LayoutParams) h.layout.getLayoutParams()).topMargin = 40;
            }
            if (readStatus.segmentSpacing == 60) {
                ((RecyclerView.LayoutParams) h.layout.getLayoutParams()).topMargin = 60;
            }
            if (readStatus.segmentSpacing == 80) {
                ((RecyclerView.LayoutParams) h.layout.getLayoutParams()).topMargin = 80;
            }
            if (readStatus.segmentSpacing == 100) {
                ((RecyclerView.LayoutParams) h.layout.getLayoutParams()).topMargin = 100;
            }

            // Colours the verse body, from after the number to the end, by background value, then
            // sets the text again so this span is shown along with the number colour and any
            // highlight.
            if (readStatus.readBackground== -15132391) {
                sp.setSpan(new ForegroundColorSpan(Color.WHITE), num.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ContentViewHolder) holder).content.setText(sp);

            } else if (readStatus.readBackground== -4266536) {
                sp.setSpan(new ForegroundColorSpan(-15055049), num.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ContentViewHolder) holder).content.setText(sp);
            } else if (readStatus.readBackground== -1120050) {
                sp.setSpan(new ForegroundColorSpan(-11585258), num.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ContentViewHolder) holder).content.setText(sp);
            }else {
                sp.setSpan(new ForegroundColorSpan(-12894131), num.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ContentViewHolder) holder).content.setText(sp);
            }
        }
    }

    /**
     * Saves the tapped verse's location into the reading settings, reloads the note by id so edits
     * made elsewhere replace the cached copy, then shows a note popup below the anchor and tracks
     * it for closeAllPopWindow.
     */
    private void openNotePopup(String screen, int verse, int position, Note aNotes, View anchorView) {

        Date date = new Date();

        String currentDate = date.toString();
        BibleLocation bibleLocation = new BibleLocation();
        bibleLocation.date = currentDate;
        bibleLocation.bookName = readStatus.bookName;
        bibleLocation.text = screen;
        bibleLocation.abbreviation = readStatus.abbreviation;
        bibleLocation.lang = readStatus.lang;
        bibleLocation.version = readStatus.version;
        bibleLocation.book = readStatus.book;
        bibleLocation.chapter = readStatus.chapter;
        bibleLocation.verse = verse;
        bibleLocation.position = position;
        bibleLocation.textSize = readStatus.textSize;
        bibleLocation.readBackground = readStatus.readBackground;
        bibleLocation.lineSpacing = readStatus.lineSpacing;
        bibleLocation.textFont = readStatus.textFont;
        bibleLocation.segmentSpacing = readStatus.segmentSpacing;
        // Written before the popup is built, because the popup's own store is read back below to
        // get the position handed to the share listener.
        preferenceProvider.writeReadingSettings(bibleLocation);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.popup_window_notes, null);

        NotePopupWindow popWin = new NotePopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWin.adapter=this;
        popWin.activity=activity;
        popWin.note=aNotes;
        new VersionRepository(activity);
        new BookmarkRepository(activity);
        popWin.notePrefs=new ReadStatusStore(activity);
        popWin.database=new NoteStore(activity);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // reload the note from the database to pick up edits made elsewhere
        DatabaseHolder dao = popWin.database.holder;
        // Uses Room's pooled query object, which is released in the finally block together with
        // the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes where id=?", 1);
        query.bindLong(1, aNotes.id);
        RoomDatabase database = (NotesDatabase_Impl) dao.notesDatabase;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        Note aNote;
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int refIndex = CursorUtil.getColumnIndex(cursor, "ref");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            int textIndex = CursorUtil.getColumnIndex(cursor, "text");
            int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
            int bookIndex = CursorUtil.getColumnIndex(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndex(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndex(cursor, "verse");
            // An id with no matching row leaves aNote null, and the cached note list is left
            // unchanged.
            if (cursor.moveToFirst()) {
                aNote = new Note();
                aNote.id = cursor.getInt(idIndex);
                aNote.ref = cursor.getString(refIndex);
                aNote.date = cursor.getString(dateIndex);
                aNote.text = cursor.getString(textIndex);
                aNote.version = cursor.getInt(versionIndex);
                aNote.book = cursor.getInt(bookIndex);
                aNote.chapter = cursor.getInt(chapterIndex);
                aNote.verse = cursor.getInt(verseIndex);
            } else {
                aNote = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The cached note is replaced only when the stored text differs; the popup itself is still
        // filled from the note that was passed in.
        if(aNote!=null){
            if(!aNote.text.equals(aNotes.text)){
                this.notes.remove(aNotes);
                this.notes.add(aNote);
            }
        }


        // On a 2000 px tall screen, an anchor whose top is at y = 1200 is below the midpoint, so
        // flipped is false; at y = 400 it becomes true.
        if (location[1] > Resources.getSystem().getDisplayMetrics().heightPixels / 2) {
            popWin.flipped = false;
        } else {
            popWin.flipped = true;
        }


        popWin.setTouchable(true);
        popWin.setTouchInterceptor(new SwitchTouchListener(0));

        // Only devices below API 23 get an almost transparent background drawable on the popup.
        if (Build.VERSION.SDK_INT < 23) {
            ColorDrawable dw = new ColorDrawable(0x05F9F9F9);
            popWin.setBackgroundDrawable(dw);
        }

        // Settings are read back through the popup's own store, and the position saved above is
        // passed to the share listener.
        BibleLocation brcb = popWin.notePrefs.readReadingSettings();
        int pos = brcb.position;
        View contentView=popWin.getContentView();
        ((TextView)contentView.findViewById(R.id.popup_content)).setText(aNotes.text);
        contentView.findViewById(R.id.popup_share_image).setOnClickListener(new ActionClickListener(popWin,pos,contentView,0));
        contentView.findViewById(R.id.popup_delete_image).setOnClickListener(new MultiClickListener(popWin,brcb,contentView,0));
        // The popup opens below the anchor and is added to popupWindows after it is shown.
        popWin.showAsDropDown(anchorView);
        popupWindows.add(popWin);
    }

    /**
     * Deletes the bookmark from storage and, if at least one row was removed, hides the marker,
     * drops the first cached bookmark with that id and rebinds the row; the dialog is dismissed in
     * every case.
     */
    private  void removeBookmark(int id, ContentViewHolder holder,int position,View view){
        if (BibleContentFragmentAdapter.this.bookmarks.size() > 0) {
            BookmarkRepository br=new BookmarkRepository(activity);
            // With an empty cached list the delete is not attempted at all.
            if(br.deleteBookmark(id)>0){
                holder.bookMarkTag.setVisibility(View.GONE);
                for (Iterator<Bookmark> iterator = BibleContentFragmentAdapter.this.bookmarks.iterator(); iterator.hasNext(); ) {
                    Bookmark aBookmark = iterator.next();
                    if (aBookmark.id == id) {
                        iterator.remove();
                        break;
                    }
                }
                // Rebinding uses the position captured at bind time, so the row is redrawn from
                // the updated list.
                notifyItemChanged(position);
            }

        }
        // Runs even when nothing was deleted, so the confirmation dialog always closes.
        dismissDialogFromView(view);

    }
    /**
     * The view argument is not used; this always dismisses the dialog stored in the field.
     */
    private void dismissDialogFromView(View view) {
        dialog.dismiss();
    }
    /**
     * Creates a new dialog each time and overwrites the field; OK confirms the delete of this id
     * and Cancel closes the dialog.
     */
    private void showBookmarkDeleteDialog(int id, ContentViewHolder holder,int position,View anchorView){
        dialog = new CustomDialog(activity);
        dialog.setMessageTv(activity.getString(R.string.delete_book_mark_message));
        dialog.setTitleIcon(R.drawable.icon_book_mark_vivid);
        dialog.setPositiveButton(activity.getString(R.string.ok), new BibleContentClickListener(this,id,holder,position,0));
        dialog.setNegativeButton(activity.getString(R.string.cancel), new BibleContentToggleListener(this,0));
        dialog.show();
    }
    /**
     * Saves the tapped verse's location to the settings, underlines the whole verse row, then
     * opens the content popup below the tapped view and tracks it.
     */
    private void showHighlightPopup(String screen, int verse, int position, SpannableStringBuilder sp, ContentViewHolder holder,View anchorView){
        Date date = new Date();
        String currentDate = date.toString();
        BibleLocation bibleLocation = new BibleLocation();
        bibleLocation.date = currentDate;
        bibleLocation.bookName = readStatus.bookName;
        bibleLocation.text = screen;
        bibleLocation.abbreviation = readStatus.abbreviation;
        bibleLocation.lang = readStatus.lang;
        bibleLocation.version = readStatus.version;
        bibleLocation.book = readStatus.book;
        bibleLocation.chapter = readStatus.chapter;
        bibleLocation.verse = verse;
        bibleLocation.position = position;
        bibleLocation.textSize = readStatus.textSize;
        bibleLocation.readBackground = readStatus.readBackground;
        bibleLocation.lineSpacing = readStatus.lineSpacing;
        bibleLocation.textFont = readStatus.textFont;
        bibleLocation.segmentSpacing = readStatus.segmentSpacing;
        preferenceProvider.writeReadingSettings(bibleLocation);

        // The underline covers the full builder, verse number included, and lasts until the row is
        // rebound with a new builder.
        sp.setSpan(new UnderlineSpan(), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.content.setText(sp);
        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        View layout = inflater.inflate(R.layout.popup_window_content, null);
        // The popup receives this adapter so it can call back into it.
        BibleContentPopUpWindow popWin = new BibleContentPopUpWindow(activity, layout, anchorView,BibleContentFragmentAdapter.this);
        popWin.showAsDropDown(anchorView);
        popupWindows.add(popWin);
    }
    /**
     * Switches the footer to the finished state at once, then saves a finished record for the
     * current version, book and chapter and opens the result screen for that book and chapter.
     */
    private void markChapterFinished(FootViewHolder holder,View view){
        holder.unfinishbtn.setVisibility(View.GONE);
        holder.unfinishText.setVisibility(View.GONE);
        holder.finishbtn.setVisibility(View.VISIBLE);

        FinishedChapter aFinished=new FinishedChapter();
        aFinished.version=readStatus.version;
        aFinished.book=readStatus.book;
        aFinished.chapter=readStatus.chapter;
        aFinished.date=new Date().toString();
        // The record is saved before the result screen starts, so a later bind counts this chapter
        // as finished.
        readCompleteRepository.saveFinished(aFinished);
        Intent intent = new Intent(activity, ReadResultActivity.class);
        intent.putExtra("CURRENTBOOK", readStatus.book);
        intent.putExtra("CURRENTCHAPTER", readStatus.chapter);
        activity.startActivity(intent);
        ActivityUtils.logScreen(5,activity);
        // Read-modify-write of a counter that defaults to 0, so the first call stores 1.
        PrefUtil.saveValue(activity,"FILE_NAME_PRAYER_COUNT","KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT",
                ((Integer) PrefUtil.getValue(activity,"FILE_NAME_PRAYER_COUNT","KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT",0)).intValue()+1,0);
        m_2.a(activity,"BI_RD_CM",null);
        AnalyticsTracker.trackEvent(activity, NotifyType.READ);
        if (activity != null) {
            // A second counter is incremented the same way and its new value is appended to the
            // string passed on; a stored 2 becomes 3 and the string becomes BR_3.
            int cBr = ((Integer) PrefUtil.getValue(activity,"fn_aj","kn_br_tmr",0)).intValue();
            cBr++;
            PrefUtil.saveValue(activity,"fn_aj","kn_br_tmr",cBr,0);
            m_2.b(activity,"BR_"+cBr);
        }
    }
    /**
     * Passes a message whose obj is "PAGE_NEXT" straight to handleMessage, so it runs at once on
     * the calling thread rather than through a queue; the same counter and reporting follow as in
     * markChapterFinished.
     */
    private void goToNextPage(View view){
        Message msg=new Message();
        msg.obj="PAGE_NEXT";
        if(pageHandler!=null) {
            pageHandler.handleMessage(msg);
        }
        ActivityUtils.logScreen(5, activity);
        PrefUtil.saveValue(activity,"FILE_NAME_PRAYER_COUNT","KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT",
                ((Integer) PrefUtil.getValue(activity,"FILE_NAME_PRAYER_COUNT","KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT",0)).intValue()+1,0);
        m_2.a(activity,"BI_RD_CM",null);
        AnalyticsTracker.trackEvent(activity, NotifyType.READ);
    }
    /**
     * Replaces the list without copying and rebinds every row, the footer included.
     */
    public void setValues(List<BibleEntity> list) {
        values = list;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return values.size()+mFoot;
    }

    /**
     * Gathers every verse annotated before the reload, deduplicated by book, chapter and verse,
     * reloads highlights, notes and bookmarks for the current book and chapter, then rebinds those
     * verses' rows.
     */
    public void refreshData() {
        Set<TempData> mDatas=new HashSet<>();

        if(highlights!=null&&highlights.size()!=0){
            for (BibleVerse aBibleVerse:this.highlights){
                TempData tempData1=new TempData(aBibleVerse.book,aBibleVerse.chapter,aBibleVerse.verse);
                mDatas.add(tempData1);
            }
        }
        if(this.notes!=null&&this.notes.size()>0){
            for (Note aNotes:this.notes){
                TempData tempData1=new TempData(aNotes.book,aNotes.chapter,aNotes.verse);
                mDatas.add(tempData1);
            }
        }
        if(bookmarks!=null&&bookmarks.size()>0) {
            for (Bookmark aBookmark : bookmarks) {
                TempData tempData1 = new TempData(aBookmark.book, aBookmark.chapter,aBookmark.verse);
                mDatas.add(tempData1);
            }
        }
        HighlightDao repository=new HighlightDao(activity.getApplicationContext());
        NoteStore noteRepository=new NoteStore(activity.getApplicationContext());
        BookmarkRepository bookmarkRepository=new BookmarkRepository(activity.getApplicationContext());

        // All three lists are replaced with new query results, so references taken from the old
        // lists no longer match these fields.
        this.highlights = repository.findByBookChapter(readStatus.book,readStatus.chapter);
        this.notes=noteRepository.getNotes(readStatus.book,readStatus.chapter);
        this.bookmarks=bookmarkRepository.getBookmarks(readStatus.book,readStatus.chapter);
        Iterator<TempData> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            TempData tempData1 = iterator.next();
            // Row index is taken as verse minus 1; a verse 5 that is both highlighted and
            // bookmarked appears once in the set and rebinds position 4.
            notifyItemChanged(tempData1.getVerse() - 1);
        }
    }


    /**
     * Dismisses each tracked popup that is still showing, also closing a note popup's editor
     * dialog and a content popup's sheet, and finally closes any bookmark dialog.
     */
    public void closeAllPopWindow() {
        for(PopupWindow popupWindow:popupWindows){

            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
            if(popupWindow instanceof NotePopupWindow){
                if(((NotePopupWindow)popupWindow).editorDialog!=null){
                    ((NotePopupWindow)popupWindow).editorDialog.dismiss();
                }
            }
            if(popupWindow instanceof BibleContentPopUpWindow){
                ((BibleContentPopUpWindow)popupWindow).hideSheet();
            }

        }
        if(dialog!=null){
            dialog.dismiss();
        }

    }

    /**
     * Key for the refreshData set that identifies a verse by book, chapter and verse.
     */
    public class TempData {

        int book;
        int chapter;
        int verse;

        public TempData(int book,int chapter,int verse){
            this.book=book;
            this.chapter=chapter;
            this.verse=verse;
        }
        public int getBook() {
            return book;
        }

        public void setBook(int book) {
            this.book = book;
        }

        public int getChapter() {
            return chapter;
        }

        public void setChapter(int chapter) {
            this.chapter = chapter;
        }

        public int getVerse() {
            return verse;
        }

        public void setVerse(int verse) {
            this.verse = verse;
        }


        /**
         * Hashes the same three fields that equals compares, which keeps HashSet deduplication
         * consistent.
         */
        @Override
        public int hashCode() {
            return Objects.hash(book, chapter,verse);
        }

        @Override
        public boolean equals(Object obj) {
            if(this==obj){
                return true;
            }
            if(obj==null||getClass()!=obj.getClass()){
                return false;
            }

            TempData tempData=(TempData)obj;
           return book==tempData.book&&chapter==tempData.chapter&&verse==tempData.verse;
        }
    }

        /**
         * The static bridges that follow forward listener callbacks to the matching private
         * handler on the given adapter instance.
         */
        public static void onNoteTagClick(BibleContentFragmentAdapter bibleContentFragmentAdapter,String s,int verse,int position,Note aNote,View view) {
            bibleContentFragmentAdapter.openNotePopup(s,verse,position,aNote,view);
        }

        public static void onDialogCancelClick(BibleContentFragmentAdapter bibleContentFragmentAdapter,View view) {
            bibleContentFragmentAdapter.dismissDialogFromView(view);
        }

        public static void onBookmarkDeleteConfirmed(BibleContentFragmentAdapter bibleContentFragmentAdapter,int aBookmark,ContentViewHolder contentViewHolder,int position2,View view) {
            bibleContentFragmentAdapter.removeBookmark(aBookmark,contentViewHolder,position2,view);
        }

        public static void onVerseClick(BibleContentFragmentAdapter bibleContentFragmentAdapter,String screen,int verse,int position2,SpannableStringBuilder sp,ContentViewHolder h,View view) {
            bibleContentFragmentAdapter.showHighlightPopup(screen,verse,position2,sp,h,view);
        }

    public static void onBookmarkTagClick(BibleContentFragmentAdapter bibleContentFragmentAdapter,int aBookmark,ContentViewHolder contentViewHolder,int position2,View view) {
            bibleContentFragmentAdapter.showBookmarkDeleteDialog(aBookmark, contentViewHolder, position2,view);
    }

    public static void onNextPageClick(BibleContentFragmentAdapter bibleContentFragmentAdapter,View view) {
            bibleContentFragmentAdapter.goToNextPage(view);
    }

    public static void onFinishClick(BibleContentFragmentAdapter bibleContentFragmentAdapter,FootViewHolder footViewHolder,View view) {
            bibleContentFragmentAdapter.markChapterFinished(footViewHolder, view);
    }
}
