// Stand-in for the Facebook SDK's FeatureManager (not served), with the members the decompiled fragments call:
// a(feature, callback) = checkFeature, a_2 = its Callback (d = onCompleted), Feature = the features they check.
package com.facebook.internal;

public final class FeatureManager {
    public static final FeatureManager a = new FeatureManager();

    // No gatekeepers are fetched here, so every feature is reported as off.
    public static void a(Feature feature, a_2 callback) {
        callback.d(false);
    }

    public interface a_2 {
        void d(boolean enabled);
    }

    public enum Feature {
        AAM,
        RestrictiveDataFiltering,
        PrivacyProtection,
        EventDeactivation,
        IapLogging,
        CloudBridge
    }
}
