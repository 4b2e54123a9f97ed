/*
 * Dependency does not override equals, so two Dependencies with the same fields stay distinct in
 * ComponentDescriptor's dependency set.
 */
package app.di;

/** A component's need of another: direct (at creation) or deferred, one instance or the set. */
public final class Dependency {
  private final DependencyKey<?> key;
  private final boolean direct;
  private final boolean forProvision;

  public Dependency(DependencyKey<?> key, boolean direct, boolean forProvision) {
    // A null key throws NullPointerException when the Dependency is built.
    this.key = Preconditions.checkNotNull(key);
    this.direct = direct;
    this.forProvision = forProvision;
  }

  public DependencyKey<?> getKey() {
    return key;
  }

  public boolean isDirect() {
    return direct;
  }

  /** True when the dependency is one instance, false when it is the set of all providers. */
  public boolean isForProvision() {
    return forProvision;
  }
}
