/*
 * A single method that takes an array of frames and returns the converted array.
 */
package error.report;

/** Turns a stack trace into the report's form of it. */
public interface StackTraceConverter {
  StackTraceElement[] convert(StackTraceElement[] stackTrace);
}
