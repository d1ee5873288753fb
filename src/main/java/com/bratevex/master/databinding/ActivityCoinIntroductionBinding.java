/*
 * Binds the coin introduction layout to typed fields for its button, header image and message
 * text. bind finds each child by id and builds the binding, and the three-argument inflate
 * inflates the layout and passes its root to bind. A missing view ends the lookups early and
 * raises a NullPointerException naming its resource id. The one-argument inflate returns the
 * result of CoinIntroductionViewBindingFactory instead.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratevex.master.ui.coin_introduction.CoinIntroductionViewBindingFactory;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/activity_coin_introduction.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityCoinIntroductionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView header;

    @NonNull
    public final TextView message;

    /**
     * Public constructor, so a binding can be assembled from existing views; only bind checks that
     * the views exist.
     */
    public ActivityCoinIntroductionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull ImageView header,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoinIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return CoinIntroductionViewBindingFactory.INSTANCE.invoke(inflater);
    }

    @NonNull
    public static ActivityCoinIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new root rather than the
        // parent, and the parent still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_coin_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoinIntroductionBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.button;
            // The lookup runs over descendants of rootView only; a view whose id is button but
            // which is the root itself would not be found.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ActivityCoinIntroductionBinding((ConstraintLayout) rootView,
                    button,
                    header,
                    message);
        }
        // Reached only by a break, with id still holding the first id found missing; if button and
        // message were both absent, button's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
