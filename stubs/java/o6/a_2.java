// Stand-in for the Facebook SDK's crash shield (CrashShieldHandler), under the obfuscated name the decompiled
// fragments call: b(owner) tells whether the owner has crashed before, a(error, owner) marks it.
package o6;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class a_2 {
    private static final Set<Object> crashed = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static boolean b(Object owner) {
        return crashed.contains(owner);
    }

    public static void a(Throwable error, Object owner) {
        crashed.add(owner);
    }
}
