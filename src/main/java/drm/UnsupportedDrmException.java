/*
 * Carries the reason as a public int code, with no message or cause set.
 */
package drm;

/** The device does not support the DRM scheme, or not with the requested options. */
public class UnsupportedDrmException extends Exception {
  public final int reason;

  public UnsupportedDrmException(int reason) {
    this.reason = reason;
  }
}
