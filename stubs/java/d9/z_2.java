// Stand-in for kotlinx.coroutines' internal JobSupport helpers: A the COMPLETING_WAITING_CHILDREN symbol, h unboxes a state.
package d9;

public final class z_2 {
    public static final vd.s_2 A = new vd.s_2("COMPLETING_WAITING_CHILDREN");

    // No state is boxed by the stand-ins, so a state is its own value.
    public static Object h(Object state) {
        return state;
    }
}
