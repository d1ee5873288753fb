/*
 * Enforces the free-time limit on each VPN stats update and ignores the four counters. Once the
 * time since the presenter's free-time start passes the configured minutes, it clears that start
 * and launches a disconnect on the application scope.
 */
package com.bratevex.master.common;

import android.os.SystemClock;

import com.bratevex.vpncore.base.VPN;

import core.AppScope;
import app.settings.GlobalConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SessionTimeoutCallback implements VPN.StatsListener {
    public final VpnPresenter presenter;

    @Override
    public final void onStatsUpdate(long first, long second, long third, long fourth) {
        VpnPresenter presenter = this.presenter;
        Integer minutes = GlobalConfig.freeTimeMinutes;
        // A limit of null or 0 minutes, or a missing or non-positive start time, skips the check.
        if (minutes != null && minutes.intValue() > 0) {
            Long startTime = presenter.freeTimeStart;
            if (startTime != null && startTime.longValue() > 0) {
                // The start must come from SystemClock.elapsedRealtime for this difference to
                // hold. A limit of 30 minutes gives 1,800,000 ms.
                long elapsedRealtime = SystemClock.elapsedRealtime() - startTime.longValue();
                long limitMillis = minutes.intValue() * 1000 * 60;
                if (elapsedRealtime > limitMillis) {
                    // Cleared before the launch so that later stats updates do not launch a second
                    // disconnect.
                    presenter.freeTimeStart = null;
                    BuildersKt.launch(AppScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> presenter.disconnect(continuation));
                }
            }
        }
    }

    public SessionTimeoutCallback(VpnPresenter vpnPresenter) {
        this.presenter = vpnPresenter;
    }
}
