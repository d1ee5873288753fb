/*
 * Binds the server list layout, whose root is itself the swipe-to-refresh container holding a
 * RecyclerView. bind looks up only the RecyclerView by id and uses the root for both rootView and
 * swipeRefresh, so the same object appears twice. inflate builds the tree and passes it to bind.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/fragment_vps.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class FragmentVpsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView servers;

    /**
     * Same instance as rootView and getRoot, so setting listeners through either reaches the one
     * view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentVpsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView servers,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.servers = servers;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_vps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVpsBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.servers;
            RecyclerView servers = ViewBindings.findChildViewById(rootView, id);
            if (servers == null) {
                break missingId;
            }

            // Taken from the root by cast rather than looked up, because findChildViewById
            // searches only below the root and never returns the root itself.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentVpsBinding((SwipeRefreshLayout) rootView, servers, swipeRefresh);
        }
        // Reached only when servers is missing, the sole id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
