// Stand-in for the Facebook SDK's InAppPurchaseManager (not served): ENABLED is its flag, start() starts tracking.
package iap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IapManager {
    public static final IapManager INSTANCE = new IapManager();
    public static final AtomicBoolean ENABLED = new AtomicBoolean(false);

    // No billing library is served, so there are no purchases to track.
    public static void start() {
    }
}
