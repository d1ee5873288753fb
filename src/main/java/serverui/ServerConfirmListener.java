/*
 * Dialog click listener that passes the captured server to VpsFragment.finishWithServer for the
 * captured fragment. The which argument is ignored, so any button it is set on runs the same
 * action.
 */
package serverui;

import android.content.DialogInterface;

import com.bratevex.master.ui.servers.VpsFragment;
import com.bratevex.network.model.Server;

public final class ServerConfirmListener implements DialogInterface.OnClickListener {
    public final VpsFragment fragment;

    public final Server server;

    public ServerConfirmListener(VpsFragment fragment, Server server) {
        this.fragment = fragment;
        this.server = server;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        VpsFragment vpsFragment = this.fragment;
        Server server = this.server;
        // Both captured values are checked non-null before the static call, and either one being
        // null throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vpsFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(server, "$it");
        VpsFragment.finishWithServer(vpsFragment, server);
    }
}
