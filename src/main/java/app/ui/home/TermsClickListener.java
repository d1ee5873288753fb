/*
 * Opens the terms page in an external viewer on tap, in the same way as PrivacyClickListener but
 * with a different address.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratevex.master.ui.home.HomeActivity;
import com.flashmax.proxy.R;

import app.support.AppHelper;

public final class TermsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public TermsClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        // A connection in progress blocks the link and shows a tip toast.
        if (homeActivity.getVpnPresenter().isConnecting()) {
            AppHelper.showToast(homeActivity, R.string.vpn_is_connecting_tip, 0, 2);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://service.example/terms"));
        // Without a matching activity, the click is silently ignored.
        if (intent.resolveActivity(homeActivity.getPackageManager()) != null) {
            homeActivity.startActivity(intent);
        }
    }
}
