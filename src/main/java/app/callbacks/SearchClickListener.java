/*
 * Click handler for the classification search screen, with the mode choosing the action. Mode 0
 * plays the search icon's rotate animation on chapterTab, with a MultiTypeCallback of mode 19 as
 * its listener. Mode 1 submits the current query again, and any other mode goes back.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.code.bibleproject.activity.ClassificationSearchActivity;

import app.callback.MultiTypeCallback;
import app.ui.AppUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final ClassificationSearchActivity activity;

    public SearchClickListener(ClassificationSearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The searching flag blocks a second icon animation on repeated taps. It is set
                // before the animation starts.
                if (!activity.searching) {
                    activity.searching = true;
                    AppUtils.startAnimationWithListener(activity, activity.chapterTab, com.code.bibleproject.R.anim.search_icon_rotate, null, new MultiTypeCallback(activity, 19));
                }
                break;
            case 1:
                SearchView searchView = activity.searchView;
                // Passing the current query back with submit set to true fires the SearchView's
                // submit handling again without changing the text.
                searchView.setQuery(searchView.getQuery(), true);
                break;
            default:
                int defaultValue = ClassificationSearchActivity.DEFAULT_POSITION;
                activity.onBackPressed();
                break;
        }

    }
}
