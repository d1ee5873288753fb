// Stand-in for a Google measurement flag registry entry (GMS is not served).
package provider;

public final class ProviderEntry {
}
