/*
 * Loads and shows rewarded interstitial ads through Google Mobile Ads, turning the SDK's
 * callback-based load into a Kotlin suspending call. loadAd suspends on a cancellable continuation
 * and resumes it with the loaded ad, or with null on failure. It also attaches a paid-event
 * reporter whose tracker exists only when AdCallbacks.shouldCollectAdValue returns true. showAd
 * takes that ad back as an Object and sets a RewardListenerBridge for full-screen events and a
 * RewardCallbackRunner for the reward. Both report to the AdListener taken from the ShowConfig,
 * tagged with the type string from getAdType.
 */
package rewardads;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import ads.AdAdapter;
import ads.AdListener;
import adsource.LoadConfig;
import ads.ShowConfig;
import adsupport.AdAdapterEvents;
import adtracking.PaidEventTracker;
import com.bratevex.ad.AdCallbacks;
import adsupport.LifecycleEventAction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DispatchedTaskKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RewardAdAdapter implements AdAdapter {
    @Override
    public boolean showAd(Context context, Object ad, ShowConfig showConfig) {
        // The cast expects the object that loadAd resumed with, and any other type throws
        // ClassCastException.
        RewardedInterstitialAd rewardedAd = (RewardedInterstitialAd) ad;
        // Showing needs an Activity, so with any other Context the method returns false and leaves
        // the ad untouched.
        if (!(context instanceof Activity)) {
            return false;
        }
        AdListener listener = AdAdapterEvents.listenerOf(showConfig);
        // The bridge and the destroy observer are set before show() is called, so they are in place
        // when showing starts.
        rewardedAd.setFullScreenContentCallback(new RewardListenerBridge(listener, this));
        Lifecycle lifecycle = showConfig.lifecycle;
        if (lifecycle != null) {
            // When the supplied lifecycle reaches ON_DESTROY the content callback is cleared, so
            // the bridge and its listener get no further calls. Without a lifecycle the callback
            // stays set.
            lifecycle.addObserver(new LifecycleEventAction(Lifecycle.Event.ON_DESTROY, lifecycle, () -> rewardedAd.setFullScreenContentCallback(null)));
        }
        // The runner is reached here only through onUserEarnedReward, which casts its first value
        // to AdListener. The second value holds this adapter.
        rewardedAd.show((Activity) context, new RewardCallbackRunner(listener, this));
        return true;
    }

    @Override
    public Object loadAd(Context context, LoadConfig loadConfig, Continuation completion) {
        // Wrapping completion this way, with initCancellability before the load starts, lets the
        // SDK callbacks below resume the suspended caller, as suspendCancellableCoroutine does.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), DispatchedTaskKt.MODE_CANCELLABLE);
        continuation.initCancellability();
        String adUnitId = loadConfig.getSource().getUnitId();
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(context, adUnitId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd loadedAd) {
                AdAdapterEvents.onLoaded(RewardAdAdapter.this, loadConfig);
                // Revenue tracking is opt-in: with no supplier set, or one that returns false,
                // tracker stays null.
                Function0<Boolean> trackingEnabled = AdCallbacks.shouldCollectAdValue;
                PaidEventTracker tracker;
                if (trackingEnabled != null && trackingEnabled.invoke()) {
                    Function0<String> currCountry = AdCallbacks.currCountry;
                    String id;
                    // The country id falls back to an empty string when the supplier is absent or
                    // returns null.
                    if (currCountry == null || (id = currCountry.invoke()) == null) {
                        id = "";
                    }
                    tracker = new PaidEventTracker(id, loadConfig);
                } else {
                    tracker = null;
                }
                // The reporter is attached on every successful load, with a null tracker when
                // collection is off.
                loadedAd.setOnPaidEventListener(new PaidEventReporter(loadConfig, loadedAd, tracker));
                continuation.resumeWith(loadedAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                AdAdapterEvents.onLoadFailed(RewardAdAdapter.this, loadConfig, adError.toString());
                // A failed load resumes with null rather than an exception, so the caller must
                // handle a missing ad.
                continuation.resumeWith(null);
            }
        });
        // Returns the suspended marker while the load is pending, or the ad or null directly if a
        // callback already resumed the continuation.
        return continuation.getResult();
    }

    @Override
    public String getAdType() {
        // The same string is reported by RewardCallbackRunner.onUserEarnedReward.
        return "reward_int";
    }
}
