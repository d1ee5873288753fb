/*
 * Binds the about screen's layout to typed view fields. bind looks up each required child by id
 * under the root and builds the binding, and the three-argument inflate inflates the layout and
 * then calls bind. The lookup stops at the first absent id and ends in a NullPointerException
 * naming that id's resource. The one-argument inflate takes a different path and returns whatever
 * AboutViewBindingFactory produces.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratevex.master.ui.about.AboutViewBindingFactory;
import com.flashmax.proxy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for {@code res/layout/activity_about.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView version;

    /**
     * Public, so code holding the views already can build a binding without bind; only bind checks
     * that each view exists.
     */
    public ActivityAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull TextView name,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.toolbar = toolbar;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return AboutViewBindingFactory.INSTANCE.invoke(inflater);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; with true the inflater
        // would return the parent, and bind must receive the inflated root itself.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.icon;
            // findChildViewById searches the root's children and their subtrees, never the root
            // itself, and yields null when nothing matches.
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ActivityAboutBinding((ConstraintLayout) rootView,
                    icon,
                    name,
                    toolbar,
                    version);
        }
        // getResourceName gives the full package:type/entry form; if icon was absent, that is the
        // icon id's name, because icon is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
