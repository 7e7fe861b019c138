/*
 * Stand-in for ThinkingData's TDSecreteKey (the ThinkingAnalytics SDK is not served): the public
 * key, its version and the algorithms that event encryption uses.
 */
package cn.thinkingdata.android.encrypt;

public class TDSecreteKey {
    public String publicKey;
    public int version;
    public String symmetricEncryption;
    public String asymmetricEncryption;
}
