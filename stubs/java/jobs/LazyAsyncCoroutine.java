// Stand-in for kotlinx.coroutines' LazyDeferredCoroutine: created inactive, it keeps its block for a later start.
package jobs;

import functions.SuspendBlock2;

import kotlin.coroutines.CoroutineContext;

public class LazyAsyncCoroutine extends AsyncCoroutine {
    protected final SuspendBlock2 block;

    public LazyAsyncCoroutine(CoroutineContext parentContext, SuspendBlock2 block) {
        super(parentContext, false);
        this.block = block;
    }
}
