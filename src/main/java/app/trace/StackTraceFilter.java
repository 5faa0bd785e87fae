/*
 * Maps a caller's stack trace to another array of stack elements.
 */
package app.trace;

public interface StackTraceFilter {
  StackTraceElement[] filter(StackTraceElement[] callerStackTrace);
}
