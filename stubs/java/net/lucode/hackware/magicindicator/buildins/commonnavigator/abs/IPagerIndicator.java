package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Stand-in for MagicIndicator (not served by any registry): the mark under the current tab. */
public interface IPagerIndicator {
    /** The tab views, left to right, once they are laid out. */
    void onTitlesLaidOut(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
