// Stand-in for kotlinx.coroutines' internal ScopeCoroutine as the decompiled AppUtils creates it.
package dispatch;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public class ScopedCoroutine extends vd.p_2 {
    public ScopedCoroutine(CoroutineContext context, Continuation<Object> uCont) {
        super(context, uCont);
    }
}
