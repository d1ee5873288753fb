package serverui;

import android.view.View;

import com.bratevex.master.ui.servers.VpsFragment;
import com.bratevex.master.ui.servers.adapter.ServersAdapter;
import com.bratevex.network.model.Server;

public final class BestServerClickListener implements View.OnClickListener {
    public final td.e_2 bestServer;

    public final ServersAdapter adapter;

    public BestServerClickListener(td.e_2 bestServer, ServersAdapter serversAdapter) {
        this.bestServer = bestServer;
        this.adapter = serversAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        td.e_2 bestServer = this.bestServer;
        ServersAdapter adapter = this.adapter;
        int marker = VpsFragment.classInitMarker;
        // The checks name the captured values, and a null one throws before any server is read.
        gd.f_2.f(bestServer, "$bestServer");
        gd.f_2.f(adapter, "$adapter");
        // With no current server, or no onItemClick callback set, the click does nothing.
        Server value = (Server) bestServer.getValue();
        if (value != null) {
            fd.l_2 onItemClick = adapter.onItemClick;
            if (onItemClick != null) {
                onItemClick.k(value);
            }
        }
    }
}
