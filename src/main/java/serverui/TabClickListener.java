/*
 * Click listener that moves the servers pager to the fixed position stored when it was built.
 */
package serverui;

import android.view.View;

import com.bratevex.master.databinding.ActivityServersBinding;

public final class TabClickListener implements View.OnClickListener {
    public final ActivityServersBinding binding;

    public final int position;

    public TabClickListener(ActivityServersBinding binding, int position) {
        this.binding = binding;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ActivityServersBinding binding = this.binding;
        int position = this.position;
        // This throws if the captured binding is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_initView");
        // Without a smooth-scroll flag, ViewPager2 animates the move to the page.
        binding.vpsContainer.setCurrentItem(position);
    }
}
