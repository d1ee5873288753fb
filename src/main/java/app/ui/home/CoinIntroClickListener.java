/*
 * Routes a tap to the coin screens based on a stored flag: until the coin introduction is marked
 * as clicked it opens CoinIntroductionActivity, afterwards GetCoinActivity, both for a result.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.bratevex.master.ui.coin_introduction.CoinIntroductionActivity;
import com.bratevex.master.ui.getcoin.GetCoinActivity;
import com.bratevex.master.ui.home.HomeActivity;

import app.settings.CacheStore;

public final class CoinIntroClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public CoinIntroClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        CacheStore cacheStore = homeActivity.getPreferences();
        // The stored value comes back as Object and is cast to Boolean, so a null here throws
        // NullPointerException on unboxing.
        Object obj = cacheStore.isClickCoinIntroduction();
        if (!((Boolean) obj).booleanValue()) {
            homeActivity.startActivityForResult(new Intent(homeActivity, CoinIntroductionActivity.class).putExtra("onlyFinish", false), 999999);
        } else {
            homeActivity.startActivityForResult(new Intent(homeActivity, GetCoinActivity.class), 999999);
        }
    }
}
