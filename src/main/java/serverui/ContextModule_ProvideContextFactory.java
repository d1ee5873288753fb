/*
 * Dagger factory that supplies the application Context taken from the AppComponent. get and the
 * static provideContext follow one path, so a null application fails the same way either way.
 */
package serverui;

import android.content.Context;

import core.AppComponent;

import dagger.internal.Factory;

import java.util.Objects;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
    public final AppComponent module;

    public ContextModule_ProvideContextFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static Context provideContext(AppComponent module) {
        Context context = module.getApplication();
        // A null application throws NullPointerException here instead of being injected.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
