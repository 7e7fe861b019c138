/*
 * Builds a text fingerprint of the app's signing signatures. Each signature is SHA-1 hashed on its
 * own and Base64-encoded, and the results are joined with colons. A missing package or an
 * unavailable SHA1 algorithm yields an empty string instead of an exception.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic

object SignatureHelper {
    @JvmStatic
    fun getSignatureSha1(ctx: Context): String {
        try {
            val sig = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures

            val text = StringBuilder()
            val sd: MessageDigest = MessageDigest.getInstance("SHA1")
            for (s in sig) {
                sd.update(s.toByteArray())
                // digest() resets the MessageDigest, so each hash covers only the bytes of one
                // signature.
                val sha1 = Base64.encodeToString(sd.digest(), Base64.DEFAULT)
                text.append(sha1).append(":")
            }

            if (text.length > 0) {
                // Drops the trailing colon. With no signatures the text stays empty.
                text.setLength(text.length - 1)
            }
            return text.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
