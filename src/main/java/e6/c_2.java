/*
 * A singleton task that does nothing when the check on ModelManager.class returns true. Otherwise
 * it locks on h6.d_2.class and submits h_2.z to the executor from t_2.e(). Any throwable goes to
 * o6.a_2.a together with the class whose block caught it.
 */
package e6;

import com.facebook.appevents.ml.ModelManager;

import u5.t_2;

import app.sdk.core.h_2;

public final class c_2 implements Runnable {
    public static final c_2 x = new c_2();

    @Override
    public final void run() {
        if (!o6.a_2.b(ModelManager.class)) {
            try {
                Class<h6.d_2> lockClass = h6.d_2.class;
                synchronized (lockClass) {
                    // The check runs again for the lock class while the lock is held, so the
                    // submit happens only if it also returns false there.
                    if (!o6.a_2.b(lockClass)) {
                        try {
                            t_2.e().execute(h_2.z);
                        } catch (Throwable e) {
                            o6.a_2.a(e, lockClass);
                        }
                    }
                }
            } catch (Throwable e) {
                o6.a_2.a(e, ModelManager.class);
            }
        }
    }
}
