/*
 * Shared dialog click listener whose only effect is to read VpsFragment.classInitMarker, which
 * initializes VpsFragment if it is not loaded yet. It takes no other action, whatever button is
 * pressed.
 */
package serverui;

import android.content.DialogInterface;

import com.bratevex.master.ui.servers.VpsFragment;

public final class VpsDialogClickListener implements DialogInterface.OnClickListener {
    public static final VpsDialogClickListener INSTANCE = new VpsDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = VpsFragment.classInitMarker;
    }
}
