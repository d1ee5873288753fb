// Stand-in for kotlinx.coroutines' internal DispatchedContinuation: delegate = continuation,
// threadState = countOrElement.
package dispatch;

import continuation.Resumable;

public abstract class DispatchingResumable implements Resumable {
    public final Resumable delegate;
    public final Object threadState;

    protected DispatchingResumable(Resumable delegate, Object threadState) {
        this.delegate = delegate;
        this.threadState = threadState;
    }
}
