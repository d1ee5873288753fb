package serverui;

import android.content.Context;
import android.util.TypedValue;

import com.bratevex.master.ui.servers.ServersActivity;
import com.flashmax.proxy.R;

import com.bratevex.master.databinding.ActivityServersBinding;

public final class ServersIndicatorAdapter extends be.a_2 {
    public final ServersActivity activity;

    public final ActivityServersBinding binding;

    public ServersIndicatorAdapter(ServersActivity activity, ActivityServersBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // be.a_2
    public int a() {
        // Two tabs, matching the page count in ServersPagerAdapter. Changing one requires changing
        // the other.
        return 2;
    }

    @Override // be.a_2
    public be.c_2 b(Context context) {
        gd.f_2.f(context, "context");
        ce.a_2 indicator = new ce.a_2(context);
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_indicator_height));
        indicator.setRoundRadius(context.getResources().getDimension(R.dimen.common_indicator_round_radius));
        indicator.setColors(Integer.valueOf(e0.a_2.b(this.activity, R.color.indicator_clip)));
        return indicator;
    }

    @Override // be.a_2
    public be.d_2 c(Context context, final int index) {
        gd.f_2.f(context, "context");
        ee.a_2 titleView = new ee.a_2(context);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, giving 50dp horizontal and 12dp vertical padding
        // in pixels. At density 2.0 that is 100 and 24 before h6.a_2.P.
        titleView.setPadding(h6.a_2.P(TypedValue.applyDimension(1, 50, this.activity.getResources().getDisplayMetrics())), h6.a_2.P(TypedValue.applyDimension(1, 12, this.activity.getResources().getDisplayMetrics())), h6.a_2.P(TypedValue.applyDimension(1, 50, this.activity.getResources().getDisplayMetrics())), h6.a_2.P(TypedValue.applyDimension(1, 12, this.activity.getResources().getDisplayMetrics())));
        // Index 0 gets the free title, and every other index gets the vip title.
        titleView.setText(context.getString(index == 0 ? R.string.free : R.string.vip));
        titleView.setTextColor(e0.a_2.b(context, R.color.colorPrimary));
        titleView.setClipColor(e0.a_2.b(context, R.color.black));
        // Clicking a title moves the pager to the same index.
        titleView.setOnClickListener(new TabClickListener(this.binding, index));
        return titleView;
    }
}
