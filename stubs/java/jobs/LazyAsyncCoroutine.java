// Stand-in for kotlinx.coroutines' LazyDeferredCoroutine: created inactive, it keeps its block for a later start.
package jobs;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

public class LazyAsyncCoroutine extends AsyncCoroutine {
    protected final Function2 block;

    public LazyAsyncCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.block = block;
    }
}
