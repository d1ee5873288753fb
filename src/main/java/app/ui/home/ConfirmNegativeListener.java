/*
 * Dialog button handler that resumes a suspended confirmation with false.
 */
package app.ui.home;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;

public final class ConfirmNegativeListener implements DialogInterface.OnClickListener {
    public final CancellableContinuation<? super Boolean> continuation;

    public ConfirmNegativeListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Skipped when the continuation is no longer active, so a click after cancellation, or a
        // second click, does not resume it again.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Boolean.FALSE);
        }
    }
}
