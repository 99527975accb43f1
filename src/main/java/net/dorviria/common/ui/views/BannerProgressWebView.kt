/*
 * A web view that slides a banner view off the top as its content scrolls down and brings it back
 * as the content is pulled past its top. Its own top margin is kept equal to the banner's height
 * plus the banner's translation, so the page follows the visible part of the banner. Overscroll
 * deltas are spent on moving the banner first, and only the rest reaches the WebView. Touch
 * positions are shifted by the view's own movement since touch-down, so a drag stays steady while
 * the view moves.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.min
import app.theme.ThemeAttrIds
import viewfinder.BannerViewFinder

class BannerProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressWebView(context, attrs, defStyleAttr) {
    val bannerResId: Int
    private var touchStartY: Float = 0f
    private val bannerView = lazy(BannerViewFinder(this, 1))

    init {
        val arr = context.obtainStyledAttributes(attrs, ThemeAttrIds.bannerProgressWebView)
        // -1 when the attribute is not set.
        bannerResId = arr.getResourceId(0, -1)
        arr.recycle()
    }
    private fun getBanner(): View? = bannerView.value

    private fun getBannerHeight(): Int {
        // Yields 0 when there is no banner or the banner is not VISIBLE.
        return getBanner()?.let { if (it.visibility == View.VISIBLE) getBanner()?.height ?: 0 else 0 } ?: 0
    }

    private fun updateBannerMargin() {
        val banner = getBanner() ?: return
        // translationY is zero or negative, so, for example, a 100px banner at -40 gives a top
        // margin of 60.
        val bannerY = if (banner.visibility == View.VISIBLE) banner.translationY.toInt() else 0
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = getBannerHeight() + bannerY
        requestLayout()
    }

    override
    fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateBannerMargin() }

    override
    fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action and MotionEvent.ACTION_MASK) {
            // Adds how far this view has moved since ACTION_DOWN, so move coordinates stay
            // relative to where the view was at touch-down.
            MotionEvent.ACTION_MOVE -> event.offsetLocation(0f, y - touchStartY)
            MotionEvent.ACTION_DOWN -> touchStartY = y }
        return super.onTouchEvent(event) }

    override
    fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean =
        getBanner().let { (it?.translationY?.toInt() ?: 0).let { bannerY ->
            // 下にスクロールしたときbannerを上に移す(bannerY<0)
            if (deltaY > 0) {
                // Example: deltaY 30, banner height 100, bannerY -80 leaves 20px visible, so the
                // banner moves to -100 and only 10 reaches super.
                val scrollToBanner = min(deltaY, getBannerHeight() + bannerY)
                getBanner()?.translationY = (bannerY - scrollToBanner).toFloat()
                updateBannerMargin()
                super.overScrollBy(deltaX, deltaY - scrollToBanner, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent) }
            // 上にスクロールしたときbannerをバナーの位置まで戻す
            else {
                // Moves the banner back down only by the amount the scroll would overshoot the
                // top, capped at -bannerY. Example: scrollY 5, deltaY -25 overshoots by 20, so
                // -100 becomes -80. With scrollY 50 and deltaY -10 nothing changes.
                getBanner()?.translationY = (bannerY + min(-bannerY, -(min(scrollY + deltaY, 0)))).toFloat()
                updateBannerMargin()
                super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent) }}}}
