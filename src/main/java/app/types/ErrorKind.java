/*
 * Error kind with one shared ERROR instance built from 13.
 */
package app.types;

public final class ErrorKind extends android.support.v4.media.session.a_2 {

  public static final ErrorKind ERROR = new ErrorKind(13);

  public ErrorKind(int i) {
    super(i);
  }

}
