// Stand-in for a Google measurement config value (GMS is not served).
package shared;

public final class Config {
    public final int mode;

    public Config(int mode) {
        this.mode = mode;
    }
}
