/*
 * Stand-in for ThinkingData's TDConfig (the ThinkingAnalytics SDK is not served): keeps the
 * secret key that event encryption reads.
 */
package cn.thinkingdata.android;

import cn.thinkingdata.android.encrypt.TDSecreteKey;

public class TDConfig {
    private TDSecreteKey secreteKey;

    public void setSecretKey(TDSecreteKey key) {
        secreteKey = key;
    }

    public TDSecreteKey getSecreteKey() {
        return secreteKey;
    }
}
