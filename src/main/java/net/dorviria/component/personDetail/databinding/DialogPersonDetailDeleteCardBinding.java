/*
 * Binds the person-detail delete dialog, whose root is a RoundedConstraintLayout holding a
 * checkbox and delete and cancel buttons. inflate always inflates detached and then adds the root
 * itself, and both paths end in bind.
 */
package net.dorviria.component.personDetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;
import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class DialogPersonDetailDeleteCardBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button cancelButton;

    /**
     * The parameter order is delete button, checkbox, cancel button, which differs from the field
     * order, and bind passes the views in this same order.
     */
    public DialogPersonDetailDeleteCardBinding(@NonNull RoundedConstraintLayout rootView, @NonNull Button deleteButton, @NonNull CheckBox checkBox, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DialogPersonDetailDeleteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout parameters come from parent. When
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.dialog_person_detail_delete_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPersonDetailDeleteCardBinding bind(@NonNull View rootView) {
        // If the root is not a RoundedConstraintLayout, the cast throws. A missing id makes
        // findViewById return null for that view.
        return new DialogPersonDetailDeleteCardBinding((RoundedConstraintLayout) rootView, rootView.findViewById(R.id.delete_button),
                rootView.findViewById(R.id.check_box), rootView.findViewById(R.id.cancel_button));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
