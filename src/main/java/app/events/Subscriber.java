package app.events;

/** Receives the events it was subscribed to. */
public interface Subscriber<T> {
  void handle(Event<? extends T> event);
}
