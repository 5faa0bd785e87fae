/*
 * Wraps a causing exception as an IOException and keeps an integer code given by the thrower.
 */
package app.media;

import java.io.IOException;

public final class LoadException extends IOException {

   public final int code;


   public LoadException(Exception cause, int code) {
      super(cause);
      this.code = code;
   }
}
