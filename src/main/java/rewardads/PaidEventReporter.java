/*
 * Wraps one rewarded interstitial ad's paid-event listener. Each event first reports revenue with
 * the load config and the mediation adapter's class name, then passes the ad value on to the
 * delegate.
 */
package rewardads;

import adrevenue.RevenueListener;
import adsource.LoadConfig;
import com.bratevex.ad.AdCallbacks;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Each paid event goes first to the global revenue listener and then to the delegate. Either may
 * be null and is then skipped.
 */
public final class PaidEventReporter implements OnPaidEventListener {
    public final RewardedInterstitialAd ad;
    public final LoadConfig loadConfig;

    public final OnPaidEventListener delegate;

    public PaidEventReporter(LoadConfig loadConfig, RewardedInterstitialAd aVar, OnPaidEventListener delegate) {
        this.loadConfig = loadConfig;
        this.ad = aVar;
        this.delegate = delegate;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The global listener is read again on each event, so a listener set after this reporter
        // was built is still used.
        RevenueListener revenueListener = AdCallbacks.revenueListener;
        if (revenueListener != null) {
            // The adapter class name is read from the ad's response info at the time of each
            // event.
            revenueListener.onPaidEvent(this.loadConfig, this.ad.getResponseInfo().getMediationAdapterClassName(), adValue);
        }
        OnPaidEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onPaidEvent(adValue);
        }
    }
}
