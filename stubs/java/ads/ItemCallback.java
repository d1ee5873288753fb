// Stand-in for an unidentified library callback interface (not served) that the decompiled AppUtils implements.
package ads;

public interface ItemCallback {
    void closeQuietly(Object item);
}
