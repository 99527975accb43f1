/*
 * Inflates an empty-area row for the home list and gives it a touch listener that declines every
 * touch. Because the touch is never consumed, it passes on to whatever handles it next.
 */
package net.dorviria.component.main.ui.main.home

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.ui.extension.ViewHelper

/** 空のアイテムをホームに表示するためのViewHolder。 */
@SuppressLint("ClickableViewAccessibility")
class HomeEmptyAreaViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    ViewHelper.inflate(viewGroup, R.layout.home_item_empty_area, false)
) {

    init {
        itemView.setOnTouchListener(EmptyAreaTouchListener)
    }

    /**
     * One object serves every holder, since it keeps no state.
     */
    private object EmptyAreaTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            // 常にfalseを返し、TouchEventを消費しない
            return false
        }
    }
}
