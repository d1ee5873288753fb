/*
 * Opens the subscription screen from the home page with the "HomePage" entrance extra and request
 * code 999999; unlike most home listeners, it does not check whether the VPN is connecting.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.bratevex.master.ui.home.HomeActivity;
import com.bratevex.master.ui.subscribe.SubscribeActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SubscribeClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.startActivityForResult(new Intent(homeActivity, SubscribeActivity.class).putExtra("entrance", "HomePage"), 999999);
    }
}
