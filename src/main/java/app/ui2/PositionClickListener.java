/*
 * Stores one int and a target object; on click, kind decides how the target is cast and what the
 * int means. ContentAdapter uses kind 0 and StoryListAdapter uses kind 1. Kinds 2 to 5 pass the
 * int and the clicked view to static handlers on selection adapters. Any other kind treats the
 * target as a TodayFragment and the int as a plan id.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.fragment.TodayFragment;
import click.LevelClickCallback;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.activity.StoryActivity;
import com.code.bibleproject.bible.adapter.BookSelectAdapter;
import com.code.bibleproject.bible.adapter.ChapterSelectAdapter;
import com.code.bibleproject.bible.adapter.SheetFontSelectAdpter;
import com.code.bibleproject.bible.adapter.VerseSelectAdapter;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionClickListener(int pos, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = pos;
    }

    @Override
    public final void onClick(View _v) {
        switch (kind){
            case 0:{
                // From ContentAdapter the int is a level id, -1 for an empty slot, not a list
                // position; nothing happens when no callback is set.
                ContentAdapter _this = (ContentAdapter) target;
                var l = (LevelClickCallback) _this.listener;
                if(l!=null) l.onClick(position);
                break;
            }
            case 1:{
                StoryListAdapter _this = (StoryListAdapter) target;
                // Opens the chapter at this row position within the adapter's category; the third
                // argument is always 0 here.
                StoryActivity.launchChapter(_this.activity,_this.categoryId,0,position);
                break;
            }
            case 2:{
                BookSelectAdapter.onBookClick((BookSelectAdapter) target,position,_v);
                break;
            }
            case 3:{
                ChapterSelectAdapter.onChapterClick((ChapterSelectAdapter) target,position,_v);
                break;
            }
            case 4:{
                SheetFontSelectAdpter.forwardPositionClick((SheetFontSelectAdpter) target,position,_v);
                break;
            }
            case 5:{
                VerseSelectAdapter.forwardPositionClick((VerseSelectAdapter) target,position,_v);
                break;
            }
            default:{
                // The int is sent as the plan id extra; the fragment must be attached, so that
                // getContext() is not null.
                TodayFragment _this = (TodayFragment) target;
                Context _c = _this.getContext();
                var intent = new Intent(_c, StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", position);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
                _c.startActivity(intent);
                break;
            }

        }
    }
}
