package app.recyclerview.drag

import androidx.recyclerview.widget.RecyclerView

/**
 * ドラッグ開始を通知するリスナー
 *
 * ViewHolder をドラッグ可能にするときに利用
 */
interface DragStartListener {
    /**
     * ドラッグを開始するように通知する
     *
     * @param viewHolder ドラッグ可能にするViewHolder
     */
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
