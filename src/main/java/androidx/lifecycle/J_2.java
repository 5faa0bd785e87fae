/*
 * A process-wide LifecycleOwner whose events go through registry h. Its counters and flags are
 * public fields with no logic in this class.
 */
package androidx.lifecycle;

/**
 * The lifecycle of the whole process, driven by the activities' own lifecycles. b counts started
 * activities and c resumed ones; d and f record that ON_PAUSE and ON_STOP were already sent, so a
 * quick activity switch sends neither. h dispatches the process events.
 */
public final class J_2 implements LifecycleOwner {
    public int b;
    public int c;
    /**
     * Both flags start true, so before any activity starts, pause and stop count as already sent.
     */
    public boolean d = true;
    public boolean f = true;
    public final LifecycleRegistry h = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return h;
    }
}
