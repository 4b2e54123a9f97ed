package listeners;

/** Marks a screen that hosts the drip tools (no members). */
public interface ActivityCallback {
}
