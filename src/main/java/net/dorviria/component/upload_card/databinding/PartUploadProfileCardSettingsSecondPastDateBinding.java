package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout. The date and label views passed in are not kept.
 */
public final class PartUploadProfileCardSettingsSecondPastDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PartUploadProfileCardSettingsSecondPastDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pastDate, @NonNull TextView pastDateLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
