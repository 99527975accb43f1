// Stand-in for RelativeTimeTextView (com.github.curioustechizen.ago, not served by a registry): a text view that shows
// its reference time relative to now ("5 minutes ago") and refreshes that text every minute while it is attached.
package com.github.curioustechizen.ago

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class RelativeTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var referenceTime = -1L
    private val updater = object : Runnable {
        override fun run() {
            updateText()
            postDelayed(this, DateUtils.MINUTE_IN_MILLIS)
        }
    }

    /** Shows [referenceTime] (epoch milliseconds) relative to now. */
    fun setReferenceTime(referenceTime: Long) {
        this.referenceTime = referenceTime
        removeCallbacks(updater)
        if (isAttachedToWindow) updater.run() else updateText()
    }

    /** The text for [time] seen at [now]; subclasses choose their own wording. */
    protected open fun getRelativeTimeDisplayString(time: Long, now: Long): CharSequence =
        DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE)

    private fun updateText() {
        if (referenceTime != -1L) text = getRelativeTimeDisplayString(referenceTime, System.currentTimeMillis())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (referenceTime != -1L) updater.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(updater)
        super.onDetachedFromWindow()
    }
}
