package net.dorviria.component.upload_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentUploadProfileCardSettingsSecondCurrentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * None of the four part bindings or the toolbar are stored. Only rootView is kept, so the parts
   * cannot be reached through this binding afterwards.
   */
  public FragmentUploadProfileCardSettingsSecondCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartUploadProfileCardSettingsSecondCommentBinding commentPart,
      @NonNull PartUploadProfileCardSettingsSecondCurrentDateBinding currentDatePart,
      @NonNull PartUploadProfileCardSettingsSecondDoneBinding donePart,
      @NonNull PartUploadProfileCardSettingsSecondCurrentMailBinding currentMailPart,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
