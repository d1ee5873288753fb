/*
 * Builds the two-tab indicator strip for the servers screen with the MagicIndicator
 * CommonNavigator. Each tab is a ClipPagerTitleView labelled free or VIP. Clicking a tab moves the
 * binding's vpsContainer pager to that tab's index through TabClickListener. A line indicator,
 * sized from dimension resources and colored indicator_clip, marks the current tab. The tab index
 * doubles as the page position, so the count must match ServersPagerAdapter.
 */
package serverui;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.bratevex.master.ui.servers.ServersActivity;
import com.flashmax.proxy.R;

import com.bratevex.master.databinding.ActivityServersBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public final class ServersIndicatorAdapter extends CommonNavigatorAdapter {
    public final ServersActivity activity;

    public final ActivityServersBinding binding;

    public ServersIndicatorAdapter(ServersActivity activity, ActivityServersBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // CommonNavigatorAdapter
    public int getCount() {
        // This count must equal ServersPagerAdapter.getItemCount, because a tab index past the
        // page count would point at no page.
        return 2;
    }

    @Override // CommonNavigatorAdapter
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Both dimensions are read in pixels from the resources of the navigator's context.
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_indicator_height));
        indicator.setRoundRadius(context.getResources().getDimension(R.dimen.common_indicator_round_radius));
        // The indicator color is resolved against the activity, while the title colors below use
        // the passed context.
        indicator.setColors(ContextCompat.getColor(this.activity, R.color.indicator_clip));
        return indicator;
    }

    @Override // CommonNavigatorAdapter
    public IPagerTitleView getTitleView(Context context, final int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, giving 50dp horizontal and 12dp vertical padding
        // in pixels. At density 2.0 that is 100 and 24 before roundToInt.
        titleView.setPadding(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.activity.getResources().getDisplayMetrics())), MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.activity.getResources().getDisplayMetrics())), MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.activity.getResources().getDisplayMetrics())), MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.activity.getResources().getDisplayMetrics())));
        // Only index 0 gets the free label, so every other index, here 1, is labelled VIP.
        titleView.setText(context.getString(index == 0 ? R.string.free : R.string.vip));
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The title uses colorPrimary text and switches to black where the indicator clips it.
        titleView.setClipColor(ContextCompat.getColor(context, R.color.black));
        // Each title gets its own listener holding its index, so a tap selects that tab's page.
        titleView.setOnClickListener(new TabClickListener(this.binding, index));
        return titleView;
    }
}
