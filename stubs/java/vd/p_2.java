// Stand-in for kotlinx.coroutines' internal ScopeCoroutine, under the obfuscated name the decompiled fragments use:
// a coroutine that completes with the value handed to g0 (makeCompletingOnce).
package vd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class p_2 {
    public final CoroutineContext context;
    public final Continuation<Object> uCont;
    private Object state;

    protected p_2(CoroutineContext context, Continuation<Object> uCont) {
        this.context = context;
        this.uCont = uCont;
    }

    public Object g0(Object proposedUpdate) {
        state = proposedUpdate;
        return proposedUpdate;
    }
}
