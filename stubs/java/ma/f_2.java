// Stand-in for a GMS binder-to-interface function (not served), with the method the decompiled fragment overrides.
package ma;

import android.os.IBinder;

public interface f_2 {
    Object g(IBinder input);
}
