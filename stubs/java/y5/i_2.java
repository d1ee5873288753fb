// Stand-in for the Facebook SDK's ViewIndexingTrigger (not served): a_2 = its OnShakeListener (a = onShake).
package y5;

public final class i_2 {
    public interface a_2 {
        void a();
    }
}
