// Stand-in for the Facebook SDK's IntegrityManager (not served): y = enabled, z = isSampleEnabled.
package c6;

public final class a_2 {
    public static boolean y;
    public static boolean z;
}
