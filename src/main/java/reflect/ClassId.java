/*
 * Holds the pair of package name and class name that identifies one class.
 */
package reflect;

/**
 * Names a class: its package and its name.
 */
public final class ClassId {
    public final String packageName;
    public final String className;

    public ClassId(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }
}
