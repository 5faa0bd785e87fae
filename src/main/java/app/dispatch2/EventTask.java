/*
 * A Runnable that carries one load-error notification so it can be posted to the listener's thread
 * and delivered there. run() calls onLoadError on the listener with the stored load info, media
 * data, error and canceled flag. The dispatcher's window index and period id are read as they
 * stand when run() executes, not when the task was built.
 */
package app.dispatch2;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

import app.media.EventDispatcher;

/**
 * Tells one listener that a load failed, with the error and whether the load was canceled. kind 2
 * is the load-error event.
 */
public final class EventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Object listener;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public EventTask(EventDispatcher dispatcher, Object listener, LoadEventInfo loadInfo,
            MediaLoadData mediaData, IOException error, boolean wasCanceled, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind makes run() do nothing, and for kind 2 the listener must be a
        // MediaSourceEventListener or the cast throws.
        if (kind == 2) {
            ((MediaSourceEventListener) listener).onLoadError(dispatcher.windowIndex,
                    dispatcher.mediaPeriodId, loadInfo, mediaData, error, wasCanceled);
        }
    }
}
