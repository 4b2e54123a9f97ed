/*
 * Holds the exception thrown when media lacks data for a scheme; its message includes that
 * scheme's UUID.
 */
package drm;

/** Hands out DRM sessions for a scheme. */
public interface SessionManager {
  /** The content names no scheme data for the DRM scheme in use. */
  final class MissingSchemeDataException extends Exception {
    public MissingSchemeDataException(java.util.UUID uuid) {
      super("Media does not support uuid: " + uuid);
    }
  }
}
