/*
 * Draws a numeric date label in the gap below a chat list row whenever the row after it falls on a
 * different day, or the row itself has no date. getDateHeader makes this choice for each row from
 * the adapter's items. getItemOffsets uses it to reserve bottom space, and onDraw uses it again to
 * paint the label into that space, so both must agree for the text to land in the reserved gap.
 */
package net.dorviria.component.chat.ui.room

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util4.dpToPx
import java.util.Calendar
import net.dorviria.R

class ChatRoomDateDecoration : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * [view] が表示する時に差し、日付ヘッダーを表示すべきなのか判断する
         * そうであれば、その日付を返す
         */
        private fun getDateHeader(parent: RecyclerView, view: View): Calendar? {
            val adapter = parent.adapter!!
            val itemCount = adapter.itemCount

            val position = parent.getChildAdapterPosition(view)
            // Rows with no adapter position get no header, and neither does the last row, since
            // there is no next item to compare it with; with 5 items, position 4 returns null.
            if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) return null

            val list = (adapter as ChatRoomAdapter).items
            // When the next item carries no date there is nothing to label, so no header is shown,
            // whatever the current item is.
            val nextItem = list[position + 1] as? DatedItem ?: return null
            val currentItem = list[position] as? DatedItem
                ?: return nextItem.date // 現在のアイテムに日付がないので、ヘッダを表示する

            return if (currentItem.isSameDay(nextItem)) {
                // 同じ日のアイテムなので、ヘッダを表示しない
                null
            } else {
                // 次のアイテムは違う日なので、ヘッダを表示する
                nextItem.date
            }
        }

        /**
         * 日付のヘッダーを描画するPaint
         */
        private fun createDatePaint(context: Context): Paint {
            return Paint().apply {
                // This is 12sp: scaledDensity follows the user's font size setting, so the label
                // and the reserved gap grow together.
                textSize = 12 * context.resources.displayMetrics.scaledDensity
                color = ContextCompat.getColor(context, R.color.gray)
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Rows without a header keep the default zero offsets.
        if (getDateHeader(parent, view) == null) return

        val context = view.context
        val marginHorizontal = context.dpToPx(12)
        val marginBottom = context.dpToPx(0)
        val paint = createDatePaint(context)

        outRect.set(
            0,
            0,
            0,
            // 下に日付を表示するためのスペースを用意する
            marginHorizontal + marginBottom + paint.getFontMetricsInt(null)
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight

        val childCount: Int = parent.childCount
        (0 until childCount).forEach {
            // 各アイテムを調べる
            val child = parent.getChildAt(it)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dateHeader = getDateHeader(parent, child) ?: return@forEach

            // The label area starts at the child's bottom edge plus its bottom margin, which is
            // inside the bottom offset reserved in getItemOffsets.
            val top = child.bottom + params.bottomMargin
            val context = parent.context
            val marginTop = context.dpToPx(12)
            val marginBottom = context.dpToPx(0)
            val paint = createDatePaint(context)
            // This is the same height as the offset: 12dp plus 0dp plus the font's line spacing.
            val bottom = top + marginTop + marginBottom + paint.getFontMetricsInt(null)

            // 描画エリアを作る
            val rect = Rect(left, top, right, bottom)

            // 日付を描画する
            c.drawText(
                DateUtils.formatDateTime(context, dateHeader.timeInMillis, DateUtils.FORMAT_NUMERIC_DATE),
                rect.exactCenterX(),
                rect.top + marginTop.toFloat(),
                paint
            )
        }
    }
}
