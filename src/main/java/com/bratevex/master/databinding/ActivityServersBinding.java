/*
 * Binds the servers screen's indicator, toolbar and pager to typed fields under a LinearLayout
 * root. The one-argument inflate calls the three-argument one with no parent, which inflates the
 * layout and passes the root to bind. bind finds the three views in order, and the first one
 * absent raises a NullPointerException naming its resource id.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.flashmax.proxy.R;
import com.google.android.material.appbar.MaterialToolbar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for {@code res/layout/activity_servers.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityServersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 vpsContainer;

    /**
     * Private, so instances come only from bind after all three views are found.
     */
    private ActivityServersBinding(@NonNull LinearLayout rootView,
            @NonNull MagicIndicator indicator,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 vpsContainer) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.vpsContainer = vpsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServersBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no LayoutParams, and its layout_ attributes
        // wait until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag returns the root itself, which bind needs; the optional attach happens
        // afterwards.
        View root = inflater.inflate(R.layout.activity_servers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServersBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.indicator;
            // The indicator is a MagicIndicator from a library view, found like any other child;
            // the search skips the root and returns null on no match.
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vpsContainer;
            // Looked up last, so it is reported only when indicator and toolbar were both found.
            ViewPager2 vpsContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpsContainer == null) {
                break missingId;
            }

            // The cast needs a LinearLayout as the layout's top view and throws ClassCastException
            // otherwise.
            return new ActivityServersBinding((LinearLayout) rootView,
                    indicator,
                    toolbar,
                    vpsContainer);
        }
        // Reached only by a break; the name resolved is that of the id left in id, for example the
        // toolbar's when the indicator lookup succeeded and the toolbar lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
