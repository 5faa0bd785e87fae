/*
 * Read-only view of a type: modifier flags, inline and nullable status, kind, signature,
 * annotations, and indexed names with their arguments and bounds.
 */
package app.types;

import java.util.List;

/**
 * Descriptor of a type
 */
public interface TypeDescriptor {

  boolean hasFlag(int modifier);

  boolean isInline();
  boolean isNullable();

  /**
   * Kind of this type
   */
  android.support.v4.media.session.a_2 getKind();

  int getCount();
  int indexOf(String k);
  String getName(int i);
  String getSignature();

  List getAnnotations();
  TypeDescriptor getArgument(int i);
  List getBounds(int i);

}
