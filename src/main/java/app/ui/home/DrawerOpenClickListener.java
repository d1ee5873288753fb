/*
 * Reacts to a tap by closing the start-side drawer of the home screen, which it reaches through
 * the activity's ActivityHomeBinding.
 */
package app.ui.home;

import android.view.Gravity;
import android.view.View;

import com.bratevex.master.ui.home.HomeActivity;
import com.bratevex.master.view.FullDrawerLayout;

import com.bratevex.master.databinding.ActivityHomeBinding;

public final class DrawerOpenClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public DrawerOpenClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        FullDrawerLayout fullDrawerLayout = ((ActivityHomeBinding) homeActivity.getBinding()).drawerLayout;
        // When no drawer child has START gravity, the click fails with an IllegalArgumentException
        // whose message names that gravity, and nothing is closed.
        View drawerView = fullDrawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawerView == null) {
            throw new IllegalArgumentException(new StringBuilder("No drawer view found with gravity ").append(FullDrawerLayout.gravityToString(Gravity.START)).toString());
        }
        fullDrawerLayout.closeDrawer(drawerView, true);
    }
}
