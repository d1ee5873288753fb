// Stand-in for kotlinx.coroutines' internal ScopeCoroutine as the decompiled AppUtils creates it.
package dispatch;

import continuation.Resumable;

import kotlin.coroutines.CoroutineContext;

public class ScopedCoroutine extends vd.p_2 {
    public ScopedCoroutine(CoroutineContext context, Resumable uCont) {
        super(context, uCont);
    }
}
