package app.dispatch3

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.behavior.SwipeDismissBehavior
import java.lang.reflect.Field

/*
 * Fields of library classes that ActionHandler's insets and swipe kinds read and write. The
 * libraries keep them private, so they are reached by name.
 */

private fun field(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** The insets last applied to the layout (its mLastInsets). */
internal var CoordinatorLayout.p: WindowInsetsCompat?
    get() = field(CoordinatorLayout::class.java, "mLastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(CoordinatorLayout::class.java, "mLastInsets").set(this, value)

/** Whether the layout draws a status bar background (its mDrawStatusBarBackground). */
internal var CoordinatorLayout.q: Boolean
    get() = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

/** The directions a view may be swiped away in (the behavior's swipeDirection). */
internal val SwipeDismissBehavior<*>.c: Int
    get() = field(SwipeDismissBehavior::class.java, "swipeDirection").getInt(this)
