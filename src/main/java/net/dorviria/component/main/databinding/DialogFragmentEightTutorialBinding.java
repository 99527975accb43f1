/*
 * Binds dialog_fragment_eight_tutorial, whose ConstraintLayout root holds an OK MaterialButton.
 * Both inflate overloads create the view tree and pass its root to bind, which finds the button by
 * id.
 */
package net.dorviria.component.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.R;

public final class DialogFragmentEightTutorialBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton okButton;

    /**
     * The button argument is stored as okButton; bind supplies the view found under id ok_button.
     */
    public DialogFragmentEightTutorialBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button) {
        this.rootLayout = rootLayout;
        this.okButton = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFragmentEightTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching turned off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentEightTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the dialog's own root,
        // which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_fragment_eight_tutorial, parent, false);
        if (attachToParent) {
            // Attaching is done by hand; attachToParent true needs a non-null parent or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by their ids in the layout.
     */
    @NonNull
    public static DialogFragmentEightTutorialBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new DialogFragmentEightTutorialBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ok_button));
    }
}
