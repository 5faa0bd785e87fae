/*
 * Declares one method, release, for objects that free what they hold on demand.
 */
package ads;

// ====================== Interfaces ======================
public interface Releasable {
    void release();
}
