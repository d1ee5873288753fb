package app.ui.home;

import androidx.lifecycle.m0_2;

import base.BaseActivity;

import binding.LayoutBinding;

import component.ComponentHolder;

import factories.ViewModelFactories;

public abstract class BaseHomeActivity<V extends LayoutBinding> extends BaseActivity<V> implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHomeActivity() {
        // Registers the one-time injection listener when the activity is constructed.
        n(new HomeContextListener(this));
    }

    @Override // ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and the lock ensure that racing threads
        // create only one component manager.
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
        // Wraps the superclass factory with the activity's view-model factories.
        return ViewModelFactories.forActivity(this, super.p());
    }
}
