// Stand-in for the Facebook SDK's CrashShieldHandler (not served), the same shield as o6.a_2 under the names the
// decompiled fragments call.
package safety;

public final class CrashShield {
    public static boolean isBlocked(Class<?> owner) {
        return o6.a_2.b(owner);
    }

    public static void handleThrowable(Throwable error, Class<?> owner) {
        o6.a_2.a(error, owner);
    }
}
