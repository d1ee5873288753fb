// Stand-in for kotlinx.coroutines' internal UndispatchedCoroutine: it records, per thread, the thread context its
// caller saved; clearThreadState() = clearThreadContext (true when the caller must still restore it).
package jobs;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public class ContextRestoringCoroutine<T> extends vd.p_2 {
    private final ThreadLocal<Object[]> threadStateToRecover = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public ContextRestoringCoroutine(CoroutineContext context, Continuation<Object> uCont) {
        super(context, uCont);
    }

    public void saveThreadState(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        threadStateToRecover.set(new Object[]{context, oldValue});
    }

    public boolean clearThreadState() {
        boolean restoredElsewhere = threadLocalIsSet && threadStateToRecover.get() == null;
        threadStateToRecover.remove();
        return !restoredElsewhere;
    }
}
