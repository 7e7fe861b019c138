package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for ShapeView's ShapeDrawableBuilder (not served), under the shrunk member names that
 * the app calls: e the solid colour, o the gradient colours (null: solid), b() draws them as the
 * view's rounded background.
 */
public class ShapeDrawableBuilder {
    public int e;
    public int[] o;
    private final View view;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public void b() {
        GradientDrawable drawable = o != null
                ? new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, o) : new GradientDrawable();
        if (o == null) drawable.setColor(e);
        drawable.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
