package serverui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import com.bratevex.master.ui.servers.VpsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltVpsFragment<V extends w1.a_2> extends BaseFragment<V> implements sc.b_2 {
    /**
     * Created lazily by initContext and then kept. F() checks it against each new activity.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.m(), this);
        }
    }

    @Override
    public Context m() {
        // Returns null only while both the base context and the wrapper are absent. Once a wrapper
        // exists, it is returned even if super.m() is null.
        if (super.m() == null && this.contextWrapper == null) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public void F(Activity activity) {
        boolean sameActivity = true;
        a0_2 = true;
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
        gd.j_2.w(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void G(Context context) {
        // Both F and G call inject(), and the injected flag keeps the second call from injecting
        // again.
        super.G(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater M(Bundle savedInstanceState) {
        final LayoutInflater org;
        org = super.M(savedInstanceState);
        // Views inflated through this inflater see the fragment wrapper context instead of the
        // plain one.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(org, this));
    }

    public void inject() {
        // The flag is set before injecting, so a reentrant call does nothing. The cast requires
        // this instance to be a VpsFragment.
        if (!this.injected) {
            this.injected = true;
            ((VpsFragmentInjector) this.e()).inject((VpsFragment) this);
        }
    }


}
