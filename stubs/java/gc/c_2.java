// Stand-in for ZXing's DataMatrix Encoder interface (not served), with the method the decompiled fragment overrides.
package gc;

public interface c_2 {
    void f(d_2 context);
}
