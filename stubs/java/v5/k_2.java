// Stand-in for a GMS measurement name-map helper (not served): s maps a name found in one list to the entry at the same index of the other.
package v5;

public final class k_2 {
    public static String s(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
