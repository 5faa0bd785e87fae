/*
 * Abstract base whose single value field changes role with kind. It can be a Keyframe list read by
 * getValues and isEmpty and printed by toString for kind 3, a ValueHolder for kind 1, or a queue
 * of at most 20 PoolKeys for kind 4. It can also be the owning NotificationCompatBuilder, set by
 * setStyle. Subclasses supply applyTo, which build() calls with the platform builder, and
 * getTemplateType, which build() stores in the notification extras. The list and queue methods
 * cast value without checking, so they must match the kind.
 */
package app.notification;

import app.animation2.Keyframe;
import app.contract.Marker;
import app.dispatch2.ValueHolder;
import app.dispatch2.ValueSource;
import app.notify.PlatformBuilder;
import app.pool.PoolKey;
import app.util.Chars;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class NotificationStyle implements ValueSource, Marker {
    public final int kind;
    public Object value;

    public NotificationStyle(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public List getValues() {
        return (List) this.value;
    }

    @Override
    public boolean isEmpty() {
        List list = (List) this.value;
        // A list holding a single keyframe that reports itself static also counts as empty.
        return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).isStatic());
    }

    public String toString() {
        switch (kind) {
            case 3:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.value;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public NotificationStyle(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.value = new ValueHolder();
                return;
            case 4:
                char[] chars = Chars.VALUES;
                this.value = new ArrayDeque(20);
                return;
            default:
                return;
        }
    }

    public void enqueue(PoolKey poolKey) {
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        // Once 20 keys are queued, further keys are dropped without notice.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(poolKey);
        }
    }

    public abstract void applyTo(PlatformBuilder builder);

    public abstract String getTemplateType();
}
