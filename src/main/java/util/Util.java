package util;

import android.media.MediaDrm;
import android.os.Build;

/** Platform facts and DRM error-code mapping. */
public final class Util {
  public static final int SDK_INT = Build.VERSION.SDK_INT;

  private Util() {
  }

  /** The number at the end of a MediaDrm diagnostic string ("..._neg_N" is negative); 0 if none. */
  public static int parseDiagnosticErrorCode(String diagnosticsInfo) {
    if (diagnosticsInfo == null) {
      return 0;
    }
    String[] parts = diagnosticsInfo.split("_", -1);
    int length = parts.length;
    if (length < 2) {
      return 0;
    }
    boolean negative = length >= 3 && "neg".equals(parts[length - 2]);
    try {
      int code = Integer.parseInt(parts[length - 1]);
      return negative ? -code : code;
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** Maps a MediaDrm error code to the DRM error codes 6002-6006. */
  public static int mapMediaDrmErrorCode(int mediaDrmErrorCode) {
    switch (mediaDrmErrorCode) {
      case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
      case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
      case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
      case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
      case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
        return 6002;
      case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
      case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
      case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
      case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
      case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
      case MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED:
        return 6004;
      case MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
      case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
      case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
      case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
      case MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED:
        return 6005;
      case MediaDrm.ErrorCodes.ERROR_INIT_DATA:
      case MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE:
        return 6003;
      default:
        return 6006;
    }
  }
}
