// Stand-in for the Facebook SDK's EventDeactivation feature callback (not served): CALLBACK is bound to that feature.
package features;

import com.facebook.internal.FeatureManager;

public final class EventDeactivationFeature {
    // The manager this feature enables is not served, so the callback does nothing.
    public static final FeatureManager.a_2 CALLBACK = enabled -> {
    };
}
