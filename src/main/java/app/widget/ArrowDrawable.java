/*
 * Draws a filled downward arrow that spans its bounds, with the tip at the bottom centre and a
 * shaft reaching the top edge, using the paint from PaintedDrawable. The outline is cached in path
 * and rebuilt only when the bounds size changes.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import shape.PaintedDrawable;

/**
 * Arrow Drawable
 */
public final class ArrowDrawable extends PaintedDrawable {
  public int width = 0;
  public int height = 0;

  public Path path = new Path();
  @Override
  public final void draw(@NonNull Canvas canvas) {
    // width and height start at 0, so on zero-size bounds the build is skipped and the empty path
    // draws nothing.
    Rect rect = getBounds();
    int w = rect.width();
    int h = rect.height();
    // The path is rebuilt only when the bounds change
    if (width != w || height != h) {
      // Shaft width is 30/225 of the bounds width with integer division; e.g. w 225 gives 30, and
      // then l ≈ 21.2 and b ≈ 42.4.
      int size = w * 30 / 225;
      path.reset();

      float l = size * 0.70710677f;
      float b = size / 0.70710677f;
      // With w 225 and h 300 the outline runs from the tip (112.5, 300) to (0, 150), (21.2, 128.8)
      // and the shaft foot (97.5, 242.6). It continues along the shaft top from x 97.5 to 127.5 at
      // y 0, then mirrors back through (203.8, 128.8) to (225, 150).
      path.moveTo(w / 2.0f, h);
      path.lineTo(0, h / 2.0f);
      path.lineTo(l, h / 2.0f - l);
      path.lineTo(w / 2.0f - size / 2.0f, h - b - size / 2.0f);
      path.lineTo(w / 2.0f - size / 2.0f, 0);
      path.lineTo(w / 2.0f + size / 2.0f, 0);
      path.lineTo(w / 2.0f + size / 2.0f, h - b - size / 2.0f);
      path.lineTo(w - l, h / 2.0f - l);
      path.lineTo(w, h / 2.0f);
      path.close();

      width = w;
      height = h;
    }

    canvas.drawPath(path, paint);
  }

}
