// Stand-in for the Facebook SDK's CloudBridge feature callback (not served): the callback bound to that feature.
package app.sdk.core;

import com.facebook.internal.FeatureManager;

public final class CloudBridgeFeature implements FeatureManager.a_2 {
    public static final CloudBridgeFeature INSTANCE = new CloudBridgeFeature();

    // The Conversions API bridge is not served, so there is nothing to enable.
    @Override
    public void d(boolean enabled) {
    }
}
