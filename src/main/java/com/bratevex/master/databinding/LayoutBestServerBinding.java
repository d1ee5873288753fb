/*
 * Binds a FrameLayout that includes one server row under the id bestServer. bind finds that
 * included view and hands it to ItemServerBinding.bind, so the row's views are reached through
 * bestServer. A missing bestServer throws a NullPointerException naming it, while a missing view
 * inside the row throws from ItemServerBinding.bind with that view's id. inflate follows the same
 * steps as the other bindings.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/layout_best_server.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class LayoutBestServerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ItemServerBinding bestServer;

    private LayoutBestServerBinding(@NonNull FrameLayout rootView,
            @NonNull ItemServerBinding bestServer) {
        this.rootView = rootView;
        this.bestServer = bestServer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBestServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBestServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_best_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBestServerBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bestServer;
            View bestServer = ViewBindings.findChildViewById(rootView, id);
            if (bestServer == null) {
                break missingId;
            }
            // The included view must be a ConstraintLayout holding all six row ids, because
            // ItemServerBinding.bind casts it and requires each one.
            ItemServerBinding binding_bestServer = ItemServerBinding.bind(bestServer);

            // The cast requires the layout's root to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new LayoutBestServerBinding((FrameLayout) rootView, binding_bestServer);
        }
        // id still holds the bestServer id here, the only look-up in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
