package app.di;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Detects dependency cycles in a list of {@link ComponentDescriptor}. */
class DependencyResolver {

  /**
   * Finds cycles in the graph of the given dependencies.
   *
   * @param components dependency descriptors to check for cycles.
   * @throws DependencyCycleException if there are any dependency cycles.
   */
  static void checkForCycles(List<ComponentDescriptor<?>> components) {
    // Edges run both ways: a node's dependencies are the providers it needs, and its dependents
    // are the nodes that need it.
    Set<GraphNode> nodes = buildGraph(components);

    // Find all roots (which are at the bottom of the dependency chain).
    Set<GraphNode> roots = findRoots(nodes);

    // Prune graph iteratively via topological sort.
    int visited = 0;
    // Kahn-style pruning. A node becomes a root only once no remaining node depends on it, so each
    // node is counted at most once.
    while (!roots.isEmpty()) {
      // Iteratively remove and count all roots as we traverse up the graph from the bottom nodes.
      GraphNode next = roots.iterator().next();
      roots.remove(next);
      visited++;

      // Remove this node as a dependent of all its dependencies, adding new (unblocked) roots when possible.
      for (GraphNode dependencyNode : next.getDependencies()) {
        dependencyNode.removeDependent(next);
        if (dependencyNode.hasNoDependents()) {
          roots.add(dependencyNode);
        }
      }
    }

    // Every node was freed of its dependents. Any shortfall means some nodes still wait on each
    // other through a cycle.
    if (visited == components.size()) {
      // Success - no cycles
      return;
    }

    // If we have not traversed all nodes, then there are cycles in the graph.
    List<ComponentDescriptor<?>> cyclesList = new ArrayList<>();
    for (GraphNode node : nodes) {
      // Only nodes that still have both dependents and dependencies are reported. A leaf that is
      // blocked only by a cycle is left out.
      if (!node.hasNoDependents() && !node.hasNoDependencies()) {
        cyclesList.add(node.getDescriptor());
      }
    }
    throw new DependencyCycleException(cyclesList);
  }

  /**
   * Find all nodes that are not dependent on by any other nodes. Nodes who are not roots are blocked
   * by other nodes which are not yet counted.
   */
  private static Set<GraphNode> findRoots(Set<GraphNode> nodes) {
    Set<GraphNode> rootsSet = new HashSet<>();
    for (GraphNode node : nodes) {
      if (node.hasNoDependents()) {
        rootsSet.add(node);
      }
    }
    return rootsSet;
  }

  /** Builds a directed graph from the list of component descriptors. */
  private static Set<GraphNode> buildGraph(List<ComponentDescriptor<?>> components) {
    // Build a map per node that allows lookup of producer nodes which satisfy the dependency.
    Map<ProvisionKey, Set<GraphNode>> providers = new HashMap<>(components.size());
    for (ComponentDescriptor<?> component : components) {
      GraphNode node = new GraphNode(component);
      // Register this node as a provider of each key it provides.
      for (DependencyKey<?> dep : component.getProvidedKeys()) {
        // The flag is true for non-exclusive components. Exclusive and non-exclusive provisions of
        // the same dependency key therefore land in separate buckets.
        ProvisionKey key = new ProvisionKey(dep, !component.isExclusive());
        if (!providers.containsKey(key)) {
          providers.put(key, new HashSet<>());
        }
        Set<GraphNode> providerSet = providers.get(key);
        // A bucket may hold several providers only when its flag is set. A second exclusive
        // provider of the same key throws here.
        if (!(providerSet.isEmpty() || key.forProvision)) {
          // Can only have multiple providers when using provision.
          throw new IllegalArgumentException(String.format("Multiple components provide %s.", dep));
        }
        providerSet.add(node);
      }
    }
    // For each node, mark all nodes that satisfy its dependencies.
    for (Set<GraphNode> nodes : providers.values()) {
      for (GraphNode node : nodes) {
        Set<Dependency> dependencies = node.getDescriptor().getDependencies();
        for (Dependency dependency : dependencies) {
          // Indirect dependencies add no edge, so they can never take part in a reported cycle.
          if (!dependency.isDirect()) {
            // Skip indirect dependencies.
            continue;
          }
          ProvisionKey key = new ProvisionKey(dependency.getKey(), dependency.isForProvision());
          Set<GraphNode> matchingNodes = providers.get(key);
          // A dependency with no provider adds no edge and is not reported here.
          if (matchingNodes == null) {
            continue;
          }
          for (GraphNode other : matchingNodes) {
            node.addDependency(other);
            other.addDependent(node);
          }
        }
      }
    }
    // A node that provides several keys sits in several buckets. The set keeps it once, and
    // repeated edges are absorbed by the node's own sets.
    Set<GraphNode> allNodes = new HashSet<>();
    for (Set<GraphNode> nodes : providers.values()) {
      allNodes.addAll(nodes);
    }
    return allNodes;
  }

  private static class GraphNode {

    private final ComponentDescriptor<?> descriptor;
    private final Set<GraphNode> dependencies = new HashSet<>();
    private final Set<GraphNode> dependents = new HashSet<>();

    GraphNode(ComponentDescriptor<?> descriptor) {
      this.descriptor = descriptor;
    }

    void addDependency(GraphNode node) {
      dependencies.add(node);
    }

    void addDependent(GraphNode node) {
      dependents.add(node);
    }

    ComponentDescriptor<?> getDescriptor() {
      return descriptor;
    }

    Set<GraphNode> getDependencies() {
      return dependencies;
    }

    boolean hasNoDependencies() {
      return dependencies.isEmpty();
    }

    boolean hasNoDependents() {
      return dependents.isEmpty();
    }

    void removeDependent(GraphNode node) {
      dependents.remove(node);
    }
  }

  /**
   * Bucket key pairing a dependency key with the provision flag. Two keys are equal only when both
   * parts match.
   */
  private static class ProvisionKey {

    private final DependencyKey<?> key;
    private final boolean forProvision;

    private ProvisionKey(DependencyKey<?> key, boolean forProvision) {
      this.key = key;
      this.forProvision = forProvision;
    }

    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof ProvisionKey)) {
        return false;
      }

      ProvisionKey that = (ProvisionKey) obj;
      return that.key.equals(this.key) && that.forProvision == this.forProvision;
    }

    @Override
    public int hashCode() {
      // Mixes both fields so that hashCode stays consistent with equals.
      int result = 1;
      result *= 1000003;
      result ^= key.hashCode();
      result *= 1000003;
      result ^= Boolean.valueOf(forProvision).hashCode();
      return result;
    }
  }
}
