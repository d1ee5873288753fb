// Stand-in for kotlinx.coroutines' private DispatcherExecutor (an Executor backed by a dispatcher); the fragment tests for it and reuses its dispatcher.
package qd;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class h0_2 implements Executor {
    public CoroutineDispatcher dispatcher;
}
