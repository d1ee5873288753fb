/*
 * Base for the home activity that supplies its dependency component and view-model factory. The
 * constructor registers a HomeContextListener, which, once a context is available, calls
 * generatedComponent() and injects the activity a single time, guarded by the shared injected
 * flag. The component is fetched lazily from the BaseApplication and cached, and the default
 * view-model factory is wrapped by ViewModelFactories.forActivity.
 */
package app.ui.home;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import core.AppComponent;

import core.BaseApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.ViewModelFactories;

public abstract class BaseHomeActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
    public volatile AppComponent componentManager;
    public final Object componentLock = new Object();
    /**
     * HomeContextListener sets this before injecting, so later context callbacks skip injection.
     */
    public boolean injected = false;

    public BaseHomeActivity() {
        addOnContextAvailableListener(new HomeContextListener(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and the lock ensure that racing threads
        // take the component only once.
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
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
