package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for ShapeView's ShapeDrawableBuilder (not served): the solid colour, the solid gradient
 * colours (null: solid) and intoBackground(), which draws them as the view's rounded background.
 */
public class ShapeDrawableBuilder {
    public int solidColor;
    public int[] solidGradientColors;
    private final View view;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public void intoBackground() {
        GradientDrawable drawable = solidGradientColors != null
                ? new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, solidGradientColors) : new GradientDrawable();
        if (solidGradientColors == null) drawable.setColor(solidColor);
        drawable.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
