// Stand-in for the R8 class-init marker ($r8$clinit) of kotlin.coroutines.ContinuationInterceptor that the
// decompiled AppUtils reads before taking ContinuationInterceptor.Key.
package continuation;

public final class Interceptor {
    public static final int MARKER = 0;

    private Interceptor() {
    }
}
