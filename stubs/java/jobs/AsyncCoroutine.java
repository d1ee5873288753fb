// Stand-in for kotlinx.coroutines' DeferredCoroutine, the job async returns.
package jobs;

import kotlin.coroutines.CoroutineContext;

public class AsyncCoroutine extends BaseCoroutine implements AsyncJob {
    public AsyncCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
