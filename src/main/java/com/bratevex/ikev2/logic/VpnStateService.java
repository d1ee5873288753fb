/*
 * Tracks the IKEv2 connection for a VPN profile and, when an error is reported, either retries
 * with the next profile from the shared queue or closes the blocking tunnel. Error updates are
 * posted as tasks to a handler created in onCreate, so they run one at a time on that handler's
 * thread. A retry goes back through the same handler as a message, which restarts CharonVpnService
 * with the next queued profile's id. Finished attempts are appended to the shared session list,
 * with their duration measured from a start time stored per profile. The service binds to itself
 * at creation and unbinds on destroy once that binding has connected.
 */
package com.bratevex.ikev2.logic;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import app.vpn.VpnProfileQueue;

import com.bratevex.ikev2.Ikev2;
import com.bratevex.ikev2.data.VpnProfile;
import com.bratevex.ikev2.logic.imc.ImcState;
import com.bratevex.vpncore.base.VPN;

import states.PendingState;

import vpn.VpnStateHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;

public class VpnStateService extends Service {
    /**
     * Set when the queue runs out and the close-blocking request is sent. While it is set, errors
     * no longer record sessions, and nothing in this class clears it. Being static, it is shared
     * by every instance.
     */
    public static boolean closeBlocking = false;
    /**
     * Holds the start time of each profile's connection attempt. recordSession removes the entry,
     * so each start time feeds at most one session record.
     */
    public final Map<VpnProfile, Long> connectStartTimes = new HashMap();
    public final HashSet<StateListener> listeners = new HashSet<>();
    public final IBinder binder = new LocalBinder();
    public VpnProfile profile;
    public long lastTimestamp = 0;
    public State state = State.DISABLED;
    public ErrorState errorState = ErrorState.NO_ERROR;
    public ImcState imcState = ImcState.UNKNOWN;
    /**
     * Appends a session whose duration is now minus the profile's stored start time, with a
     * missing entry counting as 0. For example, a start at 1,000,000 and a now of 1,090,000 gives
     * 90,000 ms. The shared sessions list must really be an ArrayList, or the cast throws.
     */
    public static void recordSession(VpnStateService vpnStateService, VpnProfile vpnProfile, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();

        Long startTime = vpnStateService.connectStartTimes.remove(vpnProfile);
        if (startTime == null) {
            startTime = 0L;
        }
        long duration = currentTimeMillis - startTime;

        VPN.Session session = new VPN.Session(
                vpnProfile.serverName,
                String.valueOf(vpnProfile.serverLocation),
                Ikev2.protocol,
                true,
                duration,
                z
        );
        ((ArrayList) VpnStateHolder.sessions).add(session);
    }
        
    public final LinkedList<PendingState> pendingStates = new LinkedList<>();


    /**
     * Connection for the service's own binding made in onCreate. serviceBinder is non-null only
     * between connect and disconnect, and onDestroy uses that to decide whether to unbind.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBinder = null;
        }
    };
    public IBinder serviceBinder;
    public Handler handler;
    /**
     * Starts CharonVpnService with a profile bundle. With no bundle, one is built from the current
     * profile's id and password, so profile must be set then. When called from the queue, _id is
     * replaced by the next queued profile's id if there is one, and otherwise the current id
     * stays. When not called from the queue, the retry flag is added instead.
     */
    public void startCharonService(Bundle bundle, boolean fromQueue) {
        Context context = getApplicationContext();
        Intent intent = new Intent(context, CharonVpnService.class);
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putLong("_id", this.profile.id);
            bundle.putString("password", this.profile.password);
        }
        if (fromQueue) {
            VpnProfile next = VpnProfileQueue.INSTANCE.nextProfile();
            if (next != null) {
                bundle.putLong("_id", next.id);
            }
        } else {
            bundle.putBoolean("retry", true);
        }
        intent.putExtras(bundle);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Created here on the thread running onCreate, so the tasks and messages posted by
        // updateErrorState run in order on that thread.
        this.handler = new ServiceHandler(this);
        // BIND_AUTO_CREATE keeps this service alive while the binding holds.
        bindService(new Intent(this, VpnStateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (serviceBinder != null) {
            unbindService(this.serviceConnection);
        }
    }

    /**
     * Holds the service weakly so that queued messages do not keep it alive. Every message,
     * whatever its what value, starts the next queued profile.
     */
    public static class ServiceHandler extends Handler {
        public WeakReference<VpnStateService> serviceRef;

        public ServiceHandler(VpnStateService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            VpnStateService service = serviceRef.get();
            // The service may have been destroyed and collected while the message was queued.
            if (service != null) {
                service.startCharonService(null, true);
            }
        }
    }
    
    /**
     * Applies an error change on the handler thread, and the task returns true when the new state
     * was stored. A change from one error to another is stored directly. A change from NO_ERROR
     * records the session unless closeBlocking is set. If the queue iterator is then missing or
     * used up, it closes the blocking tunnel and stores the error. Otherwise it sends message 1 to
     * retry with the next profile and leaves errorState at NO_ERROR, so the next failure takes
     * this path again. An unchanged state does nothing.
     */
    public void updateErrorState(final ErrorState errorState) {
        Callable<Boolean> task = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                VpnStateService virtualApplication = VpnStateService.this;
                if (virtualApplication.errorState != errorState) {
                    if (virtualApplication.errorState != ErrorState.NO_ERROR) {
                        virtualApplication.errorState = errorState;
                        return true;
                    }
                    if (!closeBlocking) {
                        recordSession(virtualApplication, virtualApplication.profile, false);
                    }
                    Iterator<VpnProfile> remaining = VpnProfileQueue.INSTANCE.profileIterator;
                    // No further profile to try: close the blocking tunnel.
                    if (remaining == null || !remaining.hasNext()) {
                        closeBlocking = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, CharonVpnService.class);
                        intent.setAction("com.bratevex.android.CharonVpnService.CLOSE_BLOCKING");
                        context.startService(intent);

                        virtualApplication.errorState = errorState;
                        return true;
                    }
                    handler.sendMessage(handler.obtainMessage(1));
                }
                return false;
            }
        };
        handler.post(new CallableTask(this, task));
    }

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR,
        AUTH_FAILED,
        PEER_AUTH_FAILED,
        LOOKUP_FAILED,
        UNREACHABLE,
        GENERIC_ERROR,
        PASSWORD_MISSING,
        CERTIFICATE_UNAVAILABLE
    }

    public class LocalBinder extends Binder {
    }

    public interface StateListener {
        void onStateChanged();
    }
}
