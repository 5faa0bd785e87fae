/*
 * Click handler on the today screen that opens a story screen. Kind 0 opens the story overview
 * with a module id extra. Any other kind opens the classification story screen.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.ClassificationStoryActivity;
import com.code.bibleproject.activity.StoryOverviewActivity;

public final class StoryClickListener implements View.OnClickListener {
    public final int kind;
    public final TodayFragment host;

    public StoryClickListener(TodayFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        TodayFragment fragment = this.host;
        switch (this.kind) {
            case 0:
                // This branch starts the activity through the fragment's stored context rather
                // than the fragment itself, so that context must be valid when the click occurs.
                Context context = fragment.context;
                int i = StoryOverviewActivity.NO_INDEX;
                Intent intent = new Intent(context, StoryOverviewActivity.class);
                // The overview screen reads its module from this extra. 1002 is passed as a fixed
                // value.
                intent.putExtra("MODULE_ID", 1002);
                context.startActivity(intent);
                return;
            default:
                // getContext() returns null if the fragment is detached, and then this intent
                // cannot be built.
                fragment.startActivity(new Intent(fragment.getContext(), ClassificationStoryActivity.class));
                return;
        }
    }
}
