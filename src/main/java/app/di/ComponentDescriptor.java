/*
 * An immutable record that other code reads through its getters. toString gives, for name Foo
 * providing DependencyKey.of(String.class), Component<Foo>[java.lang.String].
 */
package app.di;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A component: the keys it provides, what it depends on, and whether it is the only provider. */
public final class ComponentDescriptor<T> {
  private final String name;
  /**
   * Keys typed ? super T, so a component of T may provide its supertypes and interfaces.
   */
  private final Set<DependencyKey<? super T>> providedKeys;
  private final Set<Dependency> dependencies;
  private final boolean exclusive;

  public ComponentDescriptor(String name, Set<DependencyKey<? super T>> providedKeys,
      Set<Dependency> dependencies, boolean exclusive) {
    this.name = name;
    // Copied into new sets, so later changes to the caller's sets do not reach the descriptor.
    // Duplicates collapse, and the getters' sets throw UnsupportedOperationException on change. A
    // null set throws NullPointerException.
    this.providedKeys = Collections.unmodifiableSet(new HashSet<>(providedKeys));
    this.dependencies = Collections.unmodifiableSet(new HashSet<>(dependencies));
    this.exclusive = exclusive;
  }

  public Set<DependencyKey<? super T>> getProvidedKeys() {
    return providedKeys;
  }

  public Set<Dependency> getDependencies() {
    return dependencies;
  }

  public boolean isExclusive() {
    return exclusive;
  }

  @Override
  public String toString() {
    return "Component<" + name + ">" + providedKeys;
  }
}
