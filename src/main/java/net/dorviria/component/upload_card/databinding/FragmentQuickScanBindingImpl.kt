/*
 * Connects a QuickScanViewModel to the quick scan fragment's fading text view, scan button and
 * shutter button. Field changes from the model set dirty bits, and executeBindings applies only
 * the views whose inputs changed. The shutter button is enabled only when both allControlEnabled
 * and shutterButtonEnabled are true, so shutterButtonEnabled is read only after allControlEnabled
 * is found true. Visibility changes of the text are started as an alpha fade rather than being
 * assigned here.
 */
package net.dorviria.component.upload_card.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.RelativeLayout
import net.dorviria.R
import net.dorviria.common.ui.views.EightTextView
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel
import net.dorviria.component.upload_card.ui.capture.friendCard.VisibilityAnimationListener

open class FragmentQuickScanBindingImpl(
    bindingComponent: Any?,
    root: View,
    scanButton: ImageButton,
    textView: EightTextView,
    guideLayout: RelativeLayout,
    shutterButton: ImageButton
) : FragmentQuickScanBinding(bindingComponent, root, scanButton, textView, guideLayout, shutterButton) {

    /**
     * Bits: 0x1 whole model, 0x2 visibility, 0x4 allControlEnabled, 0x8 shutterButtonEnabled, 0x10
     * full rebind. executeBindings may add 0x20 or 0x40 to its local copy to record which way
     * allControlEnabled went.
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
            // 0x10 is part of every mask tested in executeBindings, so every view is refreshed.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> 
                { return onChangeViewModelVisibility(`object` as QuickScanViewModel?, fieldId) }
        }
        return false
    }
    /**
     * Maps each reported field id to one dirty bit. Unknown ids leave the flags untouched and
     * return false.
     */
    private fun onChangeViewModelVisibility(ViewModel: QuickScanViewModel?, fieldId: Int): Boolean {
        // 0: the whole view model, 11: visibility, 2: allControlEnabled, 9: shutterButtonEnabled
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 11) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        else if (fieldId == 2) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        else if (fieldId == 9) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 10: viewModel
        if (10 == variableId) {
            setViewModel(variable as QuickScanViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setViewModel(ViewModel: QuickScanViewModel?) {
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
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelVisibility = 0
        var viewModelShutterButtonEnabled = false
        var viewModelAllControlEnabled = false
        val viewModel = mViewModel
        val dirtyFlagsAny: Long = dirtyFlags and 0x1FL
        // Mask 0x1D covers both inputs of the shutter state. A change of only shutterButtonEnabled
        // (0x8) therefore still re-reads allControlEnabled, which the result also depends on.
        val dirtyFlagsAny2: Long = 0x1DL
        if (dirtyFlagsAny != 0L) {
            if ((dirtyFlags and 0x13L) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.visibility
                    viewModelVisibility = viewModel.visibility
                }
            }

            if ((dirtyFlags and dirtyFlagsAny2) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.allControlEnabled
                    viewModelAllControlEnabled = viewModel.allControlEnabled
                }
                if ((dirtyFlags and 0x1DL) != 0L) {
                    if (viewModelAllControlEnabled) {
                        // Bit 0x40 gates the shutterButtonEnabled read below. When
                        // allControlEnabled is false that read is skipped, because the result is
                        // false either way.
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                }
            }
        }
        val dirtyFlagsAny3: Long = dirtyFlags and 0x40L
        if (dirtyFlagsAny3 != 0L) {
            if (viewModel != null) {
                // read ViewModel.shutterButtonEnabled
                viewModelShutterButtonEnabled = viewModel.shutterButtonEnabled
            }
        }

        val dirtyFlagsAny4: Long = dirtyFlags and 0x1DL
        // Example: allControlEnabled true and shutterButtonEnabled false gives false.
        // allControlEnabled false gives false whatever the other value is.
        val shutterButtonEnabled: Boolean = if (dirtyFlagsAny4 != 0L) {
            if (viewModelAllControlEnabled) viewModelShutterButtonEnabled else false
        } else {
            false
        }
        // The scan button depends only on allControlEnabled, so its mask 0x15 leaves out the
        // shutter bit 0x8.
        if ((dirtyFlags and 0x15L) != 0L) {
            scanButton.isEnabled = viewModelAllControlEnabled
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            // Fade the text in or out when its visibility changes
            val view = textView
            // Nothing happens when the view already has the target visibility. A null model gives
            // 0, which is View.VISIBLE.
            if (view.visibility != viewModelVisibility) {
                // VISIBLE maps to full alpha, and INVISIBLE or GONE map to zero. Any other value
                // throws IllegalStateException.
                val fromAlpha = when (view.visibility) {
                    View.VISIBLE -> 1.0f
                    View.INVISIBLE, View.GONE -> 0.0f
                    else -> throw IllegalStateException()
                }
                val toAlpha = when (viewModelVisibility) {
                    View.VISIBLE -> 1.0f
                    View.INVISIBLE, View.GONE -> 0.0f
                    else -> throw IllegalStateException()
                }
                val animation: Animation = AlphaAnimation(fromAlpha, toAlpha)
                animation.setDuration(300L)
                animation.setInterpolator(LinearInterpolator())
                // This method never assigns the visibility itself. The target value and the view
                // are handed to VisibilityAnimationListener.
                animation.setAnimationListener(VisibilityAnimationListener(viewModelVisibility, view))
                view.startAnimation(animation)
            }
        }
        if (dirtyFlagsAny4 != 0L) {
            shutterButton.isEnabled = shutterButtonEnabled
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Maps the listed layout id to an index number.
            put(R.id.appearAnimationGuide, 4)
        }
    }
}
