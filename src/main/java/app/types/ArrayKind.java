/*
 * Array type kind, offering two shared instances that are both built from 13.
 */
package app.types;

public final class ArrayKind extends TypeKind {

  public static final ArrayKind DEFAULT = new ArrayKind(13);

  public static final ArrayKind ALTERNATE = new ArrayKind(13);

  public ArrayKind(int i) {
    super(i);
  }

}
