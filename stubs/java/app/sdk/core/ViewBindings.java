// Stand-in for kotlinx.coroutines' internal startCoroutineCancellable$default, under the name the decompiled
// AppUtils calls: starts the block with the receiver, dispatched through the completion's interceptor.
package app.sdk.core;

import functions.SuspendBlock2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function1;

public final class ViewBindings {
    private ViewBindings() {
    }

    // Bit 4 of mask defaults onCancellation to null; this stand-in has no cancellation hook to hand it to.
    public static void startCancellable(SuspendBlock2 block, Object receiver, Continuation<Object> completion, Function1 onCancellation, int mask) {
        ContinuationKt.startCoroutine(block, receiver, completion);
    }
}
