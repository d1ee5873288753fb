/*
 * Binds the privacy screen's agree button and web view to typed fields under a LinearLayout root.
 * The one-argument inflate delegates to the three-argument one with no parent, which inflates the
 * layout and passes the root to bind. bind finds both views, and the first one absent raises a
 * NullPointerException naming its resource id.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/activity_privacy.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button agree;

    @NonNull
    public final WebView webContent;

    /**
     * Private, so instances come only from bind with both views present.
     */
    private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
            @NonNull Button agree,
            @NonNull WebView webContent) {
        this.rootView = rootView;
        this.agree = agree;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have nothing to build LayoutParams from
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated LinearLayout rather than the parent, because attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.agree;
            // The search covers the root's descendants only and returns null when the id is
            // absent.
            Button agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.webContent;
            // Checked after agree, so if both are missing the agree id is the one reported.
            WebView webContent = ViewBindings.findChildViewById(rootView, id);
            if (webContent == null) {
                break missingId;
            }

            // The top view must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityPrivacyBinding((LinearLayout) rootView, agree, webContent);
        }
        // The message carries the full resource name of the id left in id when the lookup broke
        // out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
