// Stand-in for an AdMob-internal callback interface (not served), with the method the decompiled fragment overrides.
package t8;

public interface a42 {
    void e(Object asyncResult);
}
