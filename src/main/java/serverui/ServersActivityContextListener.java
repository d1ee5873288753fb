/*
 * Injects the HiltServersActivity when its context becomes available, using the component from
 * generatedComponent. The injected flag makes any later callback a no-op.
 */
package serverui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.bratevex.master.ui.servers.ServersActivity;

public class ServersActivityContextListener implements OnContextAvailableListener {
    public final HiltServersActivity activity;

    @Override // OnContextAvailableListener
    public void onContextAvailable(Context context) {
        HiltServersActivity activity = this.activity;
        if (!activity.injected) {
            // The cast needs the component to implement ServersActivityInjector and the activity
            // to be a ServersActivity, or it throws ClassCastException.
            activity.injected = true;
            ((ServersActivityInjector) activity.generatedComponent()).inject((ServersActivity) activity);
        }
    }

    public ServersActivityContextListener(HiltServersActivity activity) {
        this.activity = activity;
    }

}
