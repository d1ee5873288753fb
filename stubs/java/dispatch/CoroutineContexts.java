// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion as the decompiled AppUtils calls it: it hands back the
// stand-in UndispatchedCoroutine (jobs.ContextRestoringCoroutine) that the runner of the fragments accepts.
package dispatch;

import jobs.ContextRestoringCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    // The context-restoring coroutine found up the continuation's caller frames, told to restore oldValue; else null.
    public static ContextRestoringCoroutine<?> updateUndispatchedCompletion(Continuation<Object> continuation, CoroutineContext context, Object oldValue) {
        Object frame = continuation;
        while (frame instanceof CoroutineStackFrame) {
            if (frame instanceof ContextRestoringCoroutine) {
                ContextRestoringCoroutine<?> completion = (ContextRestoringCoroutine<?>) frame;
                completion.saveThreadState(context, oldValue);
                return completion;
            }
            frame = ((CoroutineStackFrame) frame).getCallerFrame();
        }
        return null;
    }
}
