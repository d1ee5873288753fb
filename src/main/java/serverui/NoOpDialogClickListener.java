/*
 * Shared dialog click listener whose onClick does nothing, so a button can be set without any
 * extra action. INSTANCE is the one shared object.
 */
package serverui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
