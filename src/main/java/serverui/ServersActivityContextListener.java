package serverui;

import android.content.Context;

import com.bratevex.master.ui.servers.ServersActivity;

public class ServersActivityContextListener implements d.b_2 {
    public final HiltServersActivity activity;

    @Override // d.b_2
    public void a(Context applicationContext) {
        HiltServersActivity activity = this.activity;
        // Injection runs once, because the flag turns later context callbacks into no-ops. The
        // cast requires the activity to be a ServersActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ServersActivityInjector) activity.e()).inject((ServersActivity) activity);
        }
    }

    public ServersActivityContextListener(HiltServersActivity activity) {
        this.activity = activity;
    }

}
