/*
 * Tests EncryptManager with an RSA public key configured: the event becomes a JSON object whose
 * ekey holds an AES key encrypted with RSA and PKCS1 padding, and whose payload holds the event
 * encrypted with that AES key, both in Base64. Without a key the same object comes back.
 * Base64Decoder is checked against the JDK encoder.
 */
package app.encrypt

import android.util.Base64
import cn.thinkingdata.android.TDConfig
import cn.thinkingdata.android.encrypt.TDSecreteKey
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class EncryptTest {
    @Test
    fun eventComesBackWholeWithTheConfiguredKey() {
        // A fresh 2048-bit pair is made on each run; only its public half goes into the config,
        // Base64 without line breaks.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val config = TDConfig()
        config.setSecretKey(TDSecreteKey().apply {
            publicKey = Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
            version = 3
            asymmetricEncryption = "RSA"
            symmetricEncryption = "AES"
        })
        val event = JSONObject().put("#event_name", "login").put("n", 1)

        val sent = EncryptManager(config).encrypt(event)

        // pkv echoes the configured key version 3.
        assertEquals(3, sent.getInt("pkv"))
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        val aesKey = rsa.doFinal(Base64.decode(sent.getString("ekey"), Base64.DEFAULT))
        // ECB mode takes no IV, so the decrypted AES key alone recovers the payload.
        val aes = Cipher.getInstance("AES/ECB/PKCS7Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES")) }
        val plain = String(aes.doFinal(Base64.decode(sent.getString("payload"), Base64.DEFAULT)))
        // The decrypted text equals the event's toString, so the event is sent whole.
        assertEquals(event.toString(), plain)
    }

    @Test
    fun eventPassesUnchangedWithoutAKey() {
        val event = JSONObject().put("a", 1)
        // assertSame: a config without a secret key, or no config at all, returns the very same
        // object, not a copy.
        assertSame(event, EncryptManager(TDConfig()).encrypt(event))
        assertSame(event, EncryptManager(null).encrypt(event))
    }

    @Test
    fun base64DecoderReadsStandardBase64() {
        // 27 bytes encode to 36 characters with no padding, in the standard alphabet the decoder
        // must read.
        val bytes = "Hello, lower-case world! zz".toByteArray()
        val text = java.util.Base64.getEncoder().encodeToString(bytes)
        assertArrayEquals(bytes, Base64Decoder.decode(text))
    }
}
