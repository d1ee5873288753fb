/*
 * Handles a tap on the about entry of the home screen: while the VPN presenter reports a
 * connection in progress it only shows a tip toast, otherwise it opens AboutActivity for a result.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.bratevex.master.ui.about.AboutActivity;
import com.bratevex.master.ui.home.HomeActivity;
import com.flashmax.proxy.R;

import app.support.AppHelper;

public final class AboutClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public AboutClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        if (homeActivity.getVpnPresenter().isConnecting()) {
            AppHelper.showToast(homeActivity, R.string.vpn_is_connecting_tip, 0, 2);
        } else {
            // Uses the same request code 999999 as the other home-screen listeners.
            homeActivity.startActivityForResult(new Intent(homeActivity, AboutActivity.class), 999999);
        }
    }
}
