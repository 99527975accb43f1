/*
 * Draws the overlay shown while a card region is detected: a ring animation and a plus animation,
 * both frame animations centered on the region. Each tick steps both, and after updateRegion it
 * slides them over 20 ticks with accelerate-decelerate easing from their current center to the new
 * region's center. Once the ring's frames have played out, the ring drawable is replaced by a
 * stroked circle whose size then follows the region's scaledMaxSide. Callers construct it, call
 * tick before each draw, and call stop to halt the frames and blank both drawables.
 */
package net.dorviria.component.upload_card.ui.capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import app.view.ext.pointToRect as toRect
import net.dorviria.R
import app.util4.DimensionUtils

/**
 * [DetectedCardRegion]の検出時に表示するアニメーションを描画する
 */
internal class CardAnimator(context: Context, region: DetectedCardRegion) : CardOverlayRenderer {
    private val outerSize = DimensionUtils.dpToPx(context, 160)
    private val ringInset = DimensionUtils.dpToPx(context, 20)
    private var frameIndex = 0
    private var animationDone = false

    private var remainingFrames = 0
    private var region: DetectedCardRegion = region

    private val paint = Paint().apply {
        color = context.getColor(R.color.eight_blue)
        style = Paint.Style.STROKE
        // Stroke of 1.5dp rounded to whole pixels: at density 2 this is 1.5*2+0.5 = 3.5, truncated
        // to 3.
        strokeWidth = (1.5 * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        isAntiAlias = true
        setShadowLayer(4.0f, 0.0f, DimensionUtils.dpToPxFloat(context, 2), Color.parseColor("#33000000"))
    }

    private val startAnimation = AnimationDrawableWrapper()
            .apply {
                drawable = ContextCompat.getDrawable(context, R.drawable.circle_animation_start) as AnimationDrawable
                val r = Rect()
                val centerX = region.center.x
                val centerY = region.center.y
                val rectSideHalf = outerSize / 2
                // A square of outerSize centered on the region: with outerSize 320px and center
                // (500,400), the bounds are (340,240)-(660,560).
                setBounds(Rect(centerX - rectSideHalf, centerY - rectSideHalf, centerX + rectSideHalf, centerY + rectSideHalf))
            }

    private val plusAnimation = AnimationDrawableWrapper()
            .apply {
                drawable = ContextCompat.getDrawable(context, R.drawable.plus_animation_start) as AnimationDrawable
                val r = Rect()
                val centerX = region.center.x
                val centerY = region.center.y
                val sizePx = DimensionUtils.dpToPx(context, 64)
                val rectSideHalf = sizePx / 2
                setBounds(Rect(centerX - rectSideHalf, centerY - rectSideHalf, centerX + rectSideHalf, centerY + rectSideHalf))
            }

    private val interpolator = AccelerateDecelerateInterpolator()
    private var startCenter: Point = Point()
    private var startWidth = 0

    private val totalFrames = 20

    init {
        startAnimation.start()
        plusAnimation.start()
    }

    /**
     * アニメーションに使用する検出対象の領域を変更した際に呼び出す
     */
    override fun updateRegion(region: DetectedCardRegion) {
        // The start center and width are read from the current bounds before region is replaced,
        // so a transition begins where the drawables are now, even in the middle of an earlier
        // one.
        remainingFrames = totalFrames
        val bounds = startAnimation.getBounds2()
        startCenter = Point(bounds.centerX(), bounds.centerY())
        startWidth = startAnimation.getBounds2().width()
        this.region = region
    }

    override fun tick() {
        startAnimation.run()
        plusAnimation.run()

        if (remainingFrames > 0) {
            // Progress runs 0, 0.05 … 0.95 over the 20 ticks and never reaches 1, and the else
            // branch snaps to the target afterward. At remaining 10, factor 0.5 eases to 0.5, so a
            // move from (100,100) to (300,200) lands at (200,150).
            val factor = (totalFrames - remainingFrames).toFloat() / totalFrames
            val interpolation = interpolator.getInterpolation(factor)
            val centerPoint = region.center
            val startCenterPoint = startCenter
            val currentCenterPoint = Point(centerPoint.x - startCenterPoint.x, centerPoint.y - startCenterPoint.y)
            val animationPoint = Point((currentCenterPoint.x * interpolation).toInt(), (currentCenterPoint.y * interpolation).toInt())
            val nextPoint = Point(startCenterPoint.x + animationPoint.x, startCenterPoint.y + animationPoint.y)
            // The ring keeps outerSize until its frames are done. Only after that does its width
            // ease from startWidth toward the region's scaledMaxSide, while the plus keeps its own
            // width.
            val nextWidth = if (animationDone) {
                val diff = region.scaledMaxSide - startWidth
                startWidth + (diff * interpolation).toInt()
            } else outerSize
            startAnimation.setBounds(nextPoint.toRect(nextWidth))
            plusAnimation.setBounds(nextPoint.toRect(plusAnimation.getBounds2().width()))

            remainingFrames--
        } else {
            plusAnimation.setBounds(region.center.toRect(plusAnimation.getBounds2().width()))
            if (animationDone) {
                startAnimation.setBounds(region.center.toRect(region.scaledMaxSide))
            } else {
                startAnimation.setBounds(region.center.toRect(outerSize))
            }
        }

        // Runs after the bounds update, so the switch to the circle shows on the next tick. With N
        // frames, animationDone turns true on tick N+1 and never goes back to false.
        if (frameIndex >= startAnimation.drawable.numberOfFrames) {
            animationDone = true
        } else {
            frameIndex++
        }
    }

    override fun draw(canvas: Canvas) {
        if (animationDone) {
            val bounds = startAnimation.getBounds2()
            // The circle sits ringInset inside the bounds width: bounds 200px wide give a radius
            // of 90.
            val radius = (bounds.width() - ringInset) / 2
            canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius.toFloat(), paint)
        } else {
            startAnimation.draw(canvas)
        }
        plusAnimation.draw(canvas)
    }

    /**
     * Always false, so this renderer never reports itself as stopped, even after stop.
     */
    override fun isStopped(): Boolean = false

    override fun stop() {
        startAnimation.stop()
        // Index -1 selects no frame, so the drawable draws nothing after stop.
        startAnimation.drawable.selectDrawable(-1)
        plusAnimation.stop()
        plusAnimation.drawable.selectDrawable(-1)
    }
}
