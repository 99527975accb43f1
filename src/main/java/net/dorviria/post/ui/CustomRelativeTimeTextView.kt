/*
 * Shows a fixed just-now string when the time is within a minute of now, and otherwise shows
 * Android's relative time span, with numeric dates for Japanese locales.
 */
package net.dorviria.post.ui

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import com.github.curioustechizen.ago.RelativeTimeTextView
import json.isJapaneseLocale
import net.dorviria.R

class CustomRelativeTimeTextView : RelativeTimeTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The range is inclusive and past-only. For example, now - date = 60000 ms still shows just
     * now, while 60001 ms goes to DateUtils. A future date gives a negative difference and skips
     * the shortcut.
     */
    override fun getRelativeTimeDisplayString(date: Long, now: Long): CharSequence {

        // 1分以内は「たった今」と表示する
        if (now - date in 0..DateUtils.MINUTE_IN_MILLIS) {
            return resources.getString(R.string.common_date_just_now)
        }

        // These flags only shape the absolute date text that DateUtils falls back to for spans it
        // does not express relatively. NUMERIC_DATE or ABBREV_ALL chooses numeric or abbreviated
        // months.
        val rangeTimeFlags = listOf(
            DateUtils.FORMAT_SHOW_TIME,
            DateUtils.FORMAT_SHOW_DATE,
            DateUtils.FORMAT_SHOW_YEAR,
            DateUtils.FORMAT_24HOUR,
            if (isJapaneseLocale()) DateUtils.FORMAT_NUMERIC_DATE else DateUtils.FORMAT_ABBREV_ALL,
        ).reduce { acc, i -> acc or i }

        return DateUtils.getRelativeTimeSpanString(
            date,
            now,
            DateUtils.MINUTE_IN_MILLIS,
            rangeTimeFlags
        )
    }
}
