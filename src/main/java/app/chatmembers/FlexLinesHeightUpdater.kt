/*
 * After layout, sizes the scroll container that holds the chip flexbox. It wraps content for up to
 * three lines; with more lines, it is fixed to the height of the last three.
 */
package app.chatmembers

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.google.android.flexbox.FlexboxLayout

class FlexLinesHeightUpdater(
    private val flexboxLayout: FlexboxLayout,
    private val scrollView: ScrollView,
) : (View) -> Unit {

    override fun invoke(it: View) {
        val flexLines = flexboxLayout.flexLines
        // For example, five lines with cross sizes 40, 40, 48, 40 and 40 give 48+40+40 = 128, so
        // only the newest three lines stay visible.
        scrollView.layoutParams.height =
            when {
                // 3行以下の場合は内容に合わせたサイズにする
                (flexLines.size > 3).not() -> ViewGroup.LayoutParams.WRAP_CONTENT

                // 4行以上のチップがある場合、ScrollViewのサイズを最新3行表示になるように計算し直す
                else ->
                    flexLines
                        .takeLast(3)
                        .map { it.crossSize }
                        .sumBy { it }
            }
        // Changing layoutParams alone does not re-measure the view; requestLayout applies the new
        // height.
        scrollView.requestLayout()
    }
}
