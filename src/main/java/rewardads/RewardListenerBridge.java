/*
 * Forwards full-screen callbacks from Google Mobile Ads to an AdListener, tagging each with the
 * adapter's type string. A null listener turns every callback into a no-op, and impressions are
 * not forwarded at all.
 */
package rewardads;

import ads.AdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardListenerBridge extends FullScreenContentCallback {
    public final AdListener listener;
    public final RewardAdAdapter adapter;

    public RewardListenerBridge(AdListener listener, RewardAdAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdListener listener = this.listener;
        if (listener != null) {
            // A successful show reports onAdShown only, and the finish comes later from dismissal
            // or failure.
            listener.onAdShown(adapter.getAdType());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show ends the ad with false, while onAdDismissedFullScreenContent() ends it with true.
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFinished(adapter.getAdType(), false);
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdListener listener = this.listener;
        if (listener != null) {
            // Dismissal is the normal end of a shown ad, so it is reported as finished with true.
            listener.onAdFinished(adapter.getAdType(), true);
        }
    }
}
