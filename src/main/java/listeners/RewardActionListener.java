/*
 * Holds only its int kind, fixed at construction; it declares no methods.
 */
package listeners;

/**
 * Listener of reward actions; kind picks which actions it serves.
 */
public final class RewardActionListener {
    public final int kind;

    public RewardActionListener(int kind) {
        this.kind = kind;
    }
}
