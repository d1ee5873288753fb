/*
 * Gives the splash layout's animation view and progress indicator as typed, non-null fields.
 * inflate builds the view tree and passes its root to bind. bind can also be called on a tree that
 * already exists. It throws a NullPointerException naming the first id it cannot find, so an
 * instance exists only when both views were found.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.flashmax.proxy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for {@code res/layout/activity_splash.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, whose return type narrows ViewBinding's View to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottie,
            @NonNull LinearProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even with a parent, which then only supplies layout params.
        // Attaching happens in addView below, so bind always gets the layout root. attachToParent
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator =
                    ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            return new ActivitySplashBinding((ConstraintLayout) rootView,
                    lottie,
                    progressIndicator);
        }
        // Reached only by break, with id left at the first failed lookup: if both views are
        // missing, lottie is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
