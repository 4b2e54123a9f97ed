package app.di;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.inject.Provider;

/**
 * Reifies a {@code Set<Provider<T>>} object into a {@code Set<T>},
 * to avoid iterating over Providers more than necessary.
 *
 * Guarded by <code>this</code> where necessary.
 */
class SetProvider<T> implements Provider<Set<T>> {
  /**
   * A null resolved means the providers have not been run yet. pending stays non-null until
   * resolve finishes.
   */
  private volatile Set<T> resolved = null;
  private volatile Set<Provider<T>> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

  SetProvider(Collection<Provider<T>> pendingParam) {
    pending.addAll(pendingParam);
  }

  /**
   * Unchecked cast. Elements are then typed only as Object.
   */
  static SetProvider<?> of(Collection<Provider<?>> pendingParam) {
    Set<Provider<Object>> pending = (Set<Provider<Object>>) (Set<?>) pendingParam;
    return new SetProvider<Object>(pending);
  }

  /**
   * Performs pending computations, if any.
   */
  private synchronized void resolve() {
    // Runs once, from get under the lock. Afterwards pending is null, so addPending must go to
    // resolved.
    for (Provider<T> provider : pending) {
      resolved.add(provider.get());
    }
    pending = null;
  }

  /**
   * Add a provider to the set of pending providers.
   *
   * If the resolution phase has been completed, it adds the object associated with
   * the given Provider to the set of objects to be returned to the
   * caller receiving the result.
   */
  synchronized void addPending(Provider<T> provider) {
    // Before resolution the provider is queued. Afterwards it is called right away and its value
    // joins the live set.
    if (resolved == null) {
      pending.add(provider);
    } else {
      resolved.add(provider.get());
    }
  }

  @Override
  /**
   * Obtain all objects and return them as an unmodifiable set.
   *
   * Note that this is not intended to be a snapshot of all objects at a
   * particular moment, but rather a list of references which are
   * dynamic and thus the returned results may be dynamic as well.
   */
  public Set<T> get() {
    if (resolved == null) {
      synchronized (this) {
        if (resolved == null) {
          // The set is created before filling because resolve adds into it.
          resolved = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
          this.resolve();
        }
      }
    }
    // A view over the live set, so values added later by addPending also appear in views already
    // returned.
    return Collections.unmodifiableSet(resolved);
  }
}
