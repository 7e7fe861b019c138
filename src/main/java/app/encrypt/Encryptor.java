package app.encrypt;

/** An event-payload cipher that EncryptManager picks by the configured key's algorithms. */
public interface Encryptor {
    String encrypt(String content);

    String wrapKey(String publicKey);

    void start();

    void stop();
}
