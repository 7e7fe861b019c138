package ad;

/**
 * What a shown ad reports, in order: shown (with its revenue), completed (the reward, or an
 * interstitial watched to its end), dismissed. Also clicked. Each report is optional.
 * Java, so that callers may take the AdInfo as nullable or not.
 */
public interface AdCallback {
    default void onAdShow(AdInfo adInfo) {
    }

    default void onAdRevenue(AdInfo adInfo) {
    }

    default void onAdComplete(AdInfo adInfo) {
    }

    default void onAdDismiss(AdInfo adInfo) {
    }

    default void onAdClicked(AdInfo adInfo) {
    }
}
