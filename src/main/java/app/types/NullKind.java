/*
 * Null kind with one shared NULL instance built from 13.
 */
package app.types;

public final class NullKind extends android.support.v4.media.session.a_2 {

  public static final NullKind NULL = new NullKind(13);

  public NullKind(int i) {
    super(i);
  }

}
