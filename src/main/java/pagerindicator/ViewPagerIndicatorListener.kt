/*
 * Forwards each of ViewPager2's three page-change callbacks unchanged to a MagicIndicator. This
 * keeps the tab indicator in step with the pager while it scrolls and when a page settles.
 */
package pagerindicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Hands the pager's scrolling and page changes on to the tab indicator. */
class ViewPagerIndicatorListener(private val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

    override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

    override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
}
