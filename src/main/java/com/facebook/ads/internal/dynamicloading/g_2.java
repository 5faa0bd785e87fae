/*
 * Creates a dynamic proxy for the requested interface through DynamicLoaderFallback's class
 * loader, sending every call to the one InvocationDispatcher in b.
 */
package com.facebook.ads.internal.dynamicloading;

import app.util.InvocationDispatcher;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class g_2 {

    public final InvocationDispatcher b = new InvocationDispatcher(this, 1);
    public Method a;

    public final Object a(Class zClass) {
        return zClass.cast(Proxy.newProxyInstance(
                DynamicLoaderFallback.class.getClassLoader(),
                new Class[]{zClass},
                b));
    }
}
