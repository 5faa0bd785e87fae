/*
 * Click handler for the classification story screen: mode 0 goes back, and any other mode opens
 * ClassificationSearchActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.ClassificationSearchActivity;
import com.code.bibleproject.activity.ClassificationStoryActivity;

public final class StoryClickListener implements View.OnClickListener {
    public final int mode;
    public final ClassificationStoryActivity activity;

    public StoryClickListener(ClassificationStoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                int defaultValue = ClassificationStoryActivity.DEFAULT_POSITION;
                activity.onBackPressed();
                break;
            default:
                int index = ClassificationStoryActivity.DEFAULT_POSITION;
                // The intent carries no extras, so the search screen gets no query or position
                // from this click.
                Intent intent = new Intent(activity, ClassificationSearchActivity.class);
                activity.startActivity(intent);
                break;
        }

    }
}
