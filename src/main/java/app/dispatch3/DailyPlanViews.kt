/*
 * Gives the plan activity's titleLayout and coverImage the names the scroll rule uses; each
 * property reads the activity's field on every access, so it returns the view currently assigned.
 */
package app.dispatch3

import android.widget.ImageView
import android.widget.LinearLayout
import com.code.bibleproject.activity.DailyPlanActivity

/**
 * The names ActionHandler's scroll rule gives the plan page's title bar views: the bar whose
 * height scales the fade ("bottom layout") and the icon shown in it.
 */
val DailyPlanActivity.bottomLayout: LinearLayout
    get() = titleLayout

val DailyPlanActivity.iconView: ImageView
    get() = coverImage
