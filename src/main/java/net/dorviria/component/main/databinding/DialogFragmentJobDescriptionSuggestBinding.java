/*
 * Both inflate overloads end in bind, which resolves the six views by id and hands them to the
 * constructor. Adding a view therefore takes a field, a constructor parameter and a lookup in
 * bind, all in matching positions. The layout is always inflated without attaching; attaching,
 * when asked, is a separate addView on the parent.
 */
package net.dorviria.component.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.R;
import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Binds the job description dialog: the input field, its length counter and limit, and the later
 * and OK buttons.
 */
public final class DialogFragmentJobDescriptionSuggestBinding implements ViewBinding {

    @NonNull
    public final RoundedLinearLayout rootLayout;

    @NonNull
    public final EditText jobDescriptionEdit;

    @NonNull
    public final TextView jobDescriptionLengthTextCurrent;

    @NonNull
    public final TextView jobDescriptionLengthTextLimit;

    /**
     * Typed as TextView even though named as a button, so only View and TextView methods are
     * available on it.
     */
    @NonNull
    public final TextView laterButton;

    @NonNull
    public final MaterialButton okButton;

    /**
     * Three TextViews come in a row here, in field-name order. Because they share a type,
     * reordering them still compiles but binds the wrong views.
     */
    public DialogFragmentJobDescriptionSuggestBinding(@NonNull RoundedLinearLayout rootLayout,
            @NonNull EditText jobDescriptionEdit, @NonNull TextView jobDescriptionLengthTextCurrent,
            @NonNull TextView jobDescriptionLengthTextLimit, @NonNull TextView laterButton,
            @NonNull MaterialButton okButton) {
        this.rootLayout = rootLayout;
        this.jobDescriptionEdit = jobDescriptionEdit;
        this.jobDescriptionLengthTextCurrent = jobDescriptionLengthTextCurrent;
        this.jobDescriptionLengthTextLimit = jobDescriptionLengthTextLimit;
        this.laterButton = laterButton;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFragmentJobDescriptionSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the new root has no parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentJobDescriptionSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root itself, which bind then
        // casts to RoundedLinearLayout; with true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_fragment_job_description_suggest, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by their ids in the layout.
     */
    @NonNull
    public static DialogFragmentJobDescriptionSuggestBinding bind(@NonNull View rootView) {
        // findViewById's return type is inferred from the parameter each lookup fills, so the slot
        // an id sits in decides its type and field; a root that is not a RoundedLinearLayout makes
        // the cast throw ClassCastException.
        return new DialogFragmentJobDescriptionSuggestBinding((RoundedLinearLayout) rootView,
                rootView.findViewById(R.id.job_description_edit),
                rootView.findViewById(R.id.job_description_length_text_current),
                rootView.findViewById(R.id.job_description_length_text_limit),
                rootView.findViewById(R.id.later_button), rootView.findViewById(R.id.ok_button));
    }
}
