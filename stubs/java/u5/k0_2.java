// Stand-in for the Facebook SDK's UserSettingsManager (not served): a = its instance, d() =
// initializeIfNotInitialized, g = the codeless-setup setting (a() its value).
package u5;

public final class k0_2 {
    public static final k0_2 a = new k0_2();
    public static final UserSetting g = new UserSetting(false);

    // Settings are kept in memory only, so there is nothing to load.
    public void d() {
    }

    public static final class UserSetting {
        private final boolean value;

        public UserSetting(boolean value) {
            this.value = value;
        }

        public boolean a() {
            return value;
        }
    }
}
