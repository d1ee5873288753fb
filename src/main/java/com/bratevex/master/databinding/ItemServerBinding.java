/*
 * Holds typed references to the six views with ids in a server row, so callers reach them without
 * repeated look-ups. Both inflate overloads create the row and pass it to bind. bind looks up each
 * child by id in a fixed order and builds the instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first absent id. ServersAdapter inflates one of these
 * for each server row, and LayoutBestServerBinding calls bind on an included row.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for {@code res/layout/item_server.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ItemServerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View content;

    @NonNull
    public final TextView latencyText;

    @NonNull
    public final ImageView selected;

    @NonNull
    public final ShapeableImageView serverIcon;

    @NonNull
    public final TextView serverName;

    @NonNull
    public final TextView usageText;

    private ItemServerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View content,
            @NonNull TextView latencyText,
            @NonNull ImageView selected,
            @NonNull ShapeableImageView serverIcon,
            @NonNull TextView serverName,
            @NonNull TextView usageText) {
        this.rootView = rootView;
        this.content = content;
        this.latencyText = latencyText;
        this.selected = selected;
        this.serverIcon = serverIcon;
        this.serverName = serverName;
        this.usageText = usageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes from the XML, since
        // there is no parent type to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to build the root's layout params;
        // the view is added below only when asked. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.content;
            // findChildViewById is generic, so the local's declared type is checked only at this
            // assignment; a view of another type under this id throws ClassCastException here.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.latencyText;
            TextView latencyText = ViewBindings.findChildViewById(rootView, id);
            if (latencyText == null) {
                break missingId;
            }

            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.serverIcon;
            ShapeableImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
            if (serverIcon == null) {
                break missingId;
            }

            id = R.id.serverName;
            TextView serverName = ViewBindings.findChildViewById(rootView, id);
            if (serverName == null) {
                break missingId;
            }

            id = R.id.usageText;
            TextView usageText = ViewBindings.findChildViewById(rootView, id);
            if (usageText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, and getRoot returns
            // this same view.
            return new ItemServerBinding((ConstraintLayout) rootView,
                    content,
                    latencyText,
                    selected,
                    serverIcon,
                    serverName,
                    usageText);
        }
        // This is reached only through a break. getResourceName gives the package:type/name form
        // of the id, for example one ending in id/serverName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
