/*
 * Binds a ManualCaptureViewModel to the manual capture layout. setViewModel, or a change to one of
 * the model's observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes the bits and clears them, then reads only the model properties whose bits are set. It
 * pushes those values to the mode icon and label, the shot-mode view, the preview image and the
 * enabled state of four controls. Each view update uses its own mask, and every mask includes the
 * bits for a new model and for invalidateAll.
 */
package net.dorviria.component.upload_card.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.capture.friendCard.DalvaLorViewModel;
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel;

public class FragmentManualCaptureBindingImpl extends FragmentManualCaptureBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit layout: 0x1 new model or field 0, 0x2 field 6, 0x4 field 2, 0x8 field 7, 0x10 field 4,
     * 0x20 invalidateAll; guarded by synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Static table shared by every instance that maps layout view ids to binding indices 8 to
        // 22.
        sViewIds.put(R.id.include, 8);
        sViewIds.put(R.id.headerBar, 9);
        sViewIds.put(R.id.changeCaptureModeButton, 10);
        sViewIds.put(R.id.left_space, 11);
        sViewIds.put(R.id.right_space, 12);
        sViewIds.put(R.id.top_space, 13);
        sViewIds.put(R.id.auto_focus_tap_area, 14);
        sViewIds.put(R.id.bottom_space, 15);
        sViewIds.put(R.id.camera_guide, 16);
        sViewIds.put(R.id.bottomToolLayout, 17);
        sViewIds.put(R.id.shot_mode_layout, 18);
        sViewIds.put(R.id.shot_mode_indicator, 19);
        sViewIds.put(R.id.anchor_shot_mode_text_left, 20);
        sViewIds.put(R.id.horizontal_center, 21);
        sViewIds.put(R.id.focusImage, 22);
    }

    public FragmentManualCaptureBindingImpl(Object bindingComponent, View root, ConstraintLayout cameraLayout,
            ImageView focusImage, ImageButton modeIcon, TextView modeLabel, ImageView guideImage,
            ImageView shotModeView, ImageButton previewImage, RelativeLayout shotModeLayout,
            ConstraintLayout toolLayout, TextView leftShotModeText, TextView rightShotModeText,
            ImageButton shutterButton) {
        super(bindingComponent, root, cameraLayout, focusImage, modeIcon, modeLabel, guideImage, shotModeView,
                previewImage, shotModeLayout, toolLayout, leftShotModeText, rightShotModeText, shutterButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidate refreshes every
            // bound view.
            mDirtyFlags = 0x20L;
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
            setViewModel((ManualCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ManualCaptureViewModel viewModel) {
        // Registering the model at local index 0 makes its field changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 10 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ManualCaptureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ManualCaptureViewModel viewModel, int fieldId) {
        // Field id 0 shares bit 0x1 with setViewModel, so it refreshes everything, like a new
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ManualCaptureViewModel viewModel = mViewModel;
        Drawable modeIconDrawable = null;
        boolean allControlEnabled;
        int navigationImageVisibility;
        Drawable previewBitmap;
        int modeLabelVisibility;

        // 0x3f covers all six bits; when none is set, every value gets a default and no guarded
        // update below runs.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Mask 0x25 means a new model, field 2 or invalidateAll; a null model gives false,
            // which disables all four controls.
            if ((dirtyFlags & 0x25L) != 0L && viewModel != null) {
                allControlEnabled = (Boolean) viewModel.allControlEnabled.getValue(viewModel,
                        ManualCaptureViewModel.delegatedProperties[0]);
            } else {
                allControlEnabled = false;
            }
            // Defaults to true, so with a null model the icon drawable is loaded and the label is
            // hidden.
            boolean isCloseVisible = true;
            if ((dirtyFlags & 0x29L) != 0L && viewModel != null) {
                previewBitmap = (Drawable) viewModel.previewBitmap.getValue(viewModel,
                        ManualCaptureViewModel.delegatedProperties[1]);
            } else {
                previewBitmap = null;
            }
            // Mask 0x31 means a new model, field 4 or invalidateAll. For example,
            // closeButtonVisibility 8 makes isCloseVisible false, so the icon is cleared and the
            // label shown.
            long closeFlags = dirtyFlags & 0x31L;
            if (closeFlags != 0L) {
                if (viewModel != null) {
                    // 0 == View.VISIBLE
                    if (((Number) viewModel.closeButtonVisibility.getValue(viewModel,
                            ManualCaptureViewModel.delegatedProperties[2])).intValue() != 0) {
                        isCloseVisible = false;
                    }
                }
                if (closeFlags != 0L) {
                    dirtyFlags |= isCloseVisible ? 640L : 320L;
                }
                if (isCloseVisible) {
                    // The drawable is loaded from a fixed resource id only when close is visible;
                    // otherwise it stays null and the icon is cleared.
                    modeIconDrawable = AppCompatResources.getDrawable(this.modeIcon.getContext(), 2131231003);
                }
                if (isCloseVisible) {
                    modeLabelVisibility = View.GONE;
                } else {
                    modeLabelVisibility = View.VISIBLE;
                }
            } else {
                // This value is never applied, because the update that uses it checks the same
                // 0x31 mask.
                modeLabelVisibility = 0;
            }
            // Mask 0x23 means a new model, field 6 or invalidateAll.
            if ((dirtyFlags & 0x23L) != 0L && viewModel != null) {
                navigationImageVisibility = ((Number) viewModel.navigationImageVisibility.getValue(viewModel,
                        ManualCaptureViewModel.delegatedProperties[3])).intValue();
            } else {
                navigationImageVisibility = 0;
            }
        } else {
            modeIconDrawable = null;
            previewBitmap = null;
            navigationImageVisibility = 0;
            allControlEnabled = false;
            modeLabelVisibility = 0;
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Passing a null drawable removes the current icon.
            ImageViewBindingAdapter.setImageDrawable(this.modeIcon, modeIconDrawable);
            this.modeLabel.setVisibility(modeLabelVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // The shot-mode view is updated through a static adapter on DalvaLorViewModel,
            // using the integer read above.
            DalvaLorViewModel.setShotModeText(this.shotModeView, navigationImageVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            // Mask 0x29 means a new model, field 7 or invalidateAll; a null bitmap clears the
            // preview.
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, previewBitmap);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            // previewImage, both shot-mode texts and the shutter share one enabled state.
            this.previewImage.setEnabled(allControlEnabled);
            this.leftShotModeText.setEnabled(allControlEnabled);
            this.rightShotModeText.setEnabled(allControlEnabled);
            this.shutterButton.setEnabled(allControlEnabled);
        }
    }
}
