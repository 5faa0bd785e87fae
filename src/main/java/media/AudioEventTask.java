/*
 * A Runnable that carries one audio renderer event to the dispatcher's listener when run; only
 * kind 6 has an effect.
 */
package media;

/**
 * One audio renderer event, run on the listener's thread; kind 6 is an audio sink error.
 */
public final class AudioEventTask implements Runnable {
    public final AudioRenderer.EventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventTask(AudioRenderer.EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every other kind is ignored, so run then does nothing; error is passed to the listener
        // as it is, null included.
        if (kind == 6) {
            dispatcher.listener.onAudioSinkError(error);
        }
    }
}
