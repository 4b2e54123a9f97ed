package app.events;

import java.util.concurrent.Executor;

/** Registers subscribers for events of a type, run on an executor (or the default one). */
public interface Dispatcher {
  <T> void subscribe(Class<T> eventType, Executor executor, Subscriber<? super T> subscriber);

  <T> void subscribe(Class<T> eventType, Subscriber<? super T> subscriber);
}
