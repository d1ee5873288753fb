/*
 * Binds the get-coin screen's eleven named views to typed fields under a ScrollView root. The
 * one-argument inflate inflates with no parent through the three-argument overload, which passes
 * the inflated root to bind. bind looks the views up in a fixed order, from addTimeButton to
 * watchAdLimitText, and stops at the first absent one. It then throws a NullPointerException
 * naming that view's resource id. Only a complete set produces a binding, so every public field is
 * non-null once built.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/activity_get_coin.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityGetCoinBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button addTimeButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView coinRate;

    @NonNull
    public final Button dailyGetButton;

    @NonNull
    public final TextView getCoinTimeInfo;

    @NonNull
    public final ImageView goPremium;

    @NonNull
    public final ImageView questionButton;

    @NonNull
    public final TextView totalCoin;

    @NonNull
    public final Button watchAdButton;

    @NonNull
    public final Button watchAdLimitButton;

    @NonNull
    public final TextView watchAdLimitText;

    /**
     * Private, so every instance comes out of bind with all eleven views present.
     */
    private ActivityGetCoinBinding(@NonNull ScrollView rootView,
            @NonNull Button addTimeButton,
            @NonNull ImageView closeButton,
            @NonNull TextView coinRate,
            @NonNull Button dailyGetButton,
            @NonNull TextView getCoinTimeInfo,
            @NonNull ImageView goPremium,
            @NonNull ImageView questionButton,
            @NonNull TextView totalCoin,
            @NonNull Button watchAdButton,
            @NonNull Button watchAdLimitButton,
            @NonNull TextView watchAdLimitText) {
        this.rootView = rootView;
        this.addTimeButton = addTimeButton;
        this.closeButton = closeButton;
        this.coinRate = coinRate;
        this.dailyGetButton = dailyGetButton;
        this.getCoinTimeInfo = getCoinTimeInfo;
        this.goPremium = goPremium;
        this.questionButton = questionButton;
        this.totalCoin = totalCoin;
        this.watchAdButton = watchAdButton;
        this.watchAdLimitButton = watchAdLimitButton;
        this.watchAdLimitText = watchAdLimitText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated ScrollView gets no LayoutParams until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the ScrollView rather than the parent, and
        // bind can cast it.
        View root = inflater.inflate(R.layout.activity_get_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetCoinBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.addTimeButton;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, returning null if no view has this id.
            Button addTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (addTimeButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.coinRate;
            TextView coinRate = ViewBindings.findChildViewById(rootView, id);
            if (coinRate == null) {
                break missingId;
            }

            // The lookup order decides which id is reported: if both coinRate and totalCoin are
            // absent, coinRate's name appears because it is checked first.
            id = R.id.dailyGetButton;
            Button dailyGetButton = ViewBindings.findChildViewById(rootView, id);
            if (dailyGetButton == null) {
                break missingId;
            }

            id = R.id.getCoinTimeInfo;
            TextView getCoinTimeInfo = ViewBindings.findChildViewById(rootView, id);
            if (getCoinTimeInfo == null) {
                break missingId;
            }

            id = R.id.goPremium;
            ImageView goPremium = ViewBindings.findChildViewById(rootView, id);
            if (goPremium == null) {
                break missingId;
            }

            id = R.id.questionButton;
            ImageView questionButton = ViewBindings.findChildViewById(rootView, id);
            if (questionButton == null) {
                break missingId;
            }

            id = R.id.totalCoin;
            TextView totalCoin = ViewBindings.findChildViewById(rootView, id);
            if (totalCoin == null) {
                break missingId;
            }

            // The two watch-ad buttons are separate ids; each must be present for bind to succeed.
            id = R.id.watchAdButton;
            Button watchAdButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdButton == null) {
                break missingId;
            }

            id = R.id.watchAdLimitButton;
            Button watchAdLimitButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdLimitButton == null) {
                break missingId;
            }

            id = R.id.watchAdLimitText;
            TextView watchAdLimitText = ViewBindings.findChildViewById(rootView, id);
            if (watchAdLimitText == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a ScrollView; any other type throws
            // ClassCastException.
            return new ActivityGetCoinBinding((ScrollView) rootView,
                    addTimeButton,
                    closeButton,
                    coinRate,
                    dailyGetButton,
                    getCoinTimeInfo,
                    goPremium,
                    questionButton,
                    totalCoin,
                    watchAdButton,
                    watchAdLimitButton,
                    watchAdLimitText);
        }
        // id still holds the last assigned value, which is the first missing view; if only
        // watchAdLimitText is absent, its name is reported after ten successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
