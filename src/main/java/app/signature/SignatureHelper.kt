/*
 * Computes a Base64 SHA-1 digest of each signing certificate of the running package and joins the
 * digests with colons.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {
    fun getSignatureHash(ctx: Context): String {
        try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName , PackageManager.GET_SIGNATURES)
            val signatures: Array<Signature> = info.signatures
            val hash = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            // digest() resets the MessageDigest, so each signature is hashed on its own;
            // Base64.DEFAULT ends each part with a newline.
            signatures.forEach {
                md?.update(it.toByteArray())
                val sha = md?.digest()
                hash.append(Base64.encodeToString(sha , Base64.DEFAULT))
                hash.append(":")
            }
            // Drops the trailing colon.
            if (hash.length > 0) hash.setLength(hash.length - 1)
            return hash.toString()

        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        // A missing package or missing SHA-1 support yields an empty string.
        return ""
    }
}
