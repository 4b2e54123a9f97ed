/*
 * Wraps the underlying cause and keeps the numeric error code as a public final field.
 */
package drm;

import java.io.IOException;

/** The error of a DRM session, with its DRM error code (6000-6008). */
public class DrmSessionException extends IOException {
  public final int errorCode;

  public DrmSessionException(Throwable cause, int errorCode) {
    super(cause);
    this.errorCode = errorCode;
  }
}
