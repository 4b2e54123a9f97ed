/*
 * Declares what a caller asks of a session: its state and any error, the scheme and crypto
 * configuration for decoders, and key status. acquire and release each take the event dispatcher
 * that is to be told.
 */
package drm;

import java.util.Map;
import java.util.UUID;

import crypto.CryptoConfig;

/** A DRM session: its scheme, state, error and decryption configuration, shared by reference count. */
public interface DrmSession {
  int getState();

  boolean playClearSamplesWithoutKeys();

  DrmSessionException getError();

  UUID getSchemeUuid();

  CryptoConfig getCryptoConfig();

  Map<String, String> queryKeyStatus();

  boolean requiresSecureDecoder(String mimeType);

  void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher);

  void release(DrmSessionEventListener.EventDispatcher eventDispatcher);
}
