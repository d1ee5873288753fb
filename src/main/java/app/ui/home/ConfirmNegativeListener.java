package app.ui.home;

import android.content.DialogInterface;

import coroutine.ResumableContinuation;

public final class ConfirmNegativeListener implements DialogInterface.OnClickListener {
    public final ResumableContinuation<Boolean> continuation;

    public ConfirmNegativeListener(ResumableContinuation<? super Boolean> resumableContinuation) {
        this.continuation = (ResumableContinuation<Boolean>) resumableContinuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Resumes with false only while the continuation is still active. A click after completion
        // or cancellation is ignored.
        if (this.continuation.isActive()) {
            this.continuation.resume(Boolean.FALSE);
        }
    }
}
