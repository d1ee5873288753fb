/*
 * Binds the drawer panel layout: four MaterialButtons, three ImageViews and one TextView under a
 * ConstraintLayout root. bind looks each up by id in the order of the fields and stops at the
 * first absent one, throwing a NullPointerException with its resource name. Only when all eight
 * are found is an instance built. Unlike the other bindings here, the constructor is public, so an
 * instance can also be assembled from views obtained some other way.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for {@code res/layout/nav_view.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class NavViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton about;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView drawerButton;

    @NonNull
    public final MaterialButton feedback;

    @NonNull
    public final ImageView goPremium;

    @NonNull
    public final MaterialButton privacy;

    @NonNull
    public final MaterialButton terms;

    @NonNull
    public final TextView title;

    public NavViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton about,
            @NonNull ImageView avatar,
            @NonNull ImageView drawerButton,
            @NonNull MaterialButton feedback,
            @NonNull ImageView goPremium,
            @NonNull MaterialButton privacy,
            @NonNull MaterialButton terms,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.about = about;
        this.avatar = avatar;
        this.drawerButton = drawerButton;
        this.feedback = feedback;
        this.goPremium = goPremium;
        this.privacy = privacy;
        this.terms = terms;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The view is added below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.nav_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavViewBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed look-up breaks out of this block with id left at that view, skipping the
        // constructor. For example, with about and avatar present but drawerButton absent, the
        // message names drawerButton's id.
        missingId: {
            id = R.id.about;
            // findChildViewById is generic, so a view of another type under this id throws
            // ClassCastException at this assignment rather than a NullPointerException.
            MaterialButton about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.drawerButton;
            ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
            if (drawerButton == null) {
                break missingId;
            }

            id = R.id.feedback;
            MaterialButton feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.goPremium;
            ImageView goPremium = ViewBindings.findChildViewById(rootView, id);
            if (goPremium == null) {
                break missingId;
            }

            id = R.id.privacy;
            MaterialButton privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.terms;
            MaterialButton terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, which getRoot then
            // returns.
            return new NavViewBinding((ConstraintLayout) rootView,
                    about,
                    avatar,
                    drawerButton,
                    feedback,
                    goPremium,
                    privacy,
                    terms,
                    title);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
