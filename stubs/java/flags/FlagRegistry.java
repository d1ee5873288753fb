// Stand-in for an unidentified GMS-measurement flag registry (not served): HOLDER is its shared holder.
package flags;

public final class FlagRegistry {
    public static final FlagHolder HOLDER = new FlagHolder();

    private FlagRegistry() {
    }
}
