/*
 * Wraps the remote-config key that enables native ads.
 */
package ads

import java.io.Serializable

class NativeKey(nativeEnableKey: String) : Serializable {
    val key: String = nativeEnableKey
}
