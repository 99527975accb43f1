/*
 * Data-binding class for the profile card camera layout that keeps a dirty-flag bitmask but writes
 * nothing to any view. setVariable passes variable id 10 to setViewModel, and that method has an
 * empty body. invalidateAll sets a flag and asks for a rebind, and executeBindings clears the
 * flags. hasPendingBindings and every flag write share the same lock on this object.
 */
package net.dorviria.component.upload_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.capture.RegionDisplayView;
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel;

public class ActivityProfileCardCameraBindingImpl extends ActivityProfileCardCameraBinding {

    /**
     * Static table shared by every instance that maps the layout's view ids to binding indices 1
     * to 4.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x1 is set when field 0 of the view model changes and bit 0x2 by invalidateAll; it is
     * read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.previewArea, 1);
        sViewIds.put(R.id.regionView, 2);
        sViewIds.put(R.id.surfaceView, 3);
        sViewIds.put(R.id.container, 4);
    }

    public ActivityProfileCardCameraBindingImpl(Object bindingComponent, View root, FrameLayout previewArea,
            RegionDisplayView regionView, ConstraintLayout container) {
        super(bindingComponent, root, previewArea, regionView, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bit is dropped; the nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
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
            // A value of another type passed with id 10 throws ClassCastException here.
            setViewModel((CameraViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding did not take the variable.
            variableSet = false;
        }
        return variableSet;
    }

    // The layout does not read the view model, so nothing is registered here.
    @Override
    public final void setViewModel(@Nullable CameraViewModel viewModel) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CameraViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CameraViewModel viewModel, int fieldId) {
        // Only field id 0 marks the binding dirty, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, because the layout has no bound
            // expressions to push.
            mDirtyFlags = 0L;
        }
    }
}
