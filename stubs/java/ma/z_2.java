// Stand-in for a GMS AIDL interface stub (not served): G wraps a binder, as asInterface does.
package ma;

import android.os.IBinder;

public final class z_2 {
    public final IBinder binder;

    private z_2(IBinder binder) {
        this.binder = binder;
    }

    public static z_2 G(IBinder binder) {
        return binder == null ? null : new z_2(binder);
    }
}
