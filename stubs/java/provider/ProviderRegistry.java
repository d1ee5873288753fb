// Stand-in for a Google measurement flag registry (GMS is not served): its default entry.
package provider;

public final class ProviderRegistry {
    public static final ProviderEntry defaultEntry = new ProviderEntry();
}
