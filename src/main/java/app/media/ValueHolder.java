/*
 * Wraps one mutable, untyped public field and has no behavior.
 */
package app.media;

public final class ValueHolder {

   public Object value;
}
