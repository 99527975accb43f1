package net.dorviria.component.personDetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

/**
 * Keeps only the root layout and the check box as fields. getRoot returns the
 * RoundedConstraintLayout.
 */
public final class DialogPersonDetailDeleteCardBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    public DialogPersonDetailDeleteCardBinding(@NonNull RoundedConstraintLayout rootView, @NonNull Button btnDeleteCard, @NonNull CheckBox checkBox, @NonNull Button confirmDialogButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
