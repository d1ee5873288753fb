package serverui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import base.BaseFragment;
import com.bratevex.master.ui.servers.VpsFragment;

import core.AppComponent;
import core.BaseApplication;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltVpsFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by initContext and then kept. onAttach(Activity) checks it against each new activity.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public volatile AppComponent componentManager;

    // Takes the app's component once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ((BaseApplication) requireActivity().getApplication()).getComponent();
                }
            }
        }
        return this.componentManager;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while both the base context and the wrapper are absent. Once a wrapper
        // exists, it is returned even if super.getContext() is null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        Context context = this.contextWrapper;
        if (context != null) {
            // Unwrap to the underlying activity and make sure it is the one we are attached to
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context).getBaseContext()) { }
            if (context != activity) {
                sameActivity = false;
            }
        }
        // Fails when a wrapper from an earlier attach unwraps to a different activity. The first
        // attach has no wrapper and always passes.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach forms call inject(), and the injected flag keeps the second call from injecting
        // again.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater org;
        org = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment wrapper context instead of the
        // plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(org, this));
    }

    public void inject() {
        // The flag is set before injecting, so a reentrant call does nothing. The cast requires
        // this instance to be a VpsFragment.
        if (!this.injected) {
            this.injected = true;
            ((VpsFragmentInjector) this.generatedComponent()).inject((VpsFragment) this);
        }
    }


}
