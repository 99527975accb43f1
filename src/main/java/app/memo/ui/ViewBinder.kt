package app.memo.ui

import android.content.Context
import android.content.res.TypedArray
import android.view.View
import androidx.core.content.ContextCompat
import app.about.resolveColorAttr
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import memo.ImageMemo
import net.dorviria.R
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity

/**
 * Function adapter chosen by type: 0 forwards a View click to MemoEditActivity, and any other type
 * styles a LibraryItem.ViewHolder from a TypedArray.
 */
class ViewBinder(private val target: Any, private val context: Context, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> MemoEditActivity.onEditImageClicked(target as ImageMemo, context as MemoEditActivity, p1 as View)
            else -> with(p1 as TypedArray) {
                (target as LibraryItem.ViewHolder).let {
                    // When an index is unset, getColor falls back to the theme attribute, and then
                    // to the bundled color resource.
                    it.a.setCardBackgroundColor(this.getColor(0, context.resolveColorAttr(R.attr.aboutLibrariesCardBackground, ContextCompat.getColor(context, R.color.about_libraries_card))))
                    it.b = it.a.rippleColor
                    it.d.setTextColor(this.getColorStateList(6))
                    it.e.setTextColor(this.getColorStateList(5))
                    // Indexes 5 and 6 get no fallback here, unlike 0 and 4.
                    it.f.setBackgroundColor(this.getColor(4, context.resolveColorAttr(R.attr.aboutLibrariesOpenSourceDivider, ContextCompat.getColor(context, R.color.about_libraries_dividerLight_openSource))))
                    it.g.setTextColor(this.getColorStateList(5))
                    it.h.setBackgroundColor(this.getColor(4, context.resolveColorAttr(R.attr.aboutLibrariesOpenSourceDivider, ContextCompat.getColor(context, R.color.about_libraries_dividerLight_openSource))))
                    it.i.setTextColor(this.getColorStateList(5))
                    it.j.setTextColor(this.getColorStateList(5))
                }
            }
        }
    }
}
