/*
 * Runs as an androidx.startup initializer that sets the icon used by the default VPN notification
 * factory. It depends on no other initializer and returns Unit because it produces no object.
 */
package com.bratevex.master.startup;

import android.content.Context;

import androidx.startup.Initializer;

import com.bratevex.vpncore.impl.DefaultNotificationFactory;
import com.flashmax.proxy.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class VpnInitializes implements Initializer {
    @Override
    public Object create(Context context) {
        DefaultNotificationFactory.notificationIcon = R.drawable.ic_baseline_vpn_key_24;
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }
}
