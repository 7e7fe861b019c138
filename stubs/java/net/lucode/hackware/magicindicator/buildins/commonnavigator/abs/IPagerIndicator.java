// Stand-in for MagicIndicator (not served): the mark that a CommonNavigator draws under its selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Canvas;
import android.view.View;

public interface IPagerIndicator {
    void drawUnder(Canvas canvas, View title);
}
