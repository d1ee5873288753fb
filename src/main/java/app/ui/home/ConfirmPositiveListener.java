/*
 * Dialog button handler that completes a waiting coroutine with true; it is the counterpart of the
 * negative listener.
 */
package app.ui.home;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;

public final class ConfirmPositiveListener implements DialogInterface.OnClickListener {
    public final CancellableContinuation<? super Boolean> continuation;

    public ConfirmPositiveListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The isActive check ignores clicks once the continuation has been cancelled or already
        // resumed.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Boolean.TRUE);
        }
    }
}
