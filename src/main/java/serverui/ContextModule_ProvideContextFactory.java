package serverui;

import android.content.Context;

import java.util.Objects;

public final class ContextModule_ProvideContextFactory implements uc.a_2 {

    public static Context provideContext(rc.a_2 module) {
        Context context = module.a;
        // A null context fails here with NullPointerException instead of reaching the provider's
        // callers.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
