package app.departmentandtitle

import android.widget.TextView
import app.cardimage.setTextOrGone
import app.cardimage.setTextOrInvisible
import display.DisplayDepartmentTitle
import json.isJapaneseLocale

/** Shows department and title in one view, joined by the separator in the locale's order. */
object DepartmentAndTitleTextBinder {
    fun bind(textView: TextView, value: DisplayDepartmentTitle) {
        val parts = if (isJapaneseLocale()) listOf(value.department, value.title) else listOf(value.title, value.department)
        val text = parts.filter { it.isNotEmpty() }.joinToString(value.separator)
        if (value.emptyGone) textView.setTextOrGone(text) else textView.setTextOrInvisible(text)
    }
}
