package rewardads;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import ads.AdAdapter;
import ads.AdListener;
import ads.LoadConfig;
import ads.ShowConfig;
import adsupport.AdAdapterEvents;
import adtracking.PaidEventTracker;
import com.bratevex.ad.AdCallbacks;
import com.bratevex.ad.adapter.AdmobRewardedInterstitialAdapter$showAd$$inlined$onDestroy$1;

import ja.i0_2;

public final class RewardAdAdapter implements AdAdapter {
    @Override
    public boolean showAd(Context context, Object ad, ShowConfig showConfig) {
        d8.a_2 ad_admob = (d8.a_2) ad;
        // Showing needs an Activity. Any other context returns false before the ad or listener is
        // touched.
        if (!(context instanceof Activity)) {
            return false;
        }
        AdListener listener = AdAdapterEvents.listenerOf(showConfig);
        // The bridge and the destroy observer are set before e() is called, so they are in place
        // when showing starts.
        ad_admob.c(new RewardListenerBridge(listener, this));
        Lifecycle lifecycle = showConfig.lifecycle;
        // With no lifecycle in the show config, no ON_DESTROY observer is added.
        if (lifecycle != null) {
            lifecycle.a(new AdmobRewardedInterstitialAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event.ON_DESTROY, lifecycle, ad_admob));
        }
        ad_admob.e((Activity) context, new RewardCallbackRunner(listener, this));
        return true;
    }

    @Override
    public Object loadAd(Context context, LoadConfig loadConfig, zc.c_2 completion) {
        // Suspends the caller until one of the two load callbacks resumes it. The result is the
        // loaded ad, or null on failure.
        qd.k_2 continuation = new qd.k_2(i0_2.r(completion), 1);
        continuation.y();
        String adUnitId = loadConfig.adUnit.id;
        m7.d_2.a_2 requestBuilder = new m7.d_2.a_2();
        m7.d_2 adLoadParam = new m7.d_2(requestBuilder);
        d8.a_2.b(context, adUnitId, adLoadParam, new c8.b_2() {
            @Override
            public void w(Object o) {
                d8.a_2 loadedAd = (d8.a_2) o;
                AdAdapterEvents.onLoaded(RewardAdAdapter.this, loadConfig);
                fd.a_2<Boolean> trackingEnabled = AdCallbacks.paidEventTrackingEnabled;
                PaidEventTracker tracker;
                // Tracking is used only when the flag provider exists and returns true. A missing
                // id provider or a null id falls back to an empty id.
                if (trackingEnabled != null ? trackingEnabled.c().booleanValue() : false) {
                    fd.a_2<String> trackingId = AdCallbacks.paidEventTrackingId;
                    String id;
                    if (trackingId == null || (id = trackingId.c()) == null) {
                        id = "";
                    }
                    tracker = new PaidEventTracker(id, loadConfig);
                } else {
                    tracker = null;
                }
                // The reporter is installed before resuming, so the ad handed back already reports
                // paid events.
                loadedAd.d(new AdLoadReporter(loadConfig, loadedAd, tracker));
                continuation.j(loadedAd);
            }

            @Override
            public void t(m7.j_2 adError) {
                // The failure is reported, then the caller receives null rather than an exception.
                AdAdapterEvents.onLoadFailed(RewardAdAdapter.this, loadConfig, adError.toString(), null, 4);
                continuation.j(null);
            }
        });
        return continuation.x();
    }

    @Override
    public String getAdType() {
        // RewardListenerBridge reads this same string, and RewardCallbackRunner hard-codes it for
        // rewards.
        return "reward_int";
    }
}
