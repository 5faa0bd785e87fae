/*
 * Supplies one shared instance whose release method has an empty body.
 */
package app.media;

/**
 * 空实现，用于占位和安全调用。
 * <p>
 * 不执行任何操作，仅作为默认实例存在。
 */
public final class NoOpListener {

   // 空实例
   public static final NoOpListener INSTANCE = new NoOpListener();

   public final void release() {
   }
}
