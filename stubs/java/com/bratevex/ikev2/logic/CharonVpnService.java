// Stand-in for strongSwan's charon VpnService (a native IKEv2 engine): a service that only exists.
package com.bratevex.ikev2.logic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CharonVpnService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
