/*
 * Subclasses draw with paint. An alpha or colour filter given to the drawable goes straight to
 * that paint and shows at the next draw.
 */
package shape;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable that fills its shape with one anti-aliased paint. */
public abstract class PaintedDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported whatever the alpha, since anti-aliased edges leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
