/*
 * Binds the first profile-card settings screen. It has a ConstraintLayout root with three included
 * kind-choice items, each wrapped in its own UploadProfileCardSettingSelectKindItemBinding, plus a
 * next button, a DorviRiaView and a toolbar. Only inflate creates it; there is no separate bind,
 * so the lookups by id happen inside inflate.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;

public final class FragmentUploadProfileCardSettingsFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UploadProfileCardSettingSelectKindItemBinding currentMain;

  @NonNull
  public final UploadProfileCardSettingSelectKindItemBinding currentSub;

  @NonNull
  public final UploadProfileCardSettingSelectKindItemBinding currentPast;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Filled from the fenbe_ra id through the settingsCard constructor parameter.
   */
  @NonNull
  public final DorviRiaView fenbeRa;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The three kind items are the current main, current sub and past card choices, in that order.
   */
  public FragmentUploadProfileCardSettingsFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull UploadProfileCardSettingSelectKindItemBinding firstKindItem,
      @NonNull UploadProfileCardSettingSelectKindItemBinding secondKindItem,
      @NonNull UploadProfileCardSettingSelectKindItemBinding thirdKindItem,
      @NonNull MaterialButton submitButton, @NonNull DorviRiaView settingsCard,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.currentMain = firstKindItem;
    this.currentSub = secondKindItem;
    this.currentPast = thirdKindItem;
    this.nextButton = submitButton;
    this.fenbeRa = settingsCard;
    this.toolBar = toolbar;
  }

  @NonNull
  public static FragmentUploadProfileCardSettingsFirstBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root parent-derived layout
    // params. The root is added only when attachToParent is true, and a non-null parent is then
    // required.
    View root = inflater.inflate(R.layout.fragment_upload_profile_card_settings_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The three kind bindings are built in the main, sub, past order the constructor expects;
    // next_button becomes nextButton and tool_bar becomes toolBar. All three items share one
    // binding type, so putting them out of order compiles but swaps the choices.
    return new FragmentUploadProfileCardSettingsFirstBinding((ConstraintLayout) root,
        UploadProfileCardSettingSelectKindItemBinding.bind(root.findViewById(R.id.current_main)),
        UploadProfileCardSettingSelectKindItemBinding.bind(root.findViewById(R.id.current_sub)),
        UploadProfileCardSettingSelectKindItemBinding.bind(root.findViewById(R.id.current_past)),
        root.findViewById(R.id.next_button), root.findViewById(R.id.fenbe_ra),
        root.findViewById(R.id.tool_bar));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
