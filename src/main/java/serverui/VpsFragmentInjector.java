/*
 * Injection entry point that HiltVpsFragment casts its component to so it can inject a
 * VpsFragment.
 */
package serverui;

import com.bratevex.master.ui.servers.VpsFragment;

public interface VpsFragmentInjector {

     void inject(VpsFragment vpsFragment);

}
