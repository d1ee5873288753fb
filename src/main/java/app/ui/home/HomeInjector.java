/*
 * Injection contract that HomeContextListener expects the activity's component to implement.
 */
package app.ui.home;

import com.bratevex.master.ui.home.HomeActivity;

public interface HomeInjector {
    void injectHome(HomeActivity homeActivity);
}
