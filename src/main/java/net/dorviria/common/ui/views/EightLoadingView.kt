/*
 * Sets a frame animation as the view's background, choosing a white or default variant from the
 * first styled attribute, and starts it when the view is constructed.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import base.app.util.AppUtils
import base.app.widget.res.Styleable
import net.dorviria.R

class EightLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    init {
        val arr = context.obtainStyledAttributes(attrs, Styleable.EightLoadingView, defStyleAttr, 0)
        AppUtils.setBackgroundCompat(
            this,
            when {
                // If the attribute is missing or false, the default animation is used; only an
                // explicit true selects the white one.
                arr.hasValue(0) -> {
                    if (arr.getBoolean(0, false)) R.drawable.eight_loading_white_animation
                    else R.drawable.eight_loading_animation
                }
                else -> R.drawable.eight_loading_animation
            }
        )
        (background as AnimationDrawable).start()
        // Recycled only after both reads of index 0, since the typed array is not used again.
        arr.recycle()
    }
}
