package net.dorviria.component.upload_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentUploadProfileCardSettingsSecondPastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The part bindings and the toolbar are accepted here but not stored. rootView is the only view
   * reachable through this binding.
   */
  public FragmentUploadProfileCardSettingsSecondPastBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartUploadProfileCardSettingsSecondPastDateBinding pastDatePart,
      @NonNull PartUploadProfileCardSettingsSecondCommentBinding commentPart,
      @NonNull PartUploadProfileCardSettingsSecondDoneBinding donePart,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
