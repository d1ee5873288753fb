package com.bratevex.master.ui.getcoin;

import android.view.View;

import androidx.activity.ComponentActivity;

import base.BaseActivity;

import com.bratevex.master.ui.report.ReportActivity;

import app.sdk.core.s_2;

// Shared click handler: type 0 acts on the get-coin screen, any other type goes back from the report screen.
public final class GetCoinClickListener implements android.view.View.OnClickListener {
    public final Object target;
    public final int type;

    public GetCoinClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GetCoinActivity activity = (GetCoinActivity) this.target;
                s_2.l(c0.a_2.n(activity), null, null, new GetCoinActivity$initView$4$1(activity, null), 3, null);
                return;
            default:
                ComponentActivity reportActivity = (ReportActivity) this.target;
                reportActivity.E.b();
                return;
        }
    }
}
