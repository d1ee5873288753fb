// Stand-in for kotlinx.coroutines' internal CompletedExceptionally: a completion state holding its cause a.
package qd;

public class u_2 {
    public final Throwable a;

    // Kotlin default-argument form: mask bit 2 leaves handled at its default (false); the stand-in keeps only the cause.
    public u_2(Throwable a, boolean handled, int mask) {
        this.a = a;
    }
}
