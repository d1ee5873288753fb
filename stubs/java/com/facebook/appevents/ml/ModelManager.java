// Stand-in for the Facebook SDK's ModelManager (not served): a = its instance, a_2 = its TaskHandler with the
// fields the decompiled fragments set (f rule file, g model, h post-execute callback).
package com.facebook.appevents.ml;

import java.io.File;

public final class ModelManager {
    public static final ModelManager a = new ModelManager();

    public static final class a_2 {
        public File f;
        public e6.b_2 g;
        public Runnable h;
    }
}
