// Stand-in for an AdMob-internal callable type (AdMob is not served; identity unknown): a_3.b() gives its value.
package i7;

public final class a_2 {
    public interface a_3 {
        Object b();
    }
}
