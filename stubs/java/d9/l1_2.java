// Stand-in for a GMS measurement flag supplier interface (not served), with the method the decompiled fragment overrides.
package d9;

public interface l1_2 {
    Object a_6();
}
