/*
 * Hands Glide lifecycle callbacks to Target listeners held in a set backed by a WeakHashMap, so a
 * target stays registered only while something else still references it. Each callback iterates a
 * snapshot taken with Glide's Util.getSnapshot, so targets may be added or removed during dispatch
 * without disturbing the loop.
 */
package lifecycle;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Passes each lifecycle event on to every registered target. Every entry is cast to
 * Target, so only Target instances may be added.
 */
public final class LifecycleDispatcher implements LifecycleListener {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // The snapshot copy keeps the weak set from changing under the loop if a target registers
        // or unregisters while it is being notified.
        ArrayList arrayList = (ArrayList) Util.getSnapshot(listeners);
        int size = arrayList.size();
        int index = 0;
        // size is read once, so the loop covers exactly the targets present when the snapshot was
        // taken.
        while (index < size) {
            Object next = arrayList.get(index);
            index++;
            ((Target) next).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        ArrayList arrayList = (ArrayList) Util.getSnapshot(listeners);
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object next = arrayList.get(index);
            index++;
            ((Target) next).onStart();
        }
    }

    @Override
    public final void onStop() {
        ArrayList arrayList = (ArrayList) Util.getSnapshot(listeners);
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object next = arrayList.get(index);
            index++;
            ((Target) next).onStop();
        }
    }
}
