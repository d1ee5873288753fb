package app.ui.home;

import android.content.DialogInterface;

import coroutine.ResumableContinuation;

public final class ConfirmPositiveListener implements DialogInterface.OnClickListener {
    public final ResumableContinuation<Boolean> continuation;

    public ConfirmPositiveListener(ResumableContinuation<? super Boolean> resumableContinuation) {
        this.continuation = (ResumableContinuation<Boolean>) resumableContinuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Resumes with true only while the continuation is still active. A click after completion
        // or cancellation is ignored.
        if (this.continuation.isActive()) {
            this.continuation.resume(Boolean.TRUE);
        }
    }
}
