/*
 * Binds the FAQ layout's list and toolbar to typed fields. The one-argument inflate calls the
 * three-argument one with no parent, which inflates the layout and hands the root to bind. bind
 * finds each view under the root, and the first one that is absent raises a NullPointerException
 * naming its resource id.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for {@code res/layout/activity_faq.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView faqList;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only path that builds this binding.
     */
    private ActivityFaqBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView faqList,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.faqList = faqList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // layout root's layout_ attributes are not applied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.faqList;
            // Searches only the root's descendants and returns null on no match.
            RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
            if (faqList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's top view is a
            // LinearLayout.
            return new ActivityFaqBinding((LinearLayout) rootView, faqList, toolbar);
        }
        // The name comes from the id that failed, for example the toolbar's if faqList was found
        // but toolbar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
