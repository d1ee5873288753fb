// Stand-in for OkHttp's Headers as Coil builds its empty set (that constructor is private in OkHttp):
// names and values alternate in one array.
package tags;

public final class TagSet {
    public final String[] namesAndValues;

    public TagSet(String[] namesAndValues, Object marker) {
        this.namesAndValues = namesAndValues;
    }
}
