// Stand-in for the GMS measurement holder of the flag registry instance b (not served).
package d9;

public final class n1_2 {
    public static final m1_2 b = new m1_2();
}
