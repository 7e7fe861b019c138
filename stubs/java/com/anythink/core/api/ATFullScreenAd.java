/*
 * Stand-in for a TopOn (AnyThink) full-screen ad (the base of ATRewardVideoAd and ATInterstitial):
 * load() makes it ready once the SDK is started and the placement is known; show() shows it once,
 * as if watched to the end and closed. Callbacks arrive on the main thread.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class ATFullScreenAd {
    protected final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    protected ATFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        if (!ATSDK.isInitialized() || placementId == null || placementId.isEmpty()) {
            main.post(() -> onLoadFailed(new AdError("SDK not started or no placement")));
            return;
        }
        main.post(() -> {
            ready = true;
            onLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity == null) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        main.post(() -> onShown(info));
        main.post(() -> onClosed(info));
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onShown(ATAdInfo info);

    protected abstract void onClosed(ATAdInfo info);
}
