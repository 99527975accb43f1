/*
 * Models text that is turned into a CharSequence only when a Context is available. Each variant
 * renders its own way: a raw string, a Japanese or English pick by locale, a formatted string
 * resource, a resource filled with other rendered texts, or a resource parsed as HTML. A null
 * resource id renders as an empty string.
 */
package display

import android.content.Context
import android.text.Html
import androidx.annotation.StringRes
import net.dorviria.R
import net.dorviria.domain.displayEntity.MultilingualString
import app.util4.isJapaneseLocale

sealed interface DisplayText {

    data class MultilingualRaw(
        val value: MultilingualString,
    ) : DisplayText {
        /**
         * The locale is checked on every render, so the same value can yield different text after
         * a locale change.
         */
        override fun render(context: Context): CharSequence = if (isJapaneseLocale()) {
            value.japanese
        } else {
            value.english
        }
    }

    data class Raw(val value: String) : DisplayText {
        override fun render(context: Context): CharSequence = value
    }

    data class Res(
        @StringRes val stringResId: Int?,
        val args: List<Any>,
    ) : DisplayText {
        /**
         * A null id skips getString and renders an empty string.
         */
        override fun render(context: Context): CharSequence = stringResId?.let { context.getString(it, *args.toTypedArray()) } ?: ""
    }

    data class ResWithDisplayListString(
        @StringRes val stringResId: Int,
        val values: List<DisplayText>,
    ) : DisplayText {
        /**
         * Nested texts are rendered first and passed as format arguments, so variants can nest.
         */
        override fun render(context: Context): CharSequence = context.getString(stringResId, *values.map { it.render(context) }.toTypedArray())
    }

    data class HtmlRes(
        @StringRes val stringResId: Int? = R.string.career_tab_content_watched_count,
        val args: List<Any>,
    ) : DisplayText {
        /**
         * A null id returns an empty string before formatting; flag 0 is the legacy HTML mode.
         */
        override fun render(context: Context): CharSequence = Html.fromHtml(
            context.getString(stringResId ?: return "", *args.toTypedArray()),
            0
        ) ?: ""
    }

    fun render(context: Context): CharSequence
}
