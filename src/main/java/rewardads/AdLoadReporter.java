package rewardads;

import adrevenue.RevenueListener;
import ads.LoadConfig;
import com.bratevex.ad.AdCallbacks;

/**
 * Each paid event goes first to the global revenue listener and then to the delegate. Either may
 * be null and is then skipped.
 */
public final class AdLoadReporter implements m7.l_2 {
    public final d8.a_2 ad;
    public final LoadConfig loadConfig;

    public final m7.l_2 delegate;

    public AdLoadReporter(LoadConfig loadConfig, d8.a_2 aVar, m7.l_2 delegate) {
        this.loadConfig = loadConfig;
        this.ad = aVar;
        this.delegate = delegate;
    }

    @Override
    public final void a(m7.f_2 adValue) {
        RevenueListener revenueListener = AdCallbacks.revenueListener;
        if (revenueListener != null) {
            revenueListener.onPaidEvent(this.loadConfig, this.ad.a().a(), adValue);
        }
        m7.l_2 delegate = this.delegate;
        if (delegate != null) {
            delegate.a(adValue);
        }
    }
}
