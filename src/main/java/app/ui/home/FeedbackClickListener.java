/*
 * Opens a mail composer addressed to the feedback mailbox when tapped, unless the VPN presenter
 * says a connection is in progress, in which case it only shows a tip toast.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratevex.master.ui.home.HomeActivity;
import com.flashmax.proxy.R;

import app.support.AppHelper;

public final class FeedbackClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public FeedbackClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        if (homeActivity.getVpnPresenter().isConnecting()) {
            AppHelper.showToast(homeActivity, R.string.vpn_is_connecting_tip, 0, 2);
            return;
        }
        try {
            Uri parse = Uri.parse("mailto:feedback@service.example");
            // SENDTO with a mailto URI limits the candidates to apps that handle mail.
            Intent intent = new Intent("android.intent.action.SENDTO", parse);
            intent.putExtra("android.intent.extra.EMAIL", parse);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            homeActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
