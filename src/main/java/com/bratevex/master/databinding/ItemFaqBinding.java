/*
 * Binds one question-and-answer item layout: a clickable area, the question and answer texts and
 * an image view named receive, all under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind finds the four ids in order and throws naming the first one missing.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/item_faq.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView answer;

    /**
     * clickView is a separate ConstraintLayout from the root; bind does not check whether question
     * or receive sit inside it.
     */
    @NonNull
    public final ConstraintLayout clickView;

    @NonNull
    public final TextView question;

    @NonNull
    public final ImageView receive;

    /**
     * Private; bind calls it only after all four lookups return non-null views.
     */
    private ItemFaqBinding(@NonNull LinearLayout rootView,
            @NonNull TextView answer,
            @NonNull ConstraintLayout clickView,
            @NonNull TextView question,
            @NonNull ImageView receive) {
        this.rootView = rootView;
        this.answer = answer;
        this.clickView = clickView;
        this.question = question;
        this.receive = receive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a given parent gives the item that parent's layout params
        // without adding it. The item is added only when attachToParent is true, and the parent
        // must then not be null.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.answer;
            // Each lookup searches the subtrees below the root and keeps the first match, so a
            // duplicated id resolves to the earliest child subtree.
            TextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            id = R.id.clickView;
            ConstraintLayout clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.receive;
            ImageView receive = ViewBindings.findChildViewById(rootView, id);
            if (receive == null) {
                break missingId;
            }

            // Reached after all four lookups succeed. The cast demands a LinearLayout root, the
            // type getRoot returns.
            return new ItemFaqBinding((LinearLayout) rootView,
                    answer,
                    clickView,
                    question,
                    receive);
        }
        // Example: with answer present but clickView and receive missing, id is R.id.clickView
        // here, and that name is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
