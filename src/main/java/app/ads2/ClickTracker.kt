/*
 * Wraps a view's existing click listener, so each click first runs that listener and then tries to
 * log the click. Logging reads the clicked view's text and path id and stops if the pair is
 * already handled. Otherwise it builds JSON describing the view within its root and the screen
 * name, and passes a kind-0 AdTask carrying that JSON to G_2.L. Both views are held weakly, and
 * every stage checks ErrorReporter first.
 */
package app.ads2

import android.view.View
import com.facebook.internal.G_2
import errors.ErrorReporter
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONObject
import viewutils.ClickDelegates

/**
 * Click listener that runs the view's previous listener and then predicts an event for the click.
 */
public class ClickTracker(
    view: View,
    parentView: View,
    s: String
) : View.OnClickListener {

    @JvmField
    public val delegate: View.OnClickListener? = ClickDelegates.wrap(view)
    @JvmField
    public val parentViewRef: WeakReference<View> = WeakReference(parentView)
    @JvmField
    public val viewRef: WeakReference<View> = WeakReference(view)
    @JvmField
    public val screenName: String = s.lowercase(Locale.getDefault()).replace("activity", "")

    public fun logClick(): Unit {
        if (ErrorReporter.isDisabled(this)) return
        try {
            var rootView = parentViewRef.get()
            var clickedView = viewRef.get()
            if (rootView == null || clickedView == null) return
            try {
                var text = ViewHierarchy.getTextOfView(clickedView)
                var pathId = ViewPathUtil.getPathId(clickedView, text)
                // A null path id, or a path id and text pair that EventUtil reports as handled,
                // stops before any JSON is built.
                if (pathId == null || EventUtil.isHandled(pathId, text)) return
                var viewData = JSONObject()
                viewData.put("view", ViewHierarchy.describeView(rootView, clickedView))
                viewData.put("screenname", screenName)
                if (ErrorReporter.isDisabled(this)) return
                try {
                    G_2.L(AdTask(viewData, text, this, pathId))
                } catch (e: Throwable) {
                    ErrorReporter.report(this, e)
                }
                return
            } catch (e: Exception) {
                return
            }
        } catch (e: Throwable) {
            ErrorReporter.report(this, e)
        }
    }

    public override fun onClick(view: View): Unit {
        if (!ErrorReporter.isDisabled(this)) {
            try {
                if (!ErrorReporter.isDisabled(this)) {
                    try {
                        // The earlier listener runs before logClick, so its behaviour happens even
                        // if logging fails.
                        if (delegate != null) {
                            delegate.onClick(view)
                        }
                        logClick()
                    } catch (e: Throwable) {
                        ErrorReporter.report(this, e)
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(this, e)
            }
        }
    }

    public companion object {
        @JvmField
        public val processedEvents: HashSet<String> = HashSet()
    }
}
