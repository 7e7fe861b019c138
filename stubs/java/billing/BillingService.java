package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the payment services that take the app's purchases (Google Play billing and the
 * other pay channels), which can't be had here. It answers every purchase unpaid: the purchase
 * flow reports BILLING_UNAVAILABLE and no purchase token, on the main thread, as the real flow
 * reports its result. Only a test may answer paid, by installing a subclass of its own.
 */
public class BillingService {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;

    /** The result of one purchase flow; purchaseToken is set only when responseCode is OK. */
    public interface PurchaseListener {
        void onPurchaseResult(int responseCode, String skuId, String purchaseToken, String message);
    }

    private static BillingService service = new BillingService();

    public static BillingService getInstance() {
        return service;
    }

    protected static void install(BillingService billing) {
        service = billing;
    }

    /**
     * Starts the purchase of skuId on the pay channel for the app's order; orderNo and accountId are
     * the ids that the purchase carries back to the app's backend.
     */
    public void launchPurchase(Activity activity, int channel, String skuId, String orderNo, String accountId,
                               PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPurchaseResult(BILLING_UNAVAILABLE, skuId, null, "Billing service unavailable"));
    }
}
