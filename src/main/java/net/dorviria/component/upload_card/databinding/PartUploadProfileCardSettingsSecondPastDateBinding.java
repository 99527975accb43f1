/*
 * Binds the past-date part to its root layout and two date texts. The bind method finds them by id
 * through the fully qualified R class and performs no null check.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root layout and the usage period's start and end date texts.
 */
public final class PartUploadProfileCardSettingsSecondPastDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView toDate;

  /**
   * Constructor parameter names do not match the fields: pastDate fills fromDate, and
   * pastDateLabel fills toDate.
   */
  public PartUploadProfileCardSettingsSecondPastDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pastDate, @NonNull TextView pastDateLabel) {
    this.rootView = rootView;
    this.fromDate = pastDate;
    this.toDate = pastDateLabel;
  }

  @NonNull
  public static PartUploadProfileCardSettingsSecondPastDateBinding bind(@NonNull View rootView) {
    return new PartUploadProfileCardSettingsSecondPastDateBinding((ConstraintLayout) rootView,
        rootView.findViewById(net.dorviria.R.id.past_date), rootView.findViewById(net.dorviria.R.id.past_date_label));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
