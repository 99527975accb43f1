package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Exposes only the constraint root as a field.
 */
public final class DialogFragmentEightTutorialBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The MaterialButton must follow the root layout.
     */
    public DialogFragmentEightTutorialBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button) {
        this.rootLayout = rootLayout;
    }

    /**
     * The tutorial dialog shows this layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
