/*
 * Gives typed access to the main screen's views: the vpn button with its static and connecting
 * views, the status and timer texts, the server row, the add-time and coin areas, the menu and pro
 * actions, the ad container, a title, a toolbar and a view named mask. bind looks up twenty-one
 * ids below a ScrollView root in declaration order and throws naming the first missing one.
 * inflate is only a front end to bind. The public constructor lets another class assemble the
 * binding from views it already has instead of going through bind.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.flashmax.proxy.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for {@code res/layout/content_main.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 * The constructor takes the views in the order ActivityHomeBindingInflater passes them.
 */
public final class ContentMainBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot as a ScrollView, which bind requires the root to be.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every field is final and filled once, so it refers to the view found at bind time, not to
     * any later replacement in the tree.
     */
    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final LinearLayout coinIntro;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final TextView addText;

    @NonNull
    public final ConstraintLayout addTimeLayout;

    @NonNull
    public final TextView vpnStatus;

    @NonNull
    public final ImageView isProAction;

    /**
     * Typed as plain View, so any view class may carry this id, and callers get only View methods
     * without a cast.
     */
    @NonNull
    public final View mask;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final ImageView proAction;

    @NonNull
    public final ShapeableImageView serverIcon;

    @NonNull
    public final ConstraintLayout navigationButton;

    @NonNull
    public final TextView serverName;

    @NonNull
    public final ImageView serverNext;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView timeInfo;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * vpnButtonConnecting and vpnButtonStatic are looked up from the root like every other view;
     * nothing here checks that they sit inside vpnButton.
     */
    @NonNull
    public final FrameLayout vpnButton;

    @NonNull
    public final LottieAnimationView vpnButtonConnecting;

    @NonNull
    public final ImageView vpnButtonStatic;

    /**
     * Public, unlike the constructors of the other bindings, and it checks nothing. The NonNull
     * annotations only guide lint, so a null passed here ends up in the field, and getRoot returns
     * whatever ScrollView the caller gave.
     */
    public ContentMainBinding(@NonNull ScrollView rootView,
            @NonNull FrameLayout adLayout,
            @NonNull LinearLayout coinIntro,
            @NonNull ImageView addIcon,
            @NonNull TextView addText,
            @NonNull ConstraintLayout addTimeLayout,
            @NonNull TextView vpnStatus,
            @NonNull ImageView isProAction,
            @NonNull View mask,
            @NonNull ImageView menuButton,
            @NonNull ImageView proAction,
            @NonNull ShapeableImageView serverIcon,
            @NonNull ConstraintLayout navigationButton,
            @NonNull TextView serverName,
            @NonNull ImageView serverNext,
            @NonNull TextView timerText,
            @NonNull TextView timeInfo,
            @NonNull TextView title,
            @NonNull ConstraintLayout toolbar,
            @NonNull FrameLayout vpnButton,
            @NonNull LottieAnimationView vpnButtonConnecting,
            @NonNull ImageView vpnButtonStatic) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.coinIntro = coinIntro;
        this.addIcon = addIcon;
        this.addText = addText;
        this.addTimeLayout = addTimeLayout;
        this.vpnStatus = vpnStatus;
        this.isProAction = isProAction;
        this.mask = mask;
        this.menuButton = menuButton;
        this.proAction = proAction;
        this.serverIcon = serverIcon;
        this.navigationButton = navigationButton;
        this.serverName = serverName;
        this.serverNext = serverNext;
        this.timerText = timerText;
        this.timeInfo = timeInfo;
        this.title = title;
        this.toolbar = toolbar;
        this.vpnButton = vpnButton;
        this.vpnButtonConnecting = vpnButtonConnecting;
        this.vpnButtonStatic = vpnButtonStatic;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params, because attachToRoot is false.
        // attachToParent then decides attaching through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in the order of the constructor's parameters. The first null ends the block,
        // so later ids are not searched at all.
        missingId: {
            id = R.id.adLayout;
            // findChildViewById searches only below the root, one child subtree after another, and
            // returns the first hit, so a duplicated id resolves to the earliest match. A root
            // that is not a ViewGroup makes every lookup null, and adLayout is reported.
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.coinIntro;
            LinearLayout coinIntro = ViewBindings.findChildViewById(rootView, id);
            if (coinIntro == null) {
                break missingId;
            }

            id = R.id.addIcon;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.addText;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.addTimeLayout;
            ConstraintLayout addTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (addTimeLayout == null) {
                break missingId;
            }

            id = R.id.vpnStatus;
            TextView vpnStatus = ViewBindings.findChildViewById(rootView, id);
            if (vpnStatus == null) {
                break missingId;
            }

            id = R.id.isProAction;
            ImageView isProAction = ViewBindings.findChildViewById(rootView, id);
            if (isProAction == null) {
                break missingId;
            }

            id = R.id.mask;
            // The generic result is cast to each local's declared type on assignment, so a view of
            // the wrong class under an id throws ClassCastException here instead of being reported
            // as missing. mask accepts any class.
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.proAction;
            ImageView proAction = ViewBindings.findChildViewById(rootView, id);
            if (proAction == null) {
                break missingId;
            }

            id = R.id.serverIcon;
            ShapeableImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
            if (serverIcon == null) {
                break missingId;
            }

            id = R.id.navigationButton;
            ConstraintLayout navigationButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationButton == null) {
                break missingId;
            }

            id = R.id.serverName;
            TextView serverName = ViewBindings.findChildViewById(rootView, id);
            if (serverName == null) {
                break missingId;
            }

            id = R.id.serverNext;
            ImageView serverNext = ViewBindings.findChildViewById(rootView, id);
            if (serverNext == null) {
                break missingId;
            }

            // Example: with timerText and vpnButtonStatic both absent, the block breaks here and
            // timerText is the name reported, not the later one.
            id = R.id.timerText;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.timeInfo;
            TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Here R.id.toolbar is a ConstraintLayout, while the subscribe layout has a
            // MaterialToolbar under the same id. Each binding's cast only has to match its own
            // layout.
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vpnButton;
            FrameLayout vpnButton = ViewBindings.findChildViewById(rootView, id);
            if (vpnButton == null) {
                break missingId;
            }

            id = R.id.vpnButtonConnecting;
            LottieAnimationView vpnButtonConnecting = ViewBindings.findChildViewById(rootView, id);
            if (vpnButtonConnecting == null) {
                break missingId;
            }

            id = R.id.vpnButtonStatic;
            ImageView vpnButtonStatic = ViewBindings.findChildViewById(rootView, id);
            if (vpnButtonStatic == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeed. The cast then requires a
            // ScrollView root and throws ClassCastException for any other root type.
            return new ContentMainBinding((ScrollView) rootView,
                    adLayout,
                    coinIntro,
                    addIcon,
                    addText,
                    addTimeLayout,
                    vpnStatus,
                    isProAction,
                    mask,
                    menuButton,
                    proAction,
                    serverIcon,
                    navigationButton,
                    serverName,
                    serverNext,
                    timerText,
                    timeInfo,
                    title,
                    toolbar,
                    vpnButton,
                    vpnButtonConnecting,
                    vpnButtonStatic);
        }
        // getResourceName turns the int id back into its package:type/entry name. id still holds
        // the value assigned just before the failing check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
