// Stand-in for InstaDotView (com.hrskrs.instadotlib, not served by a registry): a row of page dots, one per page,
// the current page's dot drawn larger and darker.
package com.hrskrs.instadotlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class InstaDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var noOfPages = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private var currentPage = 0
    private val density = resources.displayMetrics.density
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    fun setCurrentPage(page: Int) {
        currentPage = page
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val step = DOT_STEP_DP * density
        setMeasuredDimension(
            resolveSize((noOfPages * step).toInt(), widthMeasureSpec),
            resolveSize(step.toInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = DOT_STEP_DP * density
        val start = (width - noOfPages * step) / 2f + step / 2f
        for (i in 0 until noOfPages) {
            val active = i == currentPage
            canvas.drawCircle(start + i * step, height / 2f, (if (active) 3.5f else 2.5f) * density, if (active) activePaint else inactivePaint)
        }
    }

    private companion object {
        const val DOT_STEP_DP = 12f
    }
}
