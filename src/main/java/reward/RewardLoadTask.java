/*
 * Records where a rewarded-ad load came from through its parent's untyped host.
 */
package reward;

/**
 * Loading a rewarded ad; parent's host is the wrapper.ControllerRef of the offer.
 */
public class RewardLoadTask {
    public final Parent parent;

    public RewardLoadTask(Parent parent) {
        this.parent = parent;
    }

    /**
     * Where the task was started from.
     */
    public static class Parent {
        /**
         * Stored untyped, so each task casts it to the type its offer expects.
         */
        public final Object host;

        public Parent(Object host) {
            this.host = host;
        }
    }
}
