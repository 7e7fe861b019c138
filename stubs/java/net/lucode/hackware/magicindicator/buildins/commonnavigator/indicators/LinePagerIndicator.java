// Stand-in for MagicIndicator (not served): a rounded line under the selected title, of a fixed
// width (MODE_EXACTLY) or the title's, lifted yOffset pixels off the bottom.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private float yOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }

    public void setColors(Integer... colors) {
        // Only the first colour is used, while the library blends the colours as the page changes.
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public void drawUnder(Canvas canvas, View title) {
        // Any mode but MODE_EXACTLY spans the whole title, and the library's text-sized
        // MODE_WRAP_CONTENT is absent.
        float width = mode == MODE_EXACTLY ? lineWidth : title.getWidth();
        float left = title.getLeft() + (title.getWidth() - width) / 2;
        float bottom = title.getBottom() - yOffset;
        canvas.drawRoundRect(left, bottom - lineHeight, left + width, bottom, roundRadius, roundRadius, paint);
    }
}
