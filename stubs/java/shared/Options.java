// Stand-in for a Google measurement options value (GMS is not served).
package shared;

public final class Options {
    public final int flags;

    public Options(int flags) {
        this.flags = flags;
    }
}
