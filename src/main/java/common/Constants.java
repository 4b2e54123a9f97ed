/*
 * Holds constants shared between packages; the private constructor stops the class from being
 * instantiated.
 */
package common;

import java.util.UUID;

/** Shared constants. */
public final class Constants {
  /** The scheme UUID of a session that belongs to no DRM scheme. */
  public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

  private Constants() {
  }
}
