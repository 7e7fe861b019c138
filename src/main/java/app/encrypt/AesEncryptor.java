/*
 * Encrypts text with AES under the key field that wrapKey fills. wrapKey makes a 128-bit key,
 * keeps its raw bytes in key and returns them wrapped by RechargeLauncher.encryptKey. encrypt then
 * runs AES/ECB/PKCS7Padding over the text and turns the cipher bytes into text with
 * ByteTextEncoder. wrapKey must run first, and each call replaces the key, so a payload matches
 * only the key from the latest wrap.
 */
package app.encrypt;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import codec.ByteTextEncoder;
import config.AppConfig;
import recharge.RechargeLauncher;

public final class AesEncryptor implements Encryptor {
    /**
     * Raw AES key bytes; null until wrapKey sets them, and encrypt returns null while it is null.
     */
    public byte[] key;

    @Override
    public String encrypt(String content) {
        if (key == null || content == null) {
            return null;
        }

        // getBytes uses the platform default charset.
        byte[] bytes = content.getBytes();
        String encryptedString = null;

        try {
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            byte[] byteResult = cipher.doFinal(bytes);
            encryptedString = new String(ByteTextEncoder.encode(byteResult));
        } catch (Exception e) {
            // Failures are logged and null is returned; EncryptManager treats a null or empty
            // result as no encryption.
            AppConfig.logError("ThinkingAnalytics.TAEncryptUtils", "RSA加密失败:" + e.getMessage());
        }
        return encryptedString;
    }

    @Override
    public String wrapKey(String publicKey) {
        try {
            // A fresh 128-bit AES key is generated and returned encrypted with the public key
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            SecretKey secretKey = keyGenerator.generateKey();
            // The key is stored before wrapping, so if the wrap throws, key already holds the new
            // bytes even though null is returned.
            key = secretKey.getEncoded();

            return RechargeLauncher.encryptKey(publicKey, key);
        } catch (Exception e) {
            AppConfig.logError("ThinkingAnalytics.TAEncryptUtils", "Key wrap failed:" + e.getMessage());
            return null;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
