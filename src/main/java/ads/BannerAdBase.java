/*
 * Holds the common state of banner implementations: the host activity, a tag and the callback
 * slots that banner listeners read when an ad loads, displays, fails or is clicked. Subclasses
 * create the view in load and release it in destroy.
 */
package ads;

import android.view.ViewGroup;

import com.code.bibleproject.activity.QuizActivity;
import app.events.AppCallbackHub;
import app.listeners.TaggedListener;
import app.tracking.AppsFlyerInitCallback;
import app.analytics.AppsFlyerStartCallback;

public abstract class BannerAdBase {
    public QuizActivity activity;
    /**
     * Empty by default; it is passed with each display and click callback.
     */
    public String tag = "";
    public QuizAdListener rewardCallback;
    public TaggedListener failCallback;
    public AppCallbackHub clickCallback;
    public AppsFlyerStartCallback showCallback;
    /**
     * AppLovinBannerListener casts this callback's target to BannerAdBase to find the banner whose
     * callbacks it runs.
     */
    public AppsFlyerInitCallback impressionCallback;
    public QuizCallback adCallback;
    /** The listeners of the request this banner was loaded for (its revenue listener may be null). */
    public final AdCallbacks callbacks = new AdCallbacks();

    public abstract void destroy();

    /**
     * Returns the same banner so that the caller can keep the reference.
     */
    public abstract BannerAdBase load(QuizActivity quizActivity, ViewGroup viewGroup);
}
