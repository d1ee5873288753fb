// Stand-in for kotlinx.coroutines' LazyStandaloneCoroutine: created inactive, it keeps its block for a later start.
package jobs;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

public class LazyStartCoroutine extends BaseCoroutine {
    protected final Function2 block;

    public LazyStartCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.block = block;
    }
}
