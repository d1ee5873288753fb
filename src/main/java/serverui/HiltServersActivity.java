package serverui;

import androidx.lifecycle.m0_2;

import base.BaseActivity;

public abstract class HiltServersActivity<V extends w1.a_2> extends BaseActivity<V> implements sc.b_2 {
    /**
     * volatile is needed so the double-checked creation in e() publishes a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public HiltServersActivity() {
        // Registered in the constructor so injection is triggered from the context callback.
        n(new ServersActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public m0_2.b_2 p() {
        // Wraps the default factory from super.p() rather than replacing it.
        return qc.a_2.a(this, super.p());
    }
}
