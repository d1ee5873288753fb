package serverui;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import core.AppComponent;

import core.BaseApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.ViewModelFactories;

public abstract class HiltServersActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
    /**
     * volatile is needed so the double-checked creation in generatedComponent() publishes a fully built manager to
     * other threads.
     */
    public volatile AppComponent componentManager;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public HiltServersActivity() {
        // Registered in the constructor so injection is triggered from the context callback.
        addOnContextAvailableListener(new ServersActivityContextListener(this));
    }

    // Takes the app's component once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ((BaseApplication) getApplication()).getComponent();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from super.getDefaultViewModelProviderFactory() rather than replacing it.
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
