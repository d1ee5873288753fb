package rewardads;

import ads.AdListener;

/**
 * Maps full-screen ad callbacks onto AdListener. Every event is dropped when the listener is null.
 */
public final class RewardListenerBridge extends android.support.v4.media.c_2 {
    public final AdListener listener;
    public final RewardAdAdapter adapter;

    public RewardListenerBridge(AdListener listener, RewardAdAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void s() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdShown(adapter.getAdType());
        }
    }

    @Override
    public void u(m7.a_2 adError) {
        // A failed show ends the ad with false, while x() ends it with true.
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFinished(adapter.getAdType(), false);
        }
    }

    @Override
    public void v() {
    }

    @Override
    public void x() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFinished(adapter.getAdType(), true);
        }
    }
}
