/*
 * Connects a DalvaLorViewModel to the capture fragment. It drives the title text, the left icon,
 * the enabled state of the side icons and buttons, the shot button image, the guide visibility,
 * the indicator and an animated shot-mode selector. Each observed property has its own dirty bit,
 * which onChangeViewModelTitle sets when the model reports that field id. executeBindings
 * snapshots the bits and reads only the properties whose own bit, the whole-model bit 0x1 or the
 * full-rebind bit 0x80 is set. It then updates just the matching views. With a null model every
 * read is skipped and the views get defaults: no title, no icon and disabled controls.
 */
package net.dorviria.component.upload_card.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import net.dorviria.R
import net.dorviria.component.upload_card.ui.capture.friendCard.DalvaLorViewModel
import scan.ShotMode

open class FragmentDalvaLorBindingImpl(
    bindingComponent: Any?,
    root: View,
    anchorView: View,
    includeLayout: ConstraintLayout,
    shotButton: ImageButton,
    titleView: TextView,
    leftIcon: ImageView,
    rightIcon: ImageView,
    leftButton: ImageButton,
    guideLayout: RelativeLayout,
    singleShotText: TextView,
    doubleShotText: TextView,
    indicatorText: TextView,
    rightButton: ImageButton
) : FragmentDalvaLorBinding(bindingComponent, root, anchorView, includeLayout, shotButton, titleView, leftIcon, rightIcon, leftButton, guideLayout, singleShotText, doubleShotText, indicatorText, rightButton) {

    /**
     * Bits: 0x1 whole model, 0x2 title (field 5), 0x4 indicatorState (field 6), 0x8 shotMode
     * (field 8), 0x10 controlEnabled (field 2), 0x20 icon (field 7), 0x40 itemCount (field 4),
     * 0x80 full rebind. executeBindings may also OR 0x100 to 0x800 into its local copy.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings, so this refreshes every bound
            // view.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> 
                { return onChangeViewModelTitle(`object` as DalvaLorViewModel?, fieldId) }
        }
        return false
    }
    /**
     * Maps a field id reported by the observed model to a single dirty bit. Unknown ids leave the
     * flags untouched and return false.
     */
    private fun onChangeViewModelTitle(ViewModel: DalvaLorViewModel?, fieldId: Int): Boolean {
        // 0: the whole view model; the other ids are single view model properties
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 5) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        else if (fieldId == 6) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        else if (fieldId == 8) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        else if (fieldId == 2) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 7) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 4) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 10: viewModel
        if (10 == variableId) {
            setViewModel(variable as DalvaLorViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setViewModel(ViewModel: DalvaLorViewModel?) {
        // Observer slot 0 now tracks the new model, so its later field changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel)
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copy and clear happen under one lock, so a change arriving during the view updates
            // lands in the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelTitle: String? = null
        var viewModelIcon: Drawable? = null
        var viewModelIndicatorState = 0
        var viewModelShotMode: ShotMode? = null
        var viewModelIconCameraFragmentShotButton: Drawable? = null
        var guideLayoutVisibility = 0
        var viewModelControlEnabled = false
        val viewModel = mViewModel
        val dirtyFlagsAny: Long = dirtyFlags and 0xFFL
        if (dirtyFlagsAny != 0L) {
            // Each mask combines 0x80, 0x1 and one property bit. For example, a title change sets
            // only 0x2: 0x2 and 0x83 is nonzero here, while every other mask gives zero, so only
            // the title is read and later set.
            if ((dirtyFlags and 0x83L) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title
                }
            }
            if ((dirtyFlags and 0x89L) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.shotMode
                    viewModelShotMode = viewModel.shotMode
                }
            }
            if ((dirtyFlags and 0x91L) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.controlEnabled
                    viewModelControlEnabled = viewModel.isControlEnabled()
                }
            }
            if ((dirtyFlags and 0xA1L) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.icon
                    viewModelIcon = viewModel.icon
                }
            }
            if ((dirtyFlags and 0xC1L) != 0L) {
                // This starts true, so a null model counts as an empty count. The shot button then
                // gets the count-zero drawable and the guide layout is hidden.
                var isViewModelItemCountZero = true
                if (viewModel != null) {
                    // read ViewModel.itemCount
                    isViewModelItemCountZero = viewModel.itemCount == 0
                }
                if (isViewModelItemCountZero) {
                    dirtyFlags = dirtyFlags or 0x200L
                    dirtyFlags = dirtyFlags or 0x800L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x100L
                    dirtyFlags = dirtyFlags or 0x400L
                }
                if (isViewModelItemCountZero) {
                    // drawable resource shown while the count is zero
                    viewModelIconCameraFragmentShotButton = AppCompatResources.getDrawable(shotButton.context, 2131231003)
                }
                // With a nonzero count the drawable stays null, so the shot button image is
                // cleared when it is set below, and the guide becomes VISIBLE.
                guideLayoutVisibility = if (isViewModelItemCountZero) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x85L) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.indicatorState
                    viewModelIndicatorState = viewModel.indicatorState
                }
            }
        }
        // The shot-mode animation runs on the whole-model, shotMode or full-rebind bit, and only
        // when anchorView carries the id anchor_shot_mode_text_left.
        val dirtyFlagsAny3: Long = dirtyFlags and 0x89L
        if (dirtyFlagsAny3 != 0L) {
            // Move the shot mode indicator under the selected mode label
            val view = anchorView
            if (view.id == R.id.anchor_shot_mode_text_left) {
                // A null shotMode, as with no model, counts as not single, so the double-shot
                // margin and the double-shot label selection are used.
                val viewModelShotModeSingle = viewModelShotMode == ShotMode.SINGLE
                val marginEnd = if (viewModelShotModeSingle) {
                    view.context.resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_single)
                }
                else {
                    view.context.resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_double)
                }
                val layout = view.rootView.findViewById<ConstraintLayout>(R.id.shot_mode_layout)
                view.rootView.findViewById<View>(R.id.shot_mode_text_single_shot).isSelected = viewModelShotModeSingle
                view.rootView.findViewById<View>(R.id.shot_mode_text_double_shot).isSelected = !viewModelShotModeSingle
                val constraintSet = ConstraintSet()
                // Cloning copies the current constraints of shot_mode_layout, so only the anchor's
                // end margin differs when the set is applied.
                constraintSet.clone(layout)
                constraintSet.setMargin(R.id.anchor_shot_mode_text_left, ConstraintSet.END, marginEnd)
                val transition: TransitionSet = AutoTransition()
                transition.setDuration(200L)
                transition.setInterpolator(AccelerateDecelerateInterpolator())
                // This must run before applyTo. The transition records the current layout first,
                // then animates the margin change over 200 ms instead of letting it jump.
                TransitionManager.beginDelayedTransition(layout, transition)
                constraintSet.applyTo(layout)
            }
        }
        if ((dirtyFlags and 0xC1L) != 0L) {
            // This shares the 0xC1 mask with the itemCount read, so the shot button image and the
            // guide visibility always change together.
            ImageViewBindingAdapter.setImageDrawable(shotButton, viewModelIconCameraFragmentShotButton)
            guideLayout.setVisibility(guideLayoutVisibility)
        }
        if ((dirtyFlags and 0x85L) != 0L) {
            DalvaLorViewModel.bindIndicator(indicatorView, viewModelIndicatorState)
        }
        if ((dirtyFlags and 0xA1L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(leftIcon, viewModelIcon)
        }
        // All four side controls follow one flag. A null model leaves it false and disables them
        // all.
        if ((dirtyFlags and 0x91L) != 0L) {
            leftIcon.setEnabled(viewModelControlEnabled)
            rightIcon.setEnabled(viewModelControlEnabled)
            leftButton.setEnabled(viewModelControlEnabled)
            rightButton.setEnabled(viewModelControlEnabled)
        }
        if ((dirtyFlags and 0x83L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Maps each listed layout id to an index number.
            put(R.id.include, 10)
            put(R.id.left_space, 11)
            put(R.id.right_space, 12)
            put(R.id.top_space, 13)
            put(R.id.auto_focus_tap_area, 14)
            put(R.id.bottom_space, 15)
            put(R.id.camera_guide, 16)
            put(R.id.bottomToolLayout, 17)
            put(R.id.shot_mode_layout, 18)
            put(R.id.shot_mode_indicator, 19)
            put(R.id.horizontal_center, 20)
            put(R.id.focusImage, 21)
        }
    }
}
