package app.events;

/** Publishes events to their subscribers. */
public interface Publisher {
  void publish(Event<?> event);
}
