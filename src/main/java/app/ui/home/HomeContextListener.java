/*
 * Performs member injection of the home activity the first time a context becomes available, using
 * the component returned by generatedComponent().
 */
package app.ui.home;

import android.content.Context;

import com.bratevex.master.ui.home.HomeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class HomeContextListener implements OnContextAvailableListener {
    public final BaseHomeActivity activity;

    @Override // OnContextAvailableListener
    public void onContextAvailable(Context context) {
        BaseHomeActivity baseHomeActivity = this.activity;
        if (baseHomeActivity.injected) {
            return;
        }
        // The flag is set before injecting, and the following cast to HomeActivity throws
        // ClassCastException if the activity is any other subclass.
        baseHomeActivity.injected = true;
        ((HomeInjector) baseHomeActivity.generatedComponent()).injectHome((HomeActivity) baseHomeActivity);
    }

    public HomeContextListener(BaseHomeActivity activity) {
        this.activity = activity;
    }
}
