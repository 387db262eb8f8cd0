package net.lucode.hackware.magicindicator.abs;

/** Stand-in for MagicIndicator (not served by any registry): what a MagicIndicator shows. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
