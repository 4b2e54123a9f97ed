package drm;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.UUID;

import common.Constants;
import crypto.CryptoConfig;
import util.Assertions;

/**
 * A DRM session that only reports a fixed error and performs no DRM operations.
 *
 * <p>The session never requires secure decoders and does not play clear samples without keys.
 */
public final class PlaceholderDrmSession implements DrmSession {

  /**
   * Never null, because the constructor checks it.
   */
  private final DrmSessionException error;

  /**
   * Creates an instance.
   *
   * @param error The error reported by this session.
   */
  public PlaceholderDrmSession(DrmSessionException error) {
    this.error = Assertions.checkNotNull(error);
  }

  @Override
  public final UUID getSchemeUuid() {
    return Constants.DEFAULT_UUID;
  }

  @Override
  public boolean playClearSamplesWithoutKeys() {
    return false;
  }

  @Override
  @Nullable
  public CryptoConfig getCryptoConfig() {
    return null;
  }

  @Override
  public void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {}

  @Override
  public void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {}

  @Override
  public boolean requiresSecureDecoder(String mimeType) {
    return false;
  }

  @Override
  @Nullable
  public DrmSessionException getError() {
    return error;
  }

  @Override
  public int getState() {
    // Always 1, whatever acquire or release calls were made.
    return 1;
  }

  @Override
  @Nullable
  public Map<String, String> queryKeyStatus() {
    return null;
  }
}
