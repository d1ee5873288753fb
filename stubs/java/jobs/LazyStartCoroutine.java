// Stand-in for kotlinx.coroutines' LazyStandaloneCoroutine: created inactive, it keeps its block for a later start.
package jobs;

import functions.SuspendBlock2;

import kotlin.coroutines.CoroutineContext;

public class LazyStartCoroutine extends BaseCoroutine {
    protected final SuspendBlock2 block;

    public LazyStartCoroutine(CoroutineContext parentContext, SuspendBlock2 block) {
        super(parentContext, false);
        this.block = block;
    }
}
