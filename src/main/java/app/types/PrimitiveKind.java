/*
 * Gives one shared instance for each of the eight Java primitive types plus void, all placed under
 * ScalarKind. Every constant passes the same value 13 to the constructor.
 */
package app.types;

/**
 * Kind of a primitive type.
 */
public final class PrimitiveKind extends ScalarKind {

  public static final PrimitiveKind BOOLEAN = new PrimitiveKind(13);

  public static final PrimitiveKind BYTE = new PrimitiveKind(13);

  public static final PrimitiveKind CHAR = new PrimitiveKind(13);

  public static final PrimitiveKind SHORT = new PrimitiveKind(13);

  public static final PrimitiveKind INT = new PrimitiveKind(13);

  public static final PrimitiveKind LONG = new PrimitiveKind(13);

  public static final PrimitiveKind FLOAT = new PrimitiveKind(13);

  public static final PrimitiveKind DOUBLE = new PrimitiveKind(13);

  public static final PrimitiveKind VOID = new PrimitiveKind(13);

  /**
   * The constructor is public, so callers can build kinds beyond the nine constants.
   */
  public PrimitiveKind(int i) {
    super(i);
  }

}
