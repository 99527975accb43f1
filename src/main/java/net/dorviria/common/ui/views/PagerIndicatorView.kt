/*
 * Shows a row of indicator images, one per page of a ViewPager, with the current page using the
 * "on" drawable. setViewPager moves this view's page listener from the old pager to the new one
 * and rebuilds the images from the adapter's count. onPageSelected then swaps the drawables as the
 * selection changes. The images are rebuilt only in setViewPager, so later adapter changes are not
 * reflected until it is called again.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager
import app.cardimage.ViewUtils
import net.dorviria.R
import app.theme.ThemeAttrIds
import app.util4.DimensionUtils

/**
 * ViewPagerのインジケータ
 *
 */
@StabilityInferred(parameters = 0)
class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null
    /**
     * Styled attributes override these defaults at construction. Changing them later affects only
     * images set after the change.
     */
    var onResourceId: Int = R.drawable.indicator_small_on
    var offResourceId: Int = R.drawable.indicator_small_off

    init {
        context.obtainStyledAttributes(
            attrs,
            ThemeAttrIds.PAGER_INDICATOR_VIEW,
            defStyleAttr,
            0
        ).also { attr ->
            onResourceId = attr.getResourceId(1, R.drawable.indicator_small_on)
            offResourceId = attr.getResourceId(0, R.drawable.indicator_small_off)
            attr.recycle()
        }
    }

    fun getViewPager(): ViewPager? = viewPager

    fun setViewPager(pager: ViewPager?) {
        // The listener is removed from the old pager first, so that pager no longer updates this
        // view.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        viewPager?.addOnPageChangeListener(this)

        // When pager is null this block is skipped, so existing indicators are not removed.
        viewPager?.also { vp ->
            val count = vp.adapter?.count ?: 0

            removeAllViews();

            // インジケータ生成
            for (i in 1..count) {
                val imageView = ImageView(context)
                imageView.setImageResource(offResourceId)
                imageView.layoutParams =
                    LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        val margin = DimensionUtils.dpToPx(context, 4)
                        it.setMargins(margin, 0, margin, 0)
                    }
                addView(imageView)
            }

            // This marks the pager's current page as selected right away, before any scroll
            // happens.
            onPageSelected(vp.currentItem)
            // With zero or one page the indicator is hidden.
            visibility = if (count > 1) VISIBLE else GONE
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // nop
    }

    override fun onPageSelected(position: Int) {
        // Every child is cast to ImageView, so this view must contain only the images added in
        // setViewPager. A position outside the child range leaves every image showing the off
        // drawable.
        ViewUtils.getChildViews(this)
            .map { it as ImageView }
            .forEachIndexed { index, imageView ->
                if (index == position) {
                    imageView.setImageResource(onResourceId)
                } else {
                    imageView.setImageResource(offResourceId)
                }
            }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // nop
    }
}
