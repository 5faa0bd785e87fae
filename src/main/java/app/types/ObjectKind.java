/*
 * Abstract base for object kinds, which ReferenceKind extends.
 */
package app.types;

public abstract class ObjectKind extends android.support.v4.media.session.a_2 {

  public ObjectKind(int i) {
    super(i);
  }

}
