/*
 * Binds the report screen's six named views, among them an ad container and a star row, to typed
 * fields under a LinearLayout root. The one-argument inflate uses the three-argument overload with
 * no parent, which inflates the layout and passes the root to bind. bind looks the views up in a
 * fixed order and stops at the first absent one. It then raises a NullPointerException naming that
 * view's resource id. A binding exists only when all six are found.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for {@code res/layout/activity_report.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView alias;

    @NonNull
    public final TextView country;

    @NonNull
    public final TextView ip;

    @NonNull
    public final LinearLayout starLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so each instance is built by bind with all six views present.
     */
    private ActivityReportBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adLayout,
            @NonNull TextView alias,
            @NonNull TextView country,
            @NonNull TextView ip,
            @NonNull LinearLayout starLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.alias = alias;
        this.country = country;
        this.ip = ip;
        this.starLayout = starLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no LayoutParams are derived for the root until a container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the root LinearLayout, which bind casts, rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.adLayout;
            // Only descendants of the root are searched; a null result means no child carries this
            // id.
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.alias;
            TextView alias = ViewBindings.findChildViewById(rootView, id);
            if (alias == null) {
                break missingId;
            }

            id = R.id.country;
            TextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            // Order matters for the message: with both ip and toolbar absent, ip is reported since
            // it is looked up earlier.
            id = R.id.ip;
            TextView ip = ViewBindings.findChildViewById(rootView, id);
            if (ip == null) {
                break missingId;
            }

            id = R.id.starLayout;
            // A LinearLayout distinct from the root, found by its own id; the root itself is never
            // matched by this search.
            LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
            if (starLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout and throws
            // ClassCastException otherwise.
            return new ActivityReportBinding((LinearLayout) rootView,
                    adLayout,
                    alias,
                    country,
                    ip,
                    starLayout,
                    toolbar);
        }
        // id holds the first id whose lookup returned null; if all six are missing, that is
        // adLayout's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
