// Stand-in for kotlinx.coroutines' internal handleUncaughtCoroutineException: hands the exception to the current thread's uncaught-exception handler.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class b_2 {
    public static void a(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
