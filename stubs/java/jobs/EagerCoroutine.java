// Stand-in for kotlinx.coroutines' StandaloneCoroutine, the job launch starts at once.
package jobs;

import kotlin.coroutines.CoroutineContext;

public class EagerCoroutine extends BaseCoroutine {
    public EagerCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
