/*
 * checkNotNull returns its argument, or throws NullPointerException when it is null.
 */
package app.di;

/** Argument checks. */
final class Preconditions {
  private Preconditions() {
  }

  static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
