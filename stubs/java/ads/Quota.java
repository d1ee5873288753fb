// Stand-in for an unidentified library class (not served) that the decompiled AppUtils builds with a count.
package ads;

public final class Quota {
    public final int count;

    public Quota(int count) {
        this.count = count;
    }
}
