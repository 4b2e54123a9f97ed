/*
 * Unchecked, so component set-up faults need no throws clause.
 */
package app.di;

/** A fault in the components' set-up. */
public class ComponentException extends RuntimeException {
  public ComponentException(String message) {
    super(message);
  }
}
