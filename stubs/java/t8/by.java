// Stand-in for AdMob's JavaScript session wrapper (not served): x the engine it wraps, y the (name, handler) entries registered through it.
package t8;

import java.util.AbstractMap;
import java.util.HashSet;

public abstract class by implements ay {
    public ay x;
    public final HashSet<AbstractMap.SimpleEntry> y = new HashSet<>();
}
