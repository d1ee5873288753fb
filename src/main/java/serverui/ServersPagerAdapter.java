package serverui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bratevex.master.ui.servers.ServersActivity;

public final class ServersPagerAdapter extends FragmentStateAdapter {
    public ServersPagerAdapter(ServersActivity activity) {
        super(activity);
    }

    @Override
    public int c() {
        // Page count, which must stay equal to the indicator adapter's two tabs.
        return 2;
    }

}
