/*
 * Binds the home screen, whose root is a FullDrawerLayout containing two included layouts bound as
 * nested bindings. bind uses the root itself as the drawer, finds the main and navigation views by
 * id, and binds each through its own binding class. The three-argument inflate inflates the layout
 * and passes the root to bind, while the one-argument inflate returns
 * ActivityHomeBindingInflater's result instead. A missing included view raises a
 * NullPointerException naming its id.
 */
package com.bratevex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratevex.master.ui.home.ActivityHomeBindingInflater;
import com.bratevex.master.view.FullDrawerLayout;
import com.flashmax.proxy.R;

/**
 * View binding for {@code res/layout/activity_home.xml},
 * in the shape of a generated one: a field per view with an id, {@link #inflate} and {@link #bind}.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final FullDrawerLayout rootView;

    @NonNull
    public final FullDrawerLayout drawerLayout;

    @NonNull
    public final ContentMainBinding mainView;

    @NonNull
    public final NavViewBinding navView;

    /**
     * Public, so a binding can be built from parts already in hand; only bind checks that the
     * included views exist.
     */
    public ActivityHomeBinding(@NonNull FullDrawerLayout rootView,
            @NonNull FullDrawerLayout drawerLayout,
            @NonNull ContentMainBinding mainView,
            @NonNull NavViewBinding navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.mainView = mainView;
        this.navView = navView;
    }

    @Override
    @NonNull
    public FullDrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityHomeBindingInflater.INSTANCE.invoke(inflater);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the drawer root itself, which bind needs, while the parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // id is the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The drawer is the root view, not a child, so it needs no lookup and cannot be
            // missing; the cast throws if the root is another type.
            FullDrawerLayout drawerLayout = (FullDrawerLayout) rootView;

            id = R.id.mainView;
            // Found as a plain View because it is an included layout whose typed fields come from
            // its own binding.
            View mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind always gets a real view.
            ContentMainBinding binding_mainView = ContentMainBinding.bind(mainView);

            id = R.id.navView;
            View navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }
            // The nested binding is stored in place of the raw view, so callers reach its views
            // through navView.
            NavViewBinding binding_navView = NavViewBinding.bind(navView);

            return new ActivityHomeBinding((FullDrawerLayout) rootView,
                    drawerLayout,
                    binding_mainView,
                    binding_navView);
        }
        // Only mainView or navView can be named here, since the drawer is taken from the root
        // without a check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
