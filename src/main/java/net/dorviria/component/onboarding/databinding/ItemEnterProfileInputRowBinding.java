/*
 * Binds one profile entry row: a ConstraintLayout with a title, a required icon, an input field
 * and an error text. bind looks up the four children in turn and builds the binding only when all
 * are present. If one is absent, it throws with the resource name of the first id it could not
 * find. ActivityEnterProfileBinding carries six of these, one per row.
 */
package net.dorviria.component.onboarding.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dorviria.R;

public final class ItemEnterProfileInputRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ImageView requiredIcon;

    @NonNull
    public final TextView titleText;

    public ItemEnterProfileInputRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
            @NonNull EditText inputText, @NonNull ImageView requiredIcon, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.inputText = inputText;
        this.requiredIcon = requiredIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemEnterProfileInputRowBinding bind(@NonNull View view) {
        // Each lookup overwrites id just before it runs, so the failure path reads the last id
        // tried. For example, if the error and input views exist but the required icon does not,
        // id ends as enter_profile_is_required.
        int id = R.id.enter_profile_error;
        TextView errorText = ViewBindings.findChildViewById(view, id);
        if (errorText != null) {
            id = R.id.enter_profile_input;
            EditText inputText = ViewBindings.findChildViewById(view, id);
            if (inputText != null) {
                id = R.id.enter_profile_is_required;
                ImageView requiredIcon = ViewBindings.findChildViewById(view, id);
                if (requiredIcon != null) {
                    id = R.id.enter_profile_title;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // The root is cast only after all four lookups succeed, and a root that is
                        // not a ConstraintLayout throws ClassCastException here.
                        return new ItemEnterProfileInputRowBinding((ConstraintLayout) view, errorText, inputText,
                                requiredIcon, titleText);
                    }
                }
            }
        }
        // id holds the first child view that could not be found
        String name = view.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // missing view. NullPointerException is unchecked, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
