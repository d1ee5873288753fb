/*
 * Click handler whose behavior depends on a kind code fixed at construction; the target object is
 * cast to whatever type that kind expects.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.bratevex.master.ui.home.HomeActivity;
import com.bratevex.master.ui.subscribe.SubscribeActivity;
import com.flashmax.proxy.R;

import popup.PopupDialog;

import app.support.AppHelper;

/**
 * Two actions share this class, chosen by kind. Kind 0 opens subscription from settings, and any
 * other kind dismisses a PopupDialog.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Must agree with target: kind 0 needs a HomeActivity and any other value needs a PopupDialog,
     * otherwise onClick throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                // As with the other home listeners, a connection in progress blocks navigation and
                // shows a toast instead.
                if (homeActivity.getVpnPresenter().isConnecting()) {
                    AppHelper.showToast(homeActivity, R.string.vpn_is_connecting_tip, 0, 2);
                    return;
                } else {
                    // Passes "SettingsPage" as the entrance extra, where SubscribeClickListener
                    // passes "HomePage".
                    homeActivity.startActivityForResult(new Intent(homeActivity, SubscribeActivity.class).putExtra("entrance", "SettingsPage"), 999999);
                    return;
                }
            default:
                PopupDialog popupDialog = (PopupDialog) this.target;
                popupDialog.dismiss();
                return;
        }
    }
}
