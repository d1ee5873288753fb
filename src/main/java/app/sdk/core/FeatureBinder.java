/*
 * Binds six FeatureManager.Feature values to callback objects each time b runs, passing every pair
 * to FeatureManager.a in a fixed order. PrivacyProtection gets the ModelManagerFeature singleton
 * and IapLogging the IapFeature singleton; a does nothing.
 */
package app.sdk.core;

import app.support.AppSettings;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;

import features.AamFeature;
import features.DataFilteringFeature;
import features.EventDeactivationFeature;

public final class FeatureBinder implements FetchedAppSettingsManager.a_2 {
    @Override
    public void a() {
    }

    @Override
    public void b(AppSettings settings) {
        FeatureManager manager = FeatureManager.a;
        FeatureManager.a(FeatureManager.Feature.AAM, AamFeature.CALLBACK);
        FeatureManager.a(FeatureManager.Feature.RestrictiveDataFiltering, DataFilteringFeature.CALLBACK);
        FeatureManager.a(FeatureManager.Feature.PrivacyProtection, ModelManagerFeature.INSTANCE);
        FeatureManager.a(FeatureManager.Feature.EventDeactivation, EventDeactivationFeature.CALLBACK);
        FeatureManager.a(FeatureManager.Feature.IapLogging, IapFeature.INSTANCE);
        FeatureManager.a(FeatureManager.Feature.CloudBridge, CloudBridgeFeature.INSTANCE);
    }
}
