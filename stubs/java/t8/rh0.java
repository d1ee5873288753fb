// Stand-in for an R8-merged AdMob-internal lambda class (not served), built by the decompiled fragment with its lambda number.
package t8;

public final class rh0 {
    public final int id;

    public rh0(int id) {
        this.id = id;
    }
}
