/*
 * One click handler shared by many screens. The action value picks the branch, and each branch
 * casts target and data to the types that action expects, so a mismatched pair throws
 * ClassCastException on click, not at construction. Actions 0 to 10 do their own navigation,
 * mostly through MainActivity.startReadFrom or explicit intents tagged with Key_Enter_From.
 * Actions 11 to 17 pass target, data and the clicked view to static handlers elsewhere. Any other
 * value treats target as a CalendarDayAdapter and data as a DateKey.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bookmarks.Bookmark;
import app.calendar.CalendarDayAdapter;
import listeners.DateSelectListener;
import app.date.DateKey;
import calendar.SelectedDate;
import app.highlight.BibleVerse;
import history.SelectHistoryEntity;
import notes.Note;
import prayer.Prayer;
import app.prefs.BibleLocation;
import app.progress.BookProgress;
import reading.BookmarkStore;
import com.code.bibleproject.activity.BookmarksActivity;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.ClassificationStoryContentActivity;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.activity.FindMorePlanActivity;
import com.code.bibleproject.activity.HighlightActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MyPrayersActivity;
import com.code.bibleproject.activity.MyPrayersCollectionActivity;
import com.code.bibleproject.activity.NoteActivity;
import com.code.bibleproject.activity.ProgressActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.adapter.ImageChooseSheetAdapter;
import com.code.bibleproject.bible.adapter.SelectHistoryAdapter;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.bible.pojo.ClassificationVersePojo;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;
import com.code.bibleproject.bible.view.ImageChooseSheet;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.classification_story.adapter.ClassifImgViewPagerAdapter;
import com.code.bibleproject.classification_story.adapter.ClassifiStoryBibleStoryCardAdapter;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.facebook.appevents.m_2;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; every value outside 0 to 17 falls to the calendar branch.
     */
    public final int action;
    public final Object target;
    public final Object data;

    public MultiActionClickListener(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ClassificationAdapter _this = (ClassificationAdapter) target;
                ClassificationPojo classificationPojo = (ClassificationPojo) data;
                // The pojo's topic and group ids become the classification and story ids passed to
                // launch.
                int classificationId = classificationPojo.getTopicId();
                int classificationStoryId = classificationPojo.getGroupId();
                ClassificationStoryContentActivity.launch(_this.activity, classificationId, classificationStoryId, "Value_Enter_From_Classification_Title_Img");
                break;
            }
            case 1: {
                ListBaseAdapter _this = (ListBaseAdapter) target;
                ClassificationVersePojo item = (ClassificationVersePojo) data;
                int b = item.getBook();
                int c = item.getChapter();
                int v_c = item.getVerse();
                // The adapter's host must be the ClassificationStoryContentActivity; reading
                // starts at the stored book, chapter and verse.
                MainActivity.startReadFrom((ClassificationStoryContentActivity) _this.host, b, c, v_c, "Value_Enter_From_Classification_Story");
                break;
            }
            case 2: {
                ThemePlanAdapter _this = (ThemePlanAdapter) target;
                var intent = new Intent(_this.context, FindMorePlanActivity.class);
                // The theme's index is the only extra FindMorePlanActivity receives here.
                intent.putExtra("e_f_m_p_a_t_i_k", ((ThemeEntity) data).getIndex());
                m_2.a(_this.context, "E_F_M_P_F_P_F", null);
                _this.context.startActivity(intent);
                break;
            }
            case 3: {
                // Cases 3, 4 and 6 all open the reader at a stored location, but they take the
                // activity from different CollectionAdapter fields: activity for bookmarks,
                // context for highlights and notes.
                CollectionAdapter _this = (CollectionAdapter) target;
                Bookmark bookmark = (Bookmark) data;
                int b = bookmark.book;
                int c = bookmark.chapter;
                int v_c = bookmark.verse;
                MainActivity.startReadFrom((BookmarksActivity) _this.activity, b, c, v_c, "Value_Enter_From_Me_BookMark");
                break;
            }
            case 4: {
                CollectionAdapter _this = (CollectionAdapter) target;
                BibleVerse h = (BibleVerse) data;
                MainActivity.startReadFrom((HighlightActivity) _this.context, h.book, h.chapter, h.verse, "Value_Enter_From_Me_HighLight");
                break;
            }
            case 5: {
                CollectionAdapter _activity = (CollectionAdapter) target;
                Prayer _item = (Prayer) data;
                int id = _item.id;
                // The prayer's id is sent as MY_PRAYER_ENTITY_ID, and MyPrayersActivity opens
                // directly instead of the reader.
                MyPrayersCollectionActivity collectionActivity = (MyPrayersCollectionActivity) _activity.activity;
                var intent = new Intent(collectionActivity, MyPrayersActivity.class);
                intent.putExtra("MY_PRAYER_ENTITY_ID", id);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_MN_Prayers_List");
                collectionActivity.startActivity(intent);
                break;
            }
            case 6: {
                CollectionAdapter _this = (CollectionAdapter) target;
                Note note = (Note) data;
                int b_ = note.book;
                int c_ = note.chapter;
                int v_ = note.verse;
                MainActivity.startReadFrom((NoteActivity) _this.context, b_, c_, v_, "Value_Enter_From_Me_Note");
                break;
            }
            case 7: {
                ChatAdapter _this = (ChatAdapter) target;
                BookProgress p = (BookProgress) data;
                int chapterCount = p.chapterCount;// 整本书的chap数
                // Opens the first chapter, counting from 1, whose finished count is zero or less,
                // at verse 1. For example, counts 2, 0, 5 for chapters 1 to 3 open chapter 2. If
                // every chapter has progress, or chapterCount is 0, nothing opens.
                for (int index = 1; index <= chapterCount; index++) {
                    // The casts require activityRef to hold a BibleLocation, guideMessages a
                    // BookmarkStore and inflater the ProgressActivity; version is re-read on each
                    // pass.
                    int locationId = ((BibleLocation) _this.activityRef).version;
                    int hasProgress = ((BookmarkStore) _this.guideMessages)
                            .countFinished(locationId, p.book, index);
                    if (hasProgress <= 0) {
                        MainActivity.startReadFrom((ProgressActivity) _this.inflater, p.book, index, 1, "Value_Enter_From_Me_Progress");
                        // This break only leaves the loop; the case's own break follows it.
                        break;
                    }
                }
                break;
            }
            case 8: {
                ThemePlanAdapter _this_ = (ThemePlanAdapter) target;
                Intent intent = new Intent(_this_.context, StartPlanActivity.class);
                // The plan id goes under e_s_p_a_i_k, the same key that PlanStartClickListener and
                // PositionClickListener use for StartPlanActivity.
                intent.putExtra("e_s_p_a_i_k", ((PlanEntry) data).getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_My_Plans");
                _this_.context.startActivity(intent);
                break;
            }
            case 9: {
                MixedRecyclerAdapter _this = (MixedRecyclerAdapter) target;
                // Builds the same intent as DailyPlanClickListener with finished false; items must
                // hold the StartPlanActivity and source the PlanEntry.
                var _activity = (StartPlanActivity) _this.items;
                var intent = new Intent(_activity, DailyPlanActivity.class);
                intent.putExtra("e_d_p_a_i_k", ((PlanEntry) _this.source).getId());
                intent.putExtra("e_d_p_a_d_k", ((PlanItem)data).getDay());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Start_Plan_Unfinished");
                _activity.startActivity(intent);
                break;
            }
            case 10: {
                var _this = (FavoriteChatActivity) target;
                Intent intent = new Intent(_this, ChatActivity.class);
                Gson gson = new Gson();
                ChatMessage message = (ChatMessage) data;
                // The whole message is serialized with Gson and travels as a JSON string in the
                // result intent; the ChatActivity component is not started here.
                String md5 = gson.toJson(message);
                // The JSON goes under RESULT_MESSAGE_STR for a message from another session, and
                // under RESULT_POS_OF_CHAT for one from the current session.
                if (message.getSessionId() != _this.sessionId) {
                    intent.putExtra("RESULT_MESSAGE_STR", md5);
                } else {
                    intent.putExtra("RESULT_POS_OF_CHAT", md5);
                }
                // The result is set before onBackPressed, so it is attached when the activity
                // finishes.
                _this.setResult(Activity.RESULT_OK, intent);
                _this.onBackPressed();
                m_2.a(_this, "ET_CT_F_FC", null);
                break;
            }
            case 11: {
                // Cases 11 to 17 only cast and forward; their behaviour is in the named static
                // methods.
                BibleContentFragmentAdapter.onFinishClick((BibleContentFragmentAdapter) target, (BibleContentFragmentAdapter.FootViewHolder) data, v);
                break;
            }
            case 12: {
                ImageChooseSheetAdapter.onImageClick((ImageChooseSheetAdapter) target, (ChooseImagePojo) data, v);
                break;
            }
            case 13: {
                SelectHistoryAdapter.forwardOpenClick((SelectHistoryAdapter) target, (SelectHistoryEntity) data, v);
                break;
            }
            case 14: {
                BibleContentPopUpWindow.forwardChatClick5((BibleContentPopUpWindow) target, (String) data, v);
                break;
            }
            case 15: {
                ImageChooseSheet.forwardConfirm((ImageChooseSheet) target, (ArrayList<ChooseImagePojo>) data, v);
                break;
            }
            case 16: {
                ClassifImgViewPagerAdapter
                        .onPageClick((ClassifImgViewPagerAdapter) target, (ClassificationPojo) data, v);
                break;
            }
            case 17: {
                ClassifiStoryBibleStoryCardAdapter
                        .onItemClick((ClassifiStoryBibleStoryCardAdapter) target, (ClassificationPojo) data, v);
                break;
            }
            default: {
                // Writes into the shared static CalendarView.today, so every holder of that object
                // sees the new date; with no listener, nothing changes.
                CalendarDayAdapter adapter = ((CalendarDayAdapter) target);
                DateSelectListener listener = adapter.dateListener;
                if (listener != null) {
                    SelectedDate today = CalendarView.today;
                    final DateKey dk = (DateKey) data;
                    today.year = dk.year;
                    today.month = dk.month;
                    today.day = dk.day;

                    // The listener expects a 1-based month.
                    listener.onDateSelected(today.year, today.month + 1, today.day);
                    // Rebinds all days so the grid reflects the new shared date.
                    adapter.notifyDataSetChanged();
                }
                break;
            }

        }
    }
}
