// Stand-in for kotlinx.coroutines' internal ExecutorCoroutineDispatcherImpl: a dispatcher that runs blocks on an executor.
package qd;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class q0_2 extends CoroutineDispatcher {
    private final Executor executor;

    public q0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
