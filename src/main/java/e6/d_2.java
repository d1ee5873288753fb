/*
 * A singleton task that does nothing when the check on ModelManager.class or on c6.a_2.class
 * returns true. Otherwise it sets c6.a_2.y and stores in c6.a_2.z what n_2.b returns for the
 * string FBSDKFeatureIntegritySample.
 */
package e6;

import com.facebook.appevents.ml.ModelManager;

import app.support.n_2;

import u5.t_2;

public final class d_2 implements Runnable {
    public static final d_2 x = new d_2();

    @Override
    public final void run() {
        if (!o6.a_2.b(ModelManager.class)) {
            try {
                if (!o6.a_2.b(c6.a_2.class)) {
                    try {
                        // The flag is set before the lookup, so it stays true even if n_2.b throws
                        // and z keeps its old value.
                        c6.a_2.y = true;
                        c6.a_2.z = n_2.b("FBSDKFeatureIntegritySample", t_2.b(), false);
                    } catch (Throwable e) {
                        o6.a_2.a(e, c6.a_2.class);
                    }
                }
            } catch (Throwable e) {
                o6.a_2.a(e, ModelManager.class);
            }
        }
    }
}
