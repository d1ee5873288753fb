/*
 * Joins strings into colon-separated keys and serves a value through the ValueProvider contract;
 * instance, secondInstance, defaultOptions and defaultConfig are each built once when the class
 * loads.
 */
package app.cache.keys;

import com.google.android.gms.internal.measurement.d0_2;

import provider.ProviderEntry;
import provider.ProviderRegistry;
import provider.ValueProvider;

import registry.Registrable;

import shared.Config;
import shared.Options;

import values.ValueHolder;

public class CacheKeys implements Registrable, ValueProvider {
    public static final CacheKeys instance = new CacheKeys();
    public static final Options defaultOptions = new Options(0);
    public static final Config defaultConfig = new Config(2);
    public static final CacheKeys secondInstance = new CacheKeys();

    /**
     * The builder is sized to the exact result length, so buildKey("user", "7") gives "user:7" in
     * a 6-char buffer; a null second prints as "null", while a null first throws
     * NullPointerException.
     */
    public static String buildKey(String first, String second) {
        return new StringBuilder(first.length() + 1 + String.valueOf(second).length()).append(first).append(":").append(second).toString();
    }

    public static String buildTripleKey(String first, String second, String third) {
        // The extra 2 covers both colons; only first must be non-null, the other two print as
        // "null".
        StringBuilder builder = new StringBuilder(String.valueOf(third).length() + String.valueOf(second).length() + first.length() + 2);
        builder.append(first);
        builder.append(":");
        builder.append(second);
        builder.append(":");
        builder.append(third);
        return builder.toString();
    }

    @Override // ValueProvider
    public Object provideValue() {
        ProviderEntry entry = ProviderRegistry.defaultEntry;
        // Whatever a() returns is cast to ValueHolder, so any other type fails with
        // ClassCastException.
        return ((ValueHolder) d0_2.y.x.a()).get();
    }
}
