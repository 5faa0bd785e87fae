/*
 * Runs on each scroll of a page and, for each ad slot on that page, asks for a handle once the
 * slot's container is on screen. The mode picks the page: 0 a story content page, 1 the daily
 * devotion page, 2 the morning and night prayer page, 3 a story page, and any other mode the today
 * fragment. Each slot has a loaded flag that stops further requests, a second flag that limits its
 * logging to once, and a gate field that decides whether i.v is called. Only the today fragment
 * clears its slots again, after 90 seconds.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.code.bibleproject.activity.ClassificationStoryContentActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.activity.StoryActivity;
import com.code.bibleproject.app.MainApplication;

import ads.AdRequestFactory;
import ads.NativeAdBase;
import ads.scar.loader.TaskRunnable;
import app.fragment.TodayFragment;
import anim.AnimationHolder;
import config.AppConfig;
/**
 * Loads native ads into a page's ad slots once they scroll into view.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * The mode also fixes the type runnable is cast to. Modes 0 to 3 expect a TaskRunnable, and
     * any other mode expects an AnimationHolder whose extra is a View.
     */
    public final int mode;
    public final Runnable runnable;

    public ScrollChangedListener(Runnable runnable, int mode) {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public void onScrollChanged() {
        switch (mode) {
            case 0:
                TaskRunnable task1 = (TaskRunnable) runnable;

                ClassificationStoryContentActivity storyContent = (ClassificationStoryContentActivity) task1.target;
                // getGlobalVisibleRect returns true when any part of the container is on screen,
                // and it fills visibleRect. Until adShown is set, every scroll with the container
                // visible repeats the attempt.
                if (!storyContent.adShown && storyContent.adContainer.getGlobalVisibleRect(storyContent.visibleRect)) {
                    // loaded keeps these events to once per page, even when the load
                    // below returns null and is retried on later scrolls.
                    if (storyContent.adDelayPassed && !storyContent.loaded) {
                        com.facebook.appevents.m_2.a(MainApplication.instance, "ET_CSP_B", null);
                        com.facebook.appevents.i.b(MainApplication.instance, "N_C_ST_ED");
                        storyContent.loaded = true;
                    }

                    // When adDelayPassed is false, no call is made and nativeAd is set to null.
                    // adShown then stays false, so a later scroll after the flag turns true still
                    // gets a chance.
                    storyContent.nativeAd = storyContent.adDelayPassed ? com.facebook.appevents.i.v(storyContent.adContainer, "N_C_ST_ED", storyContent) : null;
                    if (storyContent.nativeAd != null) {
                        storyContent.adShown = true;
                    }
                }
                break;
            case 1:
                TaskRunnable task3 = (TaskRunnable) runnable;

                DailyDevotionActivity devotion = (DailyDevotionActivity) task3.target;
                // The devotion page has three slots sharing visibleRect. Each is checked on every
                // scroll, so one scroll can lead to requests for more than one slot.
                if (!devotion.adShown && devotion.bannerFrameTop.getGlobalVisibleRect(devotion.visibleRect)) {
                    if (!devotion.withinDrownWindow && !devotion.adLogged) {
                        com.facebook.appevents.i.b(MainApplication.instance, "N_DL_DV_T");
                        devotion.adLogged = true;
                    }

                    // withinDrownWindow splits the top and middle slots. When it is false, the top
                    // slot calls i.v and the middle slot's handle is set to null; when it is true,
                    // the reverse happens.
                    devotion.adTaskPrimary = devotion.withinDrownWindow ? null : com.facebook.appevents.i.v(devotion.bannerFrameTop, "N_DL_DV_T", devotion);
                    if (devotion.adTaskPrimary != null) {
                        devotion.adShown = true;
                        // Only the top and middle slots call i.o after a handle comes back; the
                        // bottom slot sets its flag without that call.
                        com.facebook.appevents.i.o(devotion);
                    }
                }

                // pendingAdRefresh acts as the middle slot's loaded flag and adPending as its
                // logged flag.
                if (!devotion.pendingAdRefresh && devotion.bannerFrameMiddle.getGlobalVisibleRect(devotion.visibleRect)) {
                    if (devotion.withinDrownWindow && !devotion.adPending) {
                        com.facebook.appevents.i.b(MainApplication.instance, "N_DL_DV_M");
                        devotion.adPending = true;
                    }

                    devotion.adTaskSecondary = devotion.withinDrownWindow ? com.facebook.appevents.i.v(devotion.bannerFrameMiddle, "N_DL_DV_M", devotion) : null;
                    if (devotion.adTaskSecondary != null) {
                        devotion.pendingAdRefresh = true;
                        com.facebook.appevents.i.o(devotion);
                    }
                }

                if (!devotion.pendingDayRefresh && devotion.bannerFrameBottom.getGlobalVisibleRect(devotion.visibleRect)) {
                    if (devotion.pastDelayWindow && !devotion.endAdLogged) {
                        com.facebook.appevents.i.b(MainApplication.instance, "N_DL_DV_E");
                        devotion.endAdLogged = true;
                    }

                    // The bottom slot is gated by pastDelayWindow alone, independent of
                    // withinDrownWindow.
                    devotion.adTaskTertiary = devotion.pastDelayWindow ? com.facebook.appevents.i.v(devotion.bannerFrameBottom, "N_DL_DV_E", devotion) : null;
                    if (devotion.adTaskTertiary != null) {
                        devotion.pendingDayRefresh = true;
                    }
                }
                break;
            case 2:
                TaskRunnable task2 = (TaskRunnable) runnable;

                MorningAndNightPrayerActivity prayer = (MorningAndNightPrayerActivity) task2.target;
                // Same three-slot layout as the devotion page: belowDrownTopLimit chooses between
                // the top and middle slots, and aboveDelayBotLimit gates the bottom one.
                if (!prayer.adShown && prayer.topAdContainer.getGlobalVisibleRect(prayer.visibleRect)) {
                    if (!prayer.belowDrownTopLimit && !prayer.promptShown) {
                        com.facebook.appevents.i.b(MainApplication.instance, "N_M_N_P_T");
                        prayer.promptShown = true;
                    }

                    prayer.topAdHandle = prayer.belowDrownTopLimit ? null : com.facebook.appevents.i.v(prayer.topAdContainer, "N_M_N_P_T", prayer);
                    if (prayer.topAdHandle != null) {
                        prayer.adShown = true;
                        com.facebook.appevents.i.o(prayer);
                    }
                }

                // adRequested marks the middle slot as loaded, and midAdLogged limits its event to
                // once.
                if (!prayer.adRequested && prayer.midAdContainer.getGlobalVisibleRect(prayer.visibleRect)) {
                    if (prayer.belowDrownTopLimit && !prayer.midAdLogged) {
                        com.facebook.appevents.i.b(MainApplication.instance, "N_M_N_P_M");
                        prayer.midAdLogged = true;
                    }

                    prayer.midAdHandle = prayer.belowDrownTopLimit ? com.facebook.appevents.i.v(prayer.midAdContainer, "N_M_N_P_M", prayer) : null;
                    if (prayer.midAdHandle != null) {
                        prayer.adRequested = true;
                        com.facebook.appevents.i.o(prayer);
                    }
                }

                // adLoadPending is the bottom slot's loaded flag and bannerShown its logged flag.
                // As on the devotion page, this slot makes no i.o call.
                if (!prayer.adLoadPending && prayer.bottomAdContainer.getGlobalVisibleRect(prayer.visibleRect)) {
                    if (prayer.aboveDelayBotLimit && !prayer.bannerShown) {
                        com.facebook.appevents.i.b(MainApplication.instance, "N_M_N_P_E");
                        prayer.bannerShown = true;
                    }

                    prayer.bottomAdHandle = prayer.aboveDelayBotLimit ? com.facebook.appevents.i.v(prayer.bottomAdContainer, "N_M_N_P_E", prayer) : null;
                    if (prayer.bottomAdHandle != null) {
                        prayer.adLoadPending = true;
                    }
                }
                break;
            case 3:
                TaskRunnable storyTask = (TaskRunnable) runnable;

                StoryActivity story = (StoryActivity) storyTask.target;
                // adShown is the loaded flag for this slot, and ready keeps the two events to
                // once.
                if (!story.adShown && story.adContainer.getGlobalVisibleRect(story.scrollBounds)) {
                    if (story.showAd && !story.ready) {
                        com.facebook.appevents.m_2.a(MainApplication.instance, "ET_SP_B", null);
                        com.facebook.appevents.i.b(MainApplication.instance, "N_ST_ED");
                        story.ready = true;
                    }

                    // With showAd false the handle is null, adShown stays false, and the slot is
                    // tried again on later scrolls.
                    story.adLoader = story.showAd ? com.facebook.appevents.i.v(story.adContainer, "N_ST_ED", story) : null;
                    if (story.adLoader != null) {
                        story.adShown = true;
                    }
                }
                break;
            default:
                // i.n() is read here for the top slot and called again below for the bottom slot,
                // so the two checks can see different results.
                boolean canRefresh = com.facebook.appevents.i.n();
                // The holder's target must be the TodayFragment and its extra a View, or these
                // casts throw ClassCastException.
                AnimationHolder holder = (AnimationHolder) runnable;
                TodayFragment fragment = (TodayFragment) holder.target;

                // Drops the top ad once it has been off screen long enough
                if (canRefresh && fragment.topAdLoaded) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: a top ad stamped at time t is kept on a scroll at t plus 60 s. On a
                    // scroll at t plus 95 s it is reset, but only if frameTop is then wholly off
                    // screen, so an ad still in view is never cleared.
                    if (currentTimeMillis - fragment.adTimeoutTop > 90000L && !fragment.frameTop.getGlobalVisibleRect(fragment.visibleRect)) {
                        NativeAdBase topLoader = fragment.topAdLoader;
                        if (topLoader != null) {
                            topLoader.reset();
                            fragment.topAdLoader = null;
                        }

                        // Clearing adActive as well makes the logging events fire again on the
                        // next load, unlike the one-time flags on the other pages.
                        fragment.topAdLoaded = false;
                        fragment.adActive = false;
                    }
                }

                // This runs after the reset step. A slot reset in this same callback was just
                // found off screen, so it is reloaded only on a later scroll that brings frameTop
                // into view.
                if (!fragment.topAdLoaded && fragment.frameTop.getGlobalVisibleRect(fragment.visibleRect)) {
                    if (!fragment.adActive) {
                        com.facebook.appevents.m_2.a(MainApplication.instance, "ET_TP_T", null);
                        com.facebook.appevents.i.b(MainApplication.instance, "N_M_TD_T");
                        fragment.adActive = true;
                    }

                    // Here the handle is requested with the host activity rather than the
                    // fragment. The event flag above is set even when showTopAd is false.
                    fragment.topAdLoader = fragment.showTopAd ? com.facebook.appevents.i.v(fragment.frameTop, "N_M_TD_T", fragment.getActivity()) : null;
                    if (fragment.topAdLoader != null) {
                        ((View) holder.extra).findViewById(2131363109).setVisibility(0);
                        // A view inside the holder's extra is made visible just before this, and
                        // only when a top handle came back.
                        fragment.topAdLoaded = true;
                        // The load time stamped here is the start of the 90 s measured by the
                        // reset step.
                        fragment.adTimeoutTop = System.currentTimeMillis();
                        // contentUrl is set and i.o is called only when the top slot loads while
                        // the bottom slot has no ad.
                        if (!fragment.bottomAdLoaded) {
                            AdRequestFactory.contentUrl = fragment.getString(2131886138, AppConfig.baseUrl);
                            com.facebook.appevents.i.o(fragment.getActivity());
                        }
                    }
                }

                // Drops the bottom ad once it has been off screen long enough
                if (com.facebook.appevents.i.n() && fragment.bottomAdLoaded
                        && System.currentTimeMillis() - fragment.adTimeoutBottom > 90000L
                        && !fragment.frameBottom.getGlobalVisibleRect(fragment.visibleRect)) {
                    // The bottom slot follows the same 90 s rule, with adTimeoutBottom as its load
                    // time and adPending as its logged flag.
                    NativeAdBase bottomLoader = fragment.bottomAdLoader;
                    if (bottomLoader != null) {
                        bottomLoader.reset();
                        fragment.bottomAdLoader = null;
                    }

                    fragment.bottomAdLoaded = false;
                    fragment.adPending = false;
                }

                if (!fragment.bottomAdLoaded && fragment.frameBottom.getGlobalVisibleRect(fragment.visibleRect)) {
                    if (!fragment.adPending) {
                        com.facebook.appevents.m_2.a(MainApplication.instance, "ET_TP_B", null);
                        com.facebook.appevents.i.b(MainApplication.instance, "N_M_TD_B");
                        fragment.adPending = true;
                    }

                    // Unlike the top slot, a bottom load shows no extra view and makes no i.o
                    // call.
                    fragment.bottomAdLoader = fragment.showBottomAd ? com.facebook.appevents.i.v(fragment.frameBottom, "N_M_TD_B", fragment.getActivity()) : null;
                    if (fragment.bottomAdLoader != null) {
                        fragment.bottomAdLoaded = true;
                        fragment.adTimeoutBottom = System.currentTimeMillis();
                    }
                }
                break;
        }

    }
}
