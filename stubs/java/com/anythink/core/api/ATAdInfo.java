/*
 * Stand-in for the TopOn (AnyThink) ad SDK's ad details: the placement and the revenue of a shown
 * ad (the stand-in's ads earn nothing).
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return "TopOn";
    }

    public String getCountry() {
        return java.util.Locale.getDefault().getCountry();
    }

    public double getRevenue() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }
}
