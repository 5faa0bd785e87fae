/*
 * Continuation for a suspended Loader.load call that keeps that call's locals in its fields. On
 * resumption, invokeSuspend stores the result in key, sets the top bit of label and calls
 * Loader.load again with itself.
 */
package app.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.LinkedHashMap;

public final class ContinuationWrapper extends ContinuationImpl {
    public FlowCollector collector;
    public Object key;
    public final Loader owner;
    public LinkedHashMap result;
    public String text;
    public int label;
    public Loader state;

    public ContinuationWrapper(Loader loader, Continuation callback) {
        super(callback);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.key = obj;
        this.label |= Integer.MIN_VALUE;
        return Loader.load(this.owner, null, this);
    }
}
