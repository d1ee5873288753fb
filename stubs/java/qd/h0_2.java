// Stand-in for kotlinx.coroutines' private DispatcherExecutor (an Executor backed by a dispatcher); the fragment only tests for it.
package qd;

import java.util.concurrent.Executor;

public abstract class h0_2 implements Executor {
}
