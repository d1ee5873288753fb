// Stand-in for kotlinx.coroutines' internal DispatchedCoroutine: the completion of a block started on another
// dispatcher. awaitResult() = getResult: suspended if the block is still running, else its result.
package jobs;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class SwitchingCoroutine extends vd.p_2 implements Continuation<Object> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object result;

    public SwitchingCoroutine(CoroutineContext context, Continuation<Object> uCont) {
        super(context, uCont);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            // The caller already suspended in awaitResult: resume it on its own dispatcher.
            IntrinsicsKt.intercepted(uCont).resumeWith(result);
        }
    }

    public Object awaitResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(result);
        return result;
    }
}
