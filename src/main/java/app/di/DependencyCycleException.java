package app.di;

import java.util.Arrays;
import java.util.List;

/** Exception thrown on finding a dependency cycle during processing. */
public class DependencyCycleException extends ComponentException {

  private final List<ComponentDescriptor<?>> cycle;

  /**
   * Constructs a DependencyCycleException from the components that form the cycle.
   *
   * @param cycle the components detected in a cycle of the dependency graph
   */
  public DependencyCycleException(List<ComponentDescriptor<?>> cycle) {
    // The message lists every reported descriptor through its toString. The list is stored as
    // given, not copied.
    super("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    this.cycle = cycle;
  }
}
