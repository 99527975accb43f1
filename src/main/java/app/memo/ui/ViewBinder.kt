/*
 * Casts its stored values to concrete types only when a click arrives and hands them to
 * MemoEditActivity.
 */
package app.memo.ui

import android.content.Context
import android.view.View
import memo.ImageMemo
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity

/**
 * Function adapter that forwards a View click to MemoEditActivity.
 */
class ViewBinder(private val target: Any, private val context: Context, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Throws if target is not an ImageMemo, context is not a MemoEditActivity, or p1 is null
        // or not a View.
        return MemoEditActivity.onEditImageClicked(target as ImageMemo, context as MemoEditActivity, p1 as View)
    }
}
