/*
 * Tracks an on/off flag per entry and mirrors each change into a shared counter on the C_2 it
 * holds. g changes the flag, adjusts that counter by one, and then dispatches transitions unless a
 * dispatch is already running. Field d starts at -1.
 */
package androidx.lifecycle;

public abstract class B_2 {
    public final E_2 b;
    public boolean c;
    public final C_2 f;
    public int d;

    public B_2(C_2 f, E_2 b) {
        this.f = f;
        this.d = -1;
        this.b = b;
    }

    public boolean i(LifecycleOwner owner) {
        return false;
    }

    public abstract boolean j();

    /**
     * A call with the current value returns early, so the counter moves only on real changes.
     */
    public final void g(boolean value) {
        if (value == this.c) {
            return;
        }
        this.c = value;
        int delta = value ? 1 : -1;
        C_2 f = this.f;
        int previousCount = f.c;
        f.c = delta + previousCount;
        // The f.d guard means a nested g call from a callback only adjusts the count. The running
        // loop then sees the new value. For example, 0 to 1 calls f.f(), and if a callback drops
        // the count back to 0, the next pass calls f.g().
        if (!f.d) {
            f.d = true;
            // Keep dispatching until the count stops changing during the callbacks
            while (true) {
                try {
                    int currentCount = f.c;
                    if (previousCount != currentCount) {
                        boolean becameActive = previousCount == 0 && currentCount > 0;
                        boolean becameInactive = previousCount > 0 && currentCount == 0;
                        previousCount = currentCount;
                        if (becameActive) {
                            f.f();
                        } else if (becameInactive) {
                            f.g();
                        }
                        continue;
                    }
                } catch (Throwable error) {
                    // The guard is cleared before rethrowing so that later calls can dispatch
                    // again.
                    f.d = false;
                    throw error;
                }
                f.d = false;
                break;
            }
        }
        // Only an entry whose flag is now true is passed to f.c.
        if (!this.c) {
            return;
        }
        f.c(this);
    }

    public void h() {
    }
}
