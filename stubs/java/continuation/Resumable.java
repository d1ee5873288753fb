// Stand-in for kotlin.coroutines.Continuation as the decompiled AppUtils calls it: resume(result) = resumeWith.
package continuation;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
    default void resume(Object result) {
        resumeWith(result);
    }
}
