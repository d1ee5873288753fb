// Stand-in for kotlinx.coroutines' AbstractCoroutine (StandaloneCoroutine as launch declares it): a job that is the
// completion of its own block; startWith(start, receiver, block) = AbstractCoroutine.start.
package jobs;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class BaseCoroutine implements JobHandle, Continuation<Object> {
    protected final CoroutineContext parentContext;
    protected final boolean active;
    private volatile Object state;

    protected BaseCoroutine(CoroutineContext parentContext, boolean active) {
        this.parentContext = parentContext;
        this.active = active;
    }

    @Override
    public CoroutineContext getContext() {
        return parentContext;
    }

    @Override
    public void resumeWith(Object result) {
        state = result;
    }

    public void startWith(CoroutineStart start, Object receiver, Function2 block) {
        start.invoke(block, receiver, this);
    }
}
