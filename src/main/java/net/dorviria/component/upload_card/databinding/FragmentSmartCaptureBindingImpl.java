/*
 * Binds a QuickScanViewModel to the smart capture layout, but only the enabled state of two views.
 * setViewModel or an observed field change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings reads allControlEnabled first and reads renderIsReady only when that value is
 * true. changeCaptureModeButton follows allControlEnabled, and changeCaptureModeImageButton needs
 * both values true.
 */
package net.dorviria.component.upload_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daasuu.bl.BubbleLayout;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel;

public class FragmentSmartCaptureBindingImpl extends FragmentSmartCaptureBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit layout: 0x1 new model or field 0, 0x2 field 2, 0x4 field 9, 0x8 invalidateAll; 0x10 and
     * 0x20 are set only inside executeBindings; guarded by synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Static table shared by every instance that maps layout view ids to binding indices 3 to
        // 9.
        sViewIds.put(R.id.headerBar, 3);
        sViewIds.put(R.id.flashButton, 4);
        sViewIds.put(R.id.changeCaptureModeButton, 5);
        sViewIds.put(R.id.changeCaptureModeBubble, 6);
        sViewIds.put(R.id.captureNaviView, 7);
        sViewIds.put(R.id.captureMessage, 8);
        sViewIds.put(R.id.bottomBar, 9);
    }

    public FragmentSmartCaptureBindingImpl(Object bindingComponent, View root, TextView captureMessage,
            LinearLayout bottomBar, BubbleLayout changeCaptureModeBubble, ImageView flashButton,
            ImageView changeCaptureModeButton, ImageView previewImage, RelativeLayout captureNaviView,
            ImageButton changeCaptureModeImageButton) {
        super(bindingComponent, root, captureMessage, bottomBar, changeCaptureModeBubble, flashButton,
                changeCaptureModeButton, previewImage, captureNaviView, changeCaptureModeImageButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both masks in executeBindings, so a full invalidate updates both
            // buttons.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10: view model variable
        if (10 == variableId) {
            setViewModel((QuickScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable QuickScanViewModel viewModel) {
        // Registering at local index 0 routes the model's field changes to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QuickScanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(QuickScanViewModel viewModel, int fieldId) {
        // Field 0 shares bit 0x1 with setViewModel, so it refreshes both buttons.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuickScanViewModel viewModel = mViewModel;
        // Mask 0xf covers all four change bits, so allControlEnabled is read on any change.
        long allControlFlags = dirtyFlags & 0xfL;
        boolean isShutterButtonEnabled = false;
        boolean viewModelAllControlEnabledGetValue;

        if (allControlFlags != 0L) {
            if (viewModel != null) {
                viewModelAllControlEnabledGetValue = (Boolean) viewModel.allControlEnabled.getValue(viewModel,
                        QuickScanViewModel.delegatedProperties[0]);
            } else {
                viewModelAllControlEnabledGetValue = false;
            }
            if (allControlFlags != 0L) {
                if (viewModelAllControlEnabledGetValue) {
                    // Marks allControlEnabled as true so that renderIsReady is read next; 0x10
                    // marks false, which this method does not read again.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            viewModelAllControlEnabledGetValue = false;
        }
        // renderIsReady is only read while all controls are enabled
        boolean viewModelRenderIsReadyGetValue;
        // With a null model, or allControlEnabled false, renderIsReady is not read and counts as
        // false.
        if ((dirtyFlags & 0x20L) != 0L && viewModel != null) {
            viewModelRenderIsReadyGetValue = (Boolean) viewModel.renderIsReady.getValue(viewModel,
                    QuickScanViewModel.delegatedProperties[1]);
        } else {
            viewModelRenderIsReadyGetValue = false;
        }
        long shutterFlags = dirtyFlags & 0xfL;
        if (shutterFlags != 0L && viewModelAllControlEnabledGetValue) {
            // For example, allControlEnabled true with renderIsReady false gives false here while
            // changeCaptureModeButton is still enabled.
            isShutterButtonEnabled = viewModelRenderIsReadyGetValue;
        }
        // Mask 0xb leaves out 0x4, so a change to field 9 alone does not touch
        // changeCaptureModeButton.
        if ((dirtyFlags & 0xbL) != 0L) {
            this.changeCaptureModeButton.setEnabled(viewModelAllControlEnabledGetValue);
        }
        if (shutterFlags != 0L) {
            // Enabled only when both allControlEnabled and renderIsReady are true.
            this.changeCaptureModeImageButton.setEnabled(isShutterButtonEnabled);
        }
    }
}
