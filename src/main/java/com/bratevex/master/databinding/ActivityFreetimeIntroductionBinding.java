/*
 * Binds the free-time introduction layout, whose single named view is a button, to a typed field.
 * inflate without a parent delegates to the three-argument overload, which inflates the layout and
 * passes the root to bind. bind throws a NullPointerException naming the id if the button is
 * absent.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/activity_freetime_introduction.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityFreetimeIntroductionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button button;

    private ActivityFreetimeIntroductionBinding(@NonNull FrameLayout rootView,
            @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreetimeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are derived for the root until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreetimeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself, which is what bind needs; the optional
        // attach follows.
        View root = inflater.inflate(R.layout.activity_freetime_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreetimeIntroductionBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.button;
            // Only children of the root and their subtrees are searched, so the root's own id
            // never matches.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ActivityFreetimeIntroductionBinding((FrameLayout) rootView, button);
        }
        // With one lookup, this is always the button's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
