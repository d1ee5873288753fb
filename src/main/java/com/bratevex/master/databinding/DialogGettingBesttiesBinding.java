/*
 * Gives typed access to a dialog layout's message text and its ok button. inflate builds the
 * layout and hands the root to bind. bind finds both views below a LinearLayout root and throws
 * naming the first missing id.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/dialog_getting_bestties.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class DialogGettingBesttiesBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as LinearLayout, matching the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gettingBesttiesText;

    /**
     * A view under R.id.ok that is not a Button makes bind throw ClassCastException on assignment
     * rather than report it missing.
     */
    @NonNull
    public final Button ok;

    private DialogGettingBesttiesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView gettingBesttiesText,
            @NonNull Button ok) {
        this.rootView = rootView;
        this.gettingBesttiesText = gettingBesttiesText;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGettingBesttiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGettingBesttiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps bind working on the layout root. A given parent only lends
        // layout params, and attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.dialog_getting_bestties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGettingBesttiesBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.gettingBesttiesText;
            TextView gettingBesttiesText = ViewBindings.findChildViewById(rootView, id);
            if (gettingBesttiesText == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // The order above fixes the message: with neither view present, gettingBesttiesText is
            // named.
            return new DialogGettingBesttiesBinding((LinearLayout) rootView,
                    gettingBesttiesText,
                    ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
