/*
 * Turns an event JSON object into an encrypted envelope when the config carries an RSA/AES key,
 * and otherwise returns the event unchanged. encrypt picks an encryptor from the registered list
 * and strips an "EC:" prefix from the public key. It asks the encryptor to wrap a fresh symmetric
 * key, then to encrypt the event text, and packs both with the key version. The chosen encryptor
 * is kept in a field and reused while it still supports the configured key.
 */
package app.encrypt;

import android.text.TextUtils;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.encrypt.TDSecreteKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class EncryptManager {
    /**
     * Keyed by token; get reads it under the map's lock and returns null for an unknown token.
     */
    public final static HashMap instances = new HashMap();

    public static EncryptManager get(String token) {
        EncryptManager encryptManager;
        synchronized (instances) {
            encryptManager = (EncryptManager) instances.get(token);
        }
        return encryptManager;
    }

    public final ArrayList encryptors;
    public Encryptor encryptor;
    public final TDConfig config;

    public EncryptManager(TDConfig config) {
        encryptors = new ArrayList();
        this.config = config;
        // The constructor registers an AesEncryptor, and encrypt searches this list in order.
        encryptors.add(new AesEncryptor());
    }

    public final JSONObject encrypt(JSONObject eventJson) {
        // Any exception, including one from JSONObject.put, falls back to the plain event.
        try {
            if (config == null) {
                return eventJson;
            }

            TDSecreteKey secreteKey = config.getSecreteKey();

            if (isKeyEmpty(secreteKey)) {
                return eventJson;
            }

            // Picks the first registered encryptor that supports the configured key
            if (!supportsKey(encryptor, secreteKey)) {
                Encryptor found = null;
                if (!isKeyEmpty(secreteKey)) {
                    Iterator iterator = encryptors.iterator();

                    while (iterator.hasNext()) {
                        Encryptor candidate = (Encryptor) iterator.next();

                        if (candidate != null && supportsKey(candidate, secreteKey)) {
                            found = candidate;
                            break;
                        }
                    }
                }

                // If nothing matched, encryptor becomes null and the event is returned as is.
                encryptor = found;
            }

            if (this.encryptor == null) {
                return eventJson;
            }

            String clientPublicKey = secreteKey.publicKey;

            // Only keys starting with "EC:" lose everything up to the first colon, e.g. "EC:abc"
            // becomes "abc"; other keys pass whole.
            String publicKeyContent = clientPublicKey.startsWith("EC:") ?
                    clientPublicKey.substring(clientPublicKey.indexOf(":") + 1) :
                    clientPublicKey;
            // wrapKey must come before encrypt because it creates the key that encrypt uses, so
            // the envelope's ekey and payload belong together.
            String ekey = encryptor.wrapKey(publicKeyContent);

            if (TextUtils.isEmpty(ekey)) {
                return eventJson;
            } else {
                String eventStr = eventJson.toString();
                String payload = encryptor.encrypt(eventStr);

                if (TextUtils.isEmpty(payload)) {
                    return eventJson;
                } else {
                    // The envelope replaces the event entirely: ekey is the wrapped key, pkv the
                    // key version, and payload the encrypted event text.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ekey", ekey);
                    jsonObject.put("pkv", secreteKey.version);
                    jsonObject.put("payload", payload);
                    return jsonObject;
                }
            }
        } catch (Exception e) {
            return eventJson;
        }
    }

    /**
     * True only when the encryptor is present, the key has a public key, asymmetricEncryption is
     * "RSA" and symmetricEncryption is "AES". The stop and start calls around the checks are empty
     * in AesEncryptor.
     */
    public boolean supportsKey(Encryptor encryptor, TDSecreteKey key) {
        boolean result = false;

        if (encryptor != null && !isKeyEmpty(key)) {
            encryptor.stop();

            // Only RSA key exchange with AES payload encryption is supported
            boolean missingType = true;
            if (!TextUtils.isEmpty("RSA")) {
                encryptor.start();

                missingType = TextUtils.isEmpty("AES");
            }

            if (!missingType) {
                encryptor.stop();

                if ("RSA".equals(key.asymmetricEncryption)) {
                    encryptor.start();

                    result = "AES".equals(key.symmetricEncryption);
                }
            }
        }
        return result;
    }

    public boolean isKeyEmpty(TDSecreteKey key) {
        return key == null || TextUtils.isEmpty(key.publicKey);
    }
}
