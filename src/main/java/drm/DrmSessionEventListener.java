package drm;

/** Told about the key events of DRM sessions. */
public interface DrmSessionEventListener {
  /** Sends session events to the registered listeners. */
  final class EventDispatcher {
  }
}
