/*
 * Supplies the two pages of the servers ViewPager2, each a new VpsFragment. The isPro argument is
 * the only difference between the two pages, and FragmentStateAdapter calls createFragment
 * whenever a page has to be built.
 */
package serverui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bratevex.master.ui.servers.ServersActivity;
import com.bratevex.master.ui.servers.VpsFragment;

public final class ServersPagerAdapter extends FragmentStateAdapter {
    public ServersPagerAdapter(ServersActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Page 0 lists the free servers, page 1 the VIP ones.
        Bundle arguments = new Bundle();
        // Only position 1 gets true, and any other position builds a free page.
        arguments.putBoolean("isPro", position == 1);
        VpsFragment fragment = new VpsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
