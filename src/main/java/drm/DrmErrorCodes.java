package drm;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import util.Util;

public final class DrmErrorCodes {

  /**
   * Converts an exception to the corresponding DRM error code.
   *
   * @param e The exception.
   * @param errorSourceType The source type (1, 2 or 3) when the error happened.
   * @return The corresponding DRM error code.
   * @throws IllegalArgumentException If an unexpected error source type is provided.
   */
  public static int toDrmErrorCode(Throwable e, int errorSourceType) {
    // Checks run in order and the first match wins. The SDK_INT guards come first so the helper
    // classes, which need API 21 or 23 types, are only used on API levels that have them.
    if (Util.SDK_INT >= 21
        && MediaDrmStateHelper.isMediaDrmStateException(e)) {
      return MediaDrmStateHelper.getDiagnosticErrorCode(e);
    } else if (Util.SDK_INT >= 23
        && MediaDrmResetHelper.isMediaDrmResetException(e)) {
      return 6006;
    } else if (isNotProvisionedError(e) || e instanceof NotProvisionedException) {
      return 6002;
    } else if (e instanceof DeniedByServerException) {
      return 6007;
    } else if (e instanceof UnsupportedDrmException) {
      return 6001;
    } else if (e instanceof SessionManager.MissingSchemeDataException) {
      return 6003;
    } else if (e instanceof KeysExpiredException) {
      return 6008;
    } else {
      // No exception type matched, so the code depends only on the source type. Any value other
      // than 1, 2 or 3 throws.
      switch (errorSourceType) {
        case 1:
          return 6006;
        case 2:
          return 6004;
        case 3:
          return 6002;
        default:
          throw new IllegalArgumentException();
      }
    }
  }

  /**
   * Returns whether {@code e} is, on API 34, a {@link NoSuchMethodError} for a
   * {@link NotProvisionedException} constructor.
   */
  public static boolean isNotProvisionedError(@Nullable Throwable e) {
    // Matches API 34 exactly and needs a non-null message containing the constructor's JVM
    // descriptor.
    return Util.SDK_INT == 34
        && e instanceof NoSuchMethodError
        && e.getMessage() != null
        && e.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
  }

  /**
   * Returns whether {@code e} is, on API 34, a {@link NoSuchMethodError} for a
   * ResourceBusyException constructor.
   */
  public static boolean isResourceBusyError(@Nullable Throwable e) {
    return Util.SDK_INT == 34
        && e instanceof NoSuchMethodError
        && e.getMessage() != null
        && e.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
  }

  @RequiresApi(21)
  private static final class MediaDrmStateHelper {

    public static boolean isMediaDrmStateException(@Nullable Throwable e) {
      return e instanceof MediaDrm.MediaDrmStateException;
    }

    public static int getDiagnosticErrorCode(Throwable e) {
      // The diagnostic info string is parsed into a number first, then mapped to an error code.
      return Util.mapMediaDrmErrorCode(
          Util.parseDiagnosticErrorCode(
              ((MediaDrm.MediaDrmStateException) e).getDiagnosticInfo()));
    }
  }

  @RequiresApi(23)
  private static final class MediaDrmResetHelper {

    public static boolean isMediaDrmResetException(@Nullable Throwable e) {
      return e instanceof MediaDrmResetException;
    }
  }
}
