/*
 * Inflates a caller-given layout as a tooltip overlay, moves one child view found by id to an
 * absolute offset using margins, and, when a highlight rectangle is given, wraps the result in a
 * ClipPathLayout built from it. Every input comes from the arguments bundle. A tap on the inflated
 * root removes the fragment and, if a key was supplied, posts an empty fragment result under that
 * key.
 */
package net.dorviria.common.ui.tooltip

import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import ui.image.ClipPathLayout
import util.requireNonNullValue

/**
 * ツールチップをLayoutで作成するパターン
 */
class LayoutTooltipFragment : Fragment() {

    companion object {
        private const val RECEIVE_KEY_LAYOUT_ID = "RECEIVE_KEY_LAYOUT_ID"
        private const val RECEIVE_KEY_ROOT_POSITION = "RECEIVE_KEY_ROOT_POSITION"
        private const val RECEIVE_KEY_ROOT_ID = "RECEIVE_KEY_ROOT_ID"
        private const val RECEIVE_KEY_HIDE_CALLBACK_KEY = "RECEIVE_KEY_HIDE_CALLBACK_KEY"
        private const val RECEIVE_KEY_HIGHLIGHT_RECT = "RECEIVE_KEY_HIGHLIGHT_PATH"
        private const val RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN = "RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN"
    }

    private fun finish() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * 任意：ツールチップのクリック可能とする領域の指定
     */
    private fun setupClickableAreaBottomMargin(args: Bundle, tooltipView: View) {
        // containsKey matters because getInt returns 0 for a missing key and would overwrite the
        // margin from XML.
        if (args.containsKey(RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN)) {
            val clickableAreaBottomMargin = args.getInt(RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN)
            val lp = tooltipView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = clickableAreaBottomMargin
            tooltipView.layoutParams = lp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing key reads as 0, which is not a usable layout resource.
        val layoutId = args.getInt(RECEIVE_KEY_LAYOUT_ID)
        val rootId = args.getInt(RECEIVE_KEY_ROOT_ID)
        // The Point is a pixel offset for the child: for example, Point(40, 120) gives a left
        // margin of 40 and a top margin of 120.
        val position = requireNonNullValue(args.getParcelable<Point>(RECEIVE_KEY_ROOT_POSITION))
        val highlightRect = args.getParcelable<Rect>(RECEIVE_KEY_HIGHLIGHT_RECT)

        val tooltipContainerView = inflater.inflate(layoutId, container, false)

        // ツールチップのレイアウトの座標移動
        val tooltipView = tooltipContainerView.findViewById<View>(rootId)
        // The rootId view must sit directly inside a ConstraintLayout for this cast to succeed,
        // and its right and bottom margins are reset to 0.
        val lp = tooltipView.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(position.x, position.y, 0, 0)
        tooltipView.layoutParams = lp

        // ツールチップをタップしたら消える
        tooltipContainerView.setOnClickListener {
            finish()
            // The key is read at tap time; when it is null, nobody is told that the tooltip was
            // hidden.
            val hideCallbackKey = args.getString(RECEIVE_KEY_HIDE_CALLBACK_KEY)
            if (hideCallbackKey != null) {
                // The Bundle carries no data, because receiving the result is itself the signal.
                setFragmentResult(hideCallbackKey, Bundle())
            }
        }

        // 任意：ツールチップのクリック可能とする領域の指定
        setupClickableAreaBottomMargin(args, tooltipContainerView)

        // ハイライト領域が指定されている場合はそのパスを持つレイアウトで包む
        return if (null != highlightRect) {
            // The path covers exactly the rectangle: Rect(0, 0, 200, 80) yields a 200 by 80 path.
            val path = Path().apply {
                addRect(RectF(highlightRect), Path.Direction.CW)
            }
            ClipPathLayout(requireContext(), path).apply { addView(tooltipContainerView) }
        } else {
            tooltipContainerView
        }
    }
}
