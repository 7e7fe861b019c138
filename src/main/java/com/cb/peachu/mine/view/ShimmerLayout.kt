/*
 * Draws a soft light band over its children that travels from left to right once every 1.5 seconds
 * and repeats without end. The animator moves offset from 0 to 1, and each update redraws the
 * view.
 */
package com.cb.peachu.mine.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * A layout whose content a light band sweeps across while shimmering. startShimmer() begins at the
 * next draw (through preDrawListener, which the owner removes when it stops early);
 * resetShimmer() stops it.
 */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    private val paint = Paint()
    /**
     * A value of -1 means no shimmer, and dispatchDraw then draws only the children.
     */
    private var offset = -1f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun startShimmer() {
        // A second call does nothing while the shimmer is running or is still waiting for the
        // first draw.
        if (animator.isStarted || preDrawListener != null) return
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                preDrawListener = null
                animator.start()
                // The listener removes itself before starting the animator, so it runs only once.
                // Returning true lets the current frame draw.
                return true
            }
        }
        preDrawListener = listener
        viewTreeObserver.addOnPreDrawListener(listener)
    }

    fun resetShimmer() {
        animator.cancel()
        // Setting offset back to -1 and redrawing removes the band at once.
        offset = -1f
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Nothing extra is drawn until the view has a width.
        if (offset < 0 || width == 0) return
        val band = width / 3f
        // With width 300 the band is 100 wide: offset 0 puts it at -100, just off the left edge;
        // 0.5 puts it at 100; and 1 puts it at 300, just off the right edge.
        val x = -band + offset * (width + band)
        // The gradient fades from transparent to its middle color and back across the band. A new
        // shader is made each frame because x moves.
        paint.shader = LinearGradient(x, 0f, x + band, 0f, intArrayOf(0, 0x66FFFFFF, 0), null, Shader.TileMode.CLAMP)
        canvas.drawRect(x, 0f, x + band, height.toFloat(), paint)
    }
}
