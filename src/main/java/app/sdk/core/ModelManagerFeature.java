/*
 * Adapts one singleton to three callback interfaces: when given true, d passes
 * ModelLoadTask.INSTANCE to SdkUtils.runInBackground; collectComponents returns the registrar's
 * own component list; and parseJson hands the reader to JsonTransform.parseObject.
 */
package app.sdk.core;

import android.util.JsonReader;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.firebase.components.ComponentRegistrar;

import app.support.SdkUtils;

import components.RegistrarProcessor;

import jsonparse.JsonTransform;

import ml.ModelLoadTask;

import safety.CrashShield;

import java.io.IOException;
import java.util.List;

public final class ModelManagerFeature implements FeatureManager.a_2, RegistrarProcessor, JsonTransform.ObjectParser {
    public static final ModelManagerFeature INSTANCE = new ModelManagerFeature();
    public static final ModelManagerFeature SECONDARY_INSTANCE = new ModelManagerFeature();

    @Override
    public void d(boolean b) {
        if (b) {
            ModelManager manager = ModelManager.a;
            // Skipped while CrashShield reports ModelManager blocked, and a throwable from the
            // hand-off goes to handleThrowable rather than to the caller.
            if (!CrashShield.isBlocked(ModelManager.class)) {
                try {
                    SdkUtils.runInBackground(ModelLoadTask.INSTANCE);
                } catch (Throwable e) {
                    CrashShield.handleThrowable(e, ModelManager.class);
                }
            }
        }
    }

    @Override
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object parseJson(JsonReader jsonReader) throws IOException {
        // An IOException from reading is not caught here and reaches the caller, as the throws
        // clause allows.
        return JsonTransform.parseObject(jsonReader);
    }
}
