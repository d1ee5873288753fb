/*
 * One callback holder implements three interfaces, and each method casts the two stored values to
 * its own types. For rewarded ads only onUserEarnedReward is used, with first as the AdListener.
 */
package rewardads;

import ads.AdListener;
import u5.k0_2;
import u5.t_2;

// Shared callback holder; what the two captured values are depends on which interface method is invoked.
public final class RewardCallbackRunner implements com.google.android.gms.ads.OnUserEarnedRewardListener, y5.i_2.a_2, i7.a_2.a_3 {
    public final Object first;
    public final Object second;

    public RewardCallbackRunner(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns early when o6.a_2.b reports y5.c_2. Otherwise it calls y5.c_2.a.a(appId) only when
     * appSettings is non-null with g set and k0_2.g.a() returned true. Throwables are passed to
     * o6.a_2.a instead of propagating.
     */
    public void a() {
        j6.o_2 appSettings = (j6.o_2) this.first;
        String appId = (String) this.second;
        y5.c_2 manager = y5.c_2.a;
        if (o6.a_2.b(y5.c_2.class)) {
            return;
        }
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "$appId");
            boolean settingEnabled = false;
            boolean appFlagSet = appSettings != null && appSettings.g;
            t_2 sdk = t_2.a;
            k0_2 userSettings = k0_2.a;
            if (!o6.a_2.b(k0_2.class)) {
                try {
                    userSettings.d();
                    settingEnabled = k0_2.g.a();
                } catch (Throwable error) {
                    o6.a_2.a(error, k0_2.class);
                }
            }
            if (appFlagSet && settingEnabled) {
                y5.c_2.a.a(appId);
            }
        } catch (Throwable outerError) {
            o6.a_2.a(outerError, y5.c_2.class);
        }
    }

    @Override
    public Object b() {
        g7.h_2 owner = (g7.h_2) this.first;
        a7.p_2 argument = (a7.p_2) this.second;
        // Casts first and second to g7.h_2 and a7.p_2, and returns whatever owner.c.G gives for
        // the argument.
        return owner.c.G(argument);
    }

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem item) {
        // The RewardItem is ignored, so its amount and type never reach the listener.
        AdListener listener = (AdListener) this.first;
        listener.onRewarded("reward_int");
    }
}
