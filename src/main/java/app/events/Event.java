package app.events;

/** An event of a type, carrying a payload. */
public class Event<T> {
  private final Class<T> type;
  private final T payload;

  public Event(Class<T> type, T payload) {
    this.type = type;
    this.payload = payload;
  }

  public Class<T> getType() {
    return type;
  }

  public T getPayload() {
    return payload;
  }

  @Override
  public String toString() {
    return "Event{type: " + type + ", payload: " + payload + "}";
  }
}
