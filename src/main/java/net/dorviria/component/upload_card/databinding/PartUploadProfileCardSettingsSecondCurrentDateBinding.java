package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout. The date text view passed in is not kept.
 */
public final class PartUploadProfileCardSettingsSecondCurrentDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PartUploadProfileCardSettingsSecondCurrentDateBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView currentDate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
