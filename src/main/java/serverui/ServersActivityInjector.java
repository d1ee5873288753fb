/*
 * Injection entry point that the component is cast to so a ServersActivity can be injected.
 */
package serverui;

import com.bratevex.master.ui.servers.ServersActivity;

public interface ServersActivityInjector {

     void inject(ServersActivity serversActivity);
}
