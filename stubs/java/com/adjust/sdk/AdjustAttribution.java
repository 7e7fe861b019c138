/*
 * Stand-in for Adjust's attribution: the device's Adjust id.
 */
package com.adjust.sdk;

public class AdjustAttribution {
    public final String adid;

    public AdjustAttribution(String adid) {
        this.adid = adid;
    }
}
