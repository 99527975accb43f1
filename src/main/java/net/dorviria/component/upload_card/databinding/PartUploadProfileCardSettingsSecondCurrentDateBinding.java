/*
 * Binds the current-date part to its root layout and one date text view. The static bind passes
 * the root to the constructor, along with whatever findViewById returns for current_date, without
 * checking either.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * The root layout and the usage start date text.
 */
public final class PartUploadProfileCardSettingsSecondCurrentDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id current_date, passed in through the constructor parameter named
   * currentDate.
   */
  @NonNull
  public final TextView fromDate;

  public PartUploadProfileCardSettingsSecondCurrentDateBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView currentDate) {
    this.rootView = rootView;
    this.fromDate = currentDate;
  }

  @NonNull
  public static PartUploadProfileCardSettingsSecondCurrentDateBinding bind(@NonNull View rootView) {
    return new PartUploadProfileCardSettingsSecondCurrentDateBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.current_date));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
