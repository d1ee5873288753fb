// Stand-in for kotlinx.coroutines.sync's internal Empty state: a mutex state wrapping its locked/unlocked symbol.
package xd;

public final class b_2 {
    public final Object locked;

    public b_2(Object locked) {
        this.locked = locked;
    }
}
