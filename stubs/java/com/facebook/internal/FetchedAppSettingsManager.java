// Stand-in for the Facebook SDK's FetchedAppSettingsManager (not served): a_2 = its FetchedAppSettingsCallback
// (a = onError, b = onSuccess), as the decompiled fragments override it.
package com.facebook.internal;

import app.support.AppSettings;

public final class FetchedAppSettingsManager {
    public interface a_2 {
        void a();

        void b(AppSettings settings);
    }
}
