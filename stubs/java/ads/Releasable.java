// Stand-in for an unidentified library interface (not served): something that can be released.
package ads;

public interface Releasable {
    void release();
}
