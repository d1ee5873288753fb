/*
 * Click handler that passes the current best server from a StateFlow to the ServersAdapter's
 * onServerClick callback. Both the flow value and the callback are read at click time, so changes
 * made after the listener was attached take effect.
 */
package serverui;

import android.view.View;

import com.bratevex.master.ui.servers.VpsFragment;
import com.bratevex.master.ui.servers.adapter.ServersAdapter;
import com.bratevex.network.model.Server;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class BestServerClickListener implements View.OnClickListener {
    public final StateFlow bestServer;

    public final ServersAdapter adapter;

    public BestServerClickListener(StateFlow bestServer, ServersAdapter serversAdapter) {
        this.bestServer = bestServer;
        this.adapter = serversAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        StateFlow bestServer = this.bestServer;
        ServersAdapter adapter = this.adapter;
        // Reading a static field of VpsFragment initializes that class if it has not been loaded
        // yet.
        int marker = VpsFragment.classInitMarker;
        // Each check throws if its captured value is null, before the flow is read.
        Intrinsics.checkNotNullParameter(bestServer, "$bestServer");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // With no current server, or no onServerClick callback set, the click does nothing.
        Server value = (Server) bestServer.getValue();
        if (value != null) {
            Function1 onItemClick = adapter.onServerClick;
            if (onItemClick != null) {
                onItemClick.invoke(value);
            }
        }
    }
}
