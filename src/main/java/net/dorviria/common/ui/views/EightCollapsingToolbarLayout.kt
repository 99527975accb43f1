/*
 * A collapsing toolbar layout that records the top system window inset each time insets are
 * dispatched. When it is measured with an UNSPECIFIED height, it subtracts that inset from its
 * measured height.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import com.google.android.material.appbar.CollapsingToolbarLayout

class EightCollapsingToolbarLayout : CollapsingToolbarLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    private var systemTopInset: Int = 0

    override
    fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // Null insets reset the cached value to 0, which turns off the height adjustment in
        // onMeasure.
        systemTopInset = insets?.systemWindowInsetTop ?: 0
        return super.dispatchApplyWindowInsets(insets) }

    override
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightTightlyFitToContent = heightMeasureMode == MeasureSpec.UNSPECIFIED

        // Example: a measured height of 300px with a 72px inset is stored as 228px. The size is
        // taken out of measuredHeight, reduced and recombined with its mode bits.
        if (heightTightlyFitToContent && systemTopInset > 0) {
            measuredHeight.also { height ->
                MeasureSpec.getSize(height).also { rawHeightSize ->
                    MeasureSpec.getMode(height).also { heightMode ->
                        setMeasuredDimension(measuredWidth,
                                MeasureSpec.makeMeasureSpec(rawHeightSize - systemTopInset, heightMode))}}}}} }
