package crypto;

/** Configuration of a decryption, from a DRM session. */
public interface CryptoConfig {
}
