/*
 * Keys compare by their Class alone, so DependencyKey.of(String.class) made twice gives equal keys
 * with equal hash codes.
 */
package app.di;

/** Identifies what a component provides or needs: a type. */
public final class DependencyKey<T> {
  private final Class<T> type;

  private DependencyKey(Class<T> type) {
    this.type = type;
  }

  public static <T> DependencyKey<T> of(Class<T> type) {
    return new DependencyKey<>(type);
  }

  public Class<T> getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DependencyKey && ((DependencyKey<?>) o).type.equals(type);
  }

  @Override
  public int hashCode() {
    // type must not be null, since hashCode and equals dereference it.
    return type.hashCode();
  }

  @Override
  public String toString() {
    return type.getName();
  }
}
