/*
 * Stand-in for the TopOn (AnyThink) rewarded video: shown, then the reward, then closed.
 */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd extends ATFullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        if (listener != null) listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onShown(ATAdInfo info) {
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        // Every show grants the reward just before closing; TopOn grants it only when the viewer
        // qualifies.
        if (listener != null) {
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
