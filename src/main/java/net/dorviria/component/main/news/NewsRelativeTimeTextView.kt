/*
 * Formats news timestamps as relative text by overriding the display string of
 * RelativeTimeTextView, which passes in the item time and the current time in milliseconds.
 */
package net.dorviria.component.main.news

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import com.github.curioustechizen.ago.RelativeTimeTextView
import app.util4.isJapaneseLocale
import net.dorviria.R

class NewsRelativeTimeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : RelativeTimeTextView(context, attrs, defStyleAttr) {

    override fun getRelativeTimeDisplayString(time: Long, now: Long): CharSequence {
        // 1分以内は「たった今」を表示する
        return if (now - time in 0L..60000L) {
            resources.getString(R.string.common_date_just_now)
        } else {
            // DateUtils works at minute resolution; the three flags are OR-ed into one mask, using
            // numeric dates for a Japanese locale and abbreviated relative text otherwise.
            DateUtils.getRelativeTimeSpanString(
                    time,
                    now,
                    DateUtils.MINUTE_IN_MILLIS,
                    listOf(
                            DateUtils.FORMAT_SHOW_DATE,
                            DateUtils.FORMAT_SHOW_YEAR,
                            when {
                                isJapaneseLocale() -> DateUtils.FORMAT_NUMERIC_DATE
                                else -> DateUtils.FORMAT_ABBREV_RELATIVE
                            }
                    ).reduce { acc, i -> acc or i }
            )
        }
    }
}
