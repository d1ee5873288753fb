// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager (not served): b(name, appId, default) =
// getGateKeeperForKey.
package app.support;

public final class n_2 {
    // No gatekeepers are fetched here, so the default value answers.
    public static boolean b(String name, String appId, boolean defaultValue) {
        return defaultValue;
    }
}
