/*
 * Answers every proxied call with nothing after noting which method was called; neither args nor
 * kind changes the answer.
 */
package app.util;

import com.facebook.ads.internal.dynamicloading.g_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Invocation handler of the ad SDK's fallback proxies (kind 1): every call on a proxy does
 * nothing. The called method is kept on the fallback, and the call answers with the neutral
 * value of its return type (false, 0 or null).
 */
public final class InvocationDispatcher implements InvocationHandler {
    public final Object target;
    public final int kind;

    public InvocationDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        ((g_2) target).a = method;
        // A proxy unboxes the handler's result for a primitive return type. There, null throws
        // NullPointerException and a box of the wrong type throws ClassCastException, so each
        // primitive gets a zero in exactly its own wrapper, such as 0L for long rather than 0.
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        // Reference and void return types take null.
        return null;
    }
}
