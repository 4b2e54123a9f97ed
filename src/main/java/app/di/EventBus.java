/*
 * Routes published events to subscribers registered for an exact event class, each subscriber
 * running on the executor it registered with. Until drainQueue is first called, publish only
 * buffers events; drainQueue replays them in arrival order and switches the bus to direct dispatch
 * for good. This object's lock guards the subscriber map and the queue, but handlers run outside
 * it.
 */
package app.di;

import app.events.Dispatcher;
import app.events.Event;
import app.events.Publisher;
import app.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Dispatcher {

  /**
   * A thread-safe structure of all subscribers registered for events of specific type. {@link
   * ConcurrentHashMap} is used to ensure thread-safe iteration.
   */
  private final Map<Class<?>, ConcurrentHashMap<Subscriber<Object>, Executor>> subscribers =
      new HashMap<>();

  /** Cached default event executor. */
  private final Executor executor;

  /**
   * Events waiting to be dispatched. Cannot be used as thread-safe by iterator. By synchronizing,
   * one can ensure all events are collected at the time of synchronization instead.
   */
  private Queue<Event<?>> queue = new ArrayDeque<>();

  /**
   * This executor becomes the default for the two-argument subscribe. The bus starts in buffering
   * mode because the queue is created non-null.
   */
  EventBus(Executor executor) {
    this.executor = executor;
  }

  @Override
  public synchronized <T> void subscribe(Class<T> eventType, Executor executor, Subscriber<? super T> subscriber) {
    Preconditions.checkNotNull(eventType);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);

    if (!subscribers.containsKey(eventType)) {
      subscribers.put(eventType, new ConcurrentHashMap<Subscriber<Object>, Executor>());
    }

    // Subscribing the same subscriber again for the same type replaces its executor instead of
    // adding a second entry.
    subscribers.get(eventType).put((Subscriber<Object>) subscriber, executor);
  }

  @Override
  public <T> void subscribe(Class<T> eventType, Subscriber<? super T> subscriber) {
    subscribe(eventType, executor, subscriber);
  }

  /**
   * The queue is detached and nulled in one synchronized step, so a second call finds null and
   * does nothing. The replay then runs outside the lock.
   */
  void drainQueue() {
    Collection<Event<?>> queuedEvents;
    synchronized (this) {
      queuedEvents = queue != null ? queue : null;
      queue = null;
    }
    if (queuedEvents != null) {
      for (Event<?> event : queuedEvents) {
        publish(event);
      }
    }
  }

  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);
    // The check and the enqueue share the lock with the swap in drainQueue, so each event either
    // lands in the detached queue or is dispatched directly.
    synchronized (this) {
      if (queue != null) {
        queue.add(event);
        return;
      }
    }
    // An event whose exact type has no subscribers is dropped. The live concurrent entry set may
    // or may not show subscriptions made during this loop.
    for (Entry<Subscriber<Object>, Executor> entry : subscribersFor(event)) {
      entry.getValue().execute(() -> dispatch(entry, event));
    }
  }

  private synchronized Set<Entry<Subscriber<Object>, Executor>> subscribersFor(Event<?> event) {
    ConcurrentHashMap<Subscriber<Object>, Executor> handlers = subscribers.get(event.getType());
    return handlers == null
        ? Collections.<Entry<Subscriber<Object>, Executor>>emptySet()
        : handlers.entrySet();
  }

  private static void dispatch(Entry<Subscriber<Object>, Executor> entry, Event<?> event) {
    Subscriber<Object> subscriber = entry.getKey();
    subscriber.handle(event);
  }
}
