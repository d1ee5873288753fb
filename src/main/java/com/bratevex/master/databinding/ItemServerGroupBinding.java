/*
 * Binds the group title row, whose root view is itself the TextView holding the title. bind does
 * no look-up: it casts the given view to TextView and stores it as both root and title. A root of
 * another type therefore throws ClassCastException rather than a missing-id NullPointerException.
 * ServersAdapter inflates one of these for each group row and writes the group name into title.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/item_server_group.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ItemServerGroupBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ItemServerGroupBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so parent only supplies layout params; when the argument
        // is true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_server_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerGroupBinding bind(@NonNull View rootView) {
        TextView title = (TextView) rootView;
        return new ItemServerGroupBinding((TextView) rootView, title);
    }
}
