/*
 * One-method callback: implementations put the ad step in invoke().
 */
package app.nativead;

/**
 * A step of native-ad handling that runs with no arguments.
 */
public interface AdTask {
    void invoke();
}
