// Stand-in for an R8-outlined float helper: a(x, y, t, z) = (x - y) * t + z, the linear interpolation of the colour blend.
package n;

public final class c_2 {
    public static float a(float x, float y, float t, float z) {
        return (x - y) * t + z;
    }
}
