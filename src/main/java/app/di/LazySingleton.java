package app.di;

import app.inject.Provider;

/**
 * A {@link Provider} which caches the instance retrieved during the first call to {@code get} and
 * returns that value on subsequent calls to {@code get}.
 */
public class LazySingleton<T> implements Provider<T> {
  private static final Object UNINITIALIZED = new Object();

  /**
   * A sentinel rather than null, so a delegate that returns null is cached and never called again.
   */
  private volatile Object instance = UNINITIALIZED;
  // Only non-null until the instance is initialized.
  private volatile Provider<T> delegate;

  public LazySingleton(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    if (instance == UNINITIALIZED) {
      synchronized (this) {
        // Double-checked under the lock. The delegate is dropped after the first call so it can be
        // collected.
        if (instance == UNINITIALIZED) {
          instance = delegate.get();
          delegate = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T typedInstance = (T) instance;
    return typedInstance;
  }
}
