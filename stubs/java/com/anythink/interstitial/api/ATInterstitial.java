/*
 * Stand-in for the TopOn (AnyThink) interstitial: shown, then closed.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATFullScreenAd {
    private ATInterstitialListener listener;

    /**
     * The context is ignored; the ad is built from the placement id alone.
     */
    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        if (listener != null) listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        if (listener != null) listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onShown(ATAdInfo info) {
        if (listener != null) listener.onInterstitialAdShow(info);
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        if (listener != null) listener.onInterstitialAdClose(info);
    }
}
