/*
 * Binds the dialog_fragment_complete_job_description_input layout to a rounded root and its close
 * and open-profile buttons. Both inflate overloads build the view tree and hand its root to bind,
 * which looks the views up by id and feeds them to the constructor in parameter order.
 */
package net.dorviria.component.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;
import net.dorviria.common.ui.views.RoundedLinearLayout;

public final class DialogFragmentCompleteJobDescriptionInputBinding implements ViewBinding {

    @NonNull
    public final RoundedLinearLayout rootLayout;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button openProfileButton;

    /**
     * Takes a TextView and the two Buttons after the root, in that order.
     */
    public DialogFragmentCompleteJobDescriptionInputBinding(@NonNull RoundedLinearLayout rootLayout,
            @NonNull TextView textView, @NonNull Button closeButton, @NonNull Button openProfileButton) {
        this.rootLayout = rootLayout;
        // closeButton and openProfileButton share the Button type, so only argument position
        // decides which field gets which view.
        this.closeButton = closeButton;
        this.openProfileButton = openProfileButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFragmentCompleteJobDescriptionInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCompleteJobDescriptionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent, which
        // is what bind casts.
        View root = inflater.inflate(R.layout.dialog_fragment_complete_job_description_input, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by their ids in the layout.
     */
    @NonNull
    public static DialogFragmentCompleteJobDescriptionInputBinding bind(@NonNull View rootView) {
        // The cast requires a RoundedLinearLayout root; ids go in the constructor's order
        // text_view, close_button, open_profile_button.
        return new DialogFragmentCompleteJobDescriptionInputBinding((RoundedLinearLayout) rootView,
                rootView.findViewById(R.id.text_view), rootView.findViewById(R.id.close_button),
                rootView.findViewById(R.id.open_profile_button));
    }
}
