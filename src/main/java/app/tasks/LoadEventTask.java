/*
 * Runnable that delivers one load event to one MediaSourceEventListener. The window index and
 * media period id come from the dispatcher at the moment run executes; the load info, media data
 * and event code are fixed when the task is built.
 */
package app.tasks;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import app.media.EventDispatcher;

/**
 * Tells one listener about one load event of a media source. event picks the call: 0 started,
 * 1 completed, 2 canceled, 5 upstream data discarded (no load info).
 */
public final class LoadEventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;
    public final int event;

    public LoadEventTask(EventDispatcher dispatcher, MediaSourceEventListener listener,
            LoadEventInfo loadInfo, MediaLoadData mediaData, int event) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.event = event;
    }

    @Override
    public void run() {
        // Window and period are read at run time, not when the task was built, so a change on the
        // dispatcher between creation and running is what the listener sees.
        int window = dispatcher.windowIndex;
        switch (event) {
            case 0:
                // For codes 0 to 2 the same load info and media data go to the matching callback.
                listener.onLoadStarted(window, dispatcher.mediaPeriodId, loadInfo, mediaData);
                break;
            case 1:
                listener.onLoadCompleted(window, dispatcher.mediaPeriodId, loadInfo, mediaData);
                break;
            case 2:
                listener.onLoadCanceled(window, dispatcher.mediaPeriodId, loadInfo, mediaData);
                break;
            // Every code other than 0, 1 and 2 ends up here, not only 5, and loadInfo is not
            // passed on, so it may be null for this event.
            default:
                // Discarded upstream data has no period of its own.
                listener.onUpstreamDiscarded(window, dispatcher.mediaPeriodId, mediaData);
                break;
        }
    }
}
