package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Exposes only the rounded root layout as a field.
 */
public final class DialogFragmentJobChangeCompleteBinding implements ViewBinding {

    @NonNull
    public final RoundedLinearLayout rootLayout;

    /**
     * Takes two MaterialButtons of the same type, so swapping them still compiles.
     */
    public DialogFragmentJobChangeCompleteBinding(@NonNull RoundedLinearLayout rootLayout,
            @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton) {
        this.rootLayout = rootLayout;
    }

    /**
     * The dialog content view is this rounded layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
