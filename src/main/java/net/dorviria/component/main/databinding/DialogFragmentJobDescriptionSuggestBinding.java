package net.dorviria.component.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Binds the job description dialog: an input field, a title and a submit button.
 */
public final class DialogFragmentJobDescriptionSuggestBinding implements ViewBinding {

    @NonNull
    public final RoundedLinearLayout rootLayout;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView titleText;

    /**
     * Three TextViews come in a row here, with titleText first. Because they share a type,
     * reordering them still compiles but binds the wrong view to titleText.
     */
    public DialogFragmentJobDescriptionSuggestBinding(@NonNull RoundedLinearLayout rootLayout,
            @NonNull EditText descriptionInput, @NonNull TextView titleText, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull MaterialButton submitButton) {
        this.rootLayout = rootLayout;
        this.descriptionInput = descriptionInput;
        this.titleText = titleText;
        this.submitButton = submitButton;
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
