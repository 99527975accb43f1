package net.dorviria.component.upload_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.common.ui.views.DorviRiaView;

public final class FragmentUploadProfileCardSettingsFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DorviRiaView settingsCard;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * The three kind item bindings and the toolbar are not kept as fields. After construction, only
   * rootView, settingsCard and submitButton are reachable through this binding.
   */
  public FragmentUploadProfileCardSettingsFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull UploadProfileCardSettingSelectKindItemBinding firstKindItem,
      @NonNull UploadProfileCardSettingSelectKindItemBinding secondKindItem,
      @NonNull UploadProfileCardSettingSelectKindItemBinding thirdKindItem,
      @NonNull MaterialButton submitButton, @NonNull DorviRiaView settingsCard,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.settingsCard = settingsCard;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
