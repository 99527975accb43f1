/*
 * Shows a tooltip whose content is either a drawable or an inflated layout, placed inside a frame
 * by gravity flags and margins taken from a TooltipPosition. Both inputs are read lazily from the
 * arguments bundle on first use in onCreateView. A click on the root view removes the fragment
 * from its parent manager and then notifies a TooltipListener looked up on the activity, the
 * parent fragment and the target fragment, in that order.
 */
package net.dorviria.common.ui.tooltip

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity.BOTTOM
import android.view.Gravity.CENTER_HORIZONTAL
import android.view.Gravity.CENTER_VERTICAL
import android.view.Gravity.END
import android.view.Gravity.START
import android.view.Gravity.TOP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import kotlinx.parcelize.Parcelize
import net.dorviria.R
import net.dorviria.domain.TooltipPosition
import net.dorviria.domain.TooltipPosition.HorizontalGravity
import net.dorviria.domain.TooltipPosition.VerticalGravity
import util.requireNonNullValue

class EightTooltipFragment : Fragment(), DisposableContainer by DisposableGroup() {


    /**
     * Resolved on first access, which happens in onCreateView; requireArguments throws
     * IllegalStateException if no arguments bundle was set.
     */
    internal val resourceId: ResourceId by lazy {
        val arguments = requireArguments()
        requireNonNullValue(arguments.getParcelable(RECEIVE_KEY_RESOURCE_ID))
    }

    internal val position: TooltipPosition by lazy {
        val arguments = requireArguments()
        requireNonNullValue(arguments.getParcelable(RECEIVE_KEY_TOOLTIP_POSITION))
    }

    /**
     * Re-resolved on every access, and the first host that implements the interface wins; if none
     * does, the result is null and the hide goes unreported.
     */
    private val listener: TooltipListener? get() {
        return (activity as? TooltipListener)
            ?: (parentFragment as? TooltipListener)
            ?: (targetFragment as? TooltipListener)
    }

    interface TooltipListener {
        fun onHideTooltip()
    }

    /**
     * Sealed, so the when in onCreateView covers both cases without an else; Parcelize lets a
     * value travel inside the arguments bundle.
     */
    @Parcelize
    sealed class ResourceId : Parcelable {
        @Parcelize
        class Layout(@LayoutRes val layoutResId: Int) : ResourceId()

        @Parcelize
        class Image(@DrawableRes val drawableResId: Int) : ResourceId()
    }

    /**
     * commit only schedules the removal; it is not executed immediately.
     */
    private fun finish() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_eight_tooltip, container, false)

        val tooltipImage = view.findViewById<ImageView>(R.id.tooltip_image)
        val tooltipLayout = view.findViewById<FrameLayout>(R.id.tooltip_container)

        // Fresh WRAP_CONTENT params replace those from XML, so the container sizes to its content
        // and is placed only by the gravity and margins set below.
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // 水平方向のgravityの設定
        val horizontalGravity = when (position.horizontalGravity) {
            HorizontalGravity.START -> START
            HorizontalGravity.END -> END
            HorizontalGravity.CENTER -> CENTER_HORIZONTAL
        }

        // 垂直方向のgravityの設定
        val verticalGravity = when (position.verticalGravity) {
            VerticalGravity.TOP -> TOP
            VerticalGravity.BOTTOM -> BOTTOM
            VerticalGravity.CENTER -> CENTER_VERTICAL
        }

        // ツールチップを表示する画像もしくはビュー
        when (val resource = resourceId) {
            is ResourceId.Image -> {
                tooltipImage.visibility = View.VISIBLE
                tooltipImage.setImageResource(resource.drawableResId)
            }
            is ResourceId.Layout -> {
                tooltipImage.visibility = View.GONE
                // attachToRoot is true, so the layout goes straight into tooltipLayout, while the
                // GONE image takes no space.
                inflater.inflate(resource.layoutResId, tooltipLayout, true)
            }
        }

        // Flags combine bitwise, e.g. END or BOTTOM pins the container to the bottom-end corner.
        layoutParams.gravity = horizontalGravity or verticalGravity
        layoutParams.setMargins(
            position.startMargin,
            position.topMargin,
            position.endMargin,
            position.bottomMargin
        )
        tooltipLayout.layoutParams = layoutParams

        // ツールチップ外をクリックしたらツールチップを非表示にする
        view.setOnClickListener {
            finish()
            // Because finish only schedules the removal, the fragment is still attached when
            // listener looks up its hosts.
            listener?.onHideTooltip()
        }
        return view
    }

    companion object {
        private const val RECEIVE_KEY_RESOURCE_ID = "RECEIVE_KEY_RESOURCE_ID"
        private const val RECEIVE_KEY_TOOLTIP_POSITION = "RECEIVE_KEY_TOOLTIP_POSITION"
    }
}
