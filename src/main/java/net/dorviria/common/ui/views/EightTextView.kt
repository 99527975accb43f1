/*
 * A text view that clips all of its drawing to a rounded rectangle and can paint a border ring
 * over the text inside that clip. A clip path and a border path are rebuilt whenever size, radius
 * or border width changes. The border path is an outer rounded rect drawn clockwise and an inner
 * one drawn counter-clockwise. The border color is picked from a ColorStateList according to the
 * current drawable state.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.theme.ThemeAttrIds

class EightTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attribute indices 0, 1 and 3 are read, and index 2 is not. Assigning to the properties
        // runs their setters, but width and height are still 0 here, so onSizeChanged rebuilds the
        // paths later.
        context.obtainStyledAttributes(attrs, ThemeAttrIds.eightTextView, defStyleAttr, /*defStyleRes=*/0).run {
            borderColor = getColorStateList(0)
            borderWidth = getDimension(1, 0f)
            radius = getDimension(3, 0f)
            recycle() }}

    private
    val clipPath = Path()
    private
    val borderPath = Path()
    private
    /**
     * FILL is used because the border is the area between two rounded rects, not a stroke.
     */
    val borderPaint = Paint().apply { style = Paint.Style.FILL }
    var borderColor: ColorStateList? = null
        set(value) {
            // No path is rebuilt here because the color is only read at draw time.
            field = value }
    var borderWidth: Float = 0f
        set(value) {
            field = value
            updateBorderPath() }
    var radius: Float = 0f
        set(value) {
            field = value
            updateClipPath()
            updateBorderPath() }

    override
    fun draw(canvas: Canvas) {
        // save and restore keep the rounded clip from affecting later drawing on the same canvas.
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        if (borderWidth > 0f && borderColor != null) {
            // Falls back to the default color when no state in the list matches.
            borderPaint.color = borderColor!!.getColorForState(drawableState, borderColor!!.defaultColor)
            canvas.drawPath(borderPath, borderPaint) }
        canvas.restore() }

    override
    fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        updateClipPath()
        updateBorderPath() }

    private
    fun updateBorderPath() {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val innerRect = RectF(rect.left + borderWidth, rect.top + borderWidth, rect.right - borderWidth, rect.bottom - borderWidth)
        borderPath.reset()
        borderPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // The inner rect runs the opposite way, so under the default winding fill it cancels the
        // outer area. Example: a 100x40 view with width 2 fills only the ring between (0,0,100,40)
        // and (2,2,98,38).
        borderPath.addRoundRect(innerRect, radius, radius, Path.Direction.CCW)
        borderPath.close() }

    private
    fun updateClipPath() {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        clipPath.close() }}
