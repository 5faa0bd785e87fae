/*
 * Abstract base for scalar kinds, which PrimitiveKind extends.
 */
package app.types;

public abstract class ScalarKind extends android.support.v4.media.session.a_2 {

  public ScalarKind(int i) {
    super(i);
  }

}
