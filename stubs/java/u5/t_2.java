// Stand-in for the Facebook SDK's FacebookSdk holder, under the obfuscated name the decompiled fragments call:
// a() the application context, b() the app id, e() the executor.
package u5;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class t_2 {
    public static final t_2 a = new t_2();
    public static volatile Context context;
    public static volatile String appId = "";
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static Context a() {
        return context;
    }

    public static String b() {
        return appId;
    }

    public static Executor e() {
        return executor;
    }
}
