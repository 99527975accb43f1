/*
 * Connects a CameraViewModel to the camera screen's views. Its only bound effect is enabling or
 * disabling menu group 0 of the bottom navigation view from allControlEnabled. setViewModel
 * registers the model in observer slot 0 and marks it dirty. Later property changes arrive through
 * onFieldChange, which records them as bits in mDirtyFlags. A requested rebind ends in
 * executeBindings, which takes and clears those bits under the same lock and then pushes the value
 * to the menu.
 */
package net.dorviria.component.upload_card.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.ui.view.CameraSurfaceView
import net.dorviria.R
import net.dorviria.component.upload_card.ui.capture.RegionDisplayView
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel

open class ActivityCameraBindingImpl(
    bindingComponent: Any?,
    root: View,
    navigationView: BottomNavigationView,
    previewArea: FrameLayout,
    regionView: RegionDisplayView,
    container: ConstraintLayout,
    surfaceView: CameraSurfaceView
) : ActivityCameraBinding(bindingComponent, root, navigationView, previewArea, regionView, container, surfaceView) {

    /**
     * Pending-change bits: 0x1 means the view model was replaced or fully changed, 0x2 means
     * allControlEnabled changed, and 0x4 means everything must be rebound. Every read and write
     * goes through synchronized(this).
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
            // This assigns instead of OR-ing, so earlier bits are dropped. 0x4 still lies in the
            // mask 0x7 that executeBindings tests, so the menu is refreshed anyway.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the one setViewModel registers, is handled. A true result means the change was
     * recorded; any other slot returns false and leaves the flags alone.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> 
                { return onChangeViewModelAllControlEnabled2(`object` as CameraViewModel?, fieldId) }
        }
        return false
    }
    private fun onChangeViewModelAllControlEnabled2(ViewModel: CameraViewModel?, fieldId: Int): Boolean {
        // 0: the whole view model, 2: allControlEnabled
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 2) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 10: viewModel
        if (10 == variableId) {
            setViewModel(variable as CameraViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setViewModel(ViewModel: CameraViewModel?) {
        // Observer slot 0 now tracks the new model, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel)
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    public final override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while the views
            // are being updated sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // This stays false when the view model is null, so with no model the whole menu group is
        // disabled.
        var viewModelAllControlEnabled = false
        val viewModel = mViewModel
        val dirtyFlagsAny: Long = dirtyFlags and 0x7L
        var dirtyFlagsAny2: Long = 7L
        if (dirtyFlagsAny != 0L) {
            if ((dirtyFlags and dirtyFlagsAny2) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.allControlEnabled
                    viewModelAllControlEnabled = viewModel.allControlEnabled
                }
            }
        }
        if ((dirtyFlags and dirtyFlagsAny2) != 0L) {
            navigationView.menu.setGroupEnabled(0, viewModelAllControlEnabled)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.previewArea, 2)
            put(R.id.regionView, 3)
            put(R.id.surfaceView, 4)
            put(R.id.container, 5)
        }
    }
}
