// Stand-in for MagicIndicator (not served): gives a CommonNavigator its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The mark under the selected title; none unless the adapter gives one. */
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
