// Stand-in for net.lucode.hackware.magicindicator.abs.IPagerNavigator (MagicIndicator is not served): what a MagicIndicator holds and forwards pager changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
