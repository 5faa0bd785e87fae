package app.misc

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Fields of app-compat classes that TaggedHandler's menu callbacks read. The libraries keep them
 * package-private, so they are reached by name.
 */

private fun field(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** The menu view's menu callback (its mMenuBuilderCallback). */
internal val ActionMenuView.menuBuilderCallback: MenuBuilder.Callback?
    get() = field(ActionMenuView::class.java, "mMenuBuilderCallback").get(this) as MenuBuilder.Callback?

/** The menu view's item click listener (its mOnMenuItemClickListener). */
internal val ActionMenuView.C: ActionMenuView.OnMenuItemClickListener?
    get() = field(ActionMenuView::class.java, "mOnMenuItemClickListener").get(this) as ActionMenuView.OnMenuItemClickListener?

/** The toolbar's menu host helper (its mMenuHostHelper). */
internal val Toolbar.I_3: MenuHostHelper
    get() = field(Toolbar::class.java, "mMenuHostHelper").get(this) as MenuHostHelper

/** The toolbar's item click listener (its mOnMenuItemClickListener). */
internal val Toolbar.K: Toolbar.OnMenuItemClickListener?
    get() = field(Toolbar::class.java, "mOnMenuItemClickListener").get(this) as Toolbar.OnMenuItemClickListener?

/** The menu providers added to the host (its mMenuProviders). */
@Suppress("UNCHECKED_CAST")
internal val MenuHostHelper.b: CopyOnWriteArrayList<MenuProvider>
    get() = field(MenuHostHelper::class.java, "mMenuProviders").get(this) as CopyOnWriteArrayList<MenuProvider>
