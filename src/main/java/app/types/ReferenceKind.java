/*
 * Shared kinds for classes, interfaces, enums and annotations, placed under ObjectKind and each
 * built from 13.
 */
package app.types;

public final class ReferenceKind extends ObjectKind {

  public static final ReferenceKind CLASS = new ReferenceKind(13);

  public static final ReferenceKind INTERFACE = new ReferenceKind(13);

  public static final ReferenceKind ENUM = new ReferenceKind(13);

  public static final ReferenceKind ANNOTATION = new ReferenceKind(13);

  public ReferenceKind(int i) {
    super(i);
  }

}
