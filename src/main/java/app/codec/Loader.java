/*
 * Bridges a plain read into a coroutine flow; load always calls read first, then either returns
 * the map itself or passes it to the collector.
 */
package app.codec;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Reads a set of named values. load is the suspending form: it reads the values and, with a
 * collector, emits them to it; without one it returns them.
 */
public abstract class Loader {

    /**
     * The values, in the order they were read.
     */
    public abstract LinkedHashMap<String, Object> read();

    public static Object load(Loader loader, FlowCollector collector, Continuation continuation) {
        LinkedHashMap<String, Object> values = loader.read();
        if (collector == null) {
            return values;
        }
        // Whatever emit returns, including a suspension marker, goes straight back to the caller.
        return collector.emit(values, continuation);
    }
}
