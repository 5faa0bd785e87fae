/*
 * Pairs an audio renderer with its EventDispatcher, which keeps the Handler of the listener's
 * thread together with the exoplayer AudioRendererEventListener; event tasks such as
 * AudioEventTask read the listener from it.
 */
package media;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/**
 * An audio renderer; eventDispatcher sends its events to the listener on the listener's thread.
 */
public final class AudioRenderer {

    /**
     * Sends renderer events to listener through handler; without a handler nothing is sent.
     */
    public static final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        /**
         * Both fields are final, so a dispatcher always targets the same thread and listener.
         */
        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    /**
     * Final, so the renderer reports through one dispatcher for its whole life.
     */
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
