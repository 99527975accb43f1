package net.dorviria.component.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Uses the same PartsTalteTecProgressBinding step indicator type as
 * ActivityTalteTecSecondBinding.
 */
public final class ActivityTalteTecThirdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PartsTalteTecProgressBinding progressBar;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each argument as given; getRoot returns the rootView passed in.
     */
    public ActivityTalteTecThirdBinding(@NonNull LinearLayout rootView, @NonNull PartsTalteTecProgressBinding progressBar, @NonNull RadioGroup radioGroup, @NonNull MaterialButton nextButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.nextButton = nextButton;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
