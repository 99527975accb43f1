/*
 * Binds the report-watch-video dialog layout to typed fields. The fields cover the LinearLayout
 * root, a title, a rounded container, three body texts, an enter button view with its label and a
 * viewing URL text. inflate builds the view tree and hands it to bind, or callers can call bind
 * directly on an existing root. bind looks up each child by id and passes them to the constructor
 * in field order. getRoot returns that same root.
 */
package net.dorviria.component.onair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class DialogReportWatchVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundedConstraintLayout roundedLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView privacyPolicyText;

    /**
     * Typed as a plain View, so only View methods such as click listeners are available here; its
     * label is the separate buttonText field.
     */
    @NonNull
    public final View enterButton;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView viewingUrlText;

    public DialogReportWatchVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RoundedConstraintLayout roundedLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView privacyPolicyText, @NonNull View enterButton, @NonNull TextView buttonText, @NonNull TextView viewingUrlText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.roundedLayout = roundedLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.privacyPolicyText = privacyPolicyText;
        this.enterButton = enterButton;
        this.buttonText = buttonText;
        this.viewingUrlText = viewingUrlText;
    }

    @NonNull
    public static DialogReportWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and the layout_
        // attributes on its XML root are not applied until it is added to a parent.
        return bind(inflater.inflate(net.dorviria.R.layout.dialog_report_watch_video, null, false));
    }

    @NonNull
    public static DialogReportWatchVideoBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so any other root type throws ClassCastException. The
        // findViewById results are passed on without null checks, so a missing id leaves that
        // field null instead of failing here.
        return new DialogReportWatchVideoBinding(
                (LinearLayout) rootView,
                rootView.findViewById(net.dorviria.R.id.titleText),
                rootView.findViewById(net.dorviria.R.id.rounded_layout),
                rootView.findViewById(net.dorviria.R.id.first_text),
                rootView.findViewById(net.dorviria.R.id.second_text),
                rootView.findViewById(net.dorviria.R.id.privacy_policy_text),
                rootView.findViewById(net.dorviria.R.id.enter_button),
                rootView.findViewById(net.dorviria.R.id.button_text),
                rootView.findViewById(net.dorviria.R.id.viewing_url_text));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
