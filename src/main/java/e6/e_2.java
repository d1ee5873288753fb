/*
 * A callback that, when given a File, writes it and the held b_2 into the held ModelManager.a_2
 * and then runs that object's h runnable if one is set.
 */
package e6;

import com.facebook.appevents.ml.ModelManager;

import d6.h_2;

import java.io.File;

public final class e_2 implements h_2.a_2 {
        public final ModelManager.a_2 x;
        public final b_2 y;

        public e_2(ModelManager.a_2 slave, b_2 config) {
            this.x = slave;
            this.y = config;
        }

        @Override
        public final void a(File file) {
            ModelManager.a_2 slave = this.x;
            b_2 config = this.y;
            // Both fields are written before h runs, so that runnable sees the new config and
            // file; when h is null the values are only stored.
            slave.g = config;
            slave.f = file;
            Runnable callback = slave.h;
            if (callback != null) {
                callback.run();
            }
        }
    }
