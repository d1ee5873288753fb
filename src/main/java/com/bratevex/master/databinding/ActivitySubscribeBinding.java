/*
 * Gives typed access to the subscription screen's toolbar, its three plan containers and their
 * titles. inflate builds the layout and passes the root to bind. bind looks up seven ids below
 * that root in a fixed order, stops at the first one that is missing and throws with its resource
 * name, so a binding is constructed only when every view exists.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for {@code res/layout/activity_subscribe.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor, so it keeps pointing at the view
     * found during bind even if the tree is changed later.
     */
    @NonNull
    public final FrameLayout monthSub;

    @NonNull
    public final TextView subMonthTitle;

    @NonNull
    public final TextView subTrialTitle2;

    @NonNull
    public final TextView subWeekTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final FrameLayout trialSub;

    @NonNull
    public final FrameLayout weekSub;

    /**
     * Private: bind is the only caller, and it calls only after every lookup has come back
     * non-null.
     */
    private ActivitySubscribeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout monthSub,
            @NonNull TextView subMonthTitle,
            @NonNull TextView subTrialTitle2,
            @NonNull TextView subWeekTitle,
            @NonNull MaterialToolbar toolbar,
            @NonNull FrameLayout trialSub,
            @NonNull FrameLayout weekSub) {
        this.rootView = rootView;
        this.monthSub = monthSub;
        this.subMonthTitle = subMonthTitle;
        this.subTrialTitle2 = subTrialTitle2;
        this.subWeekTitle = subWeekTitle;
        this.toolbar = toolbar;
        this.trialSub = trialSub;
        this.weekSub = weekSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params here. Attaching is left to addView,
        // so attachToParent decides it, and true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        // Breaking out of the labeled block is the only way to reach the error path, because the
        // block's last statement returns.
        missingId: {
            id = R.id.monthSub;
            FrameLayout monthSub = ViewBindings.findChildViewById(rootView, id);
            if (monthSub == null) {
                break missingId;
            }

            id = R.id.subMonthTitle;
            TextView subMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (subMonthTitle == null) {
                break missingId;
            }

            id = R.id.subTrialTitle2;
            TextView subTrialTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (subTrialTitle2 == null) {
                break missingId;
            }

            id = R.id.subWeekTitle;
            TextView subWeekTitle = ViewBindings.findChildViewById(rootView, id);
            if (subWeekTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // findChildViewById's generic result is cast on assignment, so a view of another class
            // under this id throws ClassCastException rather than being reported as missing.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.trialSub;
            FrameLayout trialSub = ViewBindings.findChildViewById(rootView, id);
            if (trialSub == null) {
                break missingId;
            }

            id = R.id.weekSub;
            FrameLayout weekSub = ViewBindings.findChildViewById(rootView, id);
            if (weekSub == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, the type getRoot returns. A root of another
            // type throws ClassCastException here, after all lookups have succeeded.
            return new ActivitySubscribeBinding((LinearLayout) rootView,
                    monthSub,
                    subMonthTitle,
                    subTrialTitle2,
                    subWeekTitle,
                    toolbar,
                    trialSub,
                    weekSub);
        }
        // getResourceName gives the id's full package:type/entry name, so the message names the
        // exact resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
