package com.bratevex.master.ui.getcoin;

import android.view.View;

import app.sdk.core.s_2;

public final class PointRedeemClickListener implements android.view.View.OnClickListener {
    public final GetCoinActivity activity;

    public PointRedeemClickListener(GetCoinActivity getCoinActivity) {
        this.activity = getCoinActivity;
    }

    @Override
    public final void onClick(View view) {
        GetCoinActivity activity = this.activity;

        // The click is logged before the redeem work is launched. The event name is used exactly
        // as spelled.
        va.a_2.a(gd.j_2.I).a("Pointreddemtime_click", null);
        s_2.l(c0.a_2.n(activity), null, null, new GetCoinActivity$initView$3$1(activity, null), 3, null);
    }

}
