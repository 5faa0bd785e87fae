/*
 * Backs a RecyclerView list of one of four kinds of saved items (bookmarks, highlights, prayers or
 * notes), chosen once by the constructor that runs. The constructor fixes mode, the matching store
 * and the search text. onCreateViewHolder and onBindViewHolder then switch on mode to inflate the
 * matching row, fill its holder and colour each case-insensitive occurrence of the search text.
 * Click listeners receive this adapter and use its items, database and dialog, so deletions change
 * the very list it shows. List elements must match the mode, since binding casts them.
 */
package app.ui2;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;
import app.callbacks.ForceSplashActivity;
import app.highlight.BibleVerse;
import app.highlight.HighlightDao;
import app.notes.NoteStore;
import notes.Note;
import prayer.Prayer;
import app.repository.PrayerRepository;
import app.ui.AppUtils;

import com.code.bibleproject.activity.BookmarksActivity;
import com.code.bibleproject.activity.HighlightActivity;
import com.code.bibleproject.activity.MyPrayersCollectionActivity;
import com.code.bibleproject.activity.NoteActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.view.CustomDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The store for the mode: BookmarkRepository, HighlightDao, PrayerRepository or NoteStore.
     * DeleteClickListener casts it to HighlightDao.
     */
    public final Object database;
    /**
     * Same activity as context. DeleteClickListener casts it to HighlightActivity to report an
     * empty list.
     */
    public final ForceSplashActivity activity;
    public final ForceSplashActivity context;
    /**
     * The caller's list itself, not a copy. Listeners remove entries from it, and getItemCount
     * reports its current size.
     */
    public final ArrayList items;

    /**
     * Confirmation dialog stored by a row's delete click and dismissed by the confirming listener
     * after it deletes.
     */
    public CustomDialog dialog;

    /**
     * Text coloured in every row. Binding lowercases it, so it must not be null.
     */
    public final String searchText;
    /**
     * 0 for bookmarks, 1 for highlights, 2 for prayers; notes use 3, which takes the default
     * branches.
     */
    public final int mode;

    /**
     * Colours each case-insensitive occurrence of query in input. The query is quoted, so
     * characters such as dots or brackets match literally, and both strings are lowercased with
     * the root locale. Each span starts at the match and runs query.length() characters, so "John
     * 3:16" with query "JOHN" colours characters 0 to 4.
     */
    public static SpannableStringBuilder highlightBookmark(String input, String query) {
        Matcher matcher = Pattern.compile(Pattern.quote(query.toLowerCase(Locale.ROOT))).matcher(input.toLowerCase(Locale.ROOT));
        SpannableStringBuilder ssb = new SpannableStringBuilder(input);
        while (matcher.find()) {
            ssb.setSpan(new ForegroundColorSpan(-826234), matcher.start(), matcher.start() + query.length(), 33);
        }
        return ssb;
    }

    /**
     * Same matching and colouring as highlightBookmark, used for highlight rows.
     */
    public static SpannableStringBuilder highlightHighlight(String input, String query) {
        Matcher matcher = Pattern.compile(Pattern.quote(query.toLowerCase(Locale.ROOT))).matcher(input.toLowerCase(Locale.ROOT));
        SpannableStringBuilder ssb = new SpannableStringBuilder(input);
        while (matcher.find()) {
            ssb.setSpan(new ForegroundColorSpan(-826234), matcher.start(), matcher.start() + query.length(), 33);
        }
        return ssb;
    }

    /**
     * Same matching and colouring as highlightBookmark, used for prayer rows.
     */
    public static SpannableStringBuilder highlightPrayer(String str, String str2) {
        Matcher matcher = Pattern.compile(Pattern.quote(str2.toLowerCase(Locale.ROOT))).matcher(str.toLowerCase(Locale.ROOT));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        while (matcher.find()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-826234), matcher.start(), matcher.start() + str2.length(), 33);
        }
        return spannableStringBuilder;
    }

    /**
     * Same matching and colouring as highlightBookmark, used for note rows.
     */
    public static SpannableStringBuilder highlightNote(String str, String str2) {
        Matcher matcher = Pattern.compile(Pattern.quote(str2.toLowerCase(Locale.ROOT))).matcher(str.toLowerCase(Locale.ROOT));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        while (matcher.find()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-826234), matcher.start(), matcher.start() + str2.length(), 33);
        }
        return spannableStringBuilder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Fills the holder at position according to mode. Holders are recycled, so every text is set
     * again on each bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        String searchQuery = this.searchText;

        switch (this.mode) {
            case 0: {
                BookmarkViewHolder vh = (BookmarkViewHolder) holder;
                Bookmark bookmark = (Bookmark) items.get(position);

                // The title is the book name plus " chapter:verse", highlighted as one string, so
                // a query can match across the name and the numbers.
                String bookName = ModelBible.getBookName(bookmark.book);
                StringBuilder sb = new StringBuilder();
                sb.append(" ");
                sb.append(bookmark.chapter);
                sb.append(":");
                sb.append(bookmark.verse);

                vh.title.setText(highlightBookmark(bookName + sb.toString(), searchQuery));

                SpannableStringBuilder verseHighlighted = highlightBookmark(
                    ModelBible.getVerseValue(bookmark.book, bookmark.chapter, bookmark.verse),
                    searchQuery);
                vh.verse.setText(verseHighlighted);

                // Stored dates are parsed with the Date.toString pattern in English. A date that
                // fails to parse logs the exception and leaves the date text empty instead of
                // stopping the bind.
                SimpleDateFormat sourceFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
                Date date = null;
                try {
                    date = sourceFormat.parse(bookmark.date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The output uses the default locale and the form year/month/day with zero-padded
                // month and day.
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd");
                String formattedDate = date == null ? "" : targetFormat.format(date);
                vh.date.setText(formattedDate);

                // Hides the divider of the last row only.
                if (position == items.size() - 1) {
                    vh.dividerView.setVisibility(8);
                }

                // The edit view gets a BookmarkDeleteClickListener, and the delete view a
                // MultiActionClickListener with code 3. Highlight, prayer and note rows pass 4, 5
                // and 6.
                vh.editView.setOnClickListener(new BookmarkDeleteClickListener(this, bookmark, vh, 0));
                vh.deleteView.setOnClickListener(new MultiActionClickListener(3, this, bookmark));
                break;
            }
            case 1: {
                HighlightViewHolder highlightVh = (HighlightViewHolder) holder;
                BibleVerse verse = (BibleVerse) items.get(position);

                String verseTitle = ModelBible.getBookName(verse.book) + " " + verse.chapter + ":" + verse.verse;
                highlightVh.title.setText(highlightHighlight(verseTitle, searchQuery));

                SpannableStringBuilder verseContent = highlightHighlight(
                    ModelBible.getVerseValue(verse.book, verse.chapter, verse.verse),
                    searchQuery);
                highlightVh.verse.setText(verseContent);

                SimpleDateFormat sourceFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
                Date date = null;
                try {
                    date = sourceFormat.parse(verse.date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd");
                String formattedDate = date == null ? "" : targetFormat.format(date);
                highlightVh.date.setText(formattedDate);

                if (position == items.size() - 1) {
                    highlightVh.dividerView.setVisibility(8);
                }

                // On highlight rows, the edit view gets a DeleteClickListener in mode 0, which
                // opens the delete confirmation for this verse.
                highlightVh.editView.setOnClickListener(new DeleteClickListener(this, verse, highlightVh, 0));
                highlightVh.deleteView.setOnClickListener(new MultiActionClickListener(4, this, verse));
                break;
            }
            case 2: {
                PrayerHolder prayerVh = (PrayerHolder) holder;
                Prayer prayer = (Prayer) items.get(position);

                // The title is built from year, month and day, with month and day padded to two
                // digits (month 3 becomes 03). This date text is what the search colours.
                String dateText = String.format(Locale.getDefault(), "%d/%02d/%02d",
                    prayer.year, prayer.month, prayer.day);
                prayerVh.titleText.setText(highlightPrayer(dateText, searchQuery));

                // Both branches set visibility, because a recycled holder may still carry the
                // state of another prayer.
                boolean textEmpty = TextUtils.isEmpty(prayer.prayer);
                if (!textEmpty) {
                    prayerVh.subtitleText.setVisibility(0);
                    prayerVh.subtitleText.setText(highlightPrayer(prayer.prayer, searchQuery));
                } else {
                    prayerVh.subtitleText.setVisibility(8);
                }

                // prayer.moodId indexes both iconIds and titleIds and must lie within both arrays.
                int iconId = AppUtils.iconIds[prayer.moodId];
                prayerVh.iconView.setImageResource(iconId);

                int titleResId = AppUtils.titleIds[prayer.moodId];
                // setText with an int treats it as a string resource id.
                prayerVh.countText.setText(titleResId);

                // For prayers, the view hidden on the last row is rightView, which uses the same
                // id the bookmark and highlight rows use for dividerView.
                if (position == items.size() - 1) {
                    prayerVh.rightView.setVisibility(8);
                }

                prayerVh.leftView.setOnClickListener(new PrayerDeleteListener(this, prayer, prayerVh, 0));
                prayerVh.dividerView.setOnClickListener(new MultiActionClickListener(5, this, prayer));
                break;
            }
            default: {
                NoteHolder noteVh = (NoteHolder) holder;
                Note note = (Note) items.get(position);

                // A note's title shows the highlighted verse text itself rather than a reference.
                String verseValue = ModelBible.getVerseValue(note.book, note.chapter, note.verse);
                noteVh.titleText.setText(highlightNote(verseValue, searchQuery));

                SpannableStringBuilder noteContent = highlightNote(note.text, searchQuery);
                noteVh.contentText.setText(noteContent);

                SimpleDateFormat sourceFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
                Date date = null;
                try {
                    date = sourceFormat.parse(note.date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd");
                String formattedDate = date == null ? "" : targetFormat.format(date);
                noteVh.dateText.setText(formattedDate);

                if (position == items.size() - 1) {
                    noteVh.rightView.setVisibility(8);
                }

                noteVh.leftView.setOnClickListener(new NoteDeleteListener(this, note, noteVh, 0));
                noteVh.menuView.setOnClickListener(new MultiActionClickListener(6, this, note));
                break;
            }
        }
    }

    /**
     * Ignores viewType and inflates the row layout for the adapter's mode without attaching it to
     * parent. Each child view is looked up once and stored in the holder, so binding needs no
     * lookups. The context cast matches the activity type that the constructor for that mode
     * accepts.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (this.mode) {
            case 0: {
                view = LayoutInflater.from((BookmarksActivity) this.context).inflate(2131558576, parent, false);
                BookmarkViewHolder holder = new BookmarkViewHolder(view);
                holder.deleteView = view.findViewById(2131362599);
                holder.title = (TextView) view.findViewById(2131362079);
                holder.verse = (TextView) view.findViewById(2131362074);
                holder.date = (TextView) view.findViewById(2131362075);
                holder.editView = view.findViewById(2131362076);
                holder.dividerView = view.findViewById(2131362343);
                return holder;
            }
            case 1: {
                view = LayoutInflater.from((HighlightActivity) this.context).inflate(2131558610, parent, false);
                HighlightViewHolder holder = new HighlightViewHolder(view);
                holder.deleteView = view.findViewById(2131362642);
                holder.title = (TextView) view.findViewById(2131362514);
                holder.verse = (TextView) view.findViewById(2131362509);
                holder.date = (TextView) view.findViewById(2131362510);
                holder.editView = view.findViewById(2131362511);
                holder.dividerView = view.findViewById(2131362343);
                return holder;
            }
            case 2: {
                view = LayoutInflater.from((MyPrayersCollectionActivity) this.context).inflate(2131558615, parent, false);
                PrayerHolder holder = new PrayerHolder(view);
                holder.dividerView = view.findViewById(2131362646);
                holder.titleText = (TextView) view.findViewById(2131363097);
                holder.subtitleText = (TextView) view.findViewById(2131363102);
                holder.leftView = view.findViewById(2131363103);
                holder.rightView = view.findViewById(2131362343);
                holder.iconView = (ImageView) view.findViewById(2131363039);
                holder.countText = (TextView) view.findViewById(2131363032);
                return holder;
            }
            default: {
                view = LayoutInflater.from((NoteActivity) this.context).inflate(2131558616, parent, false);
                NoteHolder holder = new NoteHolder(view);
                holder.menuView = view.findViewById(2131362647);
                holder.titleText = (TextView) view.findViewById(2131363158);
                holder.contentText = (TextView) view.findViewById(2131363140);
                holder.dateText = (TextView) view.findViewById(2131363141);
                holder.leftView = view.findViewById(2131363142);
                holder.rightView = view.findViewById(2131362343);
                return holder;
            }
        }
    }

    /**
     * Each constructor fixes the mode, keeps the activity as both context and activity, keeps the
     * caller's list and creates the store for its item kind.
     */
    public CollectionAdapter(MyPrayersCollectionActivity activity, ArrayList list, String query) {
        this.mode = 2;
        this.context = activity;
        this.items = list;
        this.activity = new WeakReference<>(activity).get();
        this.database = new PrayerRepository(activity);
        this.searchText = query;
    }

    public CollectionAdapter(HighlightActivity activity, ArrayList list, String text) {
        this.mode = 1;
        this.context = activity;
        this.items = list;
        this.activity = new WeakReference<>(activity).get();
        this.database = new HighlightDao(activity);
        this.searchText = text;
    }

    public CollectionAdapter(BookmarksActivity activity, ArrayList list, String query) {
        this.mode = 0;
        this.context = activity;
        this.items = list;
        this.activity = new WeakReference<>(activity).get();
        this.database = new BookmarkRepository(activity);
        this.searchText = query;
    }

    public CollectionAdapter(NoteActivity activity, ArrayList list, String query) {
        this.mode = 3;
        this.context = activity;
        this.items = list;
        this.activity = new WeakReference<>(activity).get();
        this.database = new NoteStore(activity);
        this.searchText = query;
    }
}
