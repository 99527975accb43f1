/*
 * Binds the third step screen: a LinearLayout holding a nested step indicator, a radio group, a
 * send button, a title and a warning text. inflate builds the tree from activity_talte_tec_third
 * and passes it to bind, which resolves each child by id and calls the constructor. The step
 * indicator is bound through PartsTalteTecProgressBinding.bind, which makes it the only part
 * checked for missing views.
 */
package net.dorviria.component.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.R;

/**
 * Uses the same PartsTalteTecProgressBinding step indicator type as
 * ActivityTalteTecSecondBinding.
 */
public final class ActivityTalteTecThirdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PartsTalteTecProgressBinding progress;

    @NonNull
    public final RadioGroup radioGroupJobChangeIntention;

    @NonNull
    public final MaterialButton sendActionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView warningText;

    public ActivityTalteTecThirdBinding(@NonNull LinearLayout rootView, @NonNull PartsTalteTecProgressBinding progress, @NonNull RadioGroup radioGroupJobChangeIntention, @NonNull MaterialButton sendActionButton, @NonNull TextView titleText, @NonNull TextView warningText) {
        this.rootView = rootView;
        this.progress = progress;
        this.radioGroupJobChangeIntention = radioGroupJobChangeIntention;
        this.sendActionButton = sendActionButton;
        this.titleText = titleText;
        this.warningText = warningText;
    }

    @NonNull
    public static ActivityTalteTecThirdBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root, which the caller must add
        // itself, for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_talte_tec_third, null, false));
    }

    @NonNull
    public static ActivityTalteTecThirdBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right, so the root cast runs first, then the step
        // indicator bind, which throws NullPointerException naming the first missing step view.
        // The remaining four findViewById results are passed on unchecked.
        return new ActivityTalteTecThirdBinding((LinearLayout) rootView, PartsTalteTecProgressBinding.bind(rootView.findViewById(R.id.progress)),
                rootView.findViewById(R.id.radio_group_job_change_intention), rootView.findViewById(R.id.send_action_button),
                rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.warning_text));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
