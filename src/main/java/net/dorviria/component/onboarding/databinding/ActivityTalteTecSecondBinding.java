/*
 * Exposes the views of the second step screen. These are a LinearLayout root with a title, name
 * input, description, next button, circular avatar image and error text, plus a nested step
 * indicator binding. There is no inflate or bind method here. The constructor therefore receives
 * views already found and a PartsTalteTecProgressBinding already bound, for instance through that
 * class's bind, which throws if a step view is missing.
 */
package net.dorviria.component.onboarding.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * progressBar here is a PartsTalteTecProgressBinding, not a ProgressBar widget; the
 * step views are reached through that nested binding.
 */
public final class ActivityTalteTecSecondBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * CircleImageView is an ImageView subclass from the hdodenhof library that draws its image
     * clipped to a circle.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final PartsTalteTecProgressBinding progressBar;

    public ActivityTalteTecSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull EditText nameInput, @NonNull TextView descriptionText, @NonNull MaterialButton nextButton, @NonNull CircleImageView avatarImage, @NonNull TextView errorText, @NonNull PartsTalteTecProgressBinding progressBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.descriptionText = descriptionText;
        this.nextButton = nextButton;
        this.avatarImage = avatarImage;
        this.errorText = errorText;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
